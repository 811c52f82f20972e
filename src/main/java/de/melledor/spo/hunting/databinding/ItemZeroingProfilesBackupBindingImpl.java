/*
 * Puts a nullable timestamp into the time text view through CPBindingAdapterKt.setTimestampText.
 * setTimestamp, or setVariable with id 143, stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock and unboxes the value, with null becoming 0L. It
 * then passes the result to the adapter. Only the time view receives data from this binding.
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

public class ItemZeroingProfilesBackupBindingImpl extends ItemZeroingProfilesBackupBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids put their views in slots 2 and 3, which become backupContent and nameView.
        sViewsWithIds.put(2131429508, 2);
        sViewsWithIds.put(2131427617, 3);
    }

    public ItemZeroingProfilesBackupBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemZeroingProfilesBackupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 2 becomes backupContent, 3 becomes nameView, 0 becomes rootLayout and 1
        // becomes timeView.
        super(bindingComponent, root
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Sets bit 0x2, so the first pass calls the adapter with 0L even if no timestamp was set.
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
        // Only id 143 is handled; a non-null value that is not a Long throws ClassCastException at
        // the cast.
        if (143 == variableId) {
            setTimestamp((Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTimestamp(@Nullable Long Timestamp) {
        // The boxed value is stored as given, and null is allowed.
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a setTimestamp that runs
            // during the pass keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        Long timestamp = this.mTimestamp;
        long timestampLong = 0L;

        // Mask 0x3 covers the timestamp bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null timestamp stays at 0L. Example: setTimestamp(null) makes the adapter
                // receive 0 rather than being skipped.
                if (timestamp != null) {
                    timestampLong = timestamp.longValue();
                }
        }
        // Checked with the same mask, so the adapter runs on exactly the passes where the value
        // was unboxed.
        if ((dirtyFlags & 0x3L) != 0) {
            CPBindingAdapterKt.setTimestampText(this.timeView, timestampLong);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timestamp
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
