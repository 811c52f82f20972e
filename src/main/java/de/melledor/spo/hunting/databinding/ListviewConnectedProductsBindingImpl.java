/*
 * Binds one editable list cell to a CPEditableCellViewModel: a root layout, a check box and an
 * included dashboard binding. Setting the view model, or a change in its observed listState, sets
 * bits in mDirtyFlags. executeBindings later reads those bits, recomputes only what they cover and
 * pushes the results to the views. The check box is visible only while the list state is
 * EditSelection or EditNoSelection. Toggling the check box reaches the view model's onItemDelete
 * through onItemChecked, and the dashboard child is executed at the end of each pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPEditableCellViewModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.global.ListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ListviewConnectedProductsBindingImpl extends ListviewConnectedProductsBinding implements OnCheckedChangeListener.Listener {

    /**
     * Declares one include. The dashboard layout goes inside the root view at index 0 and becomes
     * binding index 2; mapBindings creates the child binding from this.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"listview_connected_products_dashboard"}, new int[] {2}, new int[] {de.melledor.spo.hunting.R.layout.listview_connected_products_dashboard});
    }
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Child binding for the dashboard. It receives the cell view model and is executed after this
     * binding's own views in each pass.
     */
    @Nullable
    public final ListviewConnectedProductsDashboardBinding mboundView2;
    // variables
    @Nullable
    public final OnCheckedChangeListener mCallback1;

    /**
     * Maps the root, the check box and the dashboard include from the inflated root view in one
     * pass, then hands the array to the private constructor.
     */
    public ListviewConnectedProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ListviewConnectedProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckBox) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ListviewConnectedProductsDashboardBinding) bindings[2];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        // Stores this binding on the root view under a fixed tag key so it can be retrieved from
        // that view.
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns bit 0x4 instead of OR-ing it, which is enough because every mask tested in
     * executeBindings contains 0x4. It also invalidates the dashboard child, then schedules a
     * rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or the dashboard child has pending
     * bindings of its own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only slot 0, the listState observable registered in executeBindings, is tracked. A
     * whole-field change sets bit 0x1, and true signals that a rebind is needed; any other slot or
     * field id returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 101, storing the view model, setting bit 0x2, notifying property
     * 101 and scheduling a rebind. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            this.mViewModel = (CPEditableCellViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes arriving during the pass set
     * fresh bits for the next one. The bits are 0x1 for a listState change, 0x2 for a new view
     * model and 0x4 for full invalidation. Bits 0x8 and above are set only locally, to record
     * which branch a computed value took.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CPEditableCellViewModel viewModel = this.mViewModel;
        // viewModel.selectCommand
        PromiseCommand viewModelSelectCommand = null;
        // viewModel.listState.get()
        ListState viewModelListStateGet = null;
        // viewModel.listState.get() == ListState.EditSelection
        boolean viewModelListStateBoolean = false;
        // viewModel.listState.get() == ListState.EditNoSelection
        boolean viewModelListStateEditNoSelection = false;

        // Zero equals View.VISIBLE, but this default reaches the check box only through the 0x7
        // block, which always overwrites it first.
        int viewModelListStateBooleanViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // The select command is re-read only on a new view model or full invalidation
                // (0x6). After a bare listState change it stays null, but it is also pushed only
                // under 0x6.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                        // read viewModel.selectCommand
                        viewModelSelectCommand = viewModel.getSelectCommand();
                }
                    // read viewModel != null ? viewModel.listState : null
                    ObservableField<ListState> viewModelListState = null;
                    if (viewModel != null) {
                        // read viewModel.listState
                        viewModelListState = viewModel.getListState();
                    }
                    // Registers listState as observable slot 0 so its changes come back through
                    // onFieldChange. Passing null when there is no view model drops the earlier
                    // registration.
                    updateRegistration(0, viewModelListState);

                    if (viewModelListState != null) {
                        // read viewModel.listState.get()
                        viewModelListStateGet = (ListState) viewModelListState.get();
                    }

                    // read (viewModel != null ? viewModel.listState : null).get() == ListState.EditSelection
                    viewModelListStateBoolean = (viewModelListStateGet) == (ListState.EditSelection);
                    // EditSelection is tested first. Bit 0x8 records that this test failed, so the
                    // EditNoSelection comparison below runs only then.
                    if(viewModelListStateBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
        }
        // Example: for EditNoSelection the first test fails, 0x8 is set, this comparison yields
        // true and the check box becomes VISIBLE. With a null view model both comparisons are
        // false and it becomes GONE.
        if ((dirtyFlags & 0x8L) != 0) {
                // read (viewModel.listState.get() == ListState.EditNoSelection)
                viewModelListStateEditNoSelection = (viewModelListStateGet == ListState.EditNoSelection);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // the check box is shown in both edit states of the list
                boolean viewModelListStateInEdit = (viewModelListStateBoolean) || (viewModelListStateEditNoSelection);
                if(viewModelListStateInEdit) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                viewModelListStateBooleanViewVisibleViewGone = ((viewModelListStateInEdit) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.checkBox.setVisibility(viewModelListStateBooleanViewVisibleViewGone);
        }
        // The listener is attached only on full invalidation, because onItemChecked reads
        // mViewModel at call time and needs no rebinding when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback1, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the root layout, the select command and the view model to
            // bindClickCommandWithParam, and hands the same view model to the dashboard child.
            ViewBindingAdaptersKt.bindClickCommandWithParam(this.mboundView0, viewModelSelectCommand, viewModel);
            this.mboundView2.setCellViewModel(viewModel);
        }
        // Runs the child's pending bindings now, so the dashboard updates in the same pass as this
        // cell.
        executeBindingsOn(this.mboundView2);
    }

    /**
     * Receives the listener's source id and the new checked state. It invokes the current view
     * model's onItemDelete with that state and the view model, ignores the change if either is
     * null, and drops the Unit result.
     */
    @Override
    public final void onItemChecked(int callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        CPEditableCellViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onItemDelete
        Function2<Boolean, CPEditableCellViewModel, Unit> viewModelOnItemDelete = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnItemDelete = viewModel.getOnItemDelete();

            if (viewModelOnItemDelete != null) {
                Unit ViewModelOnItemDeleteRootSelf = viewModelOnItemDelete.invoke(callbackArg_1, viewModel);
            }
        }
    }
}
