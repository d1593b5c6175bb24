/*
 * Decrypts a string with Triple DES in CBC mode with PKCS5 padding. The key is derived from the
 * MD5 digest of a fixed passphrase, and the IV is fixed.
 */
package com.calretor.globalvillage.utils

import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object TripleDesDecryptor {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(msg: String?): String {
        val md = MessageDigest.getInstance("md5")
        val digestOfPassword = md.digest("DES_PASSPHRASE_PLACEHOLDER".toByteArray(Charset.forName("utf-8")))
        // Extend the 16-byte digest to a 24-byte key by repeating its first 8 bytes
        val realeKey = Arrays.copyOf(digestOfPassword, 24)
        // Copies digest bytes 0 to 7 into key bytes 16 to 23. This gives a K1|K2|K1 layout, so the
        // third DES key equals the first.
        var j = 0
        var k = 16
        while (j < 8) {
            realeKey[k] = digestOfPassword[j]
            j++
            k++
        }
        val key: Key = SecretKeySpec(realeKey, "DESede")
        // The IV is eight zero bytes, one DES block. Equal inputs therefore always decrypt the
        // same way.
        val iv = IvParameterSpec(ByteArray(8))
        val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        // The characters of msg are used directly as UTF-8 bytes, with no Base64 or hex decoding.
        // A byte length that is not a multiple of 8 raises IllegalBlockSizeException, and wrong
        // padding raises BadPaddingException.
        val bytes = cipher.doFinal(msg?.toByteArray(Charsets.UTF_8))
        // The decrypted bytes are read as UTF-8 text.
        return String(bytes, Charset.forName("UTF-8"))
    }
}
