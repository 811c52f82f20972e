/*
 * Declares the binding for a standard result-display cell. It holds two text views and an icon set
 * at construction, plus a bindable CPResultDisplayStandardCellViewModel that setViewModel
 * replaces. The 3 passed to ViewDataBinding reserves three observed field slots, the three the
 * implementation registers.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayStandardCellViewModel;

public abstract class ListviewConnStandardDisplayBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ImageView iconView;
    @Bindable
    public CPResultDisplayStandardCellViewModel mViewModel;

    public ListviewConnStandardDisplayBinding(Object bindingComponent, View root,
        TextView firstTextView, TextView secondTextView, ImageView iconView) {
        super(bindingComponent, root, 3);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(@Nullable CPResultDisplayStandardCellViewModel viewModel);

    /**
     * Returns the last stored model, which is null until one is set.
     */
    public CPResultDisplayStandardCellViewModel getViewModel() {
      return mViewModel;
    }
}
