/*
 * Retrofit interface for the OAuth token endpoints: three suspend calls post different request
 * models to the same token path and parse a TokenResponse, and one posts a string map to the
 * revoke path and keeps the raw body. Each returns the Retrofit Response, so callers check the
 * HTTP status themselves.
 */
package uk.co.elnero.android.core_data.repository

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequest
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestPassword
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestRefresh
import uk.co.elnero.android.core_data.backend.models.TokenResponse

interface AccessTokenRepository {
    @POST("/oauth/token")
    suspend fun token(@Body request: OAuthTokenRequestPassword): Response<TokenResponse>

    @POST("/oauth/token")
    suspend fun credentialsToken(@Body request: OAuthTokenRequest): Response<TokenResponse>

    @POST("/oauth/token")
    suspend fun refreshToken(@Body request: OAuthTokenRequestRefresh): Response<TokenResponse>

    @POST("/oauth/revoke")
    suspend fun revokeToken(@Body body: HashMap<String, String>): Response<ResponseBody>

}
