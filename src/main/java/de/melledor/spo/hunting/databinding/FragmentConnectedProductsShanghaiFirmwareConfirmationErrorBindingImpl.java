/*
 * Binds the Shanghai firmware confirmation error layout, which has no variables or observable
 * fields. The constructor maps ten views, passes two buttons to the base class and stores the
 * binding on the root view. Since nothing is bound, invalidateAll only sets one dirty bit and
 * schedules a rebind, and executeBindings only clears that bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBindingImpl extends FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    public FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 9 becomes the first button and slot 7 the second.
        super(dataBindingComponent, view, (Button) bindings[9], (Button) bindings[7]);
        Guideline guideline = (Guideline) bindings[5];
        TextView textView = (TextView) bindings[6];
        ImageView imageView = (ImageView) bindings[2];
        ImageView imageView2 = (ImageView) bindings[8];
        Guideline guideline2 = (Guideline) bindings[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        TextView textView2 = (TextView) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flag is its only pending state, since it has no included bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks the binding as dirty; no view depends on it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing to update. Clearing the flag makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(2131429454, 3);
        sViewsWithIds.put(2131429259, 4);
        sViewsWithIds.put(2131427985, 5);
        sViewsWithIds.put(2131428137, 6);
        sViewsWithIds.put(2131427563, 7);
        sViewsWithIds.put(2131429070, 8);
        sViewsWithIds.put(2131427535, 9);
    }
}
