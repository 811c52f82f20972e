/*
 * Declares an abstract binding with no bindable variables, passing a local field count of 0 to
 * ViewDataBinding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutHuntingGroundPoiNoEntriesBinding extends ViewDataBinding {
    public LayoutHuntingGroundPoiNoEntriesBinding(Object _bindingComponent, View _root) { super(_bindingComponent, _root, 0); }
}
