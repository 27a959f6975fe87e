// Stand-in for a Material time-picker part that the app asks to update; k() counts the requests.
package com.google.android.material.timepicker;

public class d_2 {
    public int updates;

    public void k() {
        updates++;
    }
}
