// Stand-in for the ads SDK, an outside ad service.
package unnamed;

import java.util.HashMap;

public class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();
    public final HashMap<String, Boolean> flagStore = new HashMap<>();
}
