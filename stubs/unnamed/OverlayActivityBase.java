package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the ad SDK's overlay base (the ad SDK is not served): shows no overlay. */
public class OverlayActivityBase {
    protected final Activity activity;
    protected int state;

    public OverlayActivityBase(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
