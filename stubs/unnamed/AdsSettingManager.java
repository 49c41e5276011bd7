// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import android.os.RemoteException;

public class AdsSettingManager {
    public Runnable initCallback;

    public void addInitializationCallback(Runnable callback) throws RemoteException {
        initCallback = callback;
    }

    public void setAdapterFactory(MediationAdapterFactory adapterFactory) {
    }
}
