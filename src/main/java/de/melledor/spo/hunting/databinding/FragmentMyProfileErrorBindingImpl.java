/*
 * Binds the profile error layout. It holds no variables and computes no values. Its only work is
 * to keep the included progress-bar binding in step: it invalidates that binding together with
 * itself, reports its pending work and runs its bindings at the end of each pass. Views listed in
 * sViewsWithIds are found by id so they can be exposed as fields without being bound.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentMyProfileErrorBindingImpl extends FragmentMyProfileErrorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the FrameLayout root, 1 the progress-bar include, and 2 to 5 the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {1},
            new int[] {2131624661});
        // Maps each view id to the slot mapBindings stores it in; the constructor reads slots 2
        // and 5 as rootLayout and actionButton, while slots 3 and 4 are filled but not kept.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.errorLayout, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.tvPlaceholderTitle, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.iwPlaceholder, 4);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.actionButton, 5);
    }

    public FragmentMyProfileErrorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The id table is passed so mapBindings can place those views in their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (FloatingActionButton) bindings[5]
            , (WidgetProgressBarBinding) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Containing the progress-bar binding routes its rebind requests through this binding.
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the progress bar counts here because executeBindings runs it.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only marks a full refresh; no value in this binding depends on it.
            mDirtyFlags = 0x2L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled: a whole-object change there sets bit 0x1, and any other slot or
        // field id is ignored.
        switch (localFieldId) {
            case 0 :
                // field id 0 means every property of the included binding changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No values depend on the flags, so they are cleared under the lock without being copied.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The progress bar's pending bindings run on every pass, whatever the flags were.
        executeBindingsOn(progressBar);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressBar
        flag 1 (0x2L): null
    flag mapping end*/
}
