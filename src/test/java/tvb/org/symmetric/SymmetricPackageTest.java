/*
 * Builds the package's module in a Robolectric context, then drives encrypt and decrypt through a
 * capturing promise and checks the resolved strings.
 */
package tvb.org.symmetric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.facebook.react.bridge.PromiseImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import testsupport.ReactTestContext;

/** RNBBCSymmetricManager: a round trip with one key; another key or broken text gives no plaintext. */
@RunWith(RobolectricTestRunner.class)
public class SymmetricPackageTest {
    @Test
    public void textDecryptsOnlyWithTheKeyItWasEncryptedWith() {
        ReactTestContext react = new ReactTestContext(RuntimeEnvironment.getApplication());
        SymmetricModule module = (SymmetricModule) new SymmetricPackage().createNativeModules(react.context).get(0);
        assertEquals("RNBBCSymmetricManager", module.getName());

        String encrypted = resolved(p -> module.encrypt("member-key", "card 1234", p));
        assertNotEquals("", encrypted);
        assertEquals("card 1234", resolved(p -> module.decrypt("member-key", encrypted, p)));
        assertNotEquals("card 1234", resolved(p -> module.decrypt("other-key", encrypted, p)));
        // Input that can't be decrypted is expected to resolve to the empty string; a rejection
        // would come back as "rejected" and fail this check.
        assertEquals("", resolved(p -> module.decrypt("member-key", "c2hvcnQ=", p)));
    }

    /**
     * The promise's resolve stores its first argument and its reject stores "rejected". The call
     * must settle the promise before it returns, because result[0] is read at once and stays null
     * otherwise.
     */
    private static String resolved(Consumer<PromiseImpl> call) {
        Object[] result = new Object[1];
        call.accept(new PromiseImpl(args -> result[0] = args[0], args -> result[0] = "rejected"));
        return (String) result[0];
    }
}
