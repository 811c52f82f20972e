/*
 * Pushes a primary and a secondary text into two labels and passes a Boolean flag for the root
 * layout to BindableAdapter.bindGoneUnless. Each setter stores its value, ORs one dirty bit,
 * notifies its variable id and requests a rebind. executeBindings then updates only the views
 * whose own bit, or the full-refresh bit, is set.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

import de.melledor.spo.hunting.R;

public class ElementWidgetButtonsBindingImpl extends ElementWidgetButtonsBinding {

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Bits: 1 is primary text, 2 visibility, 4 secondary text and 8 a full refresh from
     * invalidateAll.
     */
    public       long           mDirtyFlags = -1L;

    public ElementWidgetButtonsBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Three slots, no includes and no id map: slot 0 is the RelativeLayout root, and slots 1
        // and 2 are the primary and secondary labels.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private ElementWidgetButtonsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[1], (TextView) objArr[2]);
        this.primaryLabel.setTag((Object) null);
        this.secondaryLabel.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Executes the pending bindings.
    @Override
    public final void executeBindings() {
        long j;
        String str;
        Boolean bool;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str3 = this.mPrimaryText;
        Boolean bool2 = this.mVisible;
        String str4 = this.mSecondaryText;
        // Each mask adds bit 8 to one value's bit: 10 for visibility, 12 for secondary, 9 for
        // primary. Example: after only setSecondaryText, j is 4, so j3 is 4 and the other masks
        // give 0; only secondaryLabel changes.
        long j2 = j & 10;
        long j3 = j & 12;
        long j4 = j & 9;
        // A value whose bit is clear is replaced by null, but that null is never written because
        // the matching update below is skipped too.
        if (j4 != 0) {
            str = str3;
        } else {
            str = null;
        }
        if (j2 != 0) {
            bool = bool2;
        } else {
            bool = null;
        }
        if (j3 != 0) {
            str2 = str4;
        } else {
            str2 = null;
        }
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, str);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, str2);
        }
        if (j2 != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView0, bool);
        }
    }

    // Reports whether bindings are pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, only this binding's own bits decide the answer.
            return this.mDirtyFlags != 0;
        }
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    // No observed fields.
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    // Sets a binding variable by its id.
    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Ids map 92 to primary text, 89 to visibility and 122 to secondary text. Any other id
        // returns false and nothing is stored.
        if (92 == i) {
            setPrimaryText((String) obj);
        } else if (89 == i) {
            setVisible((Boolean) obj);
        } else if (122 != i) {
            return false;
        } else {
            setSecondaryText((String) obj);
        }
        return true;
    }

    @Override
    public final void setPrimaryText(@Nullable String str) {
        this.mPrimaryText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void setSecondaryText(@Nullable String str) {
        this.mSecondaryText = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean bool) {
        this.mVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }
}
