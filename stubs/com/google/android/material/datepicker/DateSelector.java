// Stand-in for the Material date selector: only whether the picked selection is complete.
package com.google.android.material.datepicker;

public interface DateSelector<S> {

    boolean isSelectionComplete();
}
