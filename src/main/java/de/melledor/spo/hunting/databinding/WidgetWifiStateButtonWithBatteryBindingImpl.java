/*
 * Binds a status button, with an icon, a status label and a battery indicator, to four values:
 * visible, connected, handler and busy. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose inputs changed. The label reads as connected only when busy and
 * connected are both true, the battery shows only when visible and busy are both true, and the
 * icon follows busy. Clicks on the label go through mCallback1 to onCallbackClick, which calls the
 * current handler.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaConnectingHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.views.Battery;

public class WidgetWifiStateButtonWithBatteryBindingImpl extends WidgetWifiStateButtonWithBatteryBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * Created once in the constructor with source id 1. It forwards clicks to onCallbackClick, so
     * a handler set later is still used.
     */
    @Nullable
    public final OnClickListener mCallback1;

    public WidgetWifiStateButtonWithBatteryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a four-slot array: slot 0 the root layout, 1 the icon, 2 the status
        // label and 3 the battery.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private WidgetWifiStateButtonWithBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Battery) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.battery.setTag(null);
        this.statusView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        // Stores this binding on the root view under a tag key, so the binding can be looked up
        // from the view.
        root.setTag(2131427809, this);
        mCallback1 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        // This leaves only the 0x10 bit set. Every mask in executeBindings includes 0x10, so the
        // first pass binds every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the 0x10 bit alone already selects every
                // update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set by a setter or by invalidateAll, until executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (44 == variableId) {
                setVisible((java.lang.Boolean) variable);
            }
            else if (80 == variableId) {
                setConnected((boolean) variable);
            }
            else if (42 == variableId) {
                setHandler((de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaConnectingHandler) variable);
            }
            else if (64 == variableId) {
                setBusy((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        // The lock lets executeBindings read and clear the bits as one step, so a bit set during a
        // pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setConnected(boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaConnectingHandler Handler) {
        // Bit 0x4 is in none of the masks in executeBindings, so no view updates here;
        // onCallbackClick reads mHandler at click time instead.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setBusy(@Nullable java.lang.Boolean Busy) {
        this.mBusy = Busy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Values are read after this copy-and-clear, so a setter that runs meanwhile leaves a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Visible = mVisible;
        boolean Connected = mConnected;
        boolean visibleGetValueInt = false;
        Drawable iconDrawable = null;
        boolean busyGetValueInt = false;
        Drawable statusBackground = null;
        java.lang.Boolean Busy = mBusy;
        java.lang.String statusText = null;

        // Mask 0x19 means visible, busy or a full refresh. safeUnbox turns a null Visible into
        // false, and the 0x400 or 0x200 bit then records the result.
        if ((dirtyFlags & 0x19L) != 0) {
            visibleGetValueInt = ViewDataBinding.safeUnbox(Visible);
            if((dirtyFlags & 0x19L) != 0) {
                if(visibleGetValueInt) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Mask 0x1a means connected, busy or a full refresh; busy feeds the label here and, under
        // 0x18, the icon. A null Busy counts as false.
        if ((dirtyFlags & 0x1aL) != 0) {
            busyGetValueInt = ViewDataBinding.safeUnbox(Busy);
            if((dirtyFlags & 0x18L) != 0) {
                if(busyGetValueInt) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(busyGetValueInt) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                iconDrawable = ((busyGetValueInt) ? (AppCompatResources.getDrawable(iconView.getContext(), 2131232298)) : (AppCompatResources.getDrawable(iconView.getContext(), 2131232299)));
            }
        }
        // busy is also needed for the battery when only the visibility changed
        if ((dirtyFlags & 0x400L) != 0) {
            busyGetValueInt = ViewDataBinding.safeUnbox(Busy);
            if((dirtyFlags & 0x18L) != 0) {
                if(busyGetValueInt) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(busyGetValueInt) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Example: visible true and busy false gives false. When only the visible bit is set, busy
        // comes from the 0x400 block, which runs only when visible is true.
        boolean batteryVisible = ((dirtyFlags & 0x19L) != 0 && visibleGetValueInt) ? busyGetValueInt : false;
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: busy false and connected true still selects the not-connected background
            // and text.
            if (!busyGetValueInt) {
                Connected = false;
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(Connected) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            statusBackground = AppCompatResources.getDrawable(statusView.getContext(), (Connected) ? 2131231818 : 2131231819);
            statusText = ((Connected) ? (statusView.getResources().getString(2132017525)) : (statusView.getResources().getString(2132017523)));
        }
            if((dirtyFlags & 0x19L)!= 0) {
                // Runs whenever visible, busy or a full refresh changed, so the false case is also
                // applied.
                BindableAdapter.bindGoneUnless(this.battery, batteryVisible);
            }
            if((dirtyFlags & 0x1aL) != 0) {
                this.statusView.setBackground(statusBackground);
                TextViewBindingAdapter.setText(this.statusView, statusText);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // mCallback1 never changes, so the listener is attached only on a full refresh.
                ViewBindingAdaptersKt.setThrottledClickListener(this.statusView, mCallback1);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // iconDrawable is null unless the 0x18 block chose one, and this line runs under
                // that same mask.
                this.iconView.setImageDrawable(iconDrawable);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read into a local once, so the null check and the call see the same
        // object; with no handler, a click does nothing.
        de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaConnectingHandler handler = mHandler;
        if (handler != null) {
            handler.onConnecting();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): connected
        flag 2 (0x4L): handler
        flag 3 (0x8L): busy
        flag 4 (0x10L): null
    flag mapping end*/
}
