/*
 * Declares the binding for a no-entries messages layout that has no variables, no named views and,
 * as the 0 passed to the super constructor shows, no observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutHuntingGroundMessagesNoEntriesBinding extends ViewDataBinding {
    public LayoutHuntingGroundMessagesNoEntriesBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
