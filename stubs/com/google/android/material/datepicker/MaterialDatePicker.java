// Stands in for com.google.android.material.datepicker.MaterialDatePicker.
package com.google.android.material.datepicker;

public final class MaterialDatePicker {
    public Object selector;

    public MaterialDatePicker(Object selector) {
        this.selector = selector;
    }

    /** The date selector the picker reads its selection from. */
    public Object O() {
        return selector;
    }
}
