// Stand-in for the Material date picker: the header toggle, the confirm button, the input mode
// (0 calendar, 1 text) and the restart of the picker for that mode.
package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.Button;

public class MaterialDatePicker<S> {
    public final Button confirmButton;
    public final CheckableImageButton headerToggleButton;
    public int inputMode;
    // How often the picker was (re)started and the mode it last started in.
    public int pickerStarts;
    public int pickerMode;
    private final DateSelector<S> dateSelector;

    public MaterialDatePicker(Context context, DateSelector<S> dateSelector) {
        this.dateSelector = dateSelector;
        confirmButton = new Button(context);
        headerToggleButton = new CheckableImageButton(context);
    }

    public DateSelector<S> getDateSelector() {
        return dateSelector;
    }

    public void startPickerFragment() {
        pickerStarts++;
        pickerMode = inputMode;
    }
}
