/*
 * Declares typed writes, reads and removal by string key. Each read takes the value to return when
 * the key is missing, and that value defaults to empty for getString and zero for getLong.
 */
package uk.co.elnero.android.core_injection.modules.shared_preferences

/**
 * Key/value store of the app; SharedPreferencesManager keeps it in the app's private preferences.
 */
interface SharedPreferencesInterface {
    fun putString(key: String, value: String)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun getString(key: String, defValue: String = ""): String?
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getInt(key: String, defValue: Int): Int
    fun getLong(key: String, defValue: Long = 0L): Long
    fun removeData(key: String)
}
