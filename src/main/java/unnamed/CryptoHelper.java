/*
 * Three unrelated helpers that share no state and can be called in any order. One decrypts
 * Base64-encoded AES data with a key derived from a passphrase, one turns a string into a
 * "d_"-prefixed MD5 hex name, and one returns a short fingerprint of the app's first signing
 * certificate.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    /**
     * The key is never used as given: TAG is hashed to 32 bytes, so any passphrase length yields
     * an AES-256 key. Every crypto or decoding failure propagates to the caller.
     */
    public String decrypt(String encrypt, String TAG) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] key = TAG.getBytes("UTF-8");

        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        // SHA-256 always yields 32 bytes, which is a valid AES key length whatever the length of
        // TAG.
        key = sha.digest(key);

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

        // The ciphertext arrives Base64 text and is decoded to raw bytes before decryption.
        byte[] encryptBytes = Base64.decode(encrypt, Base64.DEFAULT);

        byte[] originalBytes = cipher.doFinal(encryptBytes);

        return new String(originalBytes);
    }

    /**
     * Hashes the string's bytes with MD5 and returns "d_" followed by exactly 32 lowercase hex
     * digits.
     */
    public String md5(String s) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        digest.update(s.getBytes());
        byte[] messageDigest = digest.digest();

        // Create Hex String
        BigInteger number = new BigInteger(1, messageDigest);
        // BigInteger with signum 1 reads the digest as a positive number, so no minus sign
        // appears, but leading zero nibbles are dropped.
        String md5 = number.toString(16);

        // Restores the dropped zeros: a digest starting with byte 0x0a prints as 31 digits, and
        // one "0" is prepended to reach 32.
        while (md5.length() < 32)
            md5 = "0" + md5;

        return "d_" + md5;
    }

    /**
     * Returns null when the package lookup or the digest algorithm fails.
     */
    public String getSignatureHash(Context context) {
        Context context1 = context.getApplicationContext();
        try {
            Signature signature = context1.getPackageManager()
                    .getPackageInfo(context1.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signature.toByteArray());
            // Only the first 10 characters of the Base64 SHA-1 digest are kept, which is short
            // enough that the trailing newline added by DEFAULT is cut off.
            return Base64.encodeToString(md.digest(), Base64.DEFAULT).substring(0, 10);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
