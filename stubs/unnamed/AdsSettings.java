package unnamed;

/** Stand-in for an ad SDK singleton (the ad SDK is not served). */
public final class AdsSettings {
    private static final AdsSettings INSTANCE = new AdsSettings();

    public static AdsSettings get() {
        return INSTANCE;
    }
}
