// Stand-in for the ads SDK, an outside ad service.
package unnamed;

public interface SdkInitListener {
    void onInitialized(SdkInitStatus status);
}
