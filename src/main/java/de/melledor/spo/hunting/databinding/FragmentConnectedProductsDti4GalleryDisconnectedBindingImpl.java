/*
 * Keeps a disconnected-gallery screen in step with its view model. The device name and a formatted
 * serial-number line go into two text views. The verify progress, the connecting flag and the
 * ready flag go to an included Wi-Fi state button binding. Setters and observable callbacks only
 * OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the values whose bits are set, re-registers their observables in slots 0, 1 and 3,
 * and pushes them to the views. Bit 0x20 from invalidateAll and bit 0x10 from setViewModel reach
 * every branch, so the first pass after construction binds everything.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryDisconnectedViewModel;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;

public class FragmentConnectedProductsDti4GalleryDisconnectedBindingImpl extends FragmentConnectedProductsDti4GalleryDisconnectedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Pending changes, one bit per observed source
    public long dirtyFlags = -1L;

    static {
        // Eight view slots in all; the include sits inside slot 1, the ConstraintLayout, and its
        // binding lands in slot 4.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(8);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"widget_wifi_state_button"}, new int[]{4}, new int[]{R.layout.widget_wifi_state_button});
        // Views that have ids but no binding expressions still get slots 5 to 7, so mapBindings
        // can locate them; none of them is kept as a field here.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.gpsStatusKey, 5);
        VIEWS_WITH_IDS.put(R.id.textView4, 6);
        VIEWS_WITH_IDS.put(R.id.textView5, 7);
    }

    public FragmentConnectedProductsDti4GalleryDisconnectedBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings walks the view tree once and returns an eight-slot array indexed as declared
        // in the static block.
        this(view, component, mapBindings(component, view, 8, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    // Views and included bindings are mapped once and handed in here
    private FragmentConnectedProductsDti4GalleryDisconnectedBindingImpl(View view, DataBindingComponent component, Object[] os) {
        // Slots 2 and 3 become textView1 and textView2, and slot 4 becomes the included
        // wifiStateButton binding; slots 5 to 7 are not used after this point.
        super(component, view,
                (TextView) os[2],
                (TextView) os[3],
                (WidgetWifiStateButtonBinding) os[4]);
        ((ScrollView) os[0]).setTag(null);
        ((ConstraintLayout) os[1]).setTag(null);
        textView1.setTag(null);
        textView2.setTag(null);
        // Links the include as a child binding; executeBindingsOn at the end of each pass flushes
        // its own pending work.
        setContainedBinding(wifiStateButton);
        // Stores this binding on the root view under dataBoundTag, so it can be looked up from
        // that view later.
        view.setTag(R.id.dataBoundTag, this);
        // Replaces the initial -1 with 0x20 and requests the first rebind, which visits every
        // branch.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CPDti4GalleryDisconnectedViewModel model = this.mViewModel;
        ObservableBoolean isConnecting = null;
        String serialModel = null;
        String concatedString2 = null;
        RxCommandProgress rxCommandProgress1 = null;
        ObservableBoolean isReady = null;
        if ((0x3bL & flags) != 0) {
            String serialNumber = null;
            // Bits 0x32 are the dti4Model field (0x2), a new view model (0x10) or a full
            // invalidate (0x20). The serial number and the verify progress are read together; with
            // no model both stay null.
            if ((flags & 0x32L) != 0) {
                if (model != null) {
                    Dti4Model dti4Model = ObservableExtensionsKt.getValue(model.getDti4Model());
                    if (dti4Model != null) {
                        serialNumber = dti4Model.getSerialNumber();
                    }
                    rxCommandProgress1 = model.getVerifyProgress();
                }
                // The serial number, possibly null, is substituted into a format string loaded
                // from resources by id; this text is rebuilt even when there is no model.
                concatedString2 = String.format(textView2.getResources().getString(2132017620), serialNumber);
            }
            if ((flags & 0x31L) != 0) {
                // Example: when only isReady fires, flags is 0x1. Then only this block and the
                // busy-state push run, and the flag is re-read and re-registered in slot 0.
                isReady = model != null ? model.isReady() : null;
                updateRegistration(0, isReady);
            }
            if ((flags & 0x32L) != 0) {
                ObservableField<Dti4Model> dti4Model = model != null ? model.getDti4Model() : null;
                // Registering again on every pass moves the listener to the new field when the
                // view model is swapped; the name comes from the field's current value.
                updateRegistration(1, dti4Model);
                Dti4Model value = dti4Model != null ? dti4Model.get() : null;
                if (value != null) {
                    serialModel = value.getName();
                }
            }
            if ((flags & 0x38L) != 0) {
                isConnecting = model != null ? model.isConnecting() : null;
                updateRegistration(3, isConnecting);
            }
        }
        if ((flags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(textView1, serialModel);
        }
        if ((0x32L & flags) != 0) {
            TextViewBindingAdapter.setText(textView2, concatedString2);
        }
        // 0x30 is set only by a new view model or a full invalidate. Both also satisfy 0x32, so
        // rxCommandProgress1 has already been read by then.
        if ((0x30L & flags) != 0) {
            wifiStateButton.setProgressCommand(rxCommandProgress1);
        }
        if ((0x38L & flags) != 0) {
            wifiStateButton.setConnectedState(isConnecting);
        }
        if ((flags & 0x31L) != 0) {
            wifiStateButton.setBusyState(isReady);
        }
        // Flushes the included button's own pending bindings after its inputs are set.
        executeBindingsOn(wifiStateButton);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fields) {
        // index is the slot given to updateRegistration, and fields is the changed property id.
        // Only id 0, a change to the whole observable, marks a bit. Any other id returns false, so
        // no rebind follows.
        switch (index) {
            case 0:
                if (fields == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onFieldChanged(fields);
            case 2:
                return onButtonChanged(fields);
            case 3:
                return onBoolChanged(fields);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean booleanb = true;
        // Only variable id 153 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (153 == variableId) {
            setViewModel((CPDti4GalleryDisconnectedViewModel) variable);
        } else {
            booleanb = false;
        }
        return booleanb;
    }

    @Override
    public final void setViewModel(@Nullable CPDti4GalleryDisconnectedViewModel viewModel) {
        // The reference is stored before the bit is set, so the pass triggered by the bit reads
        // the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Reached through slot 3, the isConnecting flag; marks bit 0x8, which only the
     * connecting-state branch reads.
     */
    public final boolean onBoolChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through slot 1, the dti4Model field; bit 0x2 refreshes both text views.
     */
    public final boolean onFieldChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any own bit is set, or while the included button still has work to do.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return wifiStateButton.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x20 alone is enough because it falls inside every
            // mask checked in executeBindings.
            dirtyFlags = 0x20L;
        }
        wifiStateButton.invalidateAll();
        requestRebind();
    }
}
