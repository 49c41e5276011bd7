// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdsInitSwitches {
    public static final AtomicBoolean useBackgroundThread = new AtomicBoolean();
    public static final AtomicBoolean useExecutor = new AtomicBoolean();
}
