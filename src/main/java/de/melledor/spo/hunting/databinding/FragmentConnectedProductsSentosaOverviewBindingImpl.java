/*
 * Binds the Sentosa overview layout to a CPOverviewSentosaViewModel, a CPSentosaOverviewHandler
 * and a connected flag, and pushes their values into its views and five included child bindings.
 * Setters and observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a copy of those bits and clears them, re-reads only the view model
 * values whose bits are set, and re-registers each observable it reads so later changes come back
 * through onFieldChange. It then writes the results to the views. Clicks on five views go through
 * OnClickListener instances into onCallbackClick, which forwards them to the current handler.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.Resources;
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

import de.melledor.spo.hunting.connectivity.helpers.handlers.ICPRecordingFeaturesHandler;
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements OnClickListener.Listener so the per-view listeners created in the constructor can
 * call back into onCallbackClick with their source id.
 */
public class FragmentConnectedProductsSentosaOverviewBindingImpl extends FragmentConnectedProductsSentosaOverviewBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots, matching the count passed to mapBindings; the layouts included
        // under view slots 1 and 2 fill slots 8 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The progress-bar layout included under view slot 1 becomes binding slot 8, which the
        // constructor casts to WidgetProgressBarBinding as mboundView01.
        sIncludes.setIncludes(1, 
            new String[] {"widget_progress_bar"},
            new int[] {8},
            new int[] {2131624661});
        // Four layouts included under slot 2 fill slots 9 to 12; the card button layout appears
        // twice, so slots 10 and 11 hold two separate card button bindings.
        sIncludes.setIncludes(2, 
            new String[] {"widget_wifi_state_button_with_battery", "widget_card_button", "widget_card_button", "widget_connected_products_bottom_buttons_sentosa"},
            new int[] {9, 10, 11, 12},
            new int[] {2131624669, 2131624634, 2131624634, 2131624637});
        // Views that have ids but no binding expressions get slots 13 to 16, so mapBindings still
        // records them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428352, 13);
        sViewsWithIds.put(2131428353, 14);
        sViewsWithIds.put(2131429731, 15);
        sViewsWithIds.put(2131428531, 16);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4000,
     * the full-refresh bit. Bits 0x1 to 0x2000 each mark one changed source (see onFieldChange and
     * the setters). Bits from 0x8000 upward are only ever set on the local copy inside
     * executeBindings, to record which branch was taken.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final WidgetProgressBarBinding mboundView01;
    @NonNull
    public final ConstraintLayout mboundView1;
    @Nullable
    public final OnClickListener mCallback13;
    @Nullable
    public final OnClickListener mCallback10;
    @Nullable
    public final OnClickListener mCallback11;
    @Nullable
    public final OnClickListener mCallback12;
    @Nullable
    public final OnClickListener mCallback14;

    /**
     * Resolves the 17 binding slots from the inflated root using the include and id tables above,
     * then delegates to the private constructor.
     */
    public FragmentConnectedProductsSentosaOverviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsSentosaOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects, so a slot holding a different view type
        // fails here with ClassCastException.
        super(bindingComponent, root
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[5]
            , (ImageView) bindings[7]
            , (WidgetCardButtonBinding) bindings[11]
            , (WidgetCardButtonBinding) bindings[10]
            , (WidgetConnectedProductsBottomButtonsSentosaBinding) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (WidgetWifiStateButtonWithBatteryBinding) bindings[9]
            );
        // Clearing the tags removes the markers that mapBindings read to find these views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        // setContainedBinding links each child binding to this one, so a rebind requested by a
        // child is routed through this binding.
        setContainedBinding(this.firstCardButton);
        setContainedBinding(this.secondCardButton);
        setContainedBinding(this.bottomButtonsBinding);
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.mboundView01 = (WidgetProgressBarBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.wifiStateButton);
        // Associates this binding with the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 1);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits instead of ORing them in: 0x4000 alone is enough, because
                // every mask that executeBindings applies includes it.
                mDirtyFlags = 0x4000L;
        }
        // The five child bindings are invalidated as well, so their own bindings are redone along
        // with this one.
        mboundView01.invalidateAll();
        wifiStateButton.invalidateAll();
        secondCardButton.invalidateAll();
        firstCardButton.invalidateAll();
        bottomButtonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock, then each child in turn. The
            // first child with work pending returns true, and false comes back only when this
            // binding and all five children are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (wifiStateButton.hasPendingBindings()) {
            return true;
        }
        if (secondCardButton.hasPendingBindings()) {
            return true;
        }
        if (firstCardButton.hasPendingBindings()) {
            return true;
        }
        if (bottomButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; an unknown id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type throws
        // ClassCastException, and a null for id 44 throws NullPointerException when it is unboxed
        // to boolean.
        boolean variableSet = true;
        if (44 == variableId) {
            setConnected((boolean) variable);
        }
        else if (42 == variableId) {
            setHandler((CPSentosaOverviewHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPOverviewSentosaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setConnected(boolean Connected) {
        // Each setter stores the value, sets its own bit (0x800 here, 0x1000 for the handler,
        // 0x2000 for the view model), notifies property listeners and requests a rebind; the views
        // only change once executeBindings runs.
        this.isConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable CPSentosaOverviewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPOverviewSentosaViewModel ViewModel) {
        // 0x2000 is part of every view model mask in executeBindings, so a new view model causes
        // all its observables to be re-read and re-registered against the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slots 0 to 4, 7 and 10 are
        // the view model observables registered in executeBindings. Each case turns a change into
        // its own dirty bit, and returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                // Only fieldId 0, the whole-value change an ObservableField reports when set is
                // called, sets the product name bit 0x1; any other id returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeViewModelConnectedBooleanKeyFalseStateValue(fieldId);
            case 2 :
                return onChangeViewModelSentosaModel(fieldId);
            case 3 :
                return onChangeViewModelFirmwareCheckInProgressBooleanKeyInProgressValue(fieldId);
            case 4 :
                return onChangeViewModelConnectedBooleanKeyTrueValue(fieldId);
            case 5 :
                return onChangeCardButton(fieldId);
            case 6 :
                return onChangeWifiStateButton(fieldId);
            case 7 :
                return onChangeViewModelFirmwareUpToDate(fieldId);
            case 8 :
                return onChangeOtherCardButton(fieldId);
            case 9 :
                return onChangeOperationButtons(fieldId);
            case 10 :
                return onChangeViewModelDisconnectProgressProgressState(fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same pattern with its own bit: 0x100 here, 0x20 card button,
     * 0x200 operation buttons, 0x400 disconnect progress, 0x8 firmware check, 0x2 and 0x10 for the
     * two connected registrations, 0x80 firmware up to date, 0x4 model, and 0x40 wifi state
     * button.
     */
    public final boolean onChangeOtherCardButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeCardButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeOperationButtons(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDisconnectProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelFirmwareCheckInProgressBooleanKeyInProgressValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelConnectedBooleanKeyFalseStateValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * The getConnected() value is registered a second time in slot 4, so a change to it also sets
     * 0x10, which drives the wifi state button's busy state.
     */
    public final boolean onChangeViewModelConnectedBooleanKeyTrueValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelFirmwareUpToDate(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSentosaModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeWifiStateButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the flags and clearing them under the lock means a change that arrives during the
        // bind sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are copied into locals once, so the whole pass works from one set of
        // values even if a setter runs meanwhile.
        boolean connected = isConnected;
        CPSentosaOverviewHandler handler = mHandler;
        CPOverviewSentosaViewModel viewModel = mViewModel;
        boolean contentVisible;
        boolean progressVisible;
        boolean firmwareUpToDate;
        SentosaModel sentosaModel;
        boolean viewModelConnected;
        boolean demoMode;
        String sentosaName;
        String productText;
        String firmwareCheckText;
        boolean wifiConnected;
        // holds the demo flag first, later whether the log button is clickable
        boolean clickable;

        // 0x649f is the union of the full-refresh bit, the view model bit and the observable bits
        // read here. The defaults in the else branch never reach a view, because every step that
        // applies them is gated by a mask inside 0x649f.
        if ((dirtyFlags & 0x649fL) != 0L) {
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableField productName;
                if (viewModel != null) {
                    productName = viewModel.getProductName();
                } else {
                    productName = null;
                }
                // Registering slot 0 with the current field, or with null, moves the listener to
                // that object, so later set calls on the product name return through onFieldChange
                // as bit 0x1.
                updateRegistration(0, productName);
                String productNameValue = productName != null ? (String) productName.get() : null;
                // The product name is formatted into a string resource; this is redone whenever
                // 0x1, 0x2000 or 0x4000 is set.
                productText = getRoot().getResources().getString(2132017554, productNameValue);
            } else {
                productText = null;
            }
            long connectedDirty = dirtyFlags & 0x6002L;
            if (connectedDirty != 0L) {
                ObservableBoolean viewModelConnectedField;
                if (viewModel != null) {
                    viewModelConnectedField = viewModel.getConnected();
                } else {
                    viewModelConnectedField = null;
                }
                // Slot 1 tracks the connected flag for the second card button; a null view model
                // or null field counts as not connected.
                updateRegistration(1, viewModelConnectedField);
                if (viewModelConnectedField != null) {
                    viewModelConnected = viewModelConnectedField.get();
                } else {
                    viewModelConnected = false;
                }
                if (connectedDirty != 0L) {
                    // The branch bits 0x40000 and 0x20000 record which side was taken, so the
                    // 0x20000 check further down reads the default password flag only in the
                    // disconnected case.
                    if (viewModelConnected) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                viewModelConnected = false;
            }
            long sentosaDirty = dirtyFlags & 0x6004L;
            if (sentosaDirty != 0L) {
                ObservableField viewModelSentosaModel;
                if (viewModel != null) {
                    viewModelSentosaModel = viewModel.getSentosaModel();
                    // getDefaultPasswordFlag is a plain getter rather than an observable, so a
                    // change to it only shows after some bit in 0x6004 becomes dirty.
                    clickable = viewModel.getDefaultPasswordFlag();
                } else {
                    clickable = false;
                    viewModelSentosaModel = null;
                }
                updateRegistration(2, viewModelSentosaModel);
                if (viewModelSentosaModel != null) {
                    sentosaModel = (SentosaModel) viewModelSentosaModel.get();
                } else {
                    sentosaModel = null;
                }
                demoMode = clickable;
                if (sentosaDirty != 0L) {
                    // Demo mode sets 0x100000 and 0x400000, which skips the device serial and
                    // firmware reads below, while the other case sets 0x80000 and 0x200000 to
                    // enable them. For example, with demoMode false and a model whose firmware is
                    // 2.1, firmwareText is the format resource with 2.1 filled in.
                    if (demoMode) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    }
                }
                // A null model, or a null view model, leaves the title text null.
                if (sentosaModel != null) {
                    sentosaName = sentosaModel.getName();
                } else {
                    sentosaName = null;
                }
            } else {
                clickable = false;
                demoMode = false;
                sentosaName = null;
                sentosaModel = null;
            }
            long firmwareCheckDirty = dirtyFlags & 0x6008L;
            if (firmwareCheckDirty != 0L) {
                ObservableBoolean viewModelFirmwareCheckInProgress;
                if (viewModel != null) {
                    viewModelFirmwareCheckInProgress = viewModel.getFirmwareCheckInProgress();
                } else {
                    viewModelFirmwareCheckInProgress = null;
                }
                updateRegistration(3, viewModelFirmwareCheckInProgress);
                boolean firmwareCheckInProgress;
                if (viewModelFirmwareCheckInProgress != null) {
                    firmwareCheckInProgress = viewModelFirmwareCheckInProgress.get();
                } else {
                    firmwareCheckInProgress = false;
                }
                if (firmwareCheckDirty != 0L) {
                    // Records in a branch bit whether the check was in progress; a null field
                    // counts as not in progress.
                    dirtyFlags |= firmwareCheckInProgress ? 0x10000L : 0x8000L;
                }
                Resources resources;
                int textId;
                // Picks the firmware-check label: one string while the check runs and a different
                // string otherwise.
                if (firmwareCheckInProgress) {
                    resources = getRoot().getResources();
                    textId = 2132017553;
                } else {
                    resources = getRoot().getResources();
                    textId = 2132017550;
                }
                firmwareCheckText = resources.getString(textId);
            } else {
                firmwareCheckText = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableBoolean viewModelConnectedField;
                if (viewModel != null) {
                    viewModelConnectedField = viewModel.getConnected();
                } else {
                    viewModelConnectedField = null;
                }
                updateRegistration(4, viewModelConnectedField);
                if (viewModelConnectedField != null) {
                    // Reads the same connected value as slot 1, but this copy feeds
                    // wifiStateButton.setBusy.
                    wifiConnected = viewModelConnectedField.get();
                } else {
                    wifiConnected = false;
                }
            } else {
                wifiConnected = false;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableBoolean viewModelFirmwareUpToDate;
                if (viewModel != null) {
                    viewModelFirmwareUpToDate = viewModel.getFirmwareUpToDate();
                } else {
                    viewModelFirmwareUpToDate = null;
                }
                // Slot 7: firmware up to date controls the bottom buttons' visibility, and a null
                // view model or null field passes false.
                updateRegistration(7, viewModelFirmwareUpToDate);
                if (viewModelFirmwareUpToDate != null) {
                    firmwareUpToDate = viewModelFirmwareUpToDate.get();
                } else {
                    firmwareUpToDate = false;
                }
            } else {
                firmwareUpToDate = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                RxCommandProgress viewModelDisconnectProgress;
                if (viewModel != null) {
                    viewModelDisconnectProgress = viewModel.getDisconnectProgress();
                } else {
                    viewModelDisconnectProgress = null;
                }
                ObservableField progressStateField;
                if (viewModelDisconnectProgress != null) {
                    // The observed object is the progressState field on the RxCommandProgress from
                    // getDisconnectProgress, not the progress object itself.
                    progressStateField = viewModelDisconnectProgress.progressState;
                } else {
                    progressStateField = null;
                }
                updateRegistration(10, progressStateField);
                ProgressState progressState;
                if (progressStateField != null) {
                    progressState = (ProgressState) progressStateField.get();
                } else {
                    progressState = null;
                }
                ProgressState progressStateProgress = ProgressState.Progress;
                // The two flags are always opposite in this branch. Progress shows the loader and
                // hides the content, while any other state, including null, hides the loader and
                // shows the content. For example, state Progress gives contentVisible false and
                // progressVisible true.
                contentVisible = progressState != progressStateProgress;
                progressVisible = progressState == progressStateProgress;
            } else {
                progressVisible = false;
                contentVisible = false;
            }
        } else {
            contentVisible = false;
            firmwareCheckText = null;
            productText = null;
            sentosaName = null;
            sentosaModel = null;
            wifiConnected = false;
            demoMode = false;
            viewModelConnected = false;
            clickable = false;
            firmwareUpToDate = false;
            progressVisible = false;
        }
        // In the disconnected branch, clickable takes the default password flag; when connected,
        // the block further down sets it to true.
        if ((dirtyFlags & 0x20000L) != 0L && viewModel != null) {
            clickable = viewModel.getDefaultPasswordFlag();
        }
        String serialText;
        // Only in the non-demo case is the device serial number filled into a string resource,
        // taken from the subtitle view's resources.
        if ((dirtyFlags & 0x200000L) != 0L) {
            String serialNumber;
            if (sentosaModel != null) {
                serialNumber = sentosaModel.getSerialNumber();
            } else {
                serialNumber = null;
            }
            serialText = this.subtitleText.getResources().getString(2132017620, serialNumber);
        } else {
            serialText = null;
        }
        String firmwareText;
        // Only in the non-demo case is the device firmware version formatted into the version
        // resource.
        if ((dirtyFlags & 0x80000L) != 0L) {
            String firmwareVersion = sentosaModel != null ? sentosaModel.getFirmwareVersion() : null;
            firmwareText = String.format(getRoot().getResources().getString(2132018791), firmwareVersion);
        } else {
            firmwareText = null;
        }
        // Final value for the second card button: connected gives true, and disconnected keeps the
        // default password flag. For example, connected false with the flag true leaves the button
        // clickable and selected.
        long connectedFlags = dirtyFlags & 0x6002L;
        if (connectedFlags != 0L) {
            if (viewModelConnected) {
                clickable = true;
            }
        } else {
            clickable = false;
        }
        long sentosaFlags = dirtyFlags & 0x6004L;
        String versionLabel;
        String serialLabel;
        // The labels are chosen by the same bits as the title, and the title shows the model name
        // even in demo mode.
        if (sentosaFlags != 0L) {
            // demo mode shows fixed placeholder values instead of the device data
            versionLabel = demoMode ? String.format(getRoot().getResources().getString(2132018791), "1.0.0") : firmwareText;
            serialLabel = demoMode ? this.subtitleText.getResources().getString(2132017620, "12345678") : serialText;
        } else {
            versionLabel = null;
            serialLabel = null;
        }
        // Work done only on a full refresh: click listeners, the fixed icons and texts of both
        // card buttons, the first card's selected state, and the wifi button's connected state.
        // setVariable and field changes never redo this.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.primaryButton.setOnClickListener(mCallback10);
            this.secondaryButton.setOnClickListener(mCallback14);
            this.iconView.setOnClickListener(mCallback11);
            this.firstCardButton.getRoot().setOnClickListener(mCallback13);
            this.firstCardButton.setSelected(Boolean.TRUE);
            this.firstCardButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232041));
            this.firstCardButton.setText(getRoot().getResources().getString(2132017958));
            this.secondCardButton.getRoot().setOnClickListener(mCallback12);
            this.secondCardButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232042));
            this.secondCardButton.setText(getRoot().getResources().getString(2132017959));
            this.wifiStateButton.setConnected(true);
        }
        if (connectedFlags != 0L) {
            // The second card button's clickable and selected states both follow the same computed
            // value.
            this.secondCardButton.getRoot().setClickable(clickable);
            this.secondCardButton.setSelected(clickable);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            // Each bottom-button text is gated by its own source's bits, so a text is only pushed
            // when that source changed.
            this.bottomButtonsBinding.setPrimaryText(firmwareCheckText);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            this.bottomButtonsBinding.setSecondaryText(productText);
        }
        if (sentosaFlags != 0L) {
            this.bottomButtonsBinding.setTertiaryText(versionLabel);
            TextViewBindingAdapter.setText(this.titleText, sentosaName);
            TextViewBindingAdapter.setText(this.subtitleText, serialLabel);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            // The same handler object is passed to both child bindings, so their buttons report to
            // it as well; a null handler is passed through unchanged.
            this.bottomButtonsBinding.setHandler(handler);
            this.wifiStateButton.setHandler(handler);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            this.bottomButtonsBinding.setVisible(firmwareUpToDate);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            // Loader and content visibility change together, both driven by the disconnect
            // progress.
            this.mboundView01.setLoading(progressVisible);
            BindableAdapter.bindGoneUnless(this.mboundView1, contentVisible);
        }
        if ((dirtyFlags & 0x4800L) != 0L) {
            // The wifi state button's visibility follows the isConnected variable, not the view
            // model's connected field.
            this.wifiStateButton.setVisible(connected);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.wifiStateButton.setBusy(wifiConnected);
        }
        // Child bindings are flushed last, after this pass has set their variables, so they render
        // the values just pushed.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.wifiStateButton);
        executeBindingsOn(this.secondCardButton);
        executeBindingsOn(this.firstCardButton);
        executeBindingsOn(this.bottomButtonsBinding);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // Source ids come from the constructor's listeners: 1 secondaryButton, 2 primaryButton, 3
        // iconView, 4 second card button root, 5 first card button root. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CPSentosaOverviewHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // mHandler is read once into a local, so a handler that is null at click time
                // drops the click instead of throwing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openDetails();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CPSentosaOverviewHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.closeDetails();
                }
                break;
            }
            // Cases 3 to 5 use the same mHandler, assigned to the CPBaseOverviewHandler and
            // ICPRecordingFeaturesHandler types.
            case 3: {
                // localize variables for thread safety
                CPBaseOverviewHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onOverviewRefresh();
                }
                break;
            }
            // The second card's click stops the features, and the first card's click, in case 5,
            // starts them.
            case 4: {
                // localize variables for thread safety
                ICPRecordingFeaturesHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.stopFeatures();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ICPRecordingFeaturesHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.startFeatures();
                }
                break;
            }
        }
    }
}
