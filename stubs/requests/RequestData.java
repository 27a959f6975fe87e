// Stand-in for a parcelled service request: a name and its extras, either of which may be null.
package requests;

import android.os.Bundle;
import android.os.Parcel;

public class RequestData {
    public final String name;
    public final Bundle extras;

    public RequestData(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    // Reads back what writeToParcel wrote, in the same order.
    public RequestData(Parcel in) {
        name = in.readString();
        extras = in.readBundle(RequestData.class.getClassLoader());
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeBundle(extras);
    }
}
