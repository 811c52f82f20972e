/*
 * Binds the factory-reset loading dialog, which has no variables and no bound data. It only
 * locates the dialog's views and keeps one image as iconView. Its bind pass merely clears the
 * dirty bits.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;

public class DialogDelhiFactoryResetLoadingBindingImpl extends DialogDelhiFactoryResetLoadingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title, image, factoryReset and factoryFinished views take slots 1 to 4 and the root
        // ConstraintLayout slot 0, which gives the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.image, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.factoryReset, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.factoryFinished, 4);
    }

    public DialogDelhiFactoryResetLoadingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogDelhiFactoryResetLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconView is the view in slot 3, the one found by the factoryReset id, not the one with
        // the image id.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            );
        // the remaining views have no fields and are only type-checked
        ImageView image2 = (ImageView) bindings[2];
        TextView text4 = (TextView) bindings[4];
        TextView text1 = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, stands for the whole binding, since it has no separate
                // variables to track.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id without storing anything, since this binding has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing the bits is the whole pass; hasPendingBindings then returns false until
        // invalidateAll sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
