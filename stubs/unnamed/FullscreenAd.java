// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class FullscreenAd {
    public FullscreenAdCallback callback;

    public static void load(Context context, String adUnitId, AdRequestData request, FullscreenAdLoadCallback loadCallback) {
        if (adUnitId.isEmpty() || !NetworkUtils.isNetworkAvailable(context)) {
            loadCallback.onLoadFailed(new AdLoadError());
        } else {
            loadCallback.onLoaded(new FullscreenAd());
        }
    }

    public void setCallback(FullscreenAdCallback callback) {
        this.callback = callback;
    }

    /** Tells the callback that is set when the placeholder closes. */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Advertisement")
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        callback.onAdDismissed();
                    }
                }).show();
    }
}
