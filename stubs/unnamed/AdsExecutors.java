// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdsExecutors {
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    public static final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();
}
