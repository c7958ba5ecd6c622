/*
 * Wraps one private SharedPreferences file named after the package. Every key is prefixed with the
 * package name, so the same key string reaches the same stored entry across all put, get and
 * remove calls. Each write goes through a fresh editor that is applied at once.
 */
package uk.co.elnero.android.core_injection.modules.shared_preferences

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager(context: Context) : SharedPreferencesInterface {

  /**
   * The reader is nullable, so every method uses safe calls, and most getters fall back to
   * defValue when it is null.
   */
  private var reader: SharedPreferences? =
          context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

  // Every key is stored with the package name as prefix
  private var packageName: String = context.packageName

  override fun putString(key: String, value: String) {
    val editor = reader?.edit()
    editor?.putString(packageName + key, value)
    // apply makes the value visible to later reads on this instance at once, while the disk write
    // finishes in the background.
    editor?.apply()
  }

  override fun putInt(key: String, value: Int) {
    val editor = reader?.edit()
    editor?.putInt(packageName + key, value)
    editor?.apply()
  }

  override fun putLong(key: String, value: Long) {
    val editor = reader?.edit()
    editor?.putLong(packageName + key, value)
    editor?.apply()
  }

  /**
   * Unlike the other getters, this one yields null rather than defValue when the reader is null.
   */
  override fun getString(key: String, defValue: String): String? =
          reader?.getString(packageName + key, defValue)

  override fun getBoolean(key: String, defValue: Boolean): Boolean =
          reader?.getBoolean(packageName + key, defValue) ?: defValue

  override fun getInt(key: String, defValue: Int): Int =
          reader?.getInt(packageName + key, defValue) ?: defValue

  override fun getLong(key: String, defValue: Long): Long =
          reader?.getLong(packageName + key, defValue) ?: defValue

  override fun removeData(key: String) {
    val editor = reader?.edit()
    editor?.remove(packageName + key)
    editor?.apply()
  }

}
