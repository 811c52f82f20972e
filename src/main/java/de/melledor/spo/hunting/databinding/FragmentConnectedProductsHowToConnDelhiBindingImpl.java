/*
 * Binds a layout of twelve view slots and routes a tap on its action button to the handler.
 * mapBindings fills the slots partly from layout tags and partly from sViewsWithIds. A generated
 * OnClickListener with id 1 calls onCallbackClick, which calls onCancel. setHandler sets dirty bit
 * 1 and invalidateAll sets bit 2; executeBindings clears both but does view work only for bit 2,
 * attaching the listener and giving the overlay a software layer.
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
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

@SuppressWarnings("unchecked")
public class FragmentConnectedProductsHowToConnDelhiBindingImpl extends FragmentConnectedProductsHowToConnDelhiBinding implements OnClickListener.Listener {

    /**
     * Maps view resource ids to slots 3 to 11. Slots 0 to 2 are found without it, and those are
     * the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final OnClickListener actionClickListener;
    /**
     * Bit 1 means the handler changed and bit 2 means a full rebind was requested. The initial -1
     * keeps the binding pending until the constructor's invalidateAll overwrites it with 2.
     */
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsHowToConnDelhiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentConnectedProductsHowToConnDelhiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        super(bindingComponent, root,
                (Button) objectArray[2],
                (ImageView) objectArray[11],
                (View) objectArray[1]
        );
        Button button = (Button) objectArray[2];
        ImageView imageView = (ImageView) objectArray[4];
        ImageView imageView2 = (ImageView) objectArray[11];
        View view = (View) objectArray[1];
        TextView textView = (TextView) objectArray[6];
        TextView textView2 = (TextView) objectArray[5];
        TextView textView3 = (TextView) objectArray[10];
        TextView textView4 = (TextView) objectArray[9];
        TextView textView5 = (TextView) objectArray[8];
        TextView textView6 = (TextView) objectArray[7];
        TextView textView7 = (TextView) objectArray[3];

        this.actionButton.setTag(null);
        ((ScrollView) objectArray[0]).setTag(null);
        this.overlayView.setTag(null);
        root.setTag(2131427809, this);
        // Created once, so the same listener object is attached on each full rebind; its id 1 is
        // what onCallbackClick receives.
        this.actionClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean wasHandled = false;
        // Only variable id 42 is accepted; any other id leaves the handler untouched and returns
        // false.
        if (42 == variableId) {
            setHandler((CPConnectingHandler) value);
            wasHandled = true;
        }
        return wasHandled;
    }

    @Override
    public final void setHandler(@Nullable CPConnectingHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int viewId) {
        // Reads the handler at click time, so a handler set after binding is still used; with no
        // handler the click does nothing. The view id is not checked because this binding has one
        // listener.
        CPConnectingHandler handler = this.mHandler;
        boolean handlerExists = handler != null;
        if (handlerExists) {
            handler.onCancel();
        }
    }

    @SuppressWarnings({"divzero", "unused"})
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setHandler that runs during this pass
            // re-marks the binding instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after only setHandler the flags are 1, and 1 & 2 is 0, so no view work runs.
        // After invalidateAll they are 2, so the listener and the layer are set.
        if ((dirtyFlags & 2L) != 0L) {
            this.actionButton.setOnClickListener(actionClickListener);
            ViewBindingAdaptersKt.setSoftwareLayer(this.overlayView);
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
        SparseIntArray localSparseIntArray = new SparseIntArray();
        localSparseIntArray.put(2131429471, 3);
        localSparseIntArray.put(2131428322, 4);
        localSparseIntArray.put(2131429457, 5);
        localSparseIntArray.put(2131429456, 6);
        localSparseIntArray.put(2131429461, 7);
        localSparseIntArray.put(2131429460, 8);
        localSparseIntArray.put(2131429459, 9);
        localSparseIntArray.put(2131429458, 10);
        localSparseIntArray.put(2131428517, 11);
        sViewsWithIds = localSparseIntArray;
    }
}
