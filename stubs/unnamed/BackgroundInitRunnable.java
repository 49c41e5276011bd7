// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import android.content.Context;

public class BackgroundInitRunnable implements Runnable {
    public final AdsSdkManager sdkManager;
    public final Context context;

    public BackgroundInitRunnable(AdsSdkManager sdkManager, Context context) {
        this.sdkManager = sdkManager;
        this.context = context;
    }

    @Override
    public void run() {
        sdkManager.startInitialization(context);
    }
}
