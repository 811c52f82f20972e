/*
 * Renders a nullable Long into the value text view as timestamp text. setProfileValue stores the
 * value, sets dirty bit 0x1, notifies observers and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the bits under the lock. When either bit is set, it
 * passes the value to CPBindingAdapterKt.setTimestampText, or passes 0 when the value is null. The
 * constructor's invalidateAll call replaces the all-ones start value of mDirtyFlags with 0x2, so
 * the first pass binds the view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;

public class ItemZeroingProfilesBackupTokioBindingImpl extends ItemZeroingProfilesBackupTokioBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no bound expression, so they only get bindings slots: the icon
        // goes to slot 2 and the label to slot 3, beside the root at 0 and the value view at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.icon, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.label_view, 3);
    }

    public ItemZeroingProfilesBackupTokioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemZeroingProfilesBackupTokioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the markers that mapBindings used to find the bound views; setRootTag then links
        // this binding to its root view.
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (143 == variableId) {
            setProfileValue((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProfileValue(@Nullable Long ProfileValue) {
        this.mProfileValue = ProfileValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the bits were cleared, so a setter call during this pass sets
        // new bits and schedules another pass.
        java.lang.Long profileValue = mProfileValue;
        long longUp1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null value falls through with longUp1 still 0, so setTimestampText receives 0
                // rather than a null.
                if (profileValue != null) {
                    // read profileValue.longValue()
                    longUp1 = profileValue.longValue();
                }

            CPBindingAdapterKt.setTimestampText(this.valueView, longUp1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileValue
        flag 1 (0x2L): null
        flag mapping end*/
}
