/*
 * Binds a gallery preview layout in which an included progress-bar binding and a FrameLayout are
 * driven by one ObservableBoolean. setLoading, or a later change of that boolean, sets dirty bits
 * and requests a rebind. executeBindings then reads the flag once, passes its negation for the
 * frame to BindableAdapter and forwards it to the progress bar. The progress bar's own pending
 * work is invalidated, checked and executed together with this binding's.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentCpGalleryProductPreviewBindingImpl extends FragmentCpGalleryProductPreviewBinding {

    /**
     * Three binding slots: the root at index 0 includes widget_progress_bar, whose binding lands
     * in slot 2, and the FrameLayout takes slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"widget_progress_bar"},
                new int[]{2},
                new int[]{R.layout.widget_progress_bar});
    }

    public FragmentCpGalleryProductPreviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private FragmentCpGalleryProductPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            , (WidgetProgressBarBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frameLayout.setTag(null);
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the BR id of "loading"
        if (69 == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable ObservableBoolean Loading) {
        // Slot 1 listens to the new boolean and drops the old listener, so later set() calls reach
        // onFieldChange with localFieldId 1.
        updateRegistration(1, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // 0 is BR._all
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeLoading(fieldId);
        }
        return false;
    }
    public boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean boolLoading = false;
        boolean boolFalse = false;
        // Snapshot and clear the flags under the lock, so changes arriving during binding mark a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = this.mLoading;
        // The mask 0x6 covers the loading bit and invalidate-all. For example, setLoading leaves
        // 0x2, and 0x2 & 0x6 = 2, so the values are recomputed; a progress-bar change alone (0x1)
        // gives 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null boolean counts as not loading, so the frame gets true and the progress bar
            // gets false.
            if (loading != null) {
                // read loading.get()
                boolLoading = loading.get();
            }
            // read !loading.get()
            boolFalse = !boolLoading;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindableAdapter.bindGoneUnless(this.frameLayout, boolFalse);
            this.progressBar.setFailed(boolLoading);
        }
        // Runs the child's pending bindings last, after setFailed has updated it.
        executeBindingsOn(this.progressBar);
    }
    /* dirty flags
        0x1L: progressBar
        0x2L: loading
        0x4L: invalidate all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
