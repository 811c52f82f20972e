/*
 * Binds the edit-field dialog, which has no variables of its own and only hosts an included dotted
 * separator. The constructor maps six slots, takes the four text views and the separator binding
 * from them, and registers the separator as contained. executeBindings, hasPendingBindings and
 * invalidateAll each pass through to that separator after handling this binding's single dirty
 * bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

import de.melledor.spo.hunting.R;

public class DialogEditFieldBindingImpl
        extends DialogEditFieldBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    static {
        // Six matches the slot count passed to mapBindings. The include is declared under the view
        // in slot 0, and its binding is stored in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"separator_dotted"}, new int[]{1},
                new int[]{2131624579});
        viewIdMap = new SparseIntArray();
        // Views found by id go to slots 2 to 5, after the root and the included separator.
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(2131428123, 3);
        viewIdMap.put(2131427551, 4);
        viewIdMap.put(2131427593, 5);
    }
    
    public long dirtyFlags = -1;
    
    @Nullable
    public final SeparatorDottedBinding separator;
    
    public DialogEditFieldBindingImpl(@NonNull View localRoot,
            @Nullable DataBindingComponent component) {
        this(component, localRoot, ViewDataBinding.mapBindings(component, localRoot, 6, includedLayouts, viewIdMap));
    }
    
    private DialogEditFieldBindingImpl(DataBindingComponent component, View localRoot,
            Object[] objects) {

        // Slot 4 is the hint, 5 the subtitle, 3 the input field and 2 the title.
        super(component, localRoot, (TextView) objects[4], (TextView) objects[5],
                (EditText) objects[3], (TextView) objects[2]);
        
        this.separator = (SeparatorDottedBinding) objects[1];
        // Registering the separator as contained routes its rebind requests through this binding.
        if (this.separator != null) {
            setContainedBinding(this.separator);
        }
        
        ((LinearLayout) objects[0]).setTag(null);
        
        // tag the root view with this binding
        localRoot.setTag(2131427809, this);
        
        // dirty flags
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        
        // Clears the dirty bit and rebinds the separator, since this binding writes nothing of its
        // own.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.separator);
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. Invalidating the separator as well makes its next pass
            // rebind everything.
            this.dirtyFlags = 0x1;
        }
        this.separator.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
