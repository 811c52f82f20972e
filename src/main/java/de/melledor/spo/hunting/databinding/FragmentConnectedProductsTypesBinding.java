/*
 * Declares the connected-products types screen binding, which exposes only its RecyclerView and
 * observes no fields (local field count 0).
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentConnectedProductsTypesBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentConnectedProductsTypesBinding(Object _bindingComponent, View _root,
                                                 RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
