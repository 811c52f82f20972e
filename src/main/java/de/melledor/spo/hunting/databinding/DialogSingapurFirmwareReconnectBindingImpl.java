/*
 * Binds the reconnect dialog. The action text view gets a click callback that cancels the view
 * model's updater and then runs its optional onCancel function, and the status image goes through
 * setSoftwareLayer. Both setup steps run only on a full invalidation (bit 2). Replacing the view
 * model sets bit 1, which executeBindings ignores, because the click handler reads mViewModel at
 * the moment of the click.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSingapurFirmwareReconnectViewModel;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import de.melledor.spo.hunting.R;

public class DialogSingapurFirmwareReconnectBindingImpl extends DialogSingapurFirmwareReconnectBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the view model was replaced, bit 2 means full invalidation; it stays -1 until
     * the constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final OnClickListener mCallback8;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.image, 4);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.message, 5);
        sViewsWithIds.put(2131428435, 6);
        sViewsWithIds.put(2131427509, 7);
    }

    public DialogSingapurFirmwareReconnectBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogSingapurFirmwareReconnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6 and 1 become the base class's action view, icon and status image.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            );
        this.mActionView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mStatusImage.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // Source id 1 is passed back to onCallbackClick. The listener is created once here, so the
        // same object is reused on every rebind.
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        CPSingapurFirmwareReconnectViewModel model = mViewModel;
        if (model != null) {
            model.getUpdater().cancel();
            Function0<Unit> cancelCallback = model.getOnCancel();
            if (cancelCallback != null) {
                cancelCallback.invoke();
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 153 is the id that setViewModel announces; any other id returns false.
        if (153 == variableId) {
            setViewModel((CPSingapurFirmwareReconnectViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPSingapurFirmwareReconnectViewModel ViewModel) {
        // The new model takes effect at the next click without waiting for a rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full invalidation attaches the listener and applies setSoftwareLayer; a
        // view-model change alone leaves the views as they are.
        if ((dirtyFlags & 2L) != 0L) {
            this.mActionView.setOnClickListener(mCallback8);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mStatusImage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites all pending bits, including bit 1, which executeBindings would ignore
            // anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        return false;
    }
}
