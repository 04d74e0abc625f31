/*
 * Encrypts and decrypts texts with AES in GCM mode under one key, which is kept in the app's
 * private preferences and created on first use. encrypt puts a fresh random IV in front of the
 * cipher text and tag and Base64-encodes the whole; decrypt splits the same layout and checks the
 * tag, so altered or foreign data throws instead of returning text. The set overloads apply the
 * single-text methods to each element. Every call needs Preconditions to hold a context, since
 * getKey reads the key through it.
 */
package com.nornera.android.core.private_;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.nornera.android.core.Preconditions;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of stored texts with a key made once per installation. The result is the
 * Base64 form of the IV followed by the cipher text.
 */
public final class Cryptography
{
    private static final String PREFS_NAME = "com.nornera.android.core.private_.Cryptography";
    private static final String KEY_NAME = "key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    /**
     * The 128-bit tag adds 16 bytes: a 5-byte text becomes 12 + 5 + 16 = 33 bytes, which is 44
     * Base64 characters.
     */
    private static final int TAG_BITS = 128;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Cryptography()
    {
    }

    public static String encrypt(String text) throws GeneralSecurityException
    {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV for each call, because reusing an IV with the same key in GCM exposes the
        // texts.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(text.getBytes(UTF8));
        byte[] result = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    public static String decrypt(String encoded) throws GeneralSecurityException
    {
        byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
        // Requires at least one byte past the IV; data shorter than the IV plus the 16-byte tag
        // still passes this check and then fails in doFinal with a GeneralSecurityException.
        if (data.length <= IV_LENGTH)
        {
            throw new GeneralSecurityException("Encrypted text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), UTF8);
    }

    /**
     * Adds the encrypted form of each text of source to target; what was added before a failure
     * stays in target.
     */
    public static void encrypt(Set<String> source, Set<String> target) throws GeneralSecurityException
    {
        for (String text : source)
        {
            target.add(encrypt(text));
        }
    }

    /**
     * Like the encrypting overload, stops at the first text that fails and keeps what was already
     * added to target.
     */
    public static void decrypt(Set<String> source, Set<String> target) throws GeneralSecurityException
    {
        for (String encoded : source)
        {
            target.add(decrypt(encoded));
        }
    }

    /**
     * Synchronized so two first calls cannot each generate and store a different key, which would
     * leave the texts encrypted under one of them unreadable.
     */
    private static synchronized SecretKey getKey() throws GeneralSecurityException
    {
        Context context = Preconditions.getContext();
        if (context == null)
        {
            throw new GeneralSecurityException("No context to keep the key");
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_NAME, null);
        if (stored == null)
        {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            // commit writes synchronously, so the key is stored before any text encrypted with it
            // is returned; if this entry is cleared, a new key is made and older texts no longer
            // decrypt.
            prefs.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        }
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }
}
