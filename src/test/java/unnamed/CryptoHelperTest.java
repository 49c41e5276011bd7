/*
 * Checks CryptoHelper against values computed here with the standard Java crypto APIs. decrypt
 * must undo AES keyed with the SHA-256 of a tag. md5 must give a prefixed hex digest.
 * getSignatureHash must give the start of the Base64 SHA-1 of the app's signature. A last test
 * pins a generated resource id and its styleable index.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.util.Base64;

import com.turkishphrases.learnturkishforfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own helper.
     */
    CryptoHelper helper = new CryptoHelper();

    @Test
    public void decryptReversesAesWithTheTagsSha256AndAWrongTagThrows() throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        // The 32-byte SHA-256 digest serves directly as an AES-256 key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest("tag".getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        String text = Base64.encodeToString(cipher.doFinal("Merhaba dünya".getBytes("UTF-8")), Base64.DEFAULT);
        assertEquals("Merhaba dünya", helper.decrypt(text, "tag"));
        // A different tag yields a different key, and decrypting with it must throw.
        assertThrows(Exception.class, () -> helper.decrypt(text, "other"));
    }

    @Test
    public void md5IsPrefixedLowercaseHexPaddedTo32() {
        assertEquals("d_0cc175b9c0f1b6a831c399e269772661", helper.md5("a"));
    }

    @Test
    public void signatureHashIsTheStartOfTheCertificatesSha1() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Signature signature = new Signature("0102030405");
        // Robolectric's package info is changed so the app reports exactly this one signature.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[]{signature};
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(signature.toByteArray());
        // Only the first 10 characters of the Base64.DEFAULT encoding are compared.
        assertEquals(Base64.encodeToString(sha1, Base64.DEFAULT).substring(0, 10), helper.getSignatureHash(context));
    }

    @Test
    public void shimmerViewStyleableNamesTheReflectionColorAttr() {
        assertEquals(2130903876, R.attr.reflectionColor);
        // The index constant in ShimmerViewStyleable must point at the same attribute as the
        // generated styleable array.
        assertEquals(R.styleable.ShimmerView[ShimmerViewStyleable.ShimmerView_reflectionColor], ShimmerViewStyleable.ShimmerView[0]);
        assertEquals("reflectionColor", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(2130903876));
    }
}
