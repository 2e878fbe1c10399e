package unnamed;

/** Stand-in for the ad SDK's close button sizes in dp (the ad SDK is not served). */
public class CloseButtonConfig {
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
    public int size;
}
