/*
 * Checks that setEncryptedString stores a value that getString doesn't return as the plain text,
 * that getDecryptedString restores it, and that a missing key gives the supplied default.
 */
package uk.co.elnero.android.core_data.db.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void encryptedValueIsStoredScrambledAndReadBack() {
        // KeyGenerator.applicationClass is set before PrefsHelper is built; AuthInterceptorTest
        // sets the same value before it stores tokens.
        KeyGenerator.applicationClass = "TestApplication";
        PrefsHelper prefs = new PrefsHelper(ApplicationProvider.getApplicationContext());

        prefs.setEncryptedString("secret", "refresh-123");

        assertNotEquals("refresh-123", prefs.getString("secret", null));
        assertEquals("refresh-123", prefs.getDecryptedString("secret", "none"));
        assertEquals("none", prefs.getDecryptedString("missing", "none"));
    }
}
