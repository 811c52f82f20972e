/*
 * Binds the victory overview layout to a view model, a handler and an enabled flag. The setters
 * and the observable-field callbacks OR bits into dirtyFlags under the object lock and ask for a
 * rebind. executeBindings then takes and clears that mask and re-reads only the values whose bits
 * are set. It re-registers observers on the view model's ObservableFields and pushes text, icons,
 * background, visibility and click listeners onto the views and the included firmware widget.
 * Clicks return through onCallbackClick, which maps each listener id to one handler method.
 * invalidateAll sets the bit that every mask tests, forcing a full pass.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.CPBaseOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.victory.CPVictoryOverviewHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so that all twelve OnClickListener instances built in the
 * constructor, each carrying its own id, call back into onCallbackClick.
 */
public class FragmentConnectedProductsVictoryOverviewBindingImpl extends FragmentConnectedProductsVictoryOverviewBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Reserves 43 binding slots, indices 0 to 42, matching the size passed to mapBindings; the
        // view in slot 10 hosts the firmware widget include stored in slot 22, and the view in
        // slot 20 hosts the dotted separator include stored in slot 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(10,
                new String[]{"widget_connected_products_firmware"},
                new int[]{22},
                new int[]{2131624638});
        sIncludes.setIncludes(20,
                new String[]{"separator_dotted"},
                new int[]{23},
                new int[]{2131624579});
        // Views that have an id but no binding expression go to slots 24 to 42; of these, only
        // slot 25 is kept, as listContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429008, 24);
        sViewsWithIds.put(2131428466, 25);
        sViewsWithIds.put(2131428847, 26);
        sViewsWithIds.put(2131428485, 27);
        sViewsWithIds.put(2131428488, 28);
        sViewsWithIds.put(2131428307, 29);
        sViewsWithIds.put(2131427572, 30);
        sViewsWithIds.put(2131428311, 31);
        sViewsWithIds.put(2131427584, 32);
        sViewsWithIds.put(2131428309, 33);
        sViewsWithIds.put(2131427591, 34);
        sViewsWithIds.put(2131428308, 35);
        sViewsWithIds.put(2131427603, 36);
        sViewsWithIds.put(2131428486, 37);
        sViewsWithIds.put(2131427689, 38);
        sViewsWithIds.put(2131428487, 39);
        sViewsWithIds.put(2131427599, 40);
        sViewsWithIds.put(2131427693, 41);
        sViewsWithIds.put(2131427601, 42);
    }

    // Bit mask of the bindings that still have to be re-evaluated.
    public long dirtyFlags = -1;
    /**
     * Clickable rows and sections known only to this implementation; executeBindings attaches row
     * click listeners to them on a full invalidation.
     */
    @NonNull
    public final RelativeLayout rowLayoutOne;
    @NonNull
    public final RelativeLayout rowLayoutTwo;
    @NonNull
    public final RelativeLayout rowLayoutThree;
    @NonNull
    public final RelativeLayout rowLayoutFour;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final LinearLayout secondLinearLayout;
    /**
     * Nested binding of the dotted separator include; it is executed, checked for pending work and
     * invalidated together with this binding.
     */
    @Nullable
    public final SeparatorDottedBinding separatorBinding;
    /**
     * Despite its name, this view receives the formatted timestamp through setTimestampText, not
     * the version string.
     */
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ImageView statusIconLeft;
    @NonNull
    public final ImageView statusIconRight;
    /**
     * Each listener carries the id that onCallbackClick switches on, so the id, not the field
     * name, decides which handler method a click reaches.
     */
    @Nullable
    public final OnClickListener thumbnailClickListener;
    @Nullable
    public final OnClickListener refreshClickListener;
    @Nullable
    public final OnClickListener firstRowClickListener;
    @Nullable
    public final OnClickListener fourthRowClickListener;
    @Nullable
    public final OnClickListener secondRowClickListener;
    @Nullable
    public final OnClickListener thirdButtonClickListener;
    @Nullable
    public final OnClickListener fifthRowClickListener;
    @Nullable
    public final OnClickListener sixthRowClickListener;
    @Nullable
    public final OnClickListener secondButtonClickListener;
    @Nullable
    public final OnClickListener firstButtonClickListener;
    @Nullable
    public final OnClickListener eighthRowClickListener;
    @Nullable
    public final OnClickListener iconClickListener;

    /**
     * mapBindings walks the inflated root and fills a 43-slot array from sIncludes, sViewsWithIds
     * and the bound views; the private constructor then unpacks that array.
     */
    public FragmentConnectedProductsVictoryOverviewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    // Takes the views already looked up from the layout so they can be handed to the super constructor.
    private FragmentConnectedProductsVictoryOverviewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Array slots correspond to layout positions: slot 0 is the CoordinatorLayout root, slot
        // 22 the firmware include and slot 25 the list container; the casts assume those view
        // types.
        super(bindingComponent, root, (LinearLayout) bindings[5], (AppCompatButton) bindings[2], (AppCompatButton) bindings[9], (AppCompatButton) bindings[8], (ImageView) bindings[11], (ImageView) bindings[16], (CoordinatorLayout) bindings[0],
                (FrameLayout) bindings[20], (LinearLayout) bindings[25], (WidgetConnectedProductsFirmwareBinding) bindings[22],
                (TextView) bindings[1], (TextView) bindings[3],
                (RelativeLayout) bindings[17], (TextView) bindings[6]);

        // Clearing the tags removes the markers that mapBindings used to place each bound view in
        // the array.
        this.containerLayout.setTag(null);

        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.frameContainer.setTag(null);
        // Links the included widget binding to this one as its container.
        if (firmwareBinding != null) {
            setContainedBinding(firmwareBinding);
        }
        ((RelativeLayout) bindings[10]).setTag(null);
        this.rowLayoutOne = (RelativeLayout) bindings[12];
        this.rowLayoutOne.setTag(null);
        this.rowLayoutTwo = (RelativeLayout) bindings[13];
        this.rowLayoutTwo.setTag(null);
        this.rowLayoutThree = (RelativeLayout) bindings[14];
        this.rowLayoutThree.setTag(null);
        this.rowLayoutFour = (RelativeLayout) bindings[15];
        this.rowLayoutFour.setTag(null);
        this.firstLinearLayout = (LinearLayout) bindings[18];
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout = (LinearLayout) bindings[19];
        this.secondLinearLayout.setTag(null);
        // Slot 23 holds the separator include registered for the view in slot 20.
        this.separatorBinding = (SeparatorDottedBinding) bindings[23];
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        this.versionText = (TextView) bindings[21];
        this.versionText.setTag(null);
        this.statusIconLeft = (ImageView) bindings[4];
        this.statusIconLeft.setTag(null);
        this.statusIconRight = (ImageView) bindings[7];
        this.statusIconRight.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusLayout.setTag(null);
        this.bottomText.setTag(null);

        // Attaches this binding to the root view under a fixed tag key.
        root.setTag(2131427809, this);
        thumbnailClickListener = new OnClickListener(this, 10);
        refreshClickListener = new OnClickListener(this, 2);
        firstRowClickListener = new OnClickListener(this, 6);
        fourthRowClickListener = new OnClickListener(this, 11);
        secondRowClickListener = new OnClickListener(this, 7);
        thirdButtonClickListener = new OnClickListener(this, 3);
        fifthRowClickListener = new OnClickListener(this, 12);
        sixthRowClickListener = new OnClickListener(this, 8);
        secondButtonClickListener = new OnClickListener(this, 4);
        firstButtonClickListener = new OnClickListener(this, 1);
        eighthRowClickListener = new OnClickListener(this, 9);
        iconClickListener = new OnClickListener(this, 5);
        // Runs after the listeners exist; it replaces the starting dirtyFlags value of -1 with
        // 0x800, so the first executeBindings pass binds every value and attaches every listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the shared mask under the lock, so a change arriving while the
        // views update sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String bottomText;
        Drawable drawable;
        boolean isSyncing;
        Long timestamp;
        CPConnectionState connectionState = null;
        boolean isFirmwareVersionEmpty;
        String firmwareVersion;
        String firmwareText;
        String title;
        String subtitle;
        Boolean isStatusVisible;
        // The bindable fields are read once, so this whole pass works from one set of values even
        // if a setter runs meanwhile.
        final CPOverviewVictoryViewModel overviewViewModel = this.mOverviewViewModel;
        final CPVictoryOverviewHandler overviewHandler = this.mOverviewHandler;
        boolean isFirmwareNotLoaded = false;
        final Boolean enabledFlag = this.mEnabledFlag;

        // 0x9df covers the view-model-derived bits: 0x1 syncing, 0x2 connection state, 0x4 product
        // name, 0x8 timestamp, 0x10 device name, 0x40 connecting, 0x80 sender, 0x100 view model
        // and 0x800 invalidate-all. Example: if only the device name field fires, the mask is 0x10
        // and only the title block below re-runs.
        if ((dirtyFlags & 0x9dfL) != 0) {

            // The firmware title fills a format string with getBluetoothTag; with no view model,
            // null is passed as the format argument.
            if ((dirtyFlags & 0x900L) != 0) {
                String firmwareName;
                if (overviewViewModel != null) {
                    firmwareName = overviewViewModel.getBluetoothTag();
                } else {
                    firmwareName = null;
                }
                firmwareText = getRoot().getResources().getString(2132017554, firmwareName);
            } else {
                firmwareText = null;
            }
            // getDemoMode feeds isSyncing, and the outcome records bit 0x20000 or 0x10000; only
            // 0x10000, meaning demo mode is off, makes the syncing field get read further down.
            if ((dirtyFlags & 0x901L) != 0) {
                if (overviewViewModel != null) {
                    isSyncing = overviewViewModel.getDemoMode();
                } else {
                    isSyncing = false;
                }
                if ((dirtyFlags & 0x901L) != 0) {
                    if (isSyncing) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                isSyncing = false;
            }
            // Re-reads the connection state when its field, the view model or everything changed;
            // updateRegistration(1, ...) moves the slot-1 observer to the current field, or
            // unregisters it when the field is null, so later set calls reach onFieldChange case
            // 1.
            if ((dirtyFlags & 0x902L) != 0) {
                ObservableField connectionStateField;
                if (overviewViewModel != null) {
                    connectionStateField = overviewViewModel.getConnectionState();
                } else {
                    connectionStateField = null;
                }
                updateRegistration(1, connectionStateField);
                if (connectionStateField != null) {
                    connectionState = (CPConnectionState) connectionStateField.get();
                }
                // Only the Connected state counts as connected; a null field, a null value or any
                // other state selects the disconnected text and background.
                boolean isConnected = connectionState == CPConnectionState.Connected;
                if ((dirtyFlags & 0x902L) != 0) {
                    if (isConnected) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The bottom text and the container background both follow the same isConnected
                // flag and are applied under the same bit, so they switch together.
                bottomText = this.bottomText.getResources().getString(isConnected ? 2132017525 : 2132017523);
                if (isConnected) {
                    drawable = AppCompatResources.getDrawable(this.containerLayout.getContext(), 2131231820);
                } else {
                    drawable = AppCompatResources.getDrawable(this.containerLayout.getContext(), 2131231819);
                }
            } else {
                bottomText = null;
                drawable = null;
            }

            // The product name field supplies the version shown in the firmware widget; whether it
            // is empty is recorded here, and the substitute value is filled in later.
            if ((dirtyFlags & 0x904L) != 0) {
                ObservableField firmwareVersionField;
                if (overviewViewModel != null) {
                    firmwareVersionField = overviewViewModel.getProductName();
                } else {
                    firmwareVersionField = null;
                }
                updateRegistration(2, firmwareVersionField);
                if (firmwareVersionField != null) {
                    firmwareVersion = (String) firmwareVersionField.get();
                } else {
                    firmwareVersion = null;
                }
                // TextUtils.isEmpty is true for both null and an empty string, so a missing field
                // and a blank value take the same path.
                isFirmwareVersionEmpty = TextUtils.isEmpty(firmwareVersion);
                if ((dirtyFlags & 0x904L) != 0) {
                    if (isFirmwareVersionEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                isFirmwareVersionEmpty = false;
                firmwareVersion = null;
            }

            if ((dirtyFlags & 0x908L) != 0) {
                ObservableField timestampField;
                if (overviewViewModel != null) {
                    timestampField = overviewViewModel.getTimestamp();
                } else {
                    timestampField = null;
                }
                // Slot 3 observes the timestamp field; a missing field leaves timestamp null,
                // which safeUnbox later turns into 0.
                updateRegistration(3, timestampField);
                if (timestampField != null) {
                    timestamp = (Long) timestampField.get();
                } else {
                    timestamp = null;
                }
            } else {
                timestamp = null;
            }
            if ((dirtyFlags & 0x910L) != 0) {
                ObservableField titleField;
                if (overviewViewModel != null) {
                    titleField = overviewViewModel.getDeviceName();
                } else {
                    titleField = null;
                }
                // Slot 4 observes the device name, which goes unchanged into titleText.
                updateRegistration(4, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // The connecting field controls whether the status layout is shown; a null value stays
            // null and is handed to bindGoneUnless as it is.
            if ((dirtyFlags & 0x940L) != 0) {
                ObservableField statusVisibleField;
                if (overviewViewModel != null) {
                    statusVisibleField = overviewViewModel.getConnecting();
                } else {
                    statusVisibleField = null;
                }
                updateRegistration(6, statusVisibleField);
                if (statusVisibleField != null) {
                    isStatusVisible = (Boolean) statusVisibleField.get();
                } else {
                    isStatusVisible = null;
                }
            } else {
                isStatusVisible = null;
            }
            if ((dirtyFlags & 0x980L) != 0) {
                ObservableField subtitleField;
                if (overviewViewModel != null) {
                    subtitleField = overviewViewModel.getSender();
                } else {
                    subtitleField = null;
                }
                // Slot 7 observes the sender; its value is always wrapped in a format string, even
                // when null, so the subtitle gets a formatted string whenever this bit is set.
                updateRegistration(7, subtitleField);
                String subtitleValue;
                if (subtitleField != null) {
                    subtitleValue = (String) subtitleField.get();
                } else {
                    subtitleValue = null;
                }
                subtitle = this.subtitleText.getResources().getString(2132017620, subtitleValue);
            } else {
                subtitle = null;
            }
        } else {
            // With no view-model bit set, every derived value falls back to null or false; these
            // defaults are not applied, because each view update below is guarded by the same
            // bits.
            subtitle = null;
            isStatusVisible = null;
            timestamp = null;
            title = null;
            firmwareText = null;
            bottomText = null;
            drawable = null;
            isSyncing = false;
            firmwareVersion = null;
            isFirmwareVersionEmpty = false;
        }
        // 0xa00 is the handler bit plus invalidate-all, and 0xc00 is the enabled bit plus
        // invalidate-all.
        long handlerDirty = dirtyFlags & 0xa00L;
        long enabledDirty = dirtyFlags & 0xc00L;
        // safeUnbox maps a null flag to false, so a null enabled flag makes isNotEnabled true.
        boolean isNotEnabled = enabledDirty != 0 ? !ViewDataBinding.safeUnbox(enabledFlag) : false;
        // Runs only when demo mode was found off in this pass; registering at slot 0 makes later
        // changes to the syncing field set bit 0x1, and a null field or null value unboxes to
        // false, giving isFirmwareNotLoaded true.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableField firmwareLoadedField;
            if (overviewViewModel != null) {
                firmwareLoadedField = overviewViewModel.getSyncing();
            } else {
                firmwareLoadedField = null;
            }
            updateRegistration(0, firmwareLoadedField);
            isFirmwareNotLoaded = !ViewDataBinding.safeUnbox(firmwareLoadedField != null ? (Boolean) firmwareLoadedField.get() : null);
        }
        long versionDirty = dirtyFlags & 0x904L;
        boolean firmwareLoading = false;
        String versionText;
        // An empty product name is shown as 0.0.0; for example, an empty value fills the version
        // format string with 0.0.0, while a value of 2.1 is passed through unchanged.
        if (versionDirty != 0) {
            if (isFirmwareVersionEmpty) {
                firmwareVersion = "0.0.0";
            }
            versionText = getRoot().getResources().getString(2132017650, firmwareVersion);
        } else {
            versionText = null;
        }
        long syncingDirty = dirtyFlags & 0x901L;
        // firmwareLoading is true in demo mode and otherwise the inverse of the syncing field:
        // demo off with syncing true gives false, and demo off with syncing null gives true; the
        // result sets the firmware widget's visibility.
        if (syncingDirty != 0) {
            firmwareLoading = isSyncing ? true : isFirmwareNotLoaded;
        }
        // Both status icons receive the raw connection state, which is null when the view model or
        // its field is missing.
        if ((dirtyFlags & 0x902L) != 0) {
            this.containerLayout.setBackground(drawable);
            CPBindingAdapterKt.setConnectionStateIcon(this.statusIconLeft, connectionState);
            CPBindingAdapterKt.setConnectionStateIcon(this.statusIconRight, connectionState);
            TextViewBindingAdapter.setText(this.bottomText, bottomText);
        }
        // Listeners are attached only on a full invalidation, because 0x800 is the only bit tested
        // here and, after construction, only invalidateAll sets it.
        if ((dirtyFlags & 0x800L) != 0) {
            this.primaryButton.setOnClickListener(this.firstButtonClickListener);
            this.secondaryButton.setOnClickListener(this.secondButtonClickListener);
            this.tertiaryButton.setOnClickListener(this.thirdButtonClickListener);
            this.leftIcon.setOnClickListener(this.iconClickListener);
            this.rightIcon.setOnClickListener(this.thumbnailClickListener);
            this.rowLayoutOne.setOnClickListener(this.firstRowClickListener);
            this.rowLayoutTwo.setOnClickListener(this.secondRowClickListener);
            this.rowLayoutThree.setOnClickListener(this.sixthRowClickListener);
            this.rowLayoutFour.setOnClickListener(this.eighthRowClickListener);
            this.firstLinearLayout.setOnClickListener(this.fourthRowClickListener);
            this.secondLinearLayout.setOnClickListener(this.fifthRowClickListener);
            // The bottom text uses a throttled click adapter instead of setOnClickListener; its
            // listener id 2 leads to refreshOverview.
            ViewBindingAdaptersKt.setThrottledClickListener(this.bottomText, this.refreshClickListener);
        }
        // The enabled flag drives two views in opposite directions: the primary button follows the
        // flag, and the subtitle follows its inverse.
        if (enabledDirty != 0) {
            BindableAdapter.bindGoneUnless(this.primaryButton, enabledFlag);
            BindableAdapter.bindGoneUnless(this.subtitleText, isNotEnabled);
        }
        // The included widget receives its values through its own setters, each guarded by the
        // bits of the value it depends on.
        if ((dirtyFlags & 0x900L) != 0) {
            this.firmwareBinding.setTitleText(firmwareText);
        }
        if (versionDirty != 0) {
            this.firmwareBinding.setVersionText(versionText);
        }
        if (handlerDirty != 0) {
            // Only this nested widget gets the handler as a value; this binding's own click
            // callbacks read mOverviewHandler at click time instead.
            this.firmwareBinding.setHandler(overviewHandler);
        }
        if (syncingDirty != 0) {
            this.firmwareBinding.setVisible(firmwareLoading);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            // A null timestamp reaches setTimestampText as 0 through safeUnbox.
            CPBindingAdapterKt.setTimestampText(this.versionText, ViewDataBinding.safeUnbox(timestamp));
        }
        if ((dirtyFlags & 0x910L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            BindableAdapter.bindGoneUnless(this.statusLayout, isStatusVisible);
        }
        // The included bindings run last, so they see the values set on them earlier in this pass.
        executeBindingsOn(this.firmwareBinding);
        executeBindingsOn(this.separatorBinding);
    }

    /**
     * localFieldId is the slot passed to updateRegistration, so each case maps one observed field
     * to its dirty bit; fieldId 0 is the whole-value change that ObservableField.set reports, and
     * other ids are ignored, while returning true makes the library schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0, the syncing field, is handled inline and sets bit 0x1.
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onConnectionStateChanged(fieldId);
            }
            case 2: {
                return onFirmwareVersionChanged(fieldId);
            }
            case 3: {
                return onTimestampChanged(fieldId);
            }
            case 4: {
                return onTitleChanged(fieldId);
            }
            case 5: {
                return onFirmwareChanged(fieldId);
            }
            case 6: {
                return onBooleanStateChanged(fieldId);
            }
            case 7: {
                return onSubtitleChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Routes a variable set by id to its typed setter; a value of the wrong type throws
     * ClassCastException, and any other id returns false, meaning this layout does not take that
     * variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (101 == variableId) {
            setOverviewViewModel((CPOverviewVictoryViewModel) variable);
        } else if (42 == variableId) {
            setOverviewHandler((CPVictoryOverviewHandler) variable);
        } else if (66 == variableId) {
            setEnabledFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 0x100 is part of every view-model mask, so the next pass re-reads and re-registers every
     * field of the new model that it uses.
     */
    @Override
    public final void setOverviewViewModel(@Nullable CPOverviewVictoryViewModel overviewViewModel) {
        this.mOverviewViewModel = overviewViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own bindable property before the rebind is
        // scheduled.
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Bit 0x200 only refreshes the firmware widget's handler; the click callbacks read
     * mOverviewHandler when clicked, so a new handler affects clicks even before the rebind runs.
     */
    @Override
    public final void setOverviewHandler(@Nullable CPVictoryOverviewHandler overviewHandler) {
        this.mOverviewHandler = overviewHandler;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    /**
     * Bit 0x400 re-evaluates only the primary button and subtitle visibility.
     */
    @Override
    public final void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    /**
     * Sets bit 0x20 for slot 5 on a whole-value change; any other field id returns false, so no
     * rebind is requested.
     */
    public final boolean onFirmwareChanged(int localBindingId) {
        if (localBindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the product name field, marks bit 0x4, which re-derives the version text and its
     * 0.0.0 fallback.
     */
    public final boolean onFirmwareVersionChanged(int localBindingId) {
        if (localBindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the connecting field, marks bit 0x40 for the status layout's visibility.
     */
    public final boolean onBooleanStateChanged(int localBindingId) {
        if (localBindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the timestamp field, marks bit 0x8 for the timestamp text.
     */
    public final boolean onTimestampChanged(int localBindingId) {
        if (localBindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the device name field, marks bit 0x10 for the title text.
     */
    public final boolean onTitleChanged(int localBindingId) {
        if (localBindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, the sender field, marks bit 0x80 for the subtitle.
     */
    public final boolean onSubtitleChanged(int localBindingId) {
        if (localBindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the connection state field, marks bit 0x2, which refreshes the background, both
     * status icons and the bottom text.
     */
    public final boolean onConnectionStateChanged(int localBindingId) {
        if (localBindingId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each click reads mOverviewHandler at click time and does nothing when it is null; ids map to
     * views as 1 primary button, 2 bottom text, 3 tertiary button, 4 secondary button, 5 left
     * icon, 6 to 9 the four row layouts, 10 right icon, and 11 and 12 the two linear layouts.
     */
    @Override
    public final void onCallbackClick(int localBindingId) {
        CPVictoryOverviewHandler androidXBaseLayoutTwo;
        boolean androidXBaseLayoutFive;
        switch (localBindingId) {
            case 1: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.onConnecting();
                }
                break;
            }
            case 2: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.refreshOverview();
                }
                break;
            }
            case 3: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.closeDetails();
                }
                break;
            }
            case 4: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.openDetails();
                }
                break;
            }
            // Id 5 calls onSettingsClicked through the CPBaseOverviewHandler type, which this
            // assignment requires CPVictoryOverviewHandler to extend or implement.
            case 5: {
                CPBaseOverviewHandler baseHandler = this.mOverviewHandler;
                androidXBaseLayoutFive = baseHandler != null;
                if (androidXBaseLayoutFive) {
                    baseHandler.onSettingsClicked();
                }
                break;
            }
            case 6: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.showBallistics();
                }
                break;
            }
            case 7: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.showHuntingRanges();
                }
                break;
            }
            case 8: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.showChapping();
                }
                break;
            }
            case 9: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.showIrCalibration();
                }
                break;
            }
            case 10: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.showLockingTemperature();
                }
                break;
            }
            case 11: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.showAmbientLightCalibration();
                }
                break;
            }
            case 12: {
                androidXBaseLayoutTwo = this.mOverviewHandler;
                androidXBaseLayoutFive = androidXBaseLayoutTwo != null;
                if (androidXBaseLayoutFive) {
                    androidXBaseLayoutTwo.showMagnetometerCalibration();
                }
                break;
            }
        }
    }

    /**
     * Reports pending work if this binding has dirty bits or either included binding does, so
     * nested changes count as well.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (firmwareBinding.hasPendingBindings()) {
            return true;
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x800 rather than OR-ing it: any earlier bits are replaced, but 0x800 alone reaches
     * every mask in executeBindings; both included bindings are invalidated as well, and then one
     * rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x800L;
        }
        firmwareBinding.invalidateAll();
        separatorBinding.invalidateAll();
        requestRebind();
    }
}
