/*
 * Base binding for the accordion layout, with no exposed views and no observed fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAccordionBinding extends ViewDataBinding {

    public ViewAccordionBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
