/*
 * Binds a layout with three action buttons. Each button gets a generated OnClickListener with its
 * own id, so one onCallbackClick serves all three and picks the handler method by id. mapBindings
 * fills sixteen slots: 5 to 15 from sViewsWithIds and 0 to 4 from layout tags. setWifiHandler sets
 * dirty bit 1 and notifies, and invalidateAll sets bit 2. Only bit 2 makes executeBindings attach
 * the listeners and give the divider a software layer.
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

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingWiFiHandler;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import de.melledor.spo.hunting.R;

@SuppressWarnings("unchecked")
public class FragmentConnectedProductsHowToConnSentosaBindingImpl extends FragmentConnectedProductsHowToConnSentosaBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Listener ids are 1 for tertiary, 2 for secondary and 3 for primary. onCallbackClick branches
     * on these exact numbers, so a change here needs the same change there.
     */
    @Nullable
    public final OnClickListener secondaryClickListener;
    /**
     * Bit 1 means the WiFi handler changed and bit 2 means a full rebind. The initial -1 keeps the
     * binding pending until invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener primaryClickListener;
    @Nullable
    public final OnClickListener tertiaryClickListener;

    public FragmentConnectedProductsHowToConnSentosaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentConnectedProductsHowToConnSentosaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        // Slot order differs from view order: primary is slot 4, secondary 2, tertiary 1 and the
        // divider 3.
        super(bindingComponent, root,
                (Button) objectArray[4],
                (Button) objectArray[2],
                (AppCompatButton) objectArray[1],
                (View) objectArray[3]
        );
        Button button = (Button) objectArray[4];
        Button button2 = (Button) objectArray[2];
        AppCompatButton appCompatButton = (AppCompatButton) objectArray[1];
        Guideline guideline = (Guideline) objectArray[9];
        TextView textView = (TextView) objectArray[10];
        TextView textView2 = (TextView) objectArray[11];
        TextView textView3 = (TextView) objectArray[12];
        TextView textView4 = (TextView) objectArray[13];
        TextView textView5 = (TextView) objectArray[14];
        TextView textView6 = (TextView) objectArray[15];
        ImageView imageView = (ImageView) objectArray[6];
        View view = (View) objectArray[3];
        Guideline guideline2 = (Guideline) objectArray[8];
        ConstraintLayout constraintLayout = (ConstraintLayout) objectArray[7];
        TextView textView7 = (TextView) objectArray[5];

        // Clears the tags of the tag-located views in slots 0 to 4 once mapBindings has read them.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        ((ScrollView) objectArray[0]).setTag(null);
        this.divider.setTag(null);
        root.setTag(2131427809, this);
        this.secondaryClickListener = new OnClickListener(this, 2);
        this.primaryClickListener = new OnClickListener(this, 3);
        this.tertiaryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean wasHandled = false;
        // Only variable id 42 is handled, and it goes through setWifiHandler, so the dirty bit and
        // the notification happen too.
        if (42 == variableId) {
            setWifiHandler((CPConnectingWiFiHandler) value);
            wasHandled = true;
        }
        return wasHandled;
    }

    @Override
    public final void setWifiHandler(@Nullable CPConnectingWiFiHandler wifiHandler) {
        this.mWifiHandler = wifiHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property 42 before requesting the rebind; the pass does no view
        // work for bit 1 alone.
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int viewId) {
        // Dispatch by listener id: 1 (tertiary) calls onConnectionFailed, 2 (secondary) calls
        // onConnected, and 3 (primary) calls onCancel; any other id does nothing. Each branch
        // reads the handler at click time and skips the call when it is null.
        boolean wifiHandlerExists = false;
        if (viewId != 1) {
            if (viewId != 2) {
                if (viewId == 3) {
                    CPConnectingWiFiHandler wifiHandler = this.mWifiHandler;
                    wifiHandlerExists = wifiHandler != null;
                    if (wifiHandlerExists) {
                        wifiHandler.onCancel();
                    }
                }


            } else {
                CPConnectingWiFiHandler wifiHandler = this.mWifiHandler;
                wifiHandlerExists = wifiHandler != null;
                if (wifiHandlerExists) {
                    wifiHandler.onConnected();
                }

            }


        } else {
            CPConnectingWiFiHandler wifiHandler = this.mWifiHandler;
            wifiHandlerExists = wifiHandler != null;
            if (wifiHandlerExists) {
                wifiHandler.onConnectionFailed();
            }

        }
    }

    @SuppressWarnings({"divzero", "unused"})
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and reset under the lock, so bits set during the pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: invalidateAll then setWifiHandler gives flags 3, and 3 & 2 = 2, so listeners
        // and layer are applied. Flags of 1 alone give 0 and nothing is reapplied; the listeners
        // read the handler at click time anyway.
        if ((dirtyFlags & 2L) != 0L) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            this.tertiaryButton.setOnClickListener(tertiaryClickListener);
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
        // Slots 5 to 15: title and icon come from R and the rest are literal ids, in the slot
        // order the constructor casts.
        SparseIntArray localSparseIntArray = new SparseIntArray();
        localSparseIntArray.put(2131429454, 7);
        localSparseIntArray.put(2131429259, 8);
        localSparseIntArray.put(2131427985, 9);
        localSparseIntArray.put(2131428287, 10);
        localSparseIntArray.put(2131428288, 11);
        localSparseIntArray.put(2131428289, 12);
        localSparseIntArray.put(2131428290, 13);
        localSparseIntArray.put(2131428291, 14);
        localSparseIntArray.put(2131428292, 15);
        localSparseIntArray.put(R.id.title, 5);
        localSparseIntArray.put(R.id.icon, 6);
        sViewsWithIds = localSparseIntArray;
    }
}
