/*
 * Observable, serializable holder of one nullable value.
 */
package de.melledor.spo.hunting.shared.binding.bindable;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

@Deprecated
public class BindableObject<T> extends BaseObservable implements Serializable {
    @Nullable
    public T value;

    public BindableObject() {
    }

    @SuppressWarnings("unchecked")
    public BindableObject(@Nullable Serializable value) {
        this();
        setValue((T) value);
    }

    public void setValue(@Nullable T newValue) {
        // Equal values notify nobody, so an object changed in place needs a direct notifyChange,
        // as EnumCheckListener does for its EnumSet.
        if (!Objects.equals(this.value, newValue)) {
            this.value = newValue;
            notifyChange();
        }
    }

    @Override
    public String toString() {
        // A null value prints as the text null.
        return value + "";
    }
}
