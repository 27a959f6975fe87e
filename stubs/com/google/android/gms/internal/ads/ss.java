// Stand-in for an ad SDK callback that is handed one object to act on.
package com.google.android.gms.internal.ads;

public interface ss {

    void c(Object target);
}
