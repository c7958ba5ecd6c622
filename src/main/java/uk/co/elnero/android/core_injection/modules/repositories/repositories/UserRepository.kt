/*
 * Keeps one cached current user in step with the backend, the local Realm store and a publisher.
 * Calls that fetch, update or create a user write a successful body to the in-memory field,
 * persist it with localDB and send it on currentUserPublisher, in that order. The password reset
 * and verification calls only return the body. A null response raises a plain Exception and an
 * unsuccessful one an HttpException, while the two HashMap-based calls treat only a non-null error
 * body as failure.
 */
package uk.co.elnero.android.core_injection.modules.repositories.repositories

import okhttp3.ResponseBody
import retrofit2.HttpException
import uk.co.elnero.android.core_data.backend.models.LoginPOJO
import uk.co.elnero.android.core_data.backend.models.TokenResponse
import uk.co.elnero.android.core_data.backend.models.User
import uk.co.elnero.android.core_data.backend.models.retailapp.RetailAppUserModel
import uk.co.elnero.android.core_data.backend.models.retailapp.RetailAppUserWrapperModel
import uk.co.elnero.android.core_data.db.RealmLocalDB
import uk.co.elnero.android.core_data.repository.NeosApiClientInterface
import uk.co.elnero.android.core_injection.modules.publisher.PublisherManager

class UserRepository(
    private val localDB: RealmLocalDB,
    private val apiClient: NeosApiClientInterface,
    private val publisherManager: PublisherManager
) {

    /**
     * Seeded from the local database at construction, so reads without refresh work before any
     * network call.
     */
    private var currentUser: User? = null

    init {
        this.currentUser = localDB.getCurrentUser()
    }

    suspend fun getCurrentUser(refresh: Boolean): User? {
        // Without refresh this returns the cached value, which is null if the database held no
        // user.
        if (!refresh) return this.currentUser
        val response = apiClient.user()
        if (response?.isSuccessful == true) {
            // A successful response with an empty body returns null and leaves the cache, database
            // and publisher untouched.
            val user = response.body() ?: return null
            this.currentUser = user
            localDB.setCurrentUser(user)
            publisherManager.currentUserPublisher.send(user)
            return user
        } else if (response == null) {
            throw Exception()
        } else {
            throw HttpException(response)
        }
    }

    suspend fun updateUser(body: User): User? {
        val response = apiClient.updateUser(body)
        if (response?.isSuccessful == true) {
            val user = response.body() ?: return null
            this.currentUser = user
            localDB.setCurrentUser(user)
            publisherManager.currentUserPublisher.send(user)
            return user
        } else if (response == null) {
            throw Exception()
        } else {
            throw HttpException(response)
        }
    }

    suspend fun resetPassword(email: String): ResponseBody? {

        val body = LoginPOJO(email)

        val response = apiClient.resetPassword(body)

        if (response?.isSuccessful == true) {
            return response.body() ?: return null
        } else if (response == null) {
            throw Exception()
        } else {
            throw HttpException(response)
        }
    }

    suspend fun resendVerificationCode(email: String): ResponseBody? {

        val params = HashMap<String, String>()
        params["email"] = email

        val response = apiClient.resendVerificationCode(params)
        // A null response has no error body, so this returns null instead of throwing; only a
        // non-null error body counts as failure.
        return if (response?.errorBody() == null) response?.body()
        else throw HttpException(response)
    }

    suspend fun authenticateNewlyCreatedUser(clientId: String, clientSecret: String, username: String, token: String): TokenResponse? {

        val params = HashMap<String, String>()
        params["client_id"] = clientId
        params["client_secret"] = clientSecret
        params["username"] = username
        params["token"] = token

        val response = apiClient.authenticateNewlyCreatedUser(params)
        // Follows the same failure rule as resendVerificationCode, so a null response yields null
        // here too.
        return if (response?.errorBody() == null) response?.body()
        else throw HttpException(response)
    }

    suspend fun addRetailAppUser(model: RetailAppUserModel): User? {

        val body = RetailAppUserWrapperModel(model)

        val response = apiClient.addRetailAppUser(body)
        if (response.isSuccessful) {
            val user = response.body()
            // An empty success body skips the cache, database and publisher updates, and null is
            // returned.
            if (user != null) {
                this.currentUser = user
                localDB.setCurrentUser(user)
                publisherManager.currentUserPublisher.send(user)
            }
            return response.body()
        } else {
            throw HttpException(response)
        }
    }

    // True when the current user is the owner of the current home
    fun isPrimary(): Boolean {
        // A null home or owner id becomes the string "null" here.
        val ownerId = localDB.getCurrentHome()?.ownerId.toString()
        // With no cached user the right side is false, which never equals a String, so the result
        // is false.
        val currentUserId = this.currentUser?.id ?: false
        return ownerId == currentUserId
    }

}
