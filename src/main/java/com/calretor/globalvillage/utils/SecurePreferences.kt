package com.calretor.globalvillage.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest

/**
 * SharedPreferences view over [preferences] that keeps keys and values unreadable on disk.
 *
 * Values are encrypted with AesGcmCrypto, using the app's first-install time in milliseconds as
 * the passphrase (the same passphrase AppPreferences uses for the Google Fit id), which reads the
 * same in every time zone. Every value is stored as an
 * encrypted string and parsed back by the typed getter, and a string set is stored as a set of
 * encrypted strings. AesGcmCrypto salts every message, so the same key would encrypt differently
 * each time and could never be looked up again. Keys are therefore stored as the Base64 SHA-256
 * hash of the key, which always comes out the same.
 *
 * Because of the hashing, [getAll] returns hashed keys, and change listeners registered here are
 * told the hashed key. A value that can no longer be decrypted (for example after a reinstall,
 * which changes the passphrase) reads as missing, so the getter's default is returned.
 *
 * Each read and write derives a fresh AES key with PBKDF2 (65,536 iterations), so an access costs
 * noticeably more than a plain preference access.
 */
class SecurePreferences(
    context: Context,
    private val preferences: SharedPreferences
) : SharedPreferences {

    private val passphrase: String = context.applicationContext.packageManager
        .getPackageInfo(context.applicationContext.packageName, 0).firstInstallTime.toString()

    private fun hashKey(key: String?): String {
        val digest = MessageDigest.getInstance("SHA-256").digest((key ?: "").toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }

    private fun encrypt(value: String): String? = AesGcmCrypto.encrypt(passphrase, value)

    /** Null when the key is absent or its value cannot be decrypted. */
    private fun decryptedValue(key: String?): String? {
        val stored = preferences.getString(hashKey(key), null) ?: return null
        return AesGcmCrypto.decrypt(passphrase, stored)
    }

    override fun getAll(): MutableMap<String, *> {
        val result = HashMap<String, Any?>()
        preferences.all.forEach { (hashedKey, value) ->
            result[hashedKey] = when (value) {
                is String -> AesGcmCrypto.decrypt(passphrase, value)
                is Set<*> -> value.mapNotNull { (it as? String)?.let { item -> AesGcmCrypto.decrypt(passphrase, item) } }.toSet()
                else -> value
            }
        }
        return result
    }

    override fun getString(key: String?, defValue: String?): String? =
        decryptedValue(key) ?: defValue

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        val stored = preferences.getStringSet(hashKey(key), null) ?: return defValues
        // Items that fail to decrypt are left out of the set.
        return stored.mapNotNull { AesGcmCrypto.decrypt(passphrase, it) }.toMutableSet()
    }

    override fun getInt(key: String?, defValue: Int): Int =
        decryptedValue(key)?.toIntOrNull() ?: defValue

    override fun getLong(key: String?, defValue: Long): Long =
        decryptedValue(key)?.toLongOrNull() ?: defValue

    override fun getFloat(key: String?, defValue: Float): Float =
        decryptedValue(key)?.toFloatOrNull() ?: defValue

    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        decryptedValue(key)?.toBooleanStrictOrNull() ?: defValue

    override fun contains(key: String?): Boolean = preferences.contains(hashKey(key))

    override fun edit(): SharedPreferences.Editor = Editor(preferences.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Writes through to the wrapped editor with hashed keys and encrypted values. A null string or
     * set removes the key, as a plain editor does. If encryption fails the key is removed rather
     * than left with its previous value.
     */
    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {

        private fun putEncrypted(key: String?, value: String): SharedPreferences.Editor {
            val encrypted = encrypt(value)
            if (encrypted != null) editor.putString(hashKey(key), encrypted) else editor.remove(hashKey(key))
            return this
        }

        override fun putString(key: String?, value: String?): SharedPreferences.Editor {
            if (value == null) {
                editor.remove(hashKey(key))
                return this
            }
            return putEncrypted(key, value)
        }

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor {
            if (values == null) {
                editor.remove(hashKey(key))
                return this
            }
            editor.putStringSet(hashKey(key), values.mapNotNull { encrypt(it) }.toMutableSet())
            return this
        }

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor = putEncrypted(key, value.toString())

        override fun putLong(key: String?, value: Long): SharedPreferences.Editor = putEncrypted(key, value.toString())

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor = putEncrypted(key, value.toString())

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor = putEncrypted(key, value.toString())

        override fun remove(key: String?): SharedPreferences.Editor {
            editor.remove(hashKey(key))
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean = editor.commit()

        override fun apply() {
            editor.apply()
        }
    }
}
