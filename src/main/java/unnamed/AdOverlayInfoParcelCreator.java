package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an AdOverlayInfoParcel from a parcel that stores its fields as id-tagged entries.
 */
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
        // An absent field keeps its default here: null, false or 0.
        OverlayConfig overlayconfig = null;
        IBinder ibinder = null;
        IBinder ibinder1 = null;
        IBinder ibinder2 = null;
        IBinder ibinder3 = null;
        String s = null;
        boolean flag = false;
        String s1 = null;
        IBinder ibinder4 = null;
        int k = 0;
        int l = 0;
        String s2 = null;
        OverlayAdParams overlayadparams = null;
        String s3 = null;
        OverlayExtraInfo overlayextrainfo = null;
        while (parcel.dataPosition() < end) 
        {
            // Each field starts with a header int. It is passed whole to the readers, which use it
            // to find the field's length.
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (0xffff & header)
            {
            default:
                // Fields with unknown ids, such as 1 and 15, are skipped rather than failing the
                // read.
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 2:
                overlayconfig = SafeParcelReader.createParcelable(parcel, header, OverlayConfig.CREATOR);
                break;

            case 3:
                ibinder = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 4:
                ibinder1 = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 5:
                ibinder2 = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 6:
                ibinder3 = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 7:
                s = SafeParcelReader.createString(parcel, header);
                break;

            case 8:
                flag = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 9:
                s1 = SafeParcelReader.createString(parcel, header);
                break;

            case 10:
                ibinder4 = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 11:
                k = SafeParcelReader.readInt(parcel, header);
                break;

            case 12:
                l = SafeParcelReader.readInt(parcel, header);
                break;

            case 13:
                s2 = SafeParcelReader.createString(parcel, header);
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
        // Argument order follows the field ids, 2 to 17 without 15. Swapping two arguments
        // silently mixes up fields of the same type.
        return new AdOverlayInfoParcel(overlayconfig, ibinder, ibinder1, ibinder2, ibinder3, s, flag, s1, ibinder4, k, l, s2, overlayadparams, s3, overlayextrainfo);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AdOverlayInfoParcel[size];
    }
}
