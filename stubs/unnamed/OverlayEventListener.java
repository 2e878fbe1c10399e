package unnamed;

/** Stand-in for the ad SDK's overlay event listener (the ad SDK is not served). */
public interface OverlayEventListener {
    void onOverlayCreated();
}
