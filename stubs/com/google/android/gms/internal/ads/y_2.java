// Stand-in for an ad SDK hook that hands out the current client state.
package com.google.android.gms.internal.ads;

import adclient.ClientState;

public interface y_2 {

    ClientState a();
}
