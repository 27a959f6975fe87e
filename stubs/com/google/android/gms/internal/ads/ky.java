// Stand-in for an ad SDK value that wraps one JSON answer.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class ky {
    public final JSONObject json;

    public ky(JSONObject json) {
        this.json = json;
    }
}
