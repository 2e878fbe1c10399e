package unnamed;

/** Stand-in for Facebook Audience Network's ad adapter (the ad SDK is not served). */
public interface AdAdapter {
}
