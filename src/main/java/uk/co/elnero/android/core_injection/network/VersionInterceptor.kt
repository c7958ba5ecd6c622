/*
 * Sets the User-Agent header of each outgoing request to appFlavourName, replacing any existing
 * value; when the name is null, the request passes through unchanged.
 */
package uk.co.elnero.android.core_injection.network

import okhttp3.Interceptor
import okhttp3.Response

class VersionInterceptor(private val appFlavourName: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        
        appFlavourName?.let {
            requestBuilder.header("User-Agent", it)
        }
        
        return chain.proceed(requestBuilder.build())
    }
}
