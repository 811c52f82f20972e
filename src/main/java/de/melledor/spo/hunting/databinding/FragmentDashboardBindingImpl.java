/*
 * Binds the dashboard layout to a DashboardViewModel. It shows or hides the container in slot 1
 * according to the view model's load progress state, and drives two included bindings, a header
 * and a progress bar. Setting the view model or a whole-object change of
 * loadProgress.progressState sets a dirty bit and requests a rebind. executeBindings then reads
 * the state, re-registers on it and updates visibility. The progress bar's loading flag is set
 * only on a full rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 hosts the header in slot 2 and the progress bar in slot 3. The size 6
        // matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"widget_dashboard_header", "widget_progress_bar"},
            new int[] {2, 3},
            new int[] {R.layout.widget_dashboard_header, R.layout.widget_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_list, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView1;
    /**
     * Held here rather than in the superclass because only this layout's bindings use it: it
     * receives the loading flag and is invalidated and executed with this binding.
     */
    @Nullable
    public final WidgetProgressBarBinding mboundView3;

    public FragmentDashboardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the slots filled by mapBindings into fields, registers the included children so they
     * report to this binding, and then starts with a full rebind.
     */
    private FragmentDashboardBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (WidgetDashboardHeaderBinding) bindings[2]
            , (RecyclerView) bindings[5]
            );
        // included bindings report their changes to this binding
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (WidgetProgressBarBinding) bindings[3];
        if (this.mboundView3 != null) {
            setContainedBinding(this.mboundView3);
        }
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8, which is part of the 0xe mask and is the only bit of the 0x8
     * mask, so the next pass runs every section and sets the loading flag.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 101 is recognised; any other id returns false. A value that is not
            // a DashboardViewModel fails at the cast.
            if (101 == variableId) {
                setViewModel((DashboardViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x4 is in mask 0xe, so a new view model rereads the progress state and recomputes
     * visibility.
     */
    @Override
    public final void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    // Marks the dirty flag of the changed local field; fieldId 0 means all properties changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeProgressStateField(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 is registered on loadProgress.progressState, so a whole-object change there sets bit
     * 0x2 and requests a rebind.
     */
    public final boolean onChangeProgressStateField(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadProgressProgressStateIsProgress = false;
        DashboardViewModel viewModel = mViewModel;
        ObservableField viewModelLoadProgressProgressState = null;
        ProgressState viewModelLoadProgressProgressStateGet = null;
        RxCommandProgress viewModelLoadProgress = null;

        // 0xe joins bits 0x2 (progress state), 0x4 (view model) and 0x8 (full rebind). Any of them
        // rereads viewModel.loadProgress.progressState and re-registers slot 1 on that field, or
        // on nothing when the chain is null.
        if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadProgress
                        viewModelLoadProgress = viewModel.getLoadProgress();
                    }
                    if (viewModelLoadProgress != null) {
                        // read viewModel.loadProgress.progressState
                        viewModelLoadProgressProgressState = viewModelLoadProgress.progressState;
                    }
                    updateRegistration(1, viewModelLoadProgressProgressState);
                    if (viewModelLoadProgressProgressState != null) {
                        viewModelLoadProgressProgressStateGet = (ProgressState) viewModelLoadProgressProgressState.get();
                    }
                    // A state of Progress gives true. Any other state, or null anywhere in the
                    // chain, gives false, the default value.
                    viewModelLoadProgressProgressStateIsProgress = viewModelLoadProgressProgressStateGet == ProgressState.Progress;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView1, viewModelLoadProgressProgressStateIsProgress);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setLoading(Boolean.TRUE);
        }
        // Children execute after this binding's own writes, so the loading flag just set reaches
        // the progress bar in this same pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.mboundView3);
    }
    // dirty flag: one bit per observed field and variable, 0x8L forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
