// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import android.content.Context;

public class ExecutorInitRunnable extends BackgroundInitRunnable {
    public ExecutorInitRunnable(AdsSdkManager sdkManager, Context context) {
        super(sdkManager, context);
    }
}
