/*
 * Implements the two resource setters of the abstract binding. Each stores its Integer, sets its
 * own dirty bit under the lock, announces its property and requests a rebind. executeBindings
 * takes and clears the pending bits in one locked step. It then updates the icon and the title
 * separately, each only when its own bit or the full-rebind bit is set. setVariable routes the two
 * property ids to these setters for generic callers.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBallisticCalculationSidBindingImpl
        extends FragmentBallisticCalculationSidBinding {

    public long dirtyFlags;
    @NonNull
    public final ImageView iconView;

    public FragmentBallisticCalculationSidBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Three slots are filled without an id table: slot 0 is the root layout, slot 1 the title
        // and slot 2 the icon.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private FragmentBallisticCalculationSidBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        view.setTag(2131427809, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full rebind, so the next pass rewrites both the title and the
            // icon.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final void setTextResource(@Nullable final Integer textResource) {
        this.mTextResource = textResource;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void setImageResource(@Nullable final Integer imageResource) {
        this.mImageResource = imageResource;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(53);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (19 == n) {
            this.setTextResource((Integer) o);
        } else if (53 == n) {
            this.setImageResource((Integer) o);
        } else {
            // Any other id gives false, which tells the caller this binding has no such variable.
            b = false;
        }
        return b;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter called during this pass keeps its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer textResource = this.mTextResource;
        final Integer imageResource = this.mImageResource;
        int b = 0;
        // bit 0: text resource changed, bit 2: full rebind
        final long n = dirtyFlags & 0x5L;
        // A null text resource becomes 0 here; the title is then cleared instead of set from it.
        final int b2 = n != 0x0L ? ViewDataBinding.safeUnbox(textResource) : 0;
        // bit 1: image resource changed, bit 2: full rebind
        final long n2 = dirtyFlags & 0x6L;
        // Example: after only setImageResource the flags are 0x2. Since 0x2 & 0x6 is nonzero the
        // icon updates, and since 0x2 & 0x5 is zero the title keeps its text.
        if (n2 != 0x0L) {
            // A null image resource unboxes to 0, and that 0 is passed to the icon.
            b = ViewDataBinding.safeUnbox(imageResource);
        }
        if (n2 != 0x0L) {
            this.iconView.setImageResource(b);
        }
        if (n != 0x0L) {
            if (textResource != null) {
                // The int overload of setText looks the id up as a string resource.
                this.titleView.setText(b2);
            } else {
                this.titleView.setText((CharSequence) null);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, so field notifications never trigger a rebind.
        return false;
    }
}
