/*
 * Encrypts and decrypts strings with AES-GCM under a key derived from a text password by PBKDF2.
 * encrypt draws a fresh random salt and IV on each call and derives the key from the password and
 * that salt. It returns Base64 of the salt, the IV and the tagged ciphertext joined in that order.
 * decrypt splits the same layout apart and repeats the derivation. Both return null on any
 * exception instead of throwing.
 */
package com.calretor.globalvillage.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesGcmCrypto {
    /**
     * Every message has 16 salt bytes, then 12 IV bytes, then the ciphertext followed by the
     * 16-byte (128-bit) GCM tag, so a 5-byte plaintext yields 16 + 12 + 21 = 49 bytes before
     * Base64.
     */
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;
    private static final int KEY_LENGTH_BITS = 128;
    private static final int KEY_ITERATIONS = 65536;

    private static SecretKeySpec deriveKey(String key, byte[] salt) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, KEY_ITERATIONS, KEY_LENGTH_BITS);
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            return new SecretKeySpec(keyBytes, "AES");
        } finally {
            // This runs whether derivation succeeds or throws, and it wipes the password
            // characters the spec holds.
            spec.clearPassword();
        }
    }

    public static String encrypt(String key, String data) {
        SecretKeySpec secretKeySpec = null;
        Cipher cipher = null;
        byte[] decodedValue = null;
        String resultString=null;
            try {

                SecureRandom random = new SecureRandom();
                byte[] salt = new byte[SALT_LENGTH];
                random.nextBytes(salt);
                byte[] iv = new byte[IV_LENGTH];
                random.nextBytes(iv);

                secretKeySpec = deriveKey(key, salt);
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
                // getBytes uses the platform default charset, and decrypt rebuilds the text with
                // new String, which uses the same default.
                byte[] doFinal = cipher.doFinal(data.getBytes());
                byte[] output = new byte[salt.length + iv.length + doFinal.length];
                System.arraycopy(salt, 0, output, 0, salt.length);
                System.arraycopy(iv, 0, output, salt.length, iv.length);
                System.arraycopy(doFinal, 0, output, salt.length + iv.length, doFinal.length);
                decodedValue = output;
                // Base64.DEFAULT inserts line breaks into the output, and decrypt's Base64.DEFAULT
                // decoding accepts them.
                resultString = Base64.encodeToString(decodedValue, Base64.DEFAULT);
                System.out.println("encrypted string: "
                        + Base64.encodeToString(decodedValue, Base64.DEFAULT));
                return resultString;

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        return null;
    }

    /**
     * Decrypt the Base64 encoded string
     */
    public static String decrypt(String key, String data) {


        try {

            byte[] raw = Base64.decode(data, Base64.DEFAULT);
            // A 28-byte input passes this check but leaves no room for the tag, so doFinal throws
            // and the catch returns null.
            if (raw.length < SALT_LENGTH + IV_LENGTH) {
                return null;
            }
            byte[] salt = Arrays.copyOfRange(raw, 0, SALT_LENGTH);
            byte[] iv = Arrays.copyOfRange(raw, SALT_LENGTH, SALT_LENGTH + IV_LENGTH);

            SecretKeySpec secretKeySpec = deriveKey(key, salt);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            byte[] doFinal = cipher.doFinal(raw, SALT_LENGTH + IV_LENGTH,
                    raw.length - SALT_LENGTH - IV_LENGTH);
            byte[] decodedValue = doFinal;
            return new String(decodedValue);
        }
        catch (Exception e) {
            // A wrong key, altered bytes or malformed Base64 all end here, and the method then
            // returns null.
            e.printStackTrace();
        }
        return null;
    }

}
