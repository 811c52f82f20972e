/*
 * Abstract base for a sticky table header binding bound to a BallisticCalculationTablesViewModel.
 * Subclasses implement setViewModel, getViewModel returns the stored field, and the superclass
 * gets 1 observable slot.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel;

public abstract class ListviewBallisticTableStickyHeaderBinding extends ViewDataBinding {
    @Bindable
    public BallisticCalculationTablesViewModel mViewModel;

    public ListviewBallisticTableStickyHeaderBinding(View view, Object component) {
        super(component, view, 1);
    }

    public abstract void setViewModel(@Nullable BallisticCalculationTablesViewModel tablesViewModel);

    public BallisticCalculationTablesViewModel getViewModel() {
      return mViewModel;
    }
}
