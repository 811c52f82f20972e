/*
 * Binds a sixteen-slot layout whose mapping matches the other three-button layout: slots 2 to 15
 * come from sViewsWithIds, and slots 0 and 1 (scroll view and divider) from layout tags.
 * setVariable stores the handler without scheduling anything. A pass does view work only when
 * invalidateAll has set dirty bit 2, giving the divider a software layer. No click listeners are
 * attached, so the buttons are not routed to the handler here.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

import de.melledor.spo.hunting.R;

@SuppressWarnings("unchecked")
public class FragmentConnectedProductsHowToConnSingapurBindingImpl extends FragmentConnectedProductsHowToConnSingapurBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The initial -1 keeps the binding pending; invalidateAll in the constructor narrows it to 2,
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsHowToConnSingapurBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentConnectedProductsHowToConnSingapurBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        // Primary, secondary and tertiary buttons sit in slots 15, 14 and 13, and the divider in
        // slot 1.
        super(bindingComponent, root,
                (Button) objectArray[15],
                (Button) objectArray[14],
                (AppCompatButton) objectArray[13],
                (View) objectArray[1]
        );
        Button button = (Button) objectArray[15];
        Button button2 = (Button) objectArray[14];
        AppCompatButton appCompatButton = (AppCompatButton) objectArray[13];
        Guideline guideline = (Guideline) objectArray[6];
        TextView textView = (TextView) objectArray[7];
        TextView textView2 = (TextView) objectArray[8];
        TextView textView3 = (TextView) objectArray[9];
        TextView textView4 = (TextView) objectArray[10];
        TextView textView5 = (TextView) objectArray[11];
        TextView textView6 = (TextView) objectArray[12];
        ImageView imageView = (ImageView) objectArray[3];
        View view = (View) objectArray[1];
        Guideline guideline2 = (Guideline) objectArray[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) objectArray[4];
        TextView textView7 = (TextView) objectArray[2];

        ((ScrollView) objectArray[0]).setTag(null);
        this.divider.setTag(null);
        // Registers this binding on the root under a fixed tag key, so it can be looked up from
        // the view later.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean wasHandled = false;
        if (42 == variableId) {
            // No dirty bit and no requestRebind here, so a new handler does not trigger a binding
            // pass.
            mHandler = (CPConnectingHandler) value;
            wasHandled = true;
        }
        return wasHandled;
    }

    @SuppressWarnings({"divzero", "unused"})
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy then zero under the lock, so flags raised during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: a fresh binding has flags 2, and 2 & 2 = 2, so setSoftwareLayer runs once;
        // after that the flags stay 0 until invalidateAll.
        if ((dirtyFlags & 2L) != 0L) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.divider);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int changedViewId, Object changedViewObjectId, int changedViewId2) {
        return false;
    }

    static {
        // Fills slots 2 to 15.
        SparseIntArray localSparseIntArray = new SparseIntArray();
        // SparseIntArray keeps its keys sorted, so listing the R ids first gives the same mapping
        // as adding them last.
        localSparseIntArray.put(R.id.icon, 3);
        localSparseIntArray.put(R.id.title, 2);
        localSparseIntArray.put(2131429454, 4);
        localSparseIntArray.put(2131429259, 5);
        localSparseIntArray.put(2131427985, 6);
        localSparseIntArray.put(2131428287, 7);
        localSparseIntArray.put(2131428288, 8);
        localSparseIntArray.put(2131428289, 9);
        localSparseIntArray.put(2131428290, 10);
        localSparseIntArray.put(2131428291, 11);
        localSparseIntArray.put(2131428292, 12);
        localSparseIntArray.put(2131427539, 13);
        localSparseIntArray.put(2131427538, 14);
        localSparseIntArray.put(2131427535, 15);
        sViewsWithIds = localSparseIntArray;
    }
}
