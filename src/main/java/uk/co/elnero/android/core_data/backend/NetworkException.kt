/*
 * Wraps a failed Retrofit response and reads its error body into errorMessage once, at
 * construction.
 */
package uk.co.elnero.android.core_data.backend

import retrofit2.HttpException
import retrofit2.Response

class NetworkException (response: Response<*>) : HttpException(response) {

    val errorMessage: String? = response.errorBody()?.string()
}
