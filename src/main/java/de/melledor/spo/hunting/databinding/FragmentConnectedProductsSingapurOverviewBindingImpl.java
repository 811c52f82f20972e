/*
 * Binds a Singapur product overview screen to a CPOverviewSingapurViewModel and a
 * CPSingapurOverviewHandler. The constructor unpacks a 17-slot array of mapped views into buttons,
 * texts and four included sub-bindings. It then wires three click callbacks and schedules a full
 * rebind. Setters and observable change callbacks only OR bits into mDirtyFlags under the object
 * lock. executeBindings later takes and clears those bits, reads only the view-model values whose
 * bits are set, pushes them into views and sub-bindings, and then runs the sub-bindings' own
 * passes. Clicks come back through onCallbackClick, which forwards them to whatever handler is set
 * at that moment.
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

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

/**
 * Implements OnClickListener.Listener so that the three OnClickListener instances created in the
 * constructor report clicks back to onCallbackClick with their numeric source ids.
 */
public class FragmentConnectedProductsSingapurOverviewBindingImpl extends FragmentConnectedProductsSingapurOverviewBinding implements OnClickListener.Listener {

    /**
     * Describes which included layouts sit inside which parent slot; it is passed to mapBindings
     * together with sViewsWithIds to fill the 17-element bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The single include inside slot 1, the FrameLayout, lands in slot 8 and becomes
        // mboundView01.
        sIncludes.setIncludes(1, 
            new String[] {"widget_progress_bar"},
            new int[] {8},
            new int[] {2131624661});
        // Slots 9, 10 and 11 become wifiStatePart, featuresPart and firmwarePart in that order,
        // matching the casts in the private constructor.
        sIncludes.setIncludes(2, 
            new String[] {"widget_wifi_state_button", "part_connected_products_singapur_overview_features", "widget_singapur_firmware"},
            new int[] {9, 10, 11},
            new int[] {2131624668, 2131624535, 2131624665});
        // Gives the views with these ids slots 12 through 16 of the bindings array; this class
        // reads none of those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428352, 12);
        sViewsWithIds.put(2131428353, 13);
        sViewsWithIds.put(2131429731, 14);
        sViewsWithIds.put(2131429636, 15);
        sViewsWithIds.put(2131428120, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout productRoot;
    /**
     * Binding for the progress-bar include held in slot 8; executeBindings drives its loading
     * state from viewModel.loadingProgress.
     */
    @Nullable
    public final WidgetProgressBarBinding mboundView01;
    /**
     * Click listeners are created once in the constructor. They reach the handler only through
     * onCallbackClick, which reads mHandler at click time, so swapping the handler needs no rebind
     * for clicks to go to the new one.
     */
    @Nullable
    public final OnClickListener mCallback14;
    @Nullable
    public final OnClickListener mCallback15;
    @Nullable
    public final OnClickListener mCallback16;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    
    /**
     * Public entry point: mapBindings walks root and fills a 17-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then unpacks that array by index.
     */
    public FragmentConnectedProductsSingapurOverviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsSingapurOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the slot numbers set up in sIncludes: 8 through 11 hold included
        // bindings, and 3 through 7 hold views inside the layout.
        super(bindingComponent, root
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[5]
            , (ImageView) bindings[7]
            , (PartConnectedProductsSingapurOverviewFeaturesBinding) bindings[10]
            , (WidgetSingapurFirmwareBinding) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (WidgetWifiStateButtonBinding) bindings[9]
            );
        // Each mapped view's tag is reset to null once mapBindings has used it, which leaves the
        // tag free.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.image.setTag(null);
        ViewDataBinding featuresBinding = this.featuresPart;
        if (featuresBinding != null) {
            setContainedBinding(featuresBinding);
        }
        ViewDataBinding firmwareBinding = this.firmwarePart;
        if (firmwareBinding != null) {
            setContainedBinding(firmwareBinding);
        }
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // The progress-bar include from slot 8 is not passed to the superclass, so it is kept in
        // this class's own field.
        this.mboundView01 = (WidgetProgressBarBinding) bindings[8];
        if (this.mboundView01 != null) {
            setContainedBinding(this.mboundView01);
        }
        // productRoot is the slot-2 container holding the three other includes; executeBindings
        // toggles it from the loading state.
        this.productRoot = (ConstraintLayout) bindings[2];
        this.productRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ViewDataBinding wifiBinding = this.wifiStatePart;
        if (wifiBinding != null) {
            setContainedBinding(wifiBinding);
        }
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback14 = new OnClickListener(this, 3);
        // These numbers are the sourceId values onCallbackClick switches on: 1 opens details, 2
        // closes them and 3 refreshes the overview. executeBindings attaches them, so mCallback15
        // (1) goes to secondaryButton and mCallback16 (2) goes to primaryButton.
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        // Leaves only the 0x2000 bit set, which matches every mask in executeBindings, so the
        // first pass attaches the listeners and reads every view-model value.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2000: that bit alone satisfies every condition in executeBindings,
     * so earlier bits add nothing. The four included bindings are invalidated too, and then one
     * rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView01.invalidateAll();
        wifiStatePart.invalidateAll();
        featuresPart.invalidateAll();
        firmwarePart.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any included binding has pending work,
     * checking in the same order that executeBindings runs them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (wifiStatePart.hasPendingBindings()) {
            return true;
        }
        if (featuresPart.hasPendingBindings()) {
            return true;
        }
        if (firmwarePart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR ids: 42 routes to setHandler and 153 to setViewModel. Any other
     * id returns false and changes nothing. A value of the wrong type for a matched id fails with
     * a ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setHandler((CPSingapurOverviewHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPOverviewSingapurViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which only the 0x2800 block in executeBindings tests, so a new handler is
     * pushed into the three sub-bindings without recomputing any view-model value.
     */
    @Override
    public final void setHandler(@Nullable CPSingapurOverviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1000, which appears in every view-model mask. The next pass therefore re-reads
     * every view-model field and re-registers each observable in its slot, replacing whatever the
     * previous view model had registered there.
     */
    @Override
    public final void setViewModel(@Nullable CPOverviewSingapurViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings, and slot n
     * maps to dirty bit 1<<n. Only a BR._all notification marks the slot dirty and returns true; a
     * notification for a specific field id, or a slot outside 0 to 10, returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeFeaturesBinding(fieldId);
            case 2 :
                return onChangeSingapurModel(fieldId);
            case 3 :
                return onChangeConnectedFlag(fieldId);
            case 4 :
                return onChangeStatusFlag(fieldId);
            case 5 :
                return onChangeOverviewFlag(fieldId);
            case 6 :
                return onChangeDetailsFlag(fieldId);
            case 7 :
                return onChangeWifiFlag(fieldId);
            case 8 :
                return onChangeFirmwareBinding(fieldId);
            case 9 :
                return onChangeProgressStateField(fieldId);
            case 10 :
                return onChangeWifiBinding(fieldId);
        }
        return false;
    }
    /**
     * Each onChange method follows the same rule as case 0. For example, a BR._all change in slot
     * 5 (overviewFlag) sets 0x20, so the next executeBindings passes the 0x3020 test and re-reads
     * overviewFlag into firmwarePart.setBusy.
     */
    public final boolean onChangeFeaturesBinding(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSingapurModel(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeConnectedFlag(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusFlag(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOverviewFlag(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsFlag(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiFlag(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirmwareBinding(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressStateField(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWifiBinding(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask combines one observable's bit with 0x1000 (view model replaced) and 0x2000 (full
     * invalidate). Values are first read into locals, and only afterwards written to views and
     * sub-bindings.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so changes that arrive while this pass runs
        // set new bits that stay set for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Handler and view model are read once into locals so the whole pass works with one pair
        // even if a setter runs meanwhile.
        CPSingapurOverviewHandler handler = mHandler;
        CPOverviewSingapurViewModel viewModel = mViewModel;
        ObservableField<String> viewModelInfoText = null;
        String viewModelInfoTextValue = null;
        String infoTextFormatted = null;
        ObservableField<SingapurModel> viewModelSingapurModel = null;
        SingapurModel viewModelSingapurModelValue = null;
        String singapurName = null;
        String singapurSerialNumber = null;
        String singapurFirmwareVersion = null;
        String deviceIdText = null;
        String firmwareVersionText = null;
        ObservableBoolean viewModelConnectedFlag = null;
        ObservableBoolean viewModelStatusFlag = null;
        boolean viewModelStatusFlagValue = false;
        ObservableBoolean viewModelOverviewFlag = null;
        boolean viewModelOverviewFlagValue = false;
        RxCommandProgress viewModelWifiProgress = null;
        ObservableBoolean viewModelDetailsFlag = null;
        boolean viewModelDetailsFlagValue = false;
        ObservableBoolean viewModelWifiFlag = null;
        RxCommandProgress viewModelLoadingProgress = null;
        ObservableField<ProgressState> viewModelLoadingProgressState = null;
        ProgressState viewModelLoadingProgressStateValue = null;
        boolean notInProgress = false;
        boolean inProgress = false;

        // With a null view model the observable stays null, updateRegistration(0, null) stops
        // watching slot 0, and the null text is still passed into the format with no fallback.
        if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.infoText
                    viewModelInfoText = viewModel.infoText;
                }
                updateRegistration(0, viewModelInfoText);

                if (viewModelInfoText != null) {
                    // read viewModel.infoText.mValue
                    viewModelInfoTextValue = viewModelInfoText.get();
                }

                infoTextFormatted = String.format(getRoot().getResources().getString(2132017554), viewModelInfoTextValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.singapurModel
                    viewModelSingapurModel = viewModel.singapurModel;
                }
                updateRegistration(2, viewModelSingapurModel);

                if (viewModelSingapurModel != null) {
                    // read viewModel.singapurModel.mValue
                    viewModelSingapurModelValue = viewModelSingapurModel.get();
                }

                // A null model leaves name, serial and firmware as null. These still flow into the
                // subtitle and version strings, and the title is set to null.
                if (viewModelSingapurModelValue != null) {
                    singapurName = viewModelSingapurModelValue.getName();
                    singapurSerialNumber = viewModelSingapurModelValue.getSerialNumber();
                    singapurFirmwareVersion = viewModelSingapurModelValue.getFirmwareVersion();
                }

                // The subtitle substitutes the serial through Resources.getString with a format
                // argument, while the firmware line goes through String.format on the root's
                // resources.
                deviceIdText = this.subtitleText.getResources().getString(2132017620, singapurSerialNumber);
                firmwareVersionText = String.format(getRoot().getResources().getString(2132018791), singapurFirmwareVersion);
        }
        // connectedFlag is registered in slot 3, but its value is not read here; the object itself
        // is handed to wifiStatePart further down.
        if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.connectedFlag
                    viewModelConnectedFlag = viewModel.connectedFlag;
                }
                updateRegistration(3, viewModelConnectedFlag);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusFlag
                    viewModelStatusFlag = viewModel.statusFlag;
                }
                updateRegistration(4, viewModelStatusFlag);

                if (viewModelStatusFlag != null) {
                    viewModelStatusFlagValue = viewModelStatusFlag.get();
                }
        }
        // overviewFlag and detailsFlag feed firmwarePart's busy and update-available inputs; a
        // null observable leaves the value false.
        if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overviewFlag
                    viewModelOverviewFlag = viewModel.overviewFlag;
                }
                updateRegistration(5, viewModelOverviewFlag);

                if (viewModelOverviewFlag != null) {
                    viewModelOverviewFlagValue = viewModelOverviewFlag.get();
                }
        }
        // wifiProgress has no slot of its own and is not observed, so it is re-read only when the
        // view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.wifiProgress
                    viewModelWifiProgress = viewModel.wifiProgress;
                }
        }
        if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsFlag
                    viewModelDetailsFlag = viewModel.detailsFlag;
                }
                updateRegistration(6, viewModelDetailsFlag);

                if (viewModelDetailsFlag != null) {
                    viewModelDetailsFlagValue = viewModelDetailsFlag.get();
                }
        }
        if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.wifiFlag
                    viewModelWifiFlag = viewModel.wifiFlag;
                }
                updateRegistration(7, viewModelWifiFlag);
        }
        // Only progressState in slot 9 is observed, not loadingProgress itself, so a different
        // loadingProgress object is picked up only on a pass with bit 0x200, 0x1000 or 0x2000 set.
        if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingProgress
                    viewModelLoadingProgress = viewModel.loadingProgress;
                }

                if (viewModelLoadingProgress != null) {
                    // read viewModel.loadingProgress.state
                    viewModelLoadingProgressState = viewModelLoadingProgress.progressState;
                }
                updateRegistration(9, viewModelLoadingProgressState);

                if (viewModelLoadingProgressState != null) {
                    viewModelLoadingProgressStateValue = viewModelLoadingProgressState.get();
                }

                // A null state counts as not in progress: state null gives inProgress false and
                // notInProgress true, the same as any state other than ProgressState.Progress.
                notInProgress = viewModelLoadingProgressStateValue != ProgressState.Progress;
                inProgress = viewModelLoadingProgressStateValue == ProgressState.Progress;
        }

        // The 0x2000 bit is set only by invalidateAll, so the listeners and the firmware part's
        // name are applied on the first pass and after each full invalidate, not on ordinary
        // updates.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.primaryButton.setOnClickListener(mCallback16);
            this.secondaryButton.setOnClickListener(mCallback15);
            this.image.setOnClickListener(mCallback14);
            this.firmwarePart.setName(getRoot().getResources().getString(2132018708));
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.featuresPart.setHandler(handler);
            this.firmwarePart.setHandler(handler);
            this.wifiStatePart.setHandler(handler);
        }
        // Only the features part receives the whole view model; the wifi part gets just the
        // wifiProgress command.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.featuresPart.setViewModel(viewModel);
            this.wifiStatePart.setProgressCommand(viewModelWifiProgress);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.firmwarePart.setSerial(infoTextFormatted);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.firmwarePart.setVersion(firmwareVersionText);
            TextViewBindingAdapter.setText(this.titleText, singapurName);
            TextViewBindingAdapter.setText(this.subtitleText, deviceIdText);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.firmwarePart.setBusy(viewModelOverviewFlagValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.firmwarePart.setUpdateAvailable(viewModelDetailsFlagValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.firmwarePart.setConnected(viewModelStatusFlagValue);
        }
        // The progress bar and the product content get opposite values from the same state: while
        // loading, the bar gets inProgress true and productRoot gets notInProgress false.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.mboundView01.setLoading(inProgress);
            BindableAdapter.bindGoneUnless(this.productRoot, notInProgress);
        }
        // The wifi part receives the ObservableBoolean objects rather than their current values;
        // this binding reads neither flag's value.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.wifiStatePart.setConnectedState(viewModelConnectedFlag);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.wifiStatePart.setBusyState(viewModelWifiFlag);
        }
        // Included bindings run their own passes last, after this pass has set their variables, so
        // they apply the values just assigned.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.wifiStatePart);
        executeBindingsOn(this.featuresPart);
        executeBindingsOn(this.firmwarePart);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // handler
        CPSingapurOverviewHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is the number given to each OnClickListener in the constructor. A null handler
        // or an unknown id makes the click a no-op. mHandler is read once above, so a concurrent
        // setHandler affects only later clicks.
        switch(sourceId) {
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.closeDetails();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openDetails();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onOverviewRefresh();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.infoText
        flag 1 (0x2L): featuresPart
        flag 2 (0x4L): viewModel.singapurModel
        flag 3 (0x8L): viewModel.connectedFlag
        flag 4 (0x10L): viewModel.statusFlag
        flag 5 (0x20L): viewModel.overviewFlag
        flag 6 (0x40L): viewModel.detailsFlag
        flag 7 (0x80L): viewModel.wifiFlag
        flag 8 (0x100L): firmwarePart
        flag 9 (0x200L): viewModel.loadingProgress.state
        flag 10 (0x400L): wifiStatePart
        flag 11 (0x800L): handler
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
