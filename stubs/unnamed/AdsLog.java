// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import android.util.Log;

public class AdsLog {
    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
