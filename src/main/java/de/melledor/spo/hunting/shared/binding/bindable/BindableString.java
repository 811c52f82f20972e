package de.melledor.spo.hunting.shared.binding.bindable;

import androidx.databinding.BaseObservable;

/**
 * Mutable model for {@link String} data type.
 */
@Deprecated
public class BindableString extends BaseObservable {
    public String value;

    @Override
    public String toString() {
        // A null value prints as an empty string.
        return this.value == null ? "" : this.value;
    }
}
