// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class AdsSdkManager {
    public static final AdsSdkManager instance = new AdsSdkManager();
    public final Object initLock = new Object();
    public final Object settingManagerLock = new Object();
    public final ArrayList<SdkInitListener> initListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public AdsSettingManager settingManager;

    public static AdsSdkManager getInstance() {
        return instance;
    }

    public SdkInitStatus getInitializationStatus() {
        return new SdkInitStatus();
    }

    public void ensureSettingManager(Context context) {
        settingManager = new AdsSettingManager();
    }

    public void startInitialization(Context context) {
        settingManager.initCallback.run();
    }
}
