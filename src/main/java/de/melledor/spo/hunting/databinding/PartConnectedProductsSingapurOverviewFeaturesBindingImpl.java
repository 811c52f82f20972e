/*
 * Binds a panel of three card buttons to a Singapur overview view model and a click handler, and
 * listens for the cards' clicks itself. Setters, invalidation and the observed connection flag
 * mark bits in mDirtyFlags under the lock. executeBindings swaps those bits for zero, refreshes
 * the affected views and then lets each card bind. cardA is always selected. cardB and cardC are
 * selected when connected or, when not connected, when the view model's skipModelInit is set.
 * Clicks start or stop features, or show Wi-Fi settings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public class PartConnectedProductsSingapurOverviewFeaturesBindingImpl extends PartConnectedProductsSingapurOverviewFeaturesBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * Every bit set until the constructor's invalidateAll reduces it to 64.
     */
    public long mDirtyFlags = -1L;

    public PartConnectedProductsSingapurOverviewFeaturesBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings yields 4 slots: the root ConstraintLayout at 0 and the three included card
        // bindings at 1 to 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, null));
    }

    private PartConnectedProductsSingapurOverviewFeaturesBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 becomes cardA, slot 1 cardB and slot 3 cardC.
        super(component, view, ((WidgetCardButtonBinding) bindings[2]), ((WidgetCardButtonBinding) bindings[1]), ((WidgetCardButtonBinding) bindings[3])
        );
        // Each present card is attached as a child binding, so it is tied to this binding's
        // rebinds.
        if (cardA != null)
            setContainedBinding(cardA);
        if (cardB != null)
            setContainedBinding(cardB);
        if (cardC != null)
            setContainedBinding(cardC);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under a fixed tag key so it can be retrieved from
        // the view.
        view.setTag(2131427809, this);
        // Source ids 3, 1 and 2 come back in onCallbackClick; executeBindings puts id 2 on cardA,
        // 1 on cardB and 3 on cardC.
        mCallback3 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 3);
        mCallback1 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        mCallback2 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        if (cardB.hasPendingBindings())
            return true;
        if (cardA.hasPendingBindings())
            return true;
        if (cardC.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 64, which masks 64 and 104 both contain, so the next pass
            // redoes the static setup and the selection.
            mDirtyFlags = 64L;
        }
        cardB.invalidateAll();

        cardA.invalidateAll();

        cardC.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // True requests a rebind; unknown local ids and field ids other than 0 return false.
        switch (localFieldId) {

            case 3:
                return onCardAChanged(fieldId);
            case 1:
                return onCardBChanged(fieldId);
            case 2:
                return onCardCChanged(fieldId);
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onCardCChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCardBChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 is the one executeBindings uses for isConnected, so a change of that flag arrives
     * here; bit 8 is part of mask 104 and triggers the selection update.
     */
    public final boolean onCardAChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable CPOverviewSingapurViewModel viewModel) {
        // Bit 32 is in mask 104, so a new view model makes the next pass read isConnected and
        // skipModelInit from it and re-register the flag.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final void setHandler(@Nullable CPSingapurOverviewHandler handler) {
        this.mHandler = handler;
        // Bit 16 appears in no tested mask; clicks read mHandler at the moment they happen, so no
        // view needs rebinding.
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Same ids the setters announce through notifyPropertyChanged; an unknown id returns
        // false.
        if (42 == variableId) {
            setHandler((CPSingapurOverviewHandler) variable);
        } else if (153 == variableId) {
            setViewModel((CPOverviewSingapurViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsConnectedGetPrimitive_viewModelIsSkipModelInit = false;
        boolean viewModelIsConnectedGetPrimitive = false;
        boolean viewModelIsSkipModelInit = false;
        // Snapshot and reset in one locked step, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPOverviewSingapurViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelIsConnected = null;

        // Mask 104 is 64 + 32 + 8: full invalidation, a new view model, or a change of
        // isConnected.
        if ((dirtyFlags & 104) != 0) {

                if (viewModel != null) {
                    viewModelIsConnected = viewModel.isConnected;
                }
                // Watches isConnected under local id 3; passing null when there is no view model
                // drops the previous registration.
                updateRegistration(3, viewModelIsConnected);

                if (viewModelIsConnected != null) {
                    viewModelIsConnectedGetPrimitive = viewModelIsConnected.get();
                }
            if ((dirtyFlags & 104) != 0) {
                // 256 marks a connected device, 128 one that is not connected
                if (viewModelIsConnectedGetPrimitive) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }

        // skipModelInit is read only when not connected, since being connected already selects the
        // cards.
        if ((dirtyFlags & 128) != 0) {

                if (viewModel != null) {
                    viewModelIsSkipModelInit = viewModel.skipModelInit;
                }
        }
        // Example: connected gives true; not connected with skipModelInit false gives false, which
        // deselects cardB and cardC; with no view model the result is false.
        if ((dirtyFlags & 104) != 0) {
            if (viewModelIsConnectedGetPrimitive) {
                viewModelIsConnectedGetPrimitive_viewModelIsSkipModelInit = true;
            } else {
                viewModelIsConnectedGetPrimitive_viewModelIsSkipModelInit = viewModelIsSkipModelInit;
            }
        }
        // Runs only on bit 64, set by invalidateAll, so icons, texts and listeners are not reset
        // on ordinary changes.
        if ((dirtyFlags & 64) != 0) {

            cardA.getRoot().setOnClickListener(mCallback2);
            cardA.setSelected(true);
            cardA.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232041));
            cardA.setText(getRoot().getResources().getString(2132018771));

            cardB.getRoot().setOnClickListener(mCallback1);
            cardB.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232042));
            cardB.setText(getRoot().getResources().getString(2132018772));

            cardC.getRoot().setOnClickListener(mCallback3);
            cardC.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232048));
            cardC.setText(getRoot().getResources().getString(2132018364));
        }
        if ((dirtyFlags & 104) != 0) {
            cardB.setSelected(viewModelIsConnectedGetPrimitive_viewModelIsSkipModelInit);
            cardC.setSelected(viewModelIsConnectedGetPrimitive_viewModelIsSkipModelInit);
        }
        // Each card binds after its properties were set here, so the updates are applied right
        // away.
        executeBindingsOn(cardB);
        executeBindingsOn(cardA);
        executeBindingsOn(cardC);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // Id 3 (cardC) shows Wi-Fi settings, 1 (cardB) stops and 2 (cardA) starts features; cases
        // 1 and 2 call the handler through ICPRecordingFeaturesHandler. With no handler, or an
        // unknown id, the click does nothing.
        boolean handlerNotNull = false;
        switch (sourceId) {
            case 3: {
                CPSingapurOverviewHandler handler = this.mHandler;
                handlerNotNull = (handler != null);
                if (handlerNotNull) {
                    handler.showWifiSettings();
                }
                break;
            }
            case 1: {
                ICPRecordingFeaturesHandler handler = this.mHandler;
                handlerNotNull = (handler != null);
                if (handlerNotNull) {
                    handler.stopFeatures();
                }
                break;
            }
            case 2: {
                ICPRecordingFeaturesHandler handler = this.mHandler;
                handlerNotNull = (handler != null);
                if (handlerNotNull) {
                    handler.startFeatures();
                }
                break;
            }
        }
    }

    static {
        // Four slots: the root at index 0 includes the same card layout three times, into slots 1,
        // 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"widget_card_button", "widget_card_button", "widget_card_button"}
                , new int[]{1, 2, 3}
                , new int[]{2131624634, 2131624634, 2131624634});
    }

}
