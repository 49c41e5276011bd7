// Stand-in for the ads SDK, an outside ad service.
package unnamed;

public interface FullscreenAdCallback {
    void onAdDismissed();

    void onShowFailed(AdShowError adError);

    void onAdShown();

    void onAdClicked();

    void onImpression();
}
