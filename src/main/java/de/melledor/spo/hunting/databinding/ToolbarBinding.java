/*
 * Base binding for the toolbar layout: it exposes the CustomToolbar root view and passes 0 as its
 * count of observed fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.views.CustomToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

        @NonNull
        public final CustomToolbar toolbar;

    public ToolbarBinding(Object _bindingComponent, View _root, CustomToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }
}
