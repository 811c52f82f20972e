/*
 * Builds a binding over nine view slots and hands the action button and icon to the base class.
 * Slot 0 comes from a layout tag and slots 1 to 8 come from sViewsWithIds. setVariable only stores
 * the handler, and executeBindings just clears the dirty flags, so no listener or view property is
 * set here.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;

@SuppressWarnings("unchecked")
public class FragmentConnectedProductsHowToConnShanghaiBindingImpl extends FragmentConnectedProductsHowToConnShanghaiBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * After construction it holds 2 from invalidateAll, or 0 after a pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsHowToConnShanghaiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine is the slot count: one tag-located view plus the eight listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentConnectedProductsHowToConnShanghaiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        // The action button is slot 8 and the icon slot 7, matching sViewsWithIds.
        super(bindingComponent, root,
                (Button) objectArray[8],
                (ImageView) objectArray[7]
        );
        Button button = (Button) objectArray[8];
        ImageView imageView = (ImageView) objectArray[2];
        ImageView imageView2 = (ImageView) objectArray[7];
        TextView textView = (TextView) objectArray[4];
        TextView textView2 = (TextView) objectArray[3];
        TextView textView3 = (TextView) objectArray[6];
        TextView textView4 = (TextView) objectArray[5];
        TextView textView5 = (TextView) objectArray[1];

        ((ScrollView) objectArray[0]).setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean wasHandled = false;
        if (42 == variableId) {
            // Stores the handler without setting dirty flags or requesting a rebind.
            handler = (CPConnectingHandler) value;
            wasHandled = true;
        }
        return wasHandled;
    }

    @SuppressWarnings({"divzero", "unused"})
    @Override
    public final void executeBindings() {
        // Nothing depends on the flags, so a pass only resets them, which makes hasPendingBindings
        // false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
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
        // Slot 0, the scroll view, is not listed; it is found by its layout tag, and the
        // constructor clears that tag.
        SparseIntArray localSparseIntArray = new SparseIntArray();
        localSparseIntArray.put(2131429471, 1);
        localSparseIntArray.put(2131428322, 2);
        localSparseIntArray.put(2131429457, 3);
        localSparseIntArray.put(2131429456, 4);
        localSparseIntArray.put(2131429461, 5);
        localSparseIntArray.put(2131429460, 6);
        localSparseIntArray.put(2131428517, 7);
        localSparseIntArray.put(2131427535, 8);
        sViewsWithIds = localSparseIntArray;
    }
}
