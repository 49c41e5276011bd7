// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import android.content.Context;

public class AdsFlags {
    public static final String backgroundInitFlag = "background_init";

    public static void initialize(Context context) {
        AdsClientConfig.instance.flagStore.put(backgroundInitFlag, false);
    }
}
