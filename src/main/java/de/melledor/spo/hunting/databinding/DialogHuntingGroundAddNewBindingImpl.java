/*
 * Enables or disables the two buttons from the two Boolean variables. Each setter stores its
 * value, sets its own dirty bit, notifies its property id and requests a rebind. executeBindings
 * takes and clears the bits under the lock and updates only a button whose own bit, or the
 * invalidation bit 0x4, is set.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogHuntingGroundAddNewBindingImpl extends DialogHuntingGroundAddNewBinding {
    
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    static {
        viewIdMap = new SparseIntArray();
        // The caption is the only view found by id, and it is placed in slot 3 of the four-slot
        // array.
        viewIdMap.put(2131427424, 3);
    }
    
    /**
     * Bit 0x1 tracks firstEnabled, 0x2 secondEnabled and 0x4 a full invalidation.
     */
    public long dirtyFlags = -1;
    
    public DialogHuntingGroundAddNewBindingImpl(@NonNull View localRoot,
            @Nullable DataBindingComponent component) {
        this(component, localRoot, ViewDataBinding.mapBindings(component, localRoot, 4, null, viewIdMap));
    }
    
    private DialogHuntingGroundAddNewBindingImpl(DataBindingComponent component, View localRoot,
            Object[] objects) {

        // Slot 3 is the caption, 2 the first button, 1 the second button and 0 the card root.
        super(component, localRoot, (TextView) objects[3], (TextView) objects[2],
                (TextView) objects[1]);
        
        ((TextView) objects[2]).setTag(null);
        
        ((TextView) objects[1]).setTag(null);
        
        ((CardView) objects[0]).setTag(null);
        
        // tag the root view with this binding
        localRoot.setTag(2131427809, this);
        
        // dirty flags
        invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 8 is firstEnabled and 9 is secondEnabled; any other id returns false without
        // changing state.
        if (8 == variableId) {
            setFirstEnabled((Boolean) variable);
        } else {
            if (9 != variableId) {
                return false;
            }
            setSecondEnabled((Boolean) variable);
        }
        return true;
    }
    
    @Override
    public final void setFirstEnabled(@Nullable Boolean value) {
        this.mFirstEnabled = value;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    
    @Override
    public final void setSecondEnabled(@Nullable Boolean value) {
        this.mSecondEnabled = value;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        boolean enabled1, enabled2;
        long flags;
        Boolean firstEnabledGet, secondEnabledGet;
        
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        firstEnabledGet = mFirstEnabled;
        secondEnabledGet = mSecondEnabled;
        
        // For example, after setSecondEnabled(true) the flags are 0x2, so 0x5 misses and 0x6
        // matches. Only the second button is set, and enabled1 stays at its unused false.
        if ((0x5 & flags) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable disables its button.
            enabled1 = ViewDataBinding.safeUnbox(firstEnabledGet);
        } else
            enabled1 = false;
        
        if ((0x6 & flags) != 0) {
            enabled2 = ViewDataBinding.safeUnbox(secondEnabledGet);
        } else
            enabled2 = false;
        
        if ((0x5 & flags) != 0) {
            this.firstButton.setEnabled(enabled1);
        }
        if ((0x6 & flags) != 0) {
            this.secondButton.setEnabled(enabled2);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, so the next pass sets both buttons.
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }
}
