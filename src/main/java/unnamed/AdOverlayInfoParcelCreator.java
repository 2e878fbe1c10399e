/*
 * Rebuilds an AdOverlayInfoParcel from a Parcel by walking its tagged fields one header at a time.
 * createFromParcel dispatches on each field id to the matching SafeParcelReader call and keeps the
 * values in locals. Once the object's data is used up, it passes them to the AdOverlayInfoParcel
 * constructor. newArray supplies a typed array when Android reads a list of these objects.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdOverlayInfoParcelCreator
    implements Parcelable.Creator
{

    public AdOverlayInfoParcelCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // validateObjectHeader returns the end position of this object's data. Fields are read until the
        // parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: null for the object fields, false
        // for the boolean and 0 for both ints. They are passed to the constructor unchanged.
        OverlayConfig overlayconfig = null;
        IBinder clickListener = null;
        IBinder overlayListener = null;
        IBinder webView = null;
        IBinder appEventListener = null;
        String s = null;
        boolean customClose = false;
        String s1 = null;
        IBinder leaveListener = null;
        int orientation = 0;
        int type = 0;
        String url = null;
        OverlayAdParams overlayadparams = null;
        String s3 = null;
        OverlayExtraInfo overlayextrainfo = null;
        // Each pass reads exactly one field, header plus payload, so the position moves forward
        // until it reaches end. A repeated id overwrites the earlier value, so the last copy wins.
        // A parcel with no fields leaves every local at its default.
        while (parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (0xffff & header)
            {
            // Ids not listed here, including 1 and 15, have their payload skipped using the length
            // carried in the header, so parsing continues past them.
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 2:
                // A nested object is built by handing its own CREATOR to createParcelable.
                overlayconfig = SafeParcelReader.createParcelable(parcel, header, OverlayConfig.CREATOR);
                break;

            case 3:
                clickListener = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 4:
                overlayListener = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 5:
                webView = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 6:
                appEventListener = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 7:
                s = SafeParcelReader.createString(parcel, header);
                break;

            case 8:
                customClose = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 9:
                s1 = SafeParcelReader.createString(parcel, header);
                break;

            case 10:
                leaveListener = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 11:
                orientation = SafeParcelReader.readInt(parcel, header);
                break;

            case 12:
                type = SafeParcelReader.readInt(parcel, header);
                break;

            case 13:
                url = SafeParcelReader.createString(parcel, header);
                break;

            case 14:
                overlayadparams = SafeParcelReader.createParcelable(parcel, header, OverlayAdParams.CREATOR);
                break;

            case 16:
                s3 = SafeParcelReader.createString(parcel, header);
                break;

            case 17:
                overlayextrainfo = SafeParcelReader.createParcelable(parcel, header, OverlayExtraInfo.CREATOR);
                break;
            }
        }
        // Reading must end exactly at position end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values go to the constructor in field-id order, 2 through 17 with 15 absent. Reordering
        // them would silently swap arguments of the same type, such as the five IBinders or the
        // four Strings.
        return new AdOverlayInfoParcel(overlayconfig, clickListener, overlayListener, webView, appEventListener, s, customClose, s1, leaveListener, orientation, type, url, overlayadparams, s3, overlayextrainfo);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // The array holds only nulls, and a size of 0 gives an empty array.
        return new AdOverlayInfoParcel[size];
    }
}
