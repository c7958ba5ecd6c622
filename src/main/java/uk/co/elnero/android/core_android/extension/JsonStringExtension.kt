/*
 * Parses JSON into the TypeToken's type, using a new Gson each call.
 */
package uk.co.elnero.android.core_android.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun <T> String.toObject(typeToken: TypeToken<T>): T = Gson().fromJson(this, typeToken.type)
