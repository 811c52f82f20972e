/*
 * Drives three included card buttons on the DTI4 overview: the first starts features, the second
 * stops them, and the third opens Wi-Fi settings through the handler. A setup pass under dirty bit
 * 64 wires click listeners, icons and texts, and marks the first button selected. Later passes
 * only recompute whether the second and third buttons are selected, which is true when the device
 * is connected or the view model reports the legacy flow. The model's connection ObservableBoolean
 * is observed as local field 3, so its changes set bit 8 and rerun that step. Each pass ends by
 * executing the three child bindings.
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
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4ViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;

public class PartConnectedProductsDti4OverviewFeaturesBindingImpl extends PartConnectedProductsDti4OverviewFeaturesBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);

    static {
        // Layout index 0, the root, includes widget_card_button three times. Their bindings land
        // in slots 1, 2 and 3 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"widget_card_button", "widget_card_button", "widget_card_button"},
            new int[]{1, 2, 3},
            new int[]{de.melledor.spo.hunting.R.layout.widget_card_button, de.melledor.spo.hunting.R.layout.widget_card_button, de.melledor.spo.hunting.R.layout.widget_card_button});
    }

    // variables
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener firstButtonClickListener;
    @Nullable
    public final OnClickListener secondButtonClickListener;
    @Nullable
    public final OnClickListener thirdButtonClickListener;

    public PartConnectedProductsDti4OverviewFeaturesBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Four binding slots: 0 is the root layout, and 1 to 3 are the included card buttons.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, sIncludes, null));
    }

    private PartConnectedProductsDti4OverviewFeaturesBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot order differs from button order: slot 2 becomes firstButton, slot 1 secondButton
        // and slot 3 thirdButton.
        super(component, view
                , (WidgetCardButtonBinding) bindings[2]
                , (WidgetCardButtonBinding) bindings[1]
                , (WidgetCardButtonBinding) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Each child is registered as contained in this binding, so its rebinds run through this
        // binding's passes.
        ViewDataBinding firstBinding = firstButton;
        if (firstBinding != null) {
            setContainedBinding(firstBinding);
        }
        ViewDataBinding secondBinding = secondButton;
        if (secondBinding != null) {
            setContainedBinding(secondBinding);
        }
        ViewDataBinding thirdBinding = thirdButton;
        if (thirdBinding != null) {
            setContainedBinding(thirdBinding);
        }
        this.featuresLayout.setTag(null);
        view.setTag(2131427809, this);
        // listeners
        this.firstButtonClickListener = new OnClickListener(this, 2);
        this.secondButtonClickListener = new OnClickListener(this, 1);
        this.thirdButtonClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        CPOverviewDti4ViewModel viewModel = this.mViewModel;
        boolean isConnectedIsConnectedGet = false;
        ObservableBoolean isConnected = null;
        boolean buttonsActive = false;

        // Mask 104 is connection flag changed (8), view model set (32) and full setup (64).
        if ((dirtyFlags & 104L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isConnected
                    isConnected = viewModel.isDeviceConnected();
                }
            // Observes the current flag as local field 3 and replaces a flag from an earlier
            // model. A null flag leaves the state false.
            updateRegistration(3, isConnected);


            if (isConnected != null) {
                // read viewModel.isConnected.get()
                isConnectedIsConnectedGet = isConnected.get();
            }
        // Bit 256 means connected and 128 means not connected. Only 128 lets isLegacyFlow be read
        // below, so a connected device never queries it.
        if((dirtyFlags & 104L) != 0) {
            if(isConnectedIsConnectedGet) {
                    dirtyFlags |= 256L;
            }
            else {
                    dirtyFlags |= 128L;
            }
        }
        }
        // read viewModel.isLegacyFlow, only needed while not connected
        boolean viewModelIsLegacyFlow = (dirtyFlags & 128L) != 0 && viewModel != null ? viewModel.isLegacyFlow() : false;

        if ((dirtyFlags & 104L) != 0) {
            // Connected gives true. Not connected with legacy flow true gives true. Not connected
            // and not legacy gives false.
            buttonsActive = isConnectedIsConnectedGet ? true : viewModelIsLegacyFlow;
        }
        // Bit 64 is set only by invalidateAll, so listeners, icons, texts and the first button's
        // selection are applied once per full invalidation. The numbers are resource ids.
        if ((dirtyFlags & 64L) != 0) {
            this.firstButton.getRoot().setOnClickListener(this.firstButtonClickListener);
            this.firstButton.setSelected(Boolean.TRUE);
            WidgetCardButtonBinding firstIconBinding = this.firstButton;
            firstIconBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232041));
            WidgetCardButtonBinding firstTextBinding = this.firstButton;
            firstTextBinding.setText(getRoot().getResources().getString(2132018771));
            this.secondButton.getRoot().setOnClickListener(this.secondButtonClickListener);
            WidgetCardButtonBinding secondIconBinding = this.secondButton;
            secondIconBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232042));
            WidgetCardButtonBinding secondTextBinding = this.secondButton;
            secondTextBinding.setText(getRoot().getResources().getString(2132018772));
            this.thirdButton.getRoot().setOnClickListener(this.thirdButtonClickListener);
            WidgetCardButtonBinding thirdIconBinding = this.thirdButton;
            thirdIconBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232048));
            WidgetCardButtonBinding thirdTextBinding = this.thirdButton;
            thirdTextBinding.setText(getRoot().getResources().getString(2132018364));
        }
        // batch finished
        if ((dirtyFlags & 104L) != 0) {
            // The second and third buttons share one selected state. The first keeps the state set
            // during setup.
            this.secondButton.setSelected(buttonsActive);
            this.thirdButton.setSelected(buttonsActive);
        }
        // Applies the values just set on the children right away, instead of waiting for their own
        // scheduled pass.
        executeBindingsOn(this.secondButton);
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.thirdButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any of its three children still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondButton.hasPendingBindings()) {
                return true;
            }
        if (firstButton.hasPendingBindings()) {
                return true;
            }
        if (thirdButton.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the setup bit alone. Because 64 is in mask 104, the
            // connection state is computed as well.
            this.mDirtyFlags = 64;
        }
        secondButton.invalidateAll();
        firstButton.invalidateAll();
        thirdButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean b = true;

        // Id 42 is the handler and 153 the view model. Unknown ids return false.
        if (42 == variableId) {
            setHandler((CPSingapurOverviewHandler) variable);
            b = true;
        }
        else if (153 == variableId) {
            setViewModel((CPOverviewDti4ViewModel) variable);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setHandler(@Nullable CPSingapurOverviewHandler Handler) {
        // Bit 16 is in no mask that executeBindings tests. The new handler still works because
        // onCallbackClick reads mHandler at click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPOverviewDti4ViewModel ViewModel) {
        // The model itself is not observed. Bit 32 only makes the next pass reread its connection
        // flag and legacy flow.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // With a null handler, every click is ignored.
        switch(sourceId) {
            case 1: {
                ICPRecordingFeaturesHandler handler = this.mHandler;
                if (handler != null) {
                    handler.stopFeatures();
                }
                break;
            }
            case 2: {
                ICPRecordingFeaturesHandler handler = this.mHandler;
                if (handler != null) {
                    handler.startFeatures();
                }
                break;
            }
            case 3: {
                CPSingapurOverviewHandler handler = this.mHandler;
                if (handler != null) {
                    handler.showWifiSettings();
                }
                break;
            }
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the child button bindings, and slot 3 is the connection flag. Only
        // fieldId 0 counts. Only bit 8 from slot 3 lies in mask 104, so child changes alone never
        // recompute selection.
        switch (localFieldId) {
            case 0 : {
                WidgetCardButtonBinding binding = (WidgetCardButtonBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                WidgetCardButtonBinding binding = (WidgetCardButtonBinding) object;
                return onSecondButtonChanged(fieldId);
            }
            case 2 : {
                WidgetCardButtonBinding binding = (WidgetCardButtonBinding) object;
                return onThirdButtonChanged(fieldId);
            }
            case 3 : {
                ObservableBoolean flag = (ObservableBoolean) object;
                return onFeatureFlagChanged(fieldId);
            }
        }
        return false;
    }
    public final boolean onSecondButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
            return false;
    }
    public final boolean onThirdButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
            return false;
    }
    public final boolean onFeatureFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 8;
            }
            return true;
        }
            return false;
    }
}
