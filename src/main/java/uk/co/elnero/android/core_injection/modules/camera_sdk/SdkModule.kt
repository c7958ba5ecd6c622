/*
 * Builds a CloudApiManager from a Context and a TokenRepository given by the caller, and every
 * call constructs a new manager because nothing here caches it.
 */
package uk.co.elnero.android.core_injection.modules.camera_sdk

import android.content.Context

import uk.co.elnero.android.core_injection.modules.camera_sdk.cloud_api.CloudApiManager
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository

/**
 * Provides the camera cloud API manager, which reads the stored access token.
 */
class SdkModule {
    internal fun provideCloudApiManager(context: Context, tokenRepository: TokenRepository) =
            CloudApiManager(context, tokenRepository)
}
