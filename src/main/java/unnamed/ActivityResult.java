/*
 * Parcelable pair of a result code and an optional Intent. It is written as the code, then a 1/0
 * presence flag, then the Intent only when the flag is 1. The Parcel constructor reads these back
 * in exactly that order.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public static final Creator<ActivityResult> CREATOR = new ActivityResultCreator(1);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent intent, int i) {
        resultCode = i;
        data = intent;
    }

    public ActivityResult(Parcel source) {
        resultCode = source.readInt();
        // The read order must match writeToParcel: code first, then the presence flag, then the
        // Intent.
        data = source.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(source);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = resultCode;
        // Example: -1 prints RESULT_OK, 0 prints RESULT_CANCELED, and any other code such as 5
        // prints as the number "5".
        sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        out.writeInt(resultCode);
        out.writeInt(data != null ? 1 : 0);
        Intent intent = data;
        if (intent != null) {
            intent.writeToParcel(out, i);
        }
    }
}
