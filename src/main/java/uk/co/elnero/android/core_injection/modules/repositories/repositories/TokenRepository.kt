/*
 * Keeps the app's OAuth token in preferences as encrypted JSON and gets new tokens from the
 * backend through AccessTokenRepository, using password, refresh and client-credential grants.
 * getToken holds the shared mutex, returns the stored token while isValid holds, and otherwise
 * tries a refresh. storeToken writes the token and pushes its access token to subscribers of
 * accessTokenChangeObservable. getStoredToken falls back to an older unencrypted key and moves any
 * token it finds there into the encrypted key. A separate reset-password access token from the
 * client-credentials grant is kept under its own key.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories

import android.content.Context
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import retrofit2.HttpException
import rx.subjects.PublishSubject
import uk.co.elnero.android.core_data.backend.NetworkException
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequest
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestPassword
import uk.co.elnero.android.core_data.backend.models.OAuthTokenRequestRefresh
import uk.co.elnero.android.core_data.backend.models.TokenResponse
import uk.co.elnero.android.core_data.backend.models.isValid
import uk.co.elnero.android.core_data.db.prefs.PrefsHelper
import uk.co.elnero.android.core_data.helpers.BroadcastHelper
import uk.co.elnero.android.core_data.repository.AccessTokenRepository
import uk.co.elnero.android.core_tenant.FlavorsUtils
import uk.co.elnero.android.core_tenant.keys.KeyUtils

class TokenRepository(
        private val context: Context?,
        private val accessTokenRepository: AccessTokenRepository,
        private val mutex: Mutex
) {

    private val KEY_TOKEN = "token"

    private val X_SESSION_ID = "X-Session-ID"
    private val KEY_ENCRYPTED_TOKEN = "token.encrypted.data"
    private val KEY_ENCRYPTED_RESET_PASSWORD_TOKEN = "reset.password.token.encrypted.data"

    private val accessTokenChangeObservable: PublishSubject<String> = PublishSubject.create()

    /**
     * The write replaces any id left by an earlier instance, so getSessionId returns this
     * instance's id rather than its random default.
     */
    init {
        // A new session id is generated for every repository instance
        PrefsHelper(context).setString(X_SESSION_ID, UUID.randomUUID().toString())
    }

    fun getAccessTokenChangeObservable(): PublishSubject<String> {
        return accessTokenChangeObservable
    }

    fun getSessionId(): String {
        // With no context no id is read or generated; the literal "N/A" is returned instead.
        return context?.let {
            PrefsHelper(it).getString(X_SESSION_ID, UUID.randomUUID().toString())
        } ?: "N/A"
    }

    /**
     * Whether a token is stored
     */
    fun isStoredToken(): Boolean {
        return getStoredToken() != null
    }

    /**
     * Stored token OR get new one if needed / expired
     */
    suspend fun getToken(): TokenResponse? {
        // The lock is taken before the try so that the finally always releases it, even when a
        // refresh throws; the Mutex is passed in, so other code locking the same instance waits
        // while a refresh runs.
        mutex.lock()
        return try {
            return context?.let {
                return runBlocking {
                    val token = getStoredToken()
                    // Three cases: a valid token is returned as is, no stored token gives null
                    // without any network call, and a stored but invalid token goes to
                    // refreshToken.
                    if (token?.isValid == true) {
                        token
                    } else {
                        if (token == null) {
                          null
                        }else
                        refreshToken(token)
                    }
                }
            } ?: run {
                null
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Stored token
     */
    fun getStoredToken(): TokenResponse? {
        // The empty default makes a missing key read as empty, which sends the lookup to the older
        // key.
        val tokenObject = PrefsHelper(context).getDecryptedString(KEY_ENCRYPTED_TOKEN, "")
        return if (tokenObject?.isNotEmpty() == true) {
            Gson().fromJson(tokenObject, TokenResponse::class.java)
        } else {
            getTokenFromOldCache()
        }
    }

    /**
     * Stored in old Cache that is not secure
     */
    private fun getTokenFromOldCache(): TokenResponse? {
        context?.let {
            val pref = PrefsHelper(it)
            val tokenObject = pref.getString(KEY_TOKEN, "")
            if (tokenObject?.isNotEmpty() == true) {
                val token = Gson().fromJson(tokenObject, TokenResponse::class.java)
                // Migration: the token is written to the encrypted key and the old key is blanked,
                // so the next read finds the encrypted copy; storeToken also emits on the
                // observable here.
                storeToken(token)
                pref.setString(KEY_TOKEN, "")
                return token
            }
        }
        return null
    }

    /**
     * Store data for subsequent calls
     */
    fun storeToken(token: TokenResponse?) {
        // Nothing is written or emitted when the context, the token or its access_token is null.
        context?.let {
            token?.let {
                token.access_token?.let { accessToken ->
                    PrefsHelper(context)
                            .setEncryptedString(KEY_ENCRYPTED_TOKEN, Gson().toJson(token))
                    accessTokenChangeObservable.onNext(accessToken)
                }
            }
        }
    }

    /**
     * Clear current token data
     */
    fun clearTokenData() {
        context?.let {
            // Blanking the key makes getStoredToken read it as empty and consult the older key;
            // subscribers are not notified.
            PrefsHelper(context).setString(KEY_ENCRYPTED_TOKEN, "")
        }
    }

    /**
     * Expire an existing token : null the expires_in
     */
    fun invalidateToken() {
        // The refresh_token is kept, so a later getToken can still refresh once the cleared expiry
        // makes isValid false.
        getStoredToken()?.let {
            it.expires_in = null
            storeToken(it)
        }
    }

    internal suspend fun refreshToken(it: TokenResponse?): TokenResponse? {
        // Without a refresh token this returns null before any request is made.
        val refreshTokenValue = it?.refresh_token ?: return null
        val oAuthToken = OAuthTokenRequestRefresh(KeyUtils.clientId, KeyUtils.clientSecret, refreshTokenValue)
        val response = accessTokenRepository.refreshToken(oAuthToken)
        response?.let { response ->
            if (response.isSuccessful && response.body() != null) {
                val tokenResponse = response.body()
                tokenResponse?.let {
                    storeToken(it)
                    return it
                }
            }

            // Reached for a failed response and also for a successful one with no body; the
            // broadcast action ends in the build flavour and carries the HTTP message and code. A
            // null response sends nothing.
            if (context != null) BroadcastHelper.sendErrorMessage(context, "uk.co.elnero.android.core_data.broadcast.refresh.token.error." + FlavorsUtils.buildFlavour, response.message(), response.code())
        }

        return null
    }


    @Throws(NetworkException::class)
    suspend fun getUserToken(username: String, password: String): TokenResponse? {
        val oAuthToken = OAuthTokenRequestPassword(KeyUtils.clientId, KeyUtils.clientSecret, username, password)

        val response = accessTokenRepository.token(oAuthToken)

        // A failed response throws NetworkException, but a null response does not throw and the
        // method returns null.
        if (response?.isSuccessful != true) {
            response?.let { throw NetworkException(it) }
        }

        val token = response?.body()
        token?.let {
            // Store data for subsequent calls
            storeToken(it)
        }

        return token

    }

    /**
     * Revoke the stored OAuth Token
     */
    suspend fun revokeUserOauth(action: (() -> Unit)?) {
        val revokeOauth = HashMap<String, String>()
        revokeOauth["client_id"] = KeyUtils.clientId
        revokeOauth["client_secret"] = KeyUtils.clientSecret
        // The token field is left out of the form when nothing is stored.
        getStoredToken()?.access_token?.let {
            revokeOauth["token"] = it
        }
        val revokeTokenResponse = accessTokenRepository.revokeToken(revokeOauth)
        if (revokeTokenResponse?.isSuccessful == true) {
            action?.invoke()
        }else {
            // A failed response throws HttpException, a null response a plain Exception; action
            // runs only on success.
            revokeTokenResponse?.let { throw HttpException(it) } ?: run { throw Exception() }
        }
    }

    suspend fun credentialsToken(): TokenResponse? {
        val oAuthToken = OAuthTokenRequest(
                KeyUtils.clientId,
                KeyUtils.clientSecret)

        val response = accessTokenRepository.credentialsToken(oAuthToken)

        // The token is saved under the reset-password key only, so the main token and its
        // subscribers are untouched; a successful response with no body returns null.
        return if (response?.isSuccessful == true) {
            response.body()?.also {
                storeResetPasswordToken(it)
            }
        } else {
            response?.let { throw HttpException(it) } ?: run { throw Exception() }
        }
    }

    private fun storeResetPasswordToken(token: TokenResponse?) {
        context?.let {
            token?.let {
                it.access_token?.let { accessToken ->
                    PrefsHelper(context).setEncryptedString(KEY_ENCRYPTED_RESET_PASSWORD_TOKEN, accessToken)
                }
            }
        }
    }

    fun getResetPasswordToken(): String? {
        return context?.let {
            // Null when there is no context or when nothing has been stored.
            PrefsHelper(it).getDecryptedString(KEY_ENCRYPTED_RESET_PASSWORD_TOKEN, null)
        }
    }

}
