/*
 * Declares the binding for a standard ballistic cell. It holds two text views and an icon fixed at
 * construction, plus a bindable view-model reference that setViewModel replaces. The 2 passed to
 * ViewDataBinding reserves two observed field slots, the two that the implementation registers.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsStandardCellViewModel;

public abstract class ListviewConnStandardBallisticBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ImageView iconView;
    @Bindable
    public CPBallisticsStandardCellViewModel mViewModel;

    public ListviewConnStandardBallisticBinding(Object bindingComponent, View root,
        TextView firstTextView, TextView secondTextView, ImageView iconView) {
        super(bindingComponent, root, 2);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(@Nullable CPBallisticsStandardCellViewModel viewModel);

    /**
     * Returns the last stored model, which is null until one is set.
     */
    public CPBallisticsStandardCellViewModel getViewModel() {
      return mViewModel;
    }
}
