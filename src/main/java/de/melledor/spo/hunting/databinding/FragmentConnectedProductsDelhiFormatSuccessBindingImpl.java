/*
 * Binds a layout whose root is a ScrollView and which has seven views found by id, of which only
 * the continue button is handed to the base binding. It declares no variables and observes
 * nothing, so a rebind only clears the dirty flag. The public constructor maps the view tree into
 * an array, and the private one takes the views out of that array.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsDelhiFormatSuccessBindingImpl
        extends FragmentConnectedProductsDelhiFormatSuccessBinding {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven
        // ids take slots 1 to 7, and mapBindings is asked for 8 slots.
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.title, 1);
        indexByViewId.put(R.id.icon, 2);
        indexByViewId.put(R.id.guide_begin, 3);
        indexByViewId.put(R.id.guide_end, 4);
        indexByViewId.put(R.id.status_text, 5);
        indexByViewId.put(R.id.subtitle_text, 6);
        indexByViewId.put(R.id.continue_button, 7);
    }

    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsDelhiFormatSuccessBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, indexByViewId));
    }

    private FragmentConnectedProductsDelhiFormatSuccessBindingImpl(DataBindingComponent bindingComponent,
                                                                   View root, Object[] bindings) {
        // Slot 7 is continue_button in the table above, so changing that index means changing this
        // cast too.
        super(root, (Button) bindings[7], bindingComponent);
        mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Sets the dirty flag to 1 and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so executing only clears the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
