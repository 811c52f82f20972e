/*
 * Binds the firmware reconnect dialog. The constructor maps the inflated views into a slot array,
 * wires one click listener and forces a first bind. A click on confirmText reaches
 * onCallbackClick, which asks the current view model's updater to retry and then runs the model's
 * onReconnected callback if one is set. setViewModel and invalidateAll only set dirty bits and
 * request a rebind. executeBindings later takes the bits under the same lock and attaches the
 * listener and runs the image adapter only when bit 2 is set.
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

import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDti4FirmwareReconnectViewModel;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import de.melledor.spo.hunting.R;

public class DialogDti4FirmwareReconnectBindingImpl
        extends DialogDti4FirmwareReconnectBinding
        implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {
    
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll, and only bit 2 changes any view in
     * executeBindings. Every read and write holds the lock on this binding.
     */
    public long dirtyFlags = -1;
    
    @Nullable
    public final OnClickListener listener;
    
    static {
        // Maps view ids to slots 3 to 7 of the eight-slot array that mapBindings returns.
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(de.melledor.spo.hunting.R.id.image, 4);
        viewIdMap.put(de.melledor.spo.hunting.R.id.message, 5);
        viewIdMap.put(2131428435, 6);
        viewIdMap.put(2131427509, 7);
    }
    
    public DialogDti4FirmwareReconnectBindingImpl(@NonNull View localRoot, @Nullable DataBindingComponent component) {
        // Eight is the slot count, so the highest index used, 7, fits.
        this(component, localRoot, ViewDataBinding.mapBindings(component, localRoot, 8, null, viewIdMap));
    }
    
    private DialogDti4FirmwareReconnectBindingImpl(DataBindingComponent component, View localRoot,
            Object[] objects) {

        // Slot 2 becomes confirmText, slot 6 iconImage and slot 1 statusIcon, while the root
        // layout sits in slot 0.
        super(component, localRoot, (TextView) objects[2], (ImageView) objects[6],
                (ImageView) objects[1]);
        
        super.confirmText.setTag(null);
        
        ((LinearLayout) objects[0]).setTag(null);
        
        super.statusIcon.setTag(null);
        
        // tag the root view with this binding
        localRoot.setTag(2131427809, this);
        
        // listeners
        this.listener = new OnClickListener(this, 1);
        
        // dirty flags
        invalidateAll();
    }
    
    @Override
    public final void onCallbackClick(int sourceId) {
        // The model is read at click time, so a model set after binding takes effect without a
        // rebind. With no model the click does nothing.
        CPDti4FirmwareReconnectViewModel viewModel = this.mViewModel;
        boolean flag = viewModel != null;
        
        if (flag) {
            // retry runs before the onReconnected callback, and the callback is skipped when it is
            // null.
            viewModel.getUpdater().retry();
            Function0<Unit> callback = viewModel.getOnReconnected();
            
            if (callback != null) {
                callback.invoke();
            }
            
            return;
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag;
        
        // 153 is the only variable id accepted here; any other id leaves state unchanged and
        // returns false.
        if (153 == variableId) {
            setViewModel((CPDti4FirmwareReconnectViewModel) variable);
            flag = true;
        } else {
            flag = false;
        }
        
        return flag;
    }
    
    @Override
    public final void setViewModel(@Nullable CPDti4FirmwareReconnectViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners to property 153 are notified before the rebind is scheduled.
        notifyPropertyChanged(153);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listener and image adapter are applied after
        // construction or a full invalidation, not on each view model change.
        if ((2 & flags) != 0) {
            this.confirmText.setOnClickListener(this.listener);
            
            ViewBindingAdaptersKt.bindImageView(this.statusIcon);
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
            // This assigns rather than ORs, so a pending bit 1 is dropped; that bit has no effect
            // in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }
}
