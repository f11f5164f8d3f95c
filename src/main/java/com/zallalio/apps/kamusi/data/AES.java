package com.zallalio.apps.kamusi.data;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the stored meanings: Base64 text of AES/ECB/PKCS5Padding cipher text under the key
 * held here.
 */
public class AES {

    private static final byte[] KEY = "KamusiKuu457Key!".getBytes();

    public byte[] decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
    }
}
