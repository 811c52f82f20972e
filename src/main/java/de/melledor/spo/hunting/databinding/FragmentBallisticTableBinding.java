/*
 * Declares the table screen binding: the scroll view, the recycler view and the two included
 * header bindings as fields. It also holds the view model and handler variables, whose setters a
 * subclass supplies and whose getters return the stored values.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel;

public abstract class FragmentBallisticTableBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ListviewBallisticTablesHeaderBinding tablesHeader;
    @NonNull
    public final ListviewBallisticTableStickyHeaderBinding stickyHeader;
    /**
     * Holds the value last stored by setViewModel, which is what getViewModel returns; it is null
     * until set.
     */
    @Bindable
    public BallisticCalculationTablesViewModel mViewModel;
    @Bindable
    public BallisticsHandler mHandler;

    public FragmentBallisticTableBinding(Object _bindingComponent, View _root
        , NestedScrollView ScrollView
        , ListviewBallisticTableStickyHeaderBinding _stickyHeader
        , RecyclerView RecyclerView
        , ListviewBallisticTablesHeaderBinding _tablesHeader
    ) {
        // Three observer slots are reserved. The implementation uses id 0 for the tables header, 1
        // for the sticky header and 2 for the view model's startMode field.
        super(_bindingComponent, _root, 3);
        this.recyclerView = RecyclerView;
        this.scrollView = ScrollView;
        this.tablesHeader = _tablesHeader;
        this.stickyHeader = _stickyHeader;
    }
    public abstract void setViewModel(@Nullable BallisticCalculationTablesViewModel ViewModel);
    public abstract void setHandler(@Nullable BallisticsHandler Handler);

    public BallisticCalculationTablesViewModel getViewModel() {
      return mViewModel;
    }

    public BallisticsHandler getHandler() {
      return mHandler;
    }
}
