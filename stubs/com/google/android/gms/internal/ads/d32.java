// Stand-in for an ad SDK extractor factory: builds the extractors for one media uri.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

public interface d32 {

    u_2[] C(Uri uri, Map<?, ?> headers);
}
