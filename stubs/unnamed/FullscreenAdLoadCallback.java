// Stand-in for the ads SDK, an outside ad service.
package unnamed;

public interface FullscreenAdLoadCallback {
    void onLoadFailed(AdLoadError adError);

    void onLoaded(Object ad);
}
