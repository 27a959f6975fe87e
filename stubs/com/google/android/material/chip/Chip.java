// Stand-in for the Material chip: a check box with only the listener field the app forwards to.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener o;

    public Chip(Context context) {
        super(context);
    }
}
