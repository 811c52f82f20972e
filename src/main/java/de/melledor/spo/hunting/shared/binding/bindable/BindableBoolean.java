/*
 * Observable boolean holder without a setter; writers must call notifyChange themselves.
 */
package de.melledor.spo.hunting.shared.binding.bindable;

import androidx.databinding.BaseObservable;

@Deprecated
public class BindableBoolean extends BaseObservable {
    public boolean value;

    @Override
    public String toString() {
        return value + "";
    }
}
