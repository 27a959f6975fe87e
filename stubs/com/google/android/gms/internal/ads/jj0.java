// Stand-in for an ad SDK converter that turns a JSON answer into an object.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface jj0 {

    Object b(JSONObject json);
}
