/*
 * Binds the connection-timeout dialog layout, a root ScrollView with a message TextView and a
 * button, to one variable: a CPTimeoutDialogFragment.Type whose string id becomes the message
 * text. setType stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes the dirty bits and clears them under the lock, then writes the text only when the type bit
 * or the full-rebind bit is set. The constructor ends with invalidateAll, so the first pass runs
 * with the full-rebind bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment;

public class DialogConnConnectionTimeoutBindingImpl extends DialogConnConnectionTimeoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps a view id to slot 2 of the bindings array. The root takes slot 0, and slot 1, which
        // is not in this map, holds the message view, so mapBindings is told to expect 3 slots.
        sViewsWithIds.put(2131427537, 2);
    }
    @NonNull
    public final TextView messageView;

    public DialogConnConnectionTimeoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the views indexed by slot; the private
        // constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogConnConnectionTimeoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            );
        ((ScrollView) bindings[0]).setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        // Stores this binding on the root under a fixed tag key, so the binding can be found again
        // from its root view.
        root.setTag(2131427809, this);
        // The instance field initializer has already run after super(...), so this call replaces
        // the all-ones starting value with only the full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This is an assignment, not an OR: a full rebind discards any pending 0x1 bit, because
        // 0x2 alone already makes executeBindings rewrite the message.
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
        // 101 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (101 == variableId) {
            setType((CPTimeoutDialogFragment.Type) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setType(@Nullable CPTimeoutDialogFragment.Type Type) {
        this.mType = Type;
        // The bit is set under the same lock executeBindings uses, so a change that races a bind
        // pass stays set for the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered in this binding, so field callbacks never mark
        // anything dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setType arriving during the
        // pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPTimeoutDialogFragment.Type type = this.mType;
        int messageGetStringId = 0;

        // 0x3 is the type bit plus the full-rebind bit. For example, setType after the first bind
        // leaves 0x1, and 0x1 & 0x3 is nonzero, so the message is reset from the new type. A null
        // type leaves the string id at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if(type != null) {
                    messageGetStringId = type.getStringId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageView.setText(messageGetStringId);
        }
    }
    // bit 0 (0x1L): type changed, bit 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
