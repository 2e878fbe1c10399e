package unnamed;

/** Stand-in for an ad SDK singleton (the ad SDK is not served). */
public final class AdsUtil {
    private static final AdsUtil INSTANCE = new AdsUtil();

    public static AdsUtil get() {
        return INSTANCE;
    }
}
