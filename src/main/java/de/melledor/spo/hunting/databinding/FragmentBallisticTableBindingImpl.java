/*
 * Binds the ballistic table layout by forwarding its view model, handler and start mode into two
 * included header bindings. Setters and observer callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, reads and re-observes the view model's
 * startMode field, then pushes the view model to both headers and the handler and start mode to
 * the tables header. It ends by running both headers' own pending bindings. invalidateAll and
 * hasPendingBindings likewise reach into both headers.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticCalculationTablesViewModel;

public class FragmentBallisticTableBindingImpl extends FragmentBallisticTableBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots: 0 is the scroll view root, 1 and 2 are the LinearLayout and
        // RelativeLayout that host the includes, 3 and 4 are the included headers, and 5 is the
        // recycler view found by id. The tables header goes into slot 3 under parent 1, and the
        // sticky header into slot 4 under parent 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"listview_ballistic_tables_header"},
            new int[] {3},
            new int[] {R.layout.listview_ballistic_tables_header});
        sIncludes.setIncludes(2, 
            new String[] {"listview_ballistic_table_sticky_header"},
            new int[] {4},
            new int[] {R.layout.listview_ballistic_table_sticky_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public FragmentBallisticTableBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBallisticTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (NestedScrollView) bindings[0]
            , (ListviewBallisticTableStickyHeaderBinding) bindings[4]
            , (RecyclerView) bindings[5]
            , (ListviewBallisticTablesHeaderBinding) bindings[3]
            );
        ((LinearLayout) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        this.scrollView.setTag(null);
        // Marks the headers as contained in this binding, so their rebind requests are routed
        // through it.
        setContainedBinding(this.stickyHeader);
        setContainedBinding(this.tablesHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x20, which lies inside all three masks in
                // executeBindings, and it also fully invalidates both headers.
                mDirtyFlags = 0x20L;
        }
        tablesHeader.invalidateAll();
        stickyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside either header counts as pending here, because executeBindings is
        // what runs the headers.
        if (tablesHeader.hasPendingBindings()) {
            return true;
        }
        if (stickyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 101 selects the view model and 42 selects the handler, the same ids each setter
        // announces through notifyPropertyChanged; any other id returns false.
        if (101 == variableId) {
            setViewModel((BallisticCalculationTablesViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((BallisticsHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BallisticCalculationTablesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable BallisticsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 0 and 1 are the header bindings and 2 is the startMode field, and each sets its
            // own bit only on a BR._all change. The header bits 0x1 and 0x2 lie in no mask in
            // executeBindings, so they push no value to the headers.
            case 0 :
                // tablesHeader changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeStickyHeader(fieldId);
            case 2 :
                return onChangeViewModelStartMode(fieldId);
        }
        return false;
    }
    public final boolean onChangeStickyHeader(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStartMode(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticCalculationTablesViewModel viewModel = mViewModel;
        BallisticsHandler handler = mHandler;
        BallisticDetailsStartMode viewModelStartMode = null;
        ObservableField<BallisticDetailsStartMode> viewModelStartMode1 = null;

        // 0x2c is 0x20 (full invalidation), 0x8 (new view model) or 0x4 (startMode changed).
        // Example: setHandler alone leaves 0x10, which fails 0x2c and 0x28 and passes only 0x30,
        // so only tablesHeader.setHandler runs.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.startMode
                    viewModelStartMode1 = viewModel.getStartMode();
                }
                // Observing startMode under local id 2 sends its changes to
                // onChangeViewModelStartMode. With no view model, null is registered and the start
                // mode passed on stays null.
                updateRegistration(2, viewModelStartMode1);


                if (viewModelStartMode1 != null) {
                    // read viewModel.startMode.get()
                    viewModelStartMode = viewModelStartMode1.get();
                }
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // Both headers receive the same view model, but only on a full invalidation or a new
            // view model.
            this.stickyHeader.setViewModel(viewModel);
            this.tablesHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.tablesHeader.setHandler(handler);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.tablesHeader.setStartMode(viewModelStartMode);
        }
        // These run after the setters above, so each header binds the values just handed to it:
        // the tables header first, then the sticky header.
        executeBindingsOn(tablesHeader);
        executeBindingsOn(stickyHeader);
    }
    /**
     * Pending-work bits guarded by this object's lock; invalidateAll in the constructor replaces
     * the all-ones starting value.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tablesHeader
        flag 1 (0x2L): stickyHeader
        flag 2 (0x4L): viewModel.getStartMode()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
    flag mapping end*/
}
