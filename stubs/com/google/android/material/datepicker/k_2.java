// Stands in for com.google.android.material.datepicker.MaterialDatePicker.
package com.google.android.material.datepicker;

public final class k_2 {
    public Object selector;

    public k_2(Object selector) {
        this.selector = selector;
    }

    /** The date selector the picker reads its selection from. */
    public Object O() {
        return selector;
    }
}
