/*
 * Replaces ServiceWorkerController.getInstance in Robolectric tests that register it through
 * @Config. Cordova's start then gets a controller whose settings are null and whose client setter
 * does nothing.
 */
package br.com.VelleFen;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the device's WebView provider, which Robolectric lacks; Cordova asks it at start. */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {

    @Implementation
    protected static ServiceWorkerController getInstance() {
        // Each call makes a new anonymous controller, and nothing it receives is kept.
        return new ServiceWorkerController() {
            public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
                return null;
            }

            public void setServiceWorkerClient(ServiceWorkerClient client) {
            }
        };
    }
}
