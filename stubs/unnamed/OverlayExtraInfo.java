package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's extra overlay info (the ad SDK is not served): carries nothing. */
public class OverlayExtraInfo implements Parcelable {
    public static final Parcelable.Creator<OverlayExtraInfo> CREATOR = new Parcelable.Creator<OverlayExtraInfo>() {
        @Override
        public OverlayExtraInfo createFromParcel(Parcel in) {
            return new OverlayExtraInfo();
        }

        @Override
        public OverlayExtraInfo[] newArray(int size) {
            return new OverlayExtraInfo[size];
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
