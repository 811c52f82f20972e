/*
 * Implements the firmware widget binding on androidx data binding. Each setter stores its value,
 * sets one bit in mDirtyFlags, notifies its property id and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The update-available, connected and busy flags combine into visibilities, and the title
 * is shown only when all three are false. A single click callback on the status view forwards to
 * the handler's onSettingsClicked, which is read at click time.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class WidgetSingapurFirmwareBindingImpl extends WidgetSingapurFirmwareBinding implements OnClickListener.Listener {

    /**
     * Maps one extra view id to index 7, so mapBindings, asked for eight slots, places that view
     * there next to the seven views the constructor casts from indices 0 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131428142, 7);
    }

    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public WidgetSingapurFirmwareBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings scans the root for eight binding slots and returns them as the array the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private WidgetSingapurFirmwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices decide which view each field gets: container is slot 0, actionView
        // slot 1, and titleView through statusView slots 2 to 6.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.titleView.setTag(null);
        this.versionView.setTag(null);
        this.serialView.setTag(null);
        this.nameView.setTag(null);
        this.statusView.setTag(null);
        this.actionView.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root under a fixed tag key, so it can be looked up from the
        // view.
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets every view, including the
        // click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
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
        if (87 == variableId) {
            setUpdateAvailable((Boolean) variable);
        }
        else if (88 == variableId) {
            setConnected((Boolean) variable);
        }
        else if (37 == variableId) {
            setName((String) variable);
        }
        else if (39 == variableId) {
            setVersion((String) variable);
        }
        else if (38 == variableId) {
            setSerial((String) variable);
        }
        else if (42 == variableId) {
            setHandler((CPBaseOverviewHandler) variable);
        }
        else if (59 == variableId) {
            setBusy((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUpdateAvailable(@Nullable Boolean UpdateAvailable) {
        this.mUpdateAvailable = UpdateAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public final void setConnected(@Nullable Boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public final void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setSerial(@Nullable String Serial) {
        this.mSerial = Serial;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable CPBaseOverviewHandler Handler) {
        // No view update in executeBindings tests bit 0x20, so changing the handler redraws
        // nothing; onCallbackClick reads mHandler at click time, so the new handler still takes
        // effect.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setBusy(@Nullable Boolean Busy) {
        this.mBusy = Busy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the bits inside the lock means a setter that runs during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean updateAvailable = this.mUpdateAvailable;
        Boolean connected = this.mConnected;
        String name = this.mName;
        String version = this.mVersion;
        String serial = this.mSerial;
        Boolean busy = this.mBusy;
        boolean updateAvailableValue;
        int statusVisibility;
        int nameVisibility;

        // Mask 0xc3 covers update-available, connected, busy or a full invalidate, which are the
        // inputs of the title visibility; safeUnbox turns null into false.
        if ((dirtyFlags & 0xc3L) != 0) {
            updateAvailableValue = ViewDataBinding.safeUnbox(updateAvailable);
            if ((dirtyFlags & 0x81L) != 0) {
                if (updateAvailableValue) {
                    dirtyFlags |= 0x200L | 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0xc3L) != 0) {
                if (updateAvailableValue) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                // With an update, the status and name views are VISIBLE; without one, status
                // becomes INVISIBLE and keeps its space, while name becomes GONE.
                statusVisibility = updateAvailableValue ? View.VISIBLE : View.INVISIBLE;
                nameVisibility = updateAvailableValue ? View.VISIBLE : View.GONE;
            }
            else {
                // These zeros are placeholders, because the views that use them are updated only
                // when 0x81 is set.
                statusVisibility = 0;
                nameVisibility = 0;
            }
        }
        else {
            updateAvailableValue = false;
            statusVisibility = 0;
            nameVisibility = 0;
        }

        long connectedDirty = dirtyFlags & 0x82L;
        boolean connectedValue;
        int serialVisibility;
        if (connectedDirty != 0) {
            connectedValue = ViewDataBinding.safeUnbox(connected);
            if (connectedDirty != 0) {
                if (connectedValue) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // serialView is shown only when connected, and null counts as not connected.
            serialVisibility = connectedValue ? View.VISIBLE : View.GONE;
        }
        else {
            serialVisibility = 0;
            connectedValue = false;
        }

        long busyDirty = dirtyFlags & 0xc0L;
        boolean busyValue;
        int versionVisibility;
        if (busyDirty != 0) {
            busyValue = ViewDataBinding.safeUnbox(busy);
            if (busyDirty != 0) {
                if (busyValue) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // versionView is VISIBLE only while busy.
            versionVisibility = busyValue ? View.VISIBLE : View.GONE;
        }
        else {
            busyValue = false;
            versionVisibility = 0;
        }

        // connected is only read when no update is available
        if ((dirtyFlags & 0x4000L) != 0) {
            // The re-read is needed when only update-available or busy changed, because the
            // connected branch above then left connectedValue at false.
            connectedValue = ViewDataBinding.safeUnbox(connected);
            if ((dirtyFlags & 0x82L) != 0) {
                if (connectedValue) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        boolean hideTitle = true;
        long titleDirty = dirtyFlags & 0xc3L;
        if (titleDirty != 0) {
            if (updateAvailableValue) {
                // From here on, connectedValue means update available or connected, and either one
                // hides the title.
                connectedValue = true;
            }
            if (titleDirty != 0) {
                if (connectedValue) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            connectedValue = false;
        }

        // busy is only read when neither an update is available nor the device is connected
        if ((dirtyFlags & 0x10000L) != 0) {
            // This is needed when only update-available or connected changed, since busyValue then
            // still holds its false default.
            busyValue = ViewDataBinding.safeUnbox(busy);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (busyValue) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        long titleVisibilityDirty = dirtyFlags & 0xc3L;
        int titleVisibility;
        if (titleVisibilityDirty != 0) {
            // Traced: update=false, connected=false, busy=false gives hideTitle=false and VISIBLE;
            // busy=true gives GONE; connected=true or update=true leaves hideTitle true and gives
            // GONE.
            if (!connectedValue) {
                hideTitle = busyValue;
            }
            if (titleVisibilityDirty != 0) {
                dirtyFlags |= hideTitle ? 0x80000L : 0x40000L;
            }
            titleVisibility = hideTitle ? View.GONE : View.VISIBLE;
        }
        else {
            titleVisibility = 0;
        }

        if ((dirtyFlags & 0xc3L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.versionView.setVisibility(versionVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // serialView receives the name string and is rebound when name bit 0x4 is set.
            TextViewBindingAdapter.setText(this.serialView, name);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.serialView.setVisibility(serialVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // nameView receives the serial string, under serial bit 0x10.
            TextViewBindingAdapter.setText(this.nameView, serial);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.nameView.setVisibility(nameVisibility);
            this.statusView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on a full invalidate, bit 0x80, since mCallback1 is
            // final and set once in the constructor.
            this.statusView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // actionView shows the version string, under bit 0x8.
            TextViewBindingAdapter.setText(this.actionView, version);
        }
    }

    @Override
    public final void onCallbackClick(int callbackId) {
        CPBaseOverviewHandler handler = this.mHandler;

        boolean handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
            handler.onSettingsClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = -0x1L;
}
