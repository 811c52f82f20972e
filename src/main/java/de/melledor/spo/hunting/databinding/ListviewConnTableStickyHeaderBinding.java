/*
 * Declares a binding with no observed field slots (0 is passed to ViewDataBinding) that carries a
 * bindable BallisticCalculationTablesViewModel reference. Unlike its sibling bindings, it takes
 * the root view first and declares no views and no setter.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel;

public abstract class ListviewConnTableStickyHeaderBinding extends ViewDataBinding {
    @Bindable
    public BallisticCalculationTablesViewModel mViewModel;

    public ListviewConnTableStickyHeaderBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
