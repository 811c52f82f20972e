/*
 * Binds the loading flag to the preview screen. setLoading registers the ObservableBoolean, so its
 * later toggles reach onFieldChange and set bit 0x2. executeBindings passes the negated flag to
 * bindGoneUnless for the pager, hands the flag itself to the progress bar's setFailed, and then
 * runs the include's own bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsGalleryPreviewBindingImpl extends FragmentConnectedProductsGalleryPreviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: the root at 0, the pager at 1, and the widget_progress_bar include at 2
        // inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {2},
            new int[] {2131624661});
    }

    public FragmentConnectedProductsGalleryPreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private FragmentConnectedProductsGalleryPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ViewPager2) bindings[1]
            , (WidgetProgressBarBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pager.setTag(null);
        if (this.progressBar != null) {
            // Attaches the include so its rebind requests go through this binding.
            setContainedBinding(this.progressBar);
        }
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The initial-binding bit 0x4 falls in mask 0x6, so the first pass sets the pager
                // and the progress bar even before loading is assigned.
                mDirtyFlags = 0x4L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 is accepted, and it is forwarded to setLoading; any other id returns
        // false.
        if (69 == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLoading(@Nullable ObservableBoolean Loading) {
        // Registering before storing moves the listener from a replaced flag to the new one. A
        // null value drops the listener, and the next pass then treats loading as false.
        updateRegistration(1, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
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
        ObservableBoolean loading = mLoading;
        boolean pagerVisible = false;
        boolean loadingGet = false;

        // 0x6 means loading changed or this is the initial binding. Example: loading true gives
        // loadingGet true and pagerVisible false; a null flag gives loadingGet false and
        // pagerVisible true.
        if ((dirtyFlags & 0x6L) != 0) {
                if (loading != null) {
                    pagerVisible = loading.get();
                }
            loadingGet = pagerVisible;
            // the pager is shown while nothing is loading
            pagerVisible = !pagerVisible;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindableAdapter.bindGoneUnless(this.pager, pagerVisible);
            this.progressBar.setFailed(loadingGet);
        }
        // The include runs its pending bindings after setFailed, so it applies the new value in
        // the same pass.
        executeBindingsOn(progressBar);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): loading
        flag 2 (0x4L): initial binding
      flag mapping end*/
}
