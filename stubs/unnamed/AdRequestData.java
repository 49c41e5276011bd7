// Stand-in for the ads SDK, an outside ad service.
package unnamed;

public class AdRequestData {
    public AdRequestData(Builder builder) {
    }

    public static class Builder {
    }
}
