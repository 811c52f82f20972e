/*
 * Binds the firmware-success dialog without binding any data. It looks up the dialog's thirteen
 * views, keeps only the confirm button as a field, and its bind passes only clear the dirty bits.
 * The views keep whatever content the layout or other code gives them.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.R;

public class DialogDelhiFirmwareSuccessBindingImpl extends DialogDelhiFirmwareSuccessBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Twelve ids fill slots 1 to 12 and the root ScrollView takes slot 0, which matches the
        // count of 13 given to mapBindings.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.warning, 2);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.hline1, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.vline, 4);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.main, 5);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.name_label, 6);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.version_label, 7);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.serial_number_label, 8);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.battery_label, 9);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.hardware_version_label, 10);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.wlan_ip_label, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.confirmButton, 12);
    }

    public DialogDelhiFirmwareSuccessBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogDelhiFirmwareSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12, found by the confirmButton id, becomes the base class's only view field.
        super(bindingComponent, root
            , (Button) bindings[12]
            );
        // the remaining views have no fields and are only type-checked
        Guideline guideline4 = (Guideline) bindings[4];
        TextView text6 = (TextView) bindings[6];
        TextView text7 = (TextView) bindings[7];
        TextView text8 = (TextView) bindings[8];
        TextView text9 = (TextView) bindings[9];
        TextView text10 = (TextView) bindings[10];
        TextView text11 = (TextView) bindings[11];
        TextView text5 = (TextView) bindings[5];
        // The views found by the hline1 and vline ids (slots 3 and 4) must be Guidelines in the
        // layout, or these casts throw ClassCastException when the binding is built.
        Guideline guideline3 = (Guideline) bindings[3];
        // Slot 2, found by the warning id, is cast as a ConstraintLayout, so the layout must use
        // that type there.
        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
        TextView text1 = (TextView) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; it marks the single pending pass.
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
        boolean variableSet = true;
        // Every variable id is accepted and ignored, since this binding has no variables.
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        // No view changes here; the pass only resets the flags so that hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
