package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's ad parameters (the ad SDK is not served): carries nothing. */
public class OverlayAdParams implements Parcelable {
    public static final Parcelable.Creator<OverlayAdParams> CREATOR = new Parcelable.Creator<OverlayAdParams>() {
        @Override
        public OverlayAdParams createFromParcel(Parcel in) {
            return new OverlayAdParams();
        }

        @Override
        public OverlayAdParams[] newArray(int size) {
            return new OverlayAdParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
