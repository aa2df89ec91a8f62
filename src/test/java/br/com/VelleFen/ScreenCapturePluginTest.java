/*
 * Tests the ScreenCapture plug-in under Robolectric: each case starts MainActivity, then checks
 * FLAG_SECURE on its window and the "allowed" entry in private preferences after driving the
 * plug-in through Cordova's plugin manager. A second start shows that the saved choice governs the
 * next launch.
 */
package br.com.VelleFen;

import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.NativeToJsMessageQueue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class ScreenCapturePluginTest {

    private MainActivity activity;

    /**
     * Replaces the field, so later helpers see the newest activity.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private boolean secure() {
        return (activity.getWindow().getAttributes().flags & FLAG_SECURE) != 0;
    }

    // Calls the plug-in as the JS bridge does; bridge mode 0 keeps the reply queued to read here.
    private String exec(String action, String args) {
        CordovaWebView view = ReflectionHelpers.getField(activity, "appView");
        NativeToJsMessageQueue queue = ReflectionHelpers.getField(view, "nativeToJsMessageQueue");
        queue.setBridgeMode(0);
        view.getPluginManager().exec("ScreenCapture", action, "cb", args);
        // Runs the tasks posted to the main looper, so their effects land before the reply is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return queue.popAndEncode(false);
    }

    /**
     * Returns the raw object, so a missing entry is null rather than false.
     */
    private Object saved() {
        return activity.getSharedPreferences("registropro_screen_capture", Context.MODE_PRIVATE)
            .getAll().get("allowed");
    }

    @Test
    public void startBlocksCaptureWhenNothingIsSaved() {
        start();
        assertTrue(secure());
    }

    @Test
    public void setAllowedTrueClearsTheFlagAndTheNextStartKeepsIt() {
        start();
        // The reply begins with its own length: "S01 cb sOK" is 10 characters, and S marks success
        // for callback id cb.
        assertEquals("10 S01 cb sOK", exec("setAllowed", "[true]"));
        assertFalse(secure());
        assertEquals(true, saved());
        start();
        assertFalse(secure());
    }

    @Test
    public void unknownActionIsNotHandled() {
        start();
        assertEquals("22 F07 cb sInvalid action", exec("allow", "[true]"));
        assertTrue(secure());
        assertEquals(null, saved());
    }

    @Test
    public void nonBooleanArgumentChangesNothingAndMissingArgumentBlocks() {
        start();
        exec("setAllowed", "[true]");
        // A string where a boolean is expected is rejected, which leaves the flag and the stored
        // true untouched.
        assertEquals("18 F08 cb sJSON error", exec("setAllowed", "[\"yes\"]"));
        assertFalse(secure());
        assertEquals(true, saved());
        // An empty argument list counts as false: capture is blocked again and false is stored.
        assertEquals("10 S01 cb sOK", exec("setAllowed", "[]"));
        assertTrue(secure());
        assertEquals(false, saved());
    }
}
