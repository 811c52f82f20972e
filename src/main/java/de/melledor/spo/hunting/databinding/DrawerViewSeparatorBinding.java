/*
 * Base binding for a drawer separator row that exposes no views or variables and reserves no
 * listener slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawerViewSeparatorBinding extends ViewDataBinding {

    public DrawerViewSeparatorBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
