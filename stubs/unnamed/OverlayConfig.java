package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's overlay launch info (the ad SDK is not served): the intent to start. */
public class OverlayConfig implements Parcelable {
    public static final Parcelable.Creator<OverlayConfig> CREATOR = new Parcelable.Creator<OverlayConfig>() {
        @Override
        public OverlayConfig createFromParcel(Parcel in) {
            return new OverlayConfig(Intent.CREATOR.createFromParcel(in));
        }

        @Override
        public OverlayConfig[] newArray(int size) {
            return new OverlayConfig[size];
        }
    };

    public final Intent intent;

    public OverlayConfig(Intent intent) {
        this.intent = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        intent.writeToParcel(dest, flags);
    }
}
