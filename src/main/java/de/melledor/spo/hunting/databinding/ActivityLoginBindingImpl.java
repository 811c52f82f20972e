package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

/**
 * The login layout has no variables or observed fields, so a pass in l() only clears the dirty
 * flag.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    public long mDirtyFlags;

    public ActivityLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 1, null, null));
    }

    private ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);

        this.mDirtyFlags = -1L;
        this.frameLayout.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        this.w();
    }

    @Override
    public final boolean t() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public final void w() {
        synchronized (this) {
            // Bit 1 is the only flag; t() reports pending work until l() clears it.
            this.mDirtyFlags = 1L;
        }
        this.A();
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean z(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public final boolean D(int variableId, @Nullable Object value) {
        // Reports every variable id as accepted but stores nothing.
        return true;
    }
}
