/*
 * Base binding that holds a located RecyclerView; passing 0 to ViewDataBinding reserves no
 * observed-field slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PartDiaryMyProductsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public PartDiaryMyProductsBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
