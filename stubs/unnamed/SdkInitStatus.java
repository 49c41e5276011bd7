// Stand-in for the ads SDK, an outside ad service.
package unnamed;

public class SdkInitStatus {
}
