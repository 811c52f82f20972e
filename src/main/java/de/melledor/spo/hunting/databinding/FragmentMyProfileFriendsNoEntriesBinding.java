/*
 * Base binding for the no-entries layout. The 0 passed to the superclass means it observes no
 * fields, and it declares no views or variables.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyProfileFriendsNoEntriesBinding extends ViewDataBinding {
    public FragmentMyProfileFriendsNoEntriesBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
