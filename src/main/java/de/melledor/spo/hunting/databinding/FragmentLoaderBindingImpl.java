/*
 * Concrete loader binding that takes a FrameLayout and an included progress-bar binding from three
 * mapped slots. It forwards invalidation, pending checks and execution to that child binding. It
 * sets no view values itself, so its own dirty flag only records that a pass is owed.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.melledor.spo.hunting.login.viewmodels.TermsViewModel;

public class FragmentLoaderBindingImpl extends FragmentLoaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots in all; slot 1 hosts one included layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"widget_progress_bar"},
            new int[] {2},
            new int[] {2131624661});
    }

    public long mDirtyFlags = -1;

    public FragmentLoaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FragmentLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);

        this.loaderFrame.setTag(null);
        ((PercentRelativeLayout) bindings[0]).setTag(null);
        // Slot 2 holds the child binding created for the include. Registering it as contained ties
        // it to this parent binding.
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[2];
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }

        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child is invalidated too, so invalidating the loader also makes the progress bar
        // rebind on the next pass.
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 101 is accepted and cast to TermsViewModel, which throws ClassCastException for any
        // other type; the value is not kept, and every other id reports false.
        if (101 == variableId) {
            TermsViewModel viewModel = (TermsViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child counts as pending here, even when this binding's own flag is
        // zero.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Only the child's bindings run; this binding sets no view values of its own.
        executeBindingsOn(progressBarBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
}
