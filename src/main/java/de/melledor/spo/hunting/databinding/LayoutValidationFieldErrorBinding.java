/*
 * Declares the bindable state of a field-error layout, an observable visibility flag and a
 * message, with abstract setters that a concrete binding supplies and getters that return the
 * stored fields, null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutValidationFieldErrorBinding extends ViewDataBinding {

    @Bindable
    public ObservableBoolean mErrorVisible;
    @Bindable
    public String mErrorMessage;

    public LayoutValidationFieldErrorBinding(View _root, Object _bindingComponent) {
        // One local field slot lets the concrete binding observe mErrorVisible.
        super(_bindingComponent, _root, 1);
    }

    public abstract void setErrorMessage(@Nullable String ErrorMessage);

    public abstract void setErrorVisible(@Nullable ObservableBoolean ErrorVisible);

    public ObservableBoolean getErrorVisible() {
      return mErrorVisible;
    }

    public String getErrorMessage() {
      return mErrorMessage;
    }
}
