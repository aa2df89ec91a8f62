/*
 * Blocks or allows screenshots and screen recording of the host activity's window by toggling
 * FLAG_SECURE, keeping the choice in private shared preferences so it survives restarts. On start
 * the saved value is applied; a JavaScript "setAllowed" call saves the new value, applies it on
 * the UI thread, then reports success.
 */
package br.com.VelleFen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ScreenCapturePlugin extends CordovaPlugin {

    static final String PREFS_NAME = "registropro_screen_capture";
    static final String PREFS_KEY_ALLOWED = "allowed";

    public static void applySavedPolicy(Activity activity) {
        if (activity == null) {
            return;
        }

        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With nothing stored this is false, so capture is blocked by default.
        boolean allowed = prefs.getBoolean(PREFS_KEY_ALLOWED, false);
        applyPolicy(activity, allowed);
    }

    static void applyPolicy(Activity activity, boolean allowed) {
        if (activity == null) {
            return;
        }

        if (allowed) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            return;
        }

        // Passing the flag as both value and mask sets only FLAG_SECURE and leaves other window
        // flags untouched.
        activity.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
    }

    static void persistPolicy(Context context, boolean allowed) {
        if (context == null) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(PREFS_KEY_ALLOWED, allowed).apply();
    }

    @Override
    public void pluginInitialize() {
        super.pluginInitialize();
        applySavedPolicy(cordova.getActivity());
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
        throws JSONException {
        if (!"setAllowed".equals(action)) {
            return false;
        }

        // A missing argument means false; a non-boolean one makes getBoolean throw JSONException
        // out of execute.
        final boolean allowed = args.length() > 0 && args.getBoolean(0);

        // Window flags must be changed on the UI thread.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                persistPolicy(cordova.getContext(), allowed);
                applyPolicy(cordova.getActivity(), allowed);
                callbackContext.success();
            }
        });

        return true;
    }
}
