/*
 * Starts the app the way the launcher would and checks the chain of activities. EntryActivity,
 * built from the manifest's launch intent, starts the next activity and finishes; MainActivity is
 * then built from the intent it started and must become MainApplication's current activity. Two
 * more tests check how EntryActivity treats view links when it is not the task root, and that
 * MainActivity passes activity results to the application's callback manager.
 */
package hk.com.cydara.bigbigshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.facebook.internal.CallbackManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start as Android runs it: the application from the manifest, the launcher intent to
 * EntryActivity, which opens MainActivity. README's start command runs launcherOpensMainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Returns the next intent this activity started, or null if it started none.
     */
    private Intent startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest rather than built by hand.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher).setup().get();
        Intent next = startedBy(entry);
        // EntryActivity finishes itself once it has started the next activity.
        assertTrue(entry.isFinishing());

        // MainActivity is built from the intent EntryActivity started, so whatever that intent
        // carries comes along.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Showing: " + MainApplication.getActivity().getClass().getName());
        assertTrue(app instanceof MainApplication);
        // MainApplication.getActivity must return this very MainActivity instance.
        assertSame(main, MainApplication.getActivity());
    }

    @Test
    public void runningAppDropsWebLinksAndForwardsOthers() {
        ActivityController<EntryActivity> web = Robolectric.buildActivity(EntryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://bigbigshop.com?w=1")));
        // Marking the activity as not the task root before setup sends EntryActivity down its path
        // for an app that is already running.
        shadowOf(web.get()).setIsTaskRoot(false);
        web.setup();
        // A link with only a query on the site root is dropped: the activity finishes and starts
        // nothing.
        assertTrue(web.get().isFinishing());
        assertNull(startedBy(web.get()));

        ActivityController<EntryActivity> product = Robolectric.buildActivity(EntryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://bigbigshop.com/product/7")));
        shadowOf(product.get()).setIsTaskRoot(false);
        product.setup();
        // A link with a product path is forwarded to MainActivity instead.
        assertEquals(MainActivity.class.getName(), startedBy(product.get()).getComponent().getClassName());
    }

    @Test
    public void activityResultsReachFacebook() {
        // A one-element array lets the lambda record the result code it receives.
        int[] seen = new int[1];
        ((CallbackManagerImpl) MainApplication.getCallbackManager()).registerCallback(64206, (resultCode, data) -> {
            seen[0] = resultCode;
            return true;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onActivityResult(64206, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, seen[0]);
    }
}
