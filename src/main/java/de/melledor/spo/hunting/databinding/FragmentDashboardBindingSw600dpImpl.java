/*
 * Binds one dashboard layout variant to a DashboardViewModel, showing or hiding view mboundView1
 * depending on whether the model's load progress is in the Progress state. Views are located once
 * through mapBindings into six slots. Two of those slots hold included layouts, a header and a
 * progress bar, whose bindings are invalidated, checked and executed together with this one.
 * Setting the model, or a change in the observed progressState field, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose bits are set.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;

public class FragmentDashboardBindingSw600dpImpl extends FragmentDashboardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the container holding both includes, 2 and 3 are the
        // header and progress bar bindings, and 4 and 5 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1, new String[] {"widget_dashboard_header", "widget_progress_bar"},
            new int[] {2, 3},
            new int[] {R.layout.widget_dashboard_header, R.layout.widget_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView1;
    @Nullable
    public final WidgetProgressBarBinding progressLayout;

    public FragmentDashboardBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and fills the six-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes headerBinding and slot 5 the RecyclerView in the superclass; slot 4 is
        // mapped but not kept in a field here.
        super(bindingComponent, root
            , (WidgetDashboardHeaderBinding) bindings[2]
            , (RecyclerView) bindings[5]
            );
        // Registering the include as contained makes its rebinding run through this binding.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressLayout = (WidgetProgressBarBinding) bindings[3];
        if (this.progressLayout != null) {
            setContainedBinding(this.progressLayout);
        }
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // The first bind happens only after this call, so every expression starts out dirty.
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for full invalidation and replaces all other bits; it lies inside
                // mask 0xe, so executeBindings recomputes the progress expression and also calls
                // setLoading(true).
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately.
        headerBinding.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    /**
     * @return true iff any field was set to dirty due to a data-binding expression.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero own bit counts as pending, before the includes are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the header or the progress bar also makes this method report true.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Index is the changed property id of progressState; only id 0 sets bit 0x2, and any other id
     * returns false, so no rebind is requested.
     */
    public final boolean onProgressChanged(int Index) {
        switch (Index) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // local field 0: headerBinding, 1: viewModel.loadProgress.progressState
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the library schedule a rebind; a slot not listed returns false.
        switch (localFieldId) {
        case 0 :
            // Only property id 0 is handled here, and it sets bit 0x1.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onProgressChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 101 is accepted; any other id returns false, so the caller knows this
        // binding did not take it.
        if (101 == variableId) {
            setViewModel((de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xe, so the next executeBindings rereads the whole
            // loadProgress chain from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that bindable 101 changed, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock; bits raised while this pass runs stay set
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel viewModel = mViewModel;
        // progressState == Progress
        boolean progressStateIsProgress = false;
        // viewModel.loadProgress
        de.melledor.spo.hunting.corecommand.rx.RxCommandProgress viewModelLoadProgress = null;
        // viewModel.loadProgress.progressState.get()
        de.melledor.spo.hunting.corecommand.rx.ProgressState viewModelLoadProgressProgressState = null;
        // viewModel.loadProgress.progressState
        androidx.databinding.ObservableField<de.melledor.spo.hunting.corecommand.rx.ProgressState> viewModelLoadProgressProgressState1 = null;
        // progressState == de.melledor.spo.hunting.corecommand.rx.ProgressState.Progress
        boolean progressStateEqualsProgressProgressProgress = false;


        // Mask 0xe covers 0x2 (progressState changed), 0x4 (model set) and 0x8 (full
        // invalidation); e.g. after setViewModel alone, dirtyFlags is 0x4, and 0x4 & 0xe = 0x4, so
        // the chain is reread.
        if ((dirtyFlags & 0xeL) != 0) {



                // Each step of the chain is null-guarded; a null model, loadProgress or
                // progressState leaves progressStateIsProgress false.
                if (viewModel != null) {
                    // read viewModel.loadProgress
                    viewModelLoadProgress = viewModel.getLoadProgress();
                }


                if (viewModelLoadProgress != null) {
                    // read viewModel.loadProgress.progressState
                    viewModelLoadProgressProgressState1 = viewModelLoadProgress.progressState;
                }
            // This is called even with null so that slot 1 follows the current observable: an
            // older progressState stops being observed, and a new one reports its changes through
            // onFieldChange(1, ...).
            updateRegistration(1, viewModelLoadProgressProgressState1);


            if (viewModelLoadProgressProgressState1 != null) {
                // read viewModel.loadProgress.progressState.get()
                viewModelLoadProgressProgressState = viewModelLoadProgressProgressState1.get();
            }


            // equals is called on the current state rather than on Progress, so the null check
            // must come first.
            if (viewModelLoadProgressProgressState != null) {
                // read viewModel.loadProgress.progressState.get() == de.melledor.spo.hunting.corecommand.rx.ProgressState.Progress
                progressStateEqualsProgressProgressProgress = viewModelLoadProgressProgressState.equals(de.melledor.spo.hunting.corecommand.rx.ProgressState.Progress);
            }


            progressStateIsProgress = progressStateEqualsProgressProgressProgress;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // BindableAdapter.bindGoneUnless receives mboundView1 and the computed flag, which is
            // false in every null case above.
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.mboundView1, progressStateIsProgress);
        }
        // Only invalidateAll sets 0x8, so setLoading(true) runs once per full invalidation and not
        // on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.progressLayout.setLoading(true);
        }
        // The included bindings are executed in the same pass, after this binding's own views.
        executeBindingsOn(headerBinding);
        executeBindingsOn(progressLayout);
    }
}
