/*
 * Carries an access key, secret key and session token and exposes them through the AWS SDK
 * credential interfaces.
 */
package uk.co.elnero.android.core_data.backend.models.kvs

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSSessionCredentials

data class KVSCredentials(
    val access_key_id: String,
    val secret_access_key: String,
    val session_token: String
) : AWSCredentials, AWSSessionCredentials {
    override fun getAWSAccessKeyId(): String = access_key_id

    override fun getAWSSecretKey(): String = secret_access_key

    override fun getSessionToken(): String = session_token
}
