/*
 * Declares a list item whose only bindable value is a string resource id held in mTextResId; it
 * observes nothing, so the base class gets zero local fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListviewBallisticAdvertisementItemBinding extends ViewDataBinding {
    @Bindable
    public Integer mTextResId;

    public ListviewBallisticAdvertisementItemBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
