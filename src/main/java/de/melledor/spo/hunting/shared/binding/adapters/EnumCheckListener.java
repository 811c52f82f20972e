/*
 * Writes a compound button's checked state into a BindableObject for one enum constant. Mode 0
 * treats the value as a single choice; any other mode treats it as an EnumSet of chosen constants.
 */
package de.melledor.spo.hunting.shared.binding.adapters;

import android.widget.CompoundButton;

import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;

import java.util.EnumSet;

public final class EnumCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final BindableObject bindable;
    public final Enum constant;

    public EnumCheckListener(BindableObject bindable, Enum constant, int mode) {
        this.mode = mode;
        this.bindable = bindable;
        this.constant = constant;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                if (isChecked) {
                    bindable.setValue(constant);
                }
                break;
            default:
                // The set is changed in place, which setValue's equality check would miss, so
                // notifyChange is called directly; value must already hold an EnumSet.
                if (isChecked) {
                    ((EnumSet) bindable.value).add(constant);
                } else {
                    ((EnumSet) bindable.value).remove(constant);
                }

                bindable.notifyChange();
                break;
        }
    }
}
