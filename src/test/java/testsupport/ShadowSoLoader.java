package testsupport;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's part in every test (robolectric.properties): a JVM has no native library folder for
 * SoLoader.init to read, so the application's SoLoader.init puts SoLoader in its test mode instead.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
        // Both arguments are ignored; no native library folder is read.
        SoLoader.setInTestMode();
    }
}
