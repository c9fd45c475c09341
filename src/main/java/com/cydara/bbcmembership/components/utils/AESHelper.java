/*
 * Encrypts and decrypts strings with AES in CBC mode, using a 256-bit key made by hashing the
 * caller's key bytes with SHA-256. encrypt emits Base64 of a random 16-byte IV followed by the
 * ciphertext, and decrypt splits that same layout apart, so the two work as a pair with the same
 * key bytes. Both methods log any failure and return an empty string instead of throwing.
 */
package com.cydara.bbcmembership.components.utils;

import android.util.Base64;

import com.cydara.bbcmembership.apiUtil.ExceptionLogWrapper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {
    private static final String AES_CBC_PKCS7_PADDING = "AES/CBC/PKCS7Padding";

    /**
     * Equals the AES block size; decrypt takes exactly this many leading bytes as the IV.
     */
    private static final int IV_LENGTH = 16;

    public static String decrypt(byte[] key, String enc) {
        byte[] decryptData = new byte[]{};
        try {
            byte[] combined = Base64.decode(enc, Base64.NO_WRAP);

            // If fewer than 16 bytes decode, this constructor throws, and the method returns an
            // empty string.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(combined, 0, IV_LENGTH);

            byte[] data = Arrays.copyOfRange(combined, IV_LENGTH, combined.length);

            Cipher cipher = Cipher.getInstance(AES_CBC_PKCS7_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, genKey(key), ivParameterSpec);
            decryptData = cipher.doFinal(data);
        } catch (Exception e) {
            ExceptionLogWrapper.log(e);
        }
        // On any failure decryptData stays empty, so the result is an empty string; the bytes are
        // read with the platform default charset, while encrypt writes UTF-8.
        return new String(decryptData);
    }

    public static String encrypt(byte[] key, String text) {
        byte[] combined = new byte[]{};
        try {
            Cipher cipher = Cipher.getInstance(AES_CBC_PKCS7_PADDING);
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, genKey(key), ivParameterSpec);
            // PKCS7 pads to a whole block: a 5-byte text gives 16 bytes of ciphertext, so combined
            // is 32 bytes and the Base64 output is 44 characters; a 16-byte text gains a full
            // extra padding block.
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(ivParameterSpec.getIV());
            outputStream.write(encrypted);
            combined = outputStream.toByteArray();

        } catch (Exception e) {
            ExceptionLogWrapper.log(e);
        }

        return Base64.encodeToString(combined, Base64.NO_WRAP);
    }

    /**
     * Any key length works, since SHA-256 always yields 32 bytes, which gives an AES-256 key.
     * Returns null if SHA-256 is unavailable, and cipher.init in the caller then throws.
     */
    private static Key genKey(byte[] keyBytes) {
        SecretKeySpec keySpec = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(keyBytes);
            byte[] key256 = digest.digest();
            keySpec = new SecretKeySpec(key256, "AES");
        } catch (NoSuchAlgorithmException e) {
            ExceptionLogWrapper.log(e);
        }
        return keySpec;
    }


}
