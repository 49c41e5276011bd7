// Stand-in for the ads SDK, an outside ad service.
package unnamed;

public class SdkInitCallback implements Runnable {
    public final AdsSdkManager sdkManager;

    public SdkInitCallback(AdsSdkManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    /** Marks the SDK initialized and tells the listeners queued while it started. */
    @Override
    public void run() {
        synchronized (sdkManager.initLock) {
            sdkManager.initialized = true;
            sdkManager.initializing = false;
            for (SdkInitListener listener : sdkManager.initListeners) {
                listener.onInitialized(sdkManager.getInitializationStatus());
            }
            sdkManager.initListeners.clear();
        }
    }
}
