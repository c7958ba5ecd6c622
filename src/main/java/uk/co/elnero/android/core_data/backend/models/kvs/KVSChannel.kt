/*
 * Holds a KVS channel's name, ARN, credentials and expiry; region has a default.
 */
package uk.co.elnero.android.core_data.backend.models.kvs

data class KVSChannel(
    val region: String = "eu-west-2",
    val channel_name: String,
    val channel_arn: String,
    val credentials: KVSCredentials,
    val expires_at: String
)
