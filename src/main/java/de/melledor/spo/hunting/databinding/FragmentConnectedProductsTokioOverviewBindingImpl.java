/*
 * Binds the Tokio overview screen. It maps the inflated layout into views and four included child
 * bindings, watches observable fields of the view model, and pushes derived text, flags and
 * listeners into those views and children. Observable callbacks, setHandler, setViewModel and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later swaps
 * those bits out under the lock, recomputes just the values whose mask matches, applies them, and
 * then runs the children's bindings. Clicks on the two buttons and the status image come back
 * through onCallbackClick and are forwarded to the current handler.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

/**
 * Bit layout of mDirtyFlags: bit 1<<n is observable slot n (0 to 10, so 0x1 to 0x400), 0x800 is
 * the handler, 0x1000 is the view model and 0x2000 is a full invalidation.
 */
public class FragmentConnectedProductsTokioOverviewBindingImpl extends FragmentConnectedProductsTokioOverviewBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, matching the view indices 0 to 16 that the include table, the id table
        // and the constructor's bindings array use.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view at index 1, a FrameLayout, hosts the progress bar include, which lands in slot
        // 8.
        sIncludes.setIncludes(
            1, new String[] {"widget_progress_bar"},
            new int[] {8}, new int[] {de.melledor.spo.hunting.R.layout.widget_progress_bar});
        // The view at index 2, the ConstraintLayout kept as rootLayout, hosts three includes at
        // slots 9, 10 and 11. The constructor casts those slots to the wifi button, features part
        // and firmware widget bindings.
        sIncludes.setIncludes(
            2, new String[] {"widget_wifi_state_button", "part_connected_products_tokio_overview_features", "widget_singapur_firmware"},
            new int[] {9, 10, 11},
            new int[] {de.melledor.spo.hunting.R.layout.widget_wifi_state_button, de.melledor.spo.hunting.R.layout.part_connected_products_tokio_overview_features, de.melledor.spo.hunting.R.layout.widget_singapur_firmware});
        // Views located by resource id are placed in slots 12 to 16; the constructor reads none of
        // these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.button_share_logfile, 12);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.button_reset, 13);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.separatorBack, 14);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.text_view_title, 15);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.separator_one, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // bindings
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    // listeners
    @Nullable
    public final OnClickListener stateClickListener;
    @Nullable
    public final OnClickListener installClickListener;
    @Nullable
    public final OnClickListener cancelClickListener;
    // stateful
    public long mDirtyFlags = -1L;
    public FragmentConnectedProductsTokioOverviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the 17-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsTokioOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 7 are the labels, buttons and status image handed to the superclass; slots 9
        // to 11 are the included child bindings.
        super(bindingComponent, root
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[5]
            , (ImageView) bindings[7]
            , (PartConnectedProductsTokioOverviewFeaturesBinding) bindings[10]
            , (WidgetSingapurFirmwareBinding) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (WidgetWifiStateButtonBinding) bindings[9]
            );
        // Tags are cleared once mapping has located these views.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.statusImage.setTag(null);
        // setContainedBinding registers each included binding as a child of this one.
        setContainedBinding(this.featuresPart);
        setContainedBinding(this.firmwareWidget);
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[8];
        setContainedBinding(this.progressBarBinding);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setContainedBinding(this.wifiStateButton);
        setRootTag(root);
        // listeners
        stateClickListener = new OnClickListener(this, 3);
        installClickListener = new OnClickListener(this, 1);
        cancelClickListener = new OnClickListener(this, 2);
        // Schedules the first full bind. That pass is the only one that sets the click listeners
        // and the firmware widget name.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 instead of OR-ing it in, because every mask tested in executeBindings
     * includes 0x2000, so no earlier pending bit is lost. Children are invalidated before
     * requestRebind so the next pass rebinds them too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        progressBarBinding.invalidateAll();
        this.wifiStateButton.invalidateAll();
        this.featuresPart.invalidateAll();
        this.firmwareWidget.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or any of the four children still has work. The lock is
     * released before the children are asked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.wifiStateButton.hasPendingBindings()) {
            return true;
        }
        if (this.featuresPart.hasPendingBindings()) {
            return true;
        }
        if (this.firmwareWidget.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot an observable was given in updateRegistration, and each handled
     * slot n sets bit 1<<n; for example slot 3, the Tokio model field, sets 0x8. Unknown slots and
     * non-zero fieldIds return false, so nothing is marked.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 means that the whole observable changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeFeatures(fieldId);
            case 2 :
                return onChangeFlagTwo(fieldId);
            case 3 :
                return onChangeTokioModel(fieldId);
            case 4 :
                return onChangeFlagFour(fieldId);
            case 5 :
                return onChangeFlagFive(fieldId);
            case 6 :
                return onChangeFlagSix(fieldId);
            case 7 :
                return onChangeFlagSeven(fieldId);
            case 8 :
                return onChangeFirmware(fieldId);
            case 9 :
                return onChangeProgressState(fieldId);
            case 10 :
                return onChangeWifiState(fieldId);
        }
        return false;
    }
    /**
     * Like its sibling handlers, this marks only whole-observable changes (fieldId 0) and returns
     * whether it marked anything.
     */
    public final boolean onChangeTokioModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFeatures(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagFive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagSix(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlagSeven(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirmware(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the progressState field of the disconnect command, registered in executeBindings.
     */
    public final boolean onChangeProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 42 and 153 select the handler and the view model. Any other id returns false and leaves
     * state untouched. A value of the wrong type for a known id fails the cast with
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((CPTokioOverviewHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPOverviewTokioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 is tested only by the handler-forwarding block (mask 0x2800). Values derived from
     * the view model are therefore not recomputed when only the handler changes.
     */
    @Override
    public final void setHandler(@Nullable CPTokioOverviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    /**
     * Bit 0x1000 is in every view-model-derived mask, from 0x3000 to 0x32fd. A new view model
     * therefore recomputes and reapplies all derived values and re-registers each observable slot.
     */
    @Override
    public final void setViewModel(@Nullable CPOverviewTokioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPTokioOverviewHandler Handler = mHandler;
        CPOverviewTokioViewModel ViewModel = mViewModel;
        String serialText = null;
        RxCommandProgress progressCommand = null;
        boolean flagTwoState = false;
        String modelName = null;
        String versionText = null;
        String serialNumberText = null;
        ObservableBoolean flagFour = null;
        boolean flagFiveGetVisible = false;
        boolean flagSixGetVisible = false;
        ObservableBoolean flagSeven = null;
        boolean inProgress = false;
        boolean notInProgress = false;
        // 0x32fd combines the masks of the blocks inside. A pass marked only by the handler bit
        // 0x800 skips all of them.
        if ((dirtyFlags & 0x32fdL) != 0) {

            // Example: the product number field fires, slot 0 sets 0x1, and 0x1 & 0x3001 is
            // non-zero, so this block recomputes the serial text. No other block's mask contains
            // bit 0x1.
            if ((dirtyFlags & 0x3001L) != 0) {
                    ObservableField flagOneState = (ViewModel != null) ? ViewModel.getProductNumber() : null;
                    // Re-registering slot 0 moves the listener to the current field, or drops it
                    // when the field is null. Later changes then arrive as onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, flagOneState);
                    String flagOneValue = (flagOneState != null) ? (String) flagOneState.get() : null;
                    serialText = String.format(getRoot().getResources().getString(2132017554), flagOneValue);
            }
            if ((dirtyFlags & 0x3000L) != 0) {
                    // This is a plain reference with no observable slot, so only a new view model
                    // or a full invalidation refreshes it.
                    progressCommand = (ViewModel != null) ? ViewModel.getVerifyProgress() : null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    ObservableBoolean flagTwo = (ViewModel != null) ? ViewModel.isUpdating() : null;
                    updateRegistration(2, flagTwo);
                 if (flagTwo != null) {
                    flagTwoState = flagTwo.get();
                 }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                    ObservableField tokioModelField = (ViewModel != null) ? ViewModel.getTokioModel() : null;
                    updateRegistration(3, tokioModelField);
                    // With no model, the name stays null, and serialNumber and firmwareVersion are
                    // passed to the format strings as null.
                    TokioModel tokioModel = (tokioModelField != null) ? (TokioModel) tokioModelField.get() : null;
                    String serialNumber = null;
                    String firmwareVersion = null;
                 if (tokioModel != null) {
                    modelName = tokioModel.getName();
                    serialNumber = tokioModel.getSerialNumber();
                    firmwareVersion = tokioModel.getFirmwareVersion();
                 }
                    serialNumberText = this.secondLabel.getResources().getString(2132017620, serialNumber);
                    versionText = String.format(getRoot().getResources().getString(2132018791), firmwareVersion);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    // The observable itself, not its value, goes to the wifi button. Registering
                    // slot 4 still makes each change mark 0x10 and pass the same instance again.
                    flagFour = (ViewModel != null) ? ViewModel.isDeviceConnected() : null;
                    updateRegistration(4, flagFour);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    ObservableBoolean flagFive = (ViewModel != null) ? ViewModel.isUpdateRequired() : null;
                    updateRegistration(5, flagFive);
                 if (flagFive != null) {
                    flagFiveGetVisible = flagFive.get();
                 }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    ObservableBoolean flagSix = (ViewModel != null) ? ViewModel.isUpdateAvailable() : null;
                    updateRegistration(6, flagSix);
                 if (flagSix != null) {
                    flagSixGetVisible = flagSix.get();
                 }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    flagSeven = (ViewModel != null) ? ViewModel.isReady() : null;
                    updateRegistration(7, flagSeven);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    // Only the progressState field of the disconnect command is watched, in slot
                    // 9.
                    RxCommandProgress loadingProgress = (ViewModel != null) ? ViewModel.getDisconnectProgress() : null;
                    ObservableField progressState = (loadingProgress != null) ? loadingProgress.progressState : null;
                    updateRegistration(9, progressState);
                    ProgressState state = (progressState != null) ? (ProgressState) progressState.get() : null;
                    // The two flags are always opposite. With no state yet, inProgress is false
                    // and notInProgress is true.
                    inProgress = state == ProgressState.Progress;
                    notInProgress = state != ProgressState.Progress;
            }
        }
        // Only a full invalidation sets 0x2000, so listeners and the firmware name are assigned
        // once per invalidateAll, not on every pass.
        if ((dirtyFlags & 0x2000) != 0) {
            this.firstButton.setOnClickListener(cancelClickListener);
            this.secondButton.setOnClickListener(installClickListener);
            this.statusImage.setOnClickListener(stateClickListener);
            this.firmwareWidget.setName(getRoot().getResources().getString(2132018708));
        }
        // Forwards the same handler to three of the children.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.featuresPart.setHandler(Handler);
            this.firmwareWidget.setHandler(Handler);
            this.wifiStateButton.setHandler(Handler);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            this.featuresPart.setViewModel(ViewModel);
            this.wifiStateButton.setProgressCommand(progressCommand);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.firmwareWidget.setSerial(serialText);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.firmwareWidget.setVersion(versionText);
            TextViewBindingAdapter.setText(this.firstLabel, modelName);
            TextViewBindingAdapter.setText(this.secondLabel, serialNumberText);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.firmwareWidget.setBusy(flagTwoState);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.firmwareWidget.setUpdateAvailable(flagSixGetVisible);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.firmwareWidget.setConnected(flagFiveGetVisible);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.progressBarBinding.setFailed(inProgress);
            // rootLayout visibility follows notInProgress through BindableAdapter.bindGoneUnless.
            BindableAdapter.bindGoneUnless(this.rootLayout, notInProgress);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.wifiStateButton.setConnectedState(flagFour);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.wifiStateButton.setBusyState(flagSeven);
        }
        // Children run last, so they bind with the variables set just above in this same pass.
        executeBindingsOn(progressBarBinding);
        executeBindingsOn(this.wifiStateButton);
        executeBindingsOn(this.featuresPart);
        executeBindingsOn(this.firmwareWidget);
    }

    /**
     * Reads mHandler once per click and ignores the click when no handler is set. sourceId 1 comes
     * from secondButton, 2 from firstButton and 3 from statusImage.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        if (sourceId == 1) {
            CPTokioOverviewHandler handler = mHandler;
            if (handler != null) {
                handler.openDetails();
            }
        } else if (sourceId == 2) {
            CPTokioOverviewHandler handler = mHandler;
            if (handler != null) {
                handler.closeDetails();
            }
        } else if (sourceId == 3) {
            CPBaseOverviewHandler handler = mHandler;
            if (handler != null) {
                handler.onOverviewRefresh();
            }
        }
    }
}
