/*
 * Adds auth and client headers to OkHttp requests and reacts to selected response codes. intercept
 * sends each call through proceedRequest, which attaches a bearer token from TokenRepository (or
 * the reset-password token for reset and sign-up calls), a default API-Version, the User-Agent and
 * the session ID. A 401 outside status-page and OAuth calls invalidates the token and sends the
 * request once more. A 402 then broadcasts a flavour-specific kill-switch message, and any 401
 * still present clears the stored token data.
 */
package uk.co.elnero.android.core_injection.network

import android.content.Context
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import uk.co.elnero.android.core_tenant.FlavorsUtils
import uk.co.elnero.android.core_data.helpers.BroadcastHelper
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository

class AuthInterceptor(
    private val context: Context,
    private val tokenRepository: TokenRepository,
    private val appFlavourName: String?
) : Interceptor {

    /**
     * Only this exact status triggers the kill-switch broadcast below.
     */
    private val killSwitchErrorCode = 402

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = proceedRequest(chain)

        // If we receive an unauthorised response meaning that the
        // Token that we were using was invalid, but we refreshed
        // it meanwhile, we will force redo again with the most
        // recent access token
        if (response.code() == 401
                && !isStatusPageRequest(response.request())
                && !isOauthRequest(response.request()))
        {
            // Invalidating before the retry makes the second proceedRequest read the token again
            // through getToken; the retry happens once only, so a repeated 401 falls through to
            // clearTokenData.
            tokenRepository.invalidateToken()

            // Close the response before retrying the request
            response.close()
            response = proceedRequest(chain)
        }

        when(response.code()) {
            killSwitchErrorCode -> {
                BroadcastHelper.sendErrorMessage(
                  context,
                  "uk.co.elnero.android.core_data.broadcast.kill.switch.message." + FlavorsUtils.buildFlavour,
                  "",
                  0
                )
            }
            // Reached for a 401 that survived the retry, or for a status-page or OAuth call that
            // was never retried.
            401 -> {
                tokenRepository.clearTokenData()
            }
            else -> {
                // For now, there's no need for handling other status codes
            }
        }

        return response
    }

    private fun proceedRequest(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // builder used to add the access token and other headers
        val requestBuilder = request.newBuilder()

        val isStatusPageRequest = isStatusPageRequest(request)
        val isOauthRequest = isOauthRequest(request)

        if (!isStatusPageRequest && !isOauthRequest) {
            // Reset-password and sign-up calls use the reset-password token; every other call
            // blocks the OkHttp thread in runBlocking until the suspending getToken returns.
            val token = if (isResetTokenRequest(request) || isSignUpRequest(request)) {
                tokenRepository.getResetPasswordToken()
            } else runBlocking {
                tokenRepository.getToken()?.access_token
            }

            // A null or blank token leaves the request with no Authorization header rather than an
            // empty Bearer value.
            if (!token.isNullOrBlank()) {
                requestBuilder.header("Authorization", "Bearer $token")
            }
        }

        // isBlank() != false is true when the header is missing (null) or blank, so an API-Version
        // already set by the caller is kept.
        if (request.headers().get("API-Version")?.isBlank() != false) {
            requestBuilder.header("API-Version", "application/vnd.noon.v2")
        }
        // Same missing-or-blank test as above, but the User-Agent is only filled in when
        // appFlavourName is non-null.
        val appFlavour = request.headers().get("User-Agent")?.isBlank()
        if (appFlavour != false && appFlavourName != null) {
            requestBuilder.header("User-Agent", appFlavourName)
        }
        // Without a session ID nothing is added, and an existing non-blank X-Session-ID is never
        // overwritten.
        tokenRepository.getSessionId()
            ?.let {
                if (request.headers().get("X-Session-ID")?.isBlank() != false) {
                    requestBuilder.header("X-Session-ID", it)
                }
            }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Each of these checks is a substring match on the full URL string, query included.
     */
    private fun isResetTokenRequest(request: Request): Boolean {
        return request.url().toString().contains("reset_password")
    }

    private fun isStatusPageRequest(request: Request): Boolean {
        return request.url().toString().contains("statuspage")
    }

    private fun isOauthRequest(request: Request): Boolean {
        return request.url().toString().contains("oauth/token")
    }

    private fun isSignUpRequest(request: Request): Boolean {
        return (isAddUserRequest(request) || isActivateAccountRequest(request))
    }

    private fun isAddUserRequest(request: Request): Boolean {
        return (request.url().toString().contains("api/customer_app/users")
                && request.method() == "POST")
    }

    private fun isActivateAccountRequest(request: Request): Boolean {
        return (request.url().toString().contains("api/customer_app/users/activate")
                && request.method() == "POST")
    }
}
