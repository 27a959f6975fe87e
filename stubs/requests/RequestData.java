// Stand-in for a parcelled service request: a name and its extras, either of which may be null.
package requests;

import android.os.Bundle;
import android.os.Parcel;

public class RequestData {
    private final String name;
    private final Bundle extras;

    public RequestData(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeBundle(extras);
    }
}
