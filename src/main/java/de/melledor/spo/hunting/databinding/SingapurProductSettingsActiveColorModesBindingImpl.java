/*
 * Connects a settings view model to eight included switch rows, one per color scheme, inside a
 * LinearLayout. Sixteen ObservableBoolean fields of the model each feed either the checked or the
 * pending state of one switch. Each switch's click goes back to the matching updateColorScheme
 * method on the model. One long of dirty bits is the shared state: bits 0x1 to 0x800000 mark
 * observed fields, 0x1000000 marks a new view model and 0x2000000 marks a full invalidation.
 * invalidateAll, setViewModel and onFieldChange only set bits, and executeBindings later reads and
 * clears them to push just the affected values.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the eight click wrappers it creates can report their
 * source id back to onCallbackClick.
 */
public class SingapurProductSettingsActiveColorModesBindingImpl extends SingapurProductSettingsActiveColorModesBinding implements OnClickListener.Listener {

    /**
     * Nine binding slots: slot 0 is the container and slots 1 to 8 receive the eight includes. All
     * eight are children of slot 0 and use the same layout resource id. mapBindings fills the
     * slots in the public constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // eight included setting switch layouts
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8},
            new int[] {2131624664, 2131624664, 2131624664, 2131624664, 2131624664, 2131624664, 2131624664, 2131624664});
    }
    /**
     * Bits 0x1 to 0x800000 follow local field ids 0 to 23 of onFieldChange, 0x1000000 means
     * setViewModel ran and 0x2000000 means invalidateAll ran. Every write happens under
     * synchronized(this). The initial -1 (all bits) is overwritten with 0x2000000 by the
     * constructor's invalidateAll before any bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * The wrappers are built in the constructor before invalidateAll, and the first
     * executeBindings hands them to the switches during static setup.
     */
    @Nullable
    public final OnClickListener mCallback7;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback8;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback1;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated root using sIncludes and returns nine objects, index 0 the
     * container and 1 to 8 the included switch bindings, which the private constructor then casts.
     */
    public SingapurProductSettingsActiveColorModesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }
    private SingapurProductSettingsActiveColorModesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included bindings are passed in a fixed, non-sequential index order. Every argument
        // has the same type, so a reordering would still compile but would attach views to the
        // wrong switch fields.
        super(bindingComponent, root, (LinearLayout) bindings[0]
            , (WidgetSettingSwitchBinding) bindings[2]
            , (WidgetSettingSwitchBinding) bindings[7]
            , (WidgetSettingSwitchBinding) bindings[5]
            , (WidgetSettingSwitchBinding) bindings[8]
            , (WidgetSettingSwitchBinding) bindings[4]
            , (WidgetSettingSwitchBinding) bindings[3]
            , (WidgetSettingSwitchBinding) bindings[6]
            , (WidgetSettingSwitchBinding) bindings[1]
            );
        this.colorModesContainer.setTag(null);
        // Registering each switch as a contained binding ties it to this parent, so the parent's
        // invalidation and pending checks can reach it.
        setContainedBinding(this.colorModeSwitch1);
        setContainedBinding(this.colorModeSwitch2);
        setContainedBinding(this.colorModeSwitch3);
        setContainedBinding(this.colorModeSwitch4);
        setContainedBinding(this.colorModeSwitch5);
        setContainedBinding(this.colorModeSwitch6);
        setContainedBinding(this.colorModeSwitch7);
        setContainedBinding(this.colorModeSwitch8);
        // Stores this binding on the root view under the dataBinding tag id, so it can be
        // retrieved from the view later.
        root.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the initial -1 flags with the full-invalidation bit and schedules the first
        // bind, after all callbacks already exist.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // This is an assignment, not an OR, so other pending bits are dropped. That is enough
        // because 0x2000000 is part of every mask in executeBindings and so causes everything to
        // be re-read.
        synchronized(this) {
            mDirtyFlags = 0x2000000L;
        }
        // Each child switch is invalidated too, so its own bindings are rewritten on the next
        // pass.
        colorModeSwitch8.invalidateAll();
        colorModeSwitch1.invalidateAll();
        colorModeSwitch6.invalidateAll();
        colorModeSwitch5.invalidateAll();
        colorModeSwitch3.invalidateAll();
        colorModeSwitch7.invalidateAll();
        colorModeSwitch2.invalidateAll();
        colorModeSwitch4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the same lock every writer uses. The children are checked only
        // when this binding itself has nothing queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (colorModeSwitch8.hasPendingBindings()) {
            return true;
        }
        if (colorModeSwitch1.hasPendingBindings()) {
            return true;
        }
        if (colorModeSwitch6.hasPendingBindings()) {
            return true;
        }
        if (colorModeSwitch5.hasPendingBindings()) {
            return true;
        }
        if (colorModeSwitch3.hasPendingBindings()) {
            return true;
        }
        if (colorModeSwitch7.hasPendingBindings()) {
            return true;
        }
        if (colorModeSwitch2.hasPendingBindings()) {
            return true;
        }
        if (colorModeSwitch4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 153 is the one variable id this binding accepts, the same id setViewModel announces
        // through notifyPropertyChanged. Any other id leaves state untouched and returns false, so
        // the caller can tell the id was not handled here.
        if (153 == variableId) {
            setViewModel((CPSingapurProductSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000000 is in every observable's mask, so the next pass fetches all sixteen fields
            // from the new model and moves the registrations to them. It is not in the
            // static-setup mask, so titles, dividers and click handlers are not reapplied.
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while this method runs sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so every branch below works on the same model.
        CPSingapurProductSettingsViewModel viewModel = mViewModel;
        // All values default to false, which is what a switch receives when the model or its
        // observable is null.
        boolean greenHuePendingValue = false;
        boolean darkHueEnabledValue = false;
        boolean blackHotEnabledValue = false;
        boolean redHotEnabledValue = false;
        boolean rainbowEnabledValue = false;
        boolean rainbowPendingValue = false;
        boolean nightEyeEnabledValue = false;
        boolean greenHueEnabledValue = false;
        boolean blackHotPendingValue = false;
        boolean darkHuePendingValue = false;
        boolean nightEyePendingValue = false;
        boolean redHotPendingValue = false;
        boolean whiteHotEnabledValue = false;
        boolean whiteHotPendingValue = false;
        boolean redHueEnabledValue = false;
        boolean redHuePendingValue = false;

        // 0x3b8cbef is the union of the sixteen branch masks below: bits 0–3, 5–9, 11, 14, 15,
        // 19–21 and 23 for the observed fields, plus bits 24 and 25.
        if ((dirtyFlags & 0x3b8cbefL) != 0L) {
            // Each branch mask is the field's own bit ORed with 0x3000000, so a field is re-read
            // when it fired, when the model was replaced, or on full invalidation. Example:
            // nightEyeEnabled fires, onFieldChange(0, obj, 0) sets 0x1, and 0x1 & 0x3000001 is
            // non-zero. Only this branch and the colorModeSwitch4 setChecked further down then
            // run.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                ObservableBoolean nightEyeEnabled = null;
                if (viewModel != null) {
                    nightEyeEnabled = viewModel.getNightEyeEnabled();
                }
                // updateRegistration listens to this observable under local id 0, or drops the
                // listener when it is null. That is how later changes come back through
                // onFieldChange case 0.
                updateRegistration(0, nightEyeEnabled);
                if (nightEyeEnabled != null) {
                    nightEyeEnabledValue = nightEyeEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3000002L) != 0L) {
                ObservableBoolean redHuePending = null;
                if (viewModel != null) {
                    redHuePending = viewModel.getRedHuePending();
                }
                updateRegistration(1, redHuePending);
                if (redHuePending != null) {
                    redHuePendingValue = redHuePending.get();
                }
            }
            if ((dirtyFlags & 0x3000004L) != 0L) {
                ObservableBoolean redHotEnabled = null;
                if (viewModel != null) {
                    redHotEnabled = viewModel.getRedHotEnabled();
                }
                updateRegistration(2, redHotEnabled);
                if (redHotEnabled != null) {
                    redHotEnabledValue = redHotEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                ObservableBoolean blackHotEnabled = null;
                if (viewModel != null) {
                    blackHotEnabled = viewModel.getBlackHotEnabled();
                }
                updateRegistration(3, blackHotEnabled);
                if (blackHotEnabled != null) {
                    blackHotEnabledValue = blackHotEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3000020L) != 0L) {
                ObservableBoolean whiteHotPending = null;
                if (viewModel != null) {
                    whiteHotPending = viewModel.getWhiteHotPending();
                }
                updateRegistration(5, whiteHotPending);
                if (whiteHotPending != null) {
                    whiteHotPendingValue = whiteHotPending.get();
                }
            }
            if ((dirtyFlags & 0x3000040L) != 0L) {
                ObservableBoolean redHueEnabled = null;
                if (viewModel != null) {
                    redHueEnabled = viewModel.getRedHueEnabled();
                }
                updateRegistration(6, redHueEnabled);
                if (redHueEnabled != null) {
                    redHueEnabledValue = redHueEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3000080L) != 0L) {
                ObservableBoolean darkHueEnabled = null;
                if (viewModel != null) {
                    darkHueEnabled = viewModel.getDarkHueEnabled();
                }
                updateRegistration(7, darkHueEnabled);
                if (darkHueEnabled != null) {
                    darkHueEnabledValue = darkHueEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3000100L) != 0L) {
                ObservableBoolean rainbowPending = null;
                if (viewModel != null) {
                    rainbowPending = viewModel.getRainbowPending();
                }
                updateRegistration(8, rainbowPending);
                if (rainbowPending != null) {
                    rainbowPendingValue = rainbowPending.get();
                }
            }
            if ((dirtyFlags & 0x3000200L) != 0L) {
                ObservableBoolean rainbowEnabled = null;
                if (viewModel != null) {
                    rainbowEnabled = viewModel.getRainbowEnabled();
                }
                updateRegistration(9, rainbowEnabled);
                if (rainbowEnabled != null) {
                    rainbowEnabledValue = rainbowEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3000800L) != 0L) {
                ObservableBoolean blackHotPending = null;
                if (viewModel != null) {
                    blackHotPending = viewModel.getBlackHotPending();
                }
                updateRegistration(11, blackHotPending);
                if (blackHotPending != null) {
                    blackHotPendingValue = blackHotPending.get();
                }
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                ObservableBoolean whiteHotEnabled = null;
                if (viewModel != null) {
                    whiteHotEnabled = viewModel.getWhiteHotEnabled();
                }
                updateRegistration(14, whiteHotEnabled);
                if (whiteHotEnabled != null) {
                    whiteHotEnabledValue = whiteHotEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3008000L) != 0L) {
                ObservableBoolean darkHuePending = null;
                if (viewModel != null) {
                    darkHuePending = viewModel.getDarkHuePending();
                }
                updateRegistration(15, darkHuePending);
                if (darkHuePending != null) {
                    darkHuePendingValue = darkHuePending.get();
                }
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                ObservableBoolean nightEyePending = null;
                if (viewModel != null) {
                    nightEyePending = viewModel.getNightEyePending();
                }
                updateRegistration(19, nightEyePending);
                if (nightEyePending != null) {
                    nightEyePendingValue = nightEyePending.get();
                }
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                ObservableBoolean redHotPending = null;
                if (viewModel != null) {
                    redHotPending = viewModel.getRedHotPending();
                }
                updateRegistration(20, redHotPending);
                if (redHotPending != null) {
                    redHotPendingValue = redHotPending.get();
                }
            }
            if ((dirtyFlags & 0x3200000L) != 0L) {
                ObservableBoolean greenHueEnabled = null;
                if (viewModel != null) {
                    greenHueEnabled = viewModel.getGreenHueEnabled();
                }
                updateRegistration(21, greenHueEnabled);
                if (greenHueEnabled != null) {
                    greenHueEnabledValue = greenHueEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3800000L) != 0L) {
                ObservableBoolean greenHuePending = null;
                if (viewModel != null) {
                    greenHuePending = viewModel.getGreenHuePending();
                }
                updateRegistration(23, greenHuePending);
                if (greenHuePending != null) {
                    greenHuePendingValue = greenHuePending.get();
                }
            }
        }
        // static setup: titles, dividers and click callbacks of all switches
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // Runs only on full invalidation. Each switch gets the callback whose id
            // onCallbackClick maps to the same scheme its checked state shows, for example
            // colorModeSwitch1 → mCallback2 → updateColorSchemeBlackHot.
            colorModeSwitch1.setTitle(getRoot().getResources().getString(2132018802));
            Boolean showDivider = Boolean.TRUE;
            this.colorModeSwitch1.setShowDivider(showDivider);
            this.colorModeSwitch1.setOnClick(mCallback2);
            colorModeSwitch2.setTitle(getRoot().getResources().getString(2132018803));
            this.colorModeSwitch2.setShowDivider(showDivider);
            this.colorModeSwitch2.setOnClick(mCallback7);
            colorModeSwitch3.setTitle(getRoot().getResources().getString(2132018804));
            this.colorModeSwitch3.setShowDivider(showDivider);
            this.colorModeSwitch3.setOnClick(mCallback5);
            // colorModeSwitch4 is the only switch not given setShowDivider here.
            colorModeSwitch4.setTitle(getRoot().getResources().getString(2132018805));
            this.colorModeSwitch4.setOnClick(mCallback8);
            colorModeSwitch5.setTitle(getRoot().getResources().getString(2132018806));
            this.colorModeSwitch5.setShowDivider(showDivider);
            this.colorModeSwitch5.setOnClick(mCallback4);
            colorModeSwitch6.setTitle(getRoot().getResources().getString(2132018807));
            this.colorModeSwitch6.setShowDivider(showDivider);
            this.colorModeSwitch6.setOnClick(mCallback3);
            colorModeSwitch7.setTitle(getRoot().getResources().getString(2132018808));
            this.colorModeSwitch7.setShowDivider(showDivider);
            this.colorModeSwitch7.setOnClick(mCallback6);
            colorModeSwitch8.setTitle(getRoot().getResources().getString(2132018809));
            this.colorModeSwitch8.setShowDivider(showDivider);
            this.colorModeSwitch8.setOnClick(mCallback1);
        }
        // Each setter uses the same mask as the branch that computed its value, so a value is
        // pushed only when it was freshly read. The switches map as 1 blackHot, 2 darkHue, 3
        // greenHue, 4 nightEye, 5 rainbow, 6 redHot, 7 redHue and 8 whiteHot.
        if ((dirtyFlags & 0x3000800L) != 0L) {
            this.colorModeSwitch1.setPending(blackHotPendingValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            this.colorModeSwitch1.setChecked(blackHotEnabledValue);
        }
        if ((dirtyFlags & 0x3008000L) != 0L) {
            this.colorModeSwitch2.setPending(darkHuePendingValue);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            this.colorModeSwitch2.setChecked(darkHueEnabledValue);
        }
        if ((dirtyFlags & 0x3800000L) != 0L) {
            this.colorModeSwitch3.setPending(greenHuePendingValue);
        }
        if ((dirtyFlags & 0x3200000L) != 0L) {
            this.colorModeSwitch3.setChecked(greenHueEnabledValue);
        }
        if ((dirtyFlags & 0x3080000L) != 0L) {
            this.colorModeSwitch4.setPending(nightEyePendingValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            this.colorModeSwitch4.setChecked(nightEyeEnabledValue);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            this.colorModeSwitch5.setPending(rainbowPendingValue);
        }
        if ((dirtyFlags & 0x3000200L) != 0L) {
            this.colorModeSwitch5.setChecked(rainbowEnabledValue);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            this.colorModeSwitch6.setPending(redHotPendingValue);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            this.colorModeSwitch6.setChecked(redHotEnabledValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            this.colorModeSwitch7.setPending(redHuePendingValue);
        }
        if ((dirtyFlags & 0x3000040L) != 0L) {
            this.colorModeSwitch7.setChecked(redHueEnabledValue);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            this.colorModeSwitch8.setPending(whiteHotPendingValue);
        }
        if ((dirtyFlags & 0x3004000L) != 0L) {
            this.colorModeSwitch8.setChecked(whiteHotEnabledValue);
        }
        // Flushes each switch's pending bindings now, so the values just set on them reach their
        // views in this same pass.
        executeBindingsOn(colorModeSwitch8);
        executeBindingsOn(colorModeSwitch1);
        executeBindingsOn(colorModeSwitch6);
        executeBindingsOn(colorModeSwitch5);
        executeBindingsOn(colorModeSwitch3);
        executeBindingsOn(colorModeSwitch7);
        executeBindingsOn(colorModeSwitch2);
        executeBindingsOn(colorModeSwitch4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. fieldId 0 means the observable
        // reported a change as a whole. Returning true marks the change as handled, and the base
        // class then requests a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return markDirtyCase1(fieldId);
            case 2:
                return markDirtyCase2(fieldId);
            case 3:
                return markDirtyCase3(fieldId);
            case 4:
                return markDirtyCase4(fieldId);
            case 5:
                return markDirtyCase5(fieldId);
            case 6:
                return markDirtyCase6(fieldId);
            case 7:
                return markDirtyCase7(fieldId);
            case 8:
                return markDirtyCase8(fieldId);
            case 9:
                return markDirtyCase9(fieldId);
            case 10:
                return markDirtyCase10(fieldId);
            case 11:
                return markDirtyCase11(fieldId);
            case 12:
                return markDirtyCase12(fieldId);
            case 13:
                return markDirtyCase13(fieldId);
            case 14:
                return markDirtyCase14(fieldId);
            case 15:
                return markDirtyCase15(fieldId);
            case 16:
                return markDirtyCase16(fieldId);
            case 17:
                return markDirtyCase17(fieldId);
            case 18:
                return markDirtyCase18(fieldId);
            case 19:
                return markDirtyCase19(fieldId);
            case 20:
                return markDirtyCase20(fieldId);
            case 21:
                return markDirtyCase21(fieldId);
            case 22:
                return markDirtyCase22(fieldId);
            case 23:
                return markDirtyCase23(fieldId);
            // Any other local id is ignored and reported as not handled.
            default:
                return false;
        }
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // sourceId is the number each mCallback wrapper was built with: 1 whiteHot, 2 blackHot, 3
        // redHot, 4 rainbow, 5 greenHue, 6 redHue, 7 darkHue and 8 nightEye.
        switch(sourceId) {
            case 1: {
                // The model is read into a local in each case. With no model set, a click does
                // nothing.
                CPSingapurProductSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateColorSchemeWhiteHot();
                }
                break;
            }
            case 2: {
                CPSingapurProductSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateColorSchemeBlackHot();
                }
                break;
            }
            case 3: {
                CPSingapurProductSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateColorSchemeRedHot();
                }
                break;
            }
            case 4: {
                CPSingapurProductSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateColorSchemeRainbow();
                }
                break;
            }
            case 5: {
                CPSingapurProductSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateColorSchemeGreenHue();
                }
                break;
            }
            case 6: {
                CPSingapurProductSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateColorSchemeRedHue();
                }
                break;
            }
            case 7: {
                CPSingapurProductSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateColorSchemeDarkHue();
                }
                break;
            }
            case 8: {
                CPSingapurProductSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updateColorSchemeNightEye();
                }
                break;
            }
            default:
                break;
        }
    }
    // Each markDirtyCaseN marks local field N dirty when it reports a whole-object change.
    public final boolean markDirtyCase1(int fieldId) {
        // Bit 0x2 gates the redHuePending read and colorModeSwitch7's pending state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 gates the redHotEnabled read and colorModeSwitch6's checked state.
     */
    public final boolean markDirtyCase2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 gates the blackHotEnabled read and colorModeSwitch1's checked state.
     */
    public final boolean markDirtyCase3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean markDirtyCase4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 gates the whiteHotPending read and colorModeSwitch8's pending state.
     */
    public final boolean markDirtyCase5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 gates the redHueEnabled read and colorModeSwitch7's checked state.
     */
    public final boolean markDirtyCase6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 gates the darkHueEnabled read and colorModeSwitch2's checked state.
     */
    public final boolean markDirtyCase7(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 gates the rainbowPending read and colorModeSwitch5's pending state.
     */
    public final boolean markDirtyCase8(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 gates the rainbowEnabled read and colorModeSwitch5's checked state.
     */
    public final boolean markDirtyCase9(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    public final boolean markDirtyCase10(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 gates the blackHotPending read and colorModeSwitch1's pending state.
     */
    public final boolean markDirtyCase11(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    public final boolean markDirtyCase12(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }
    public final boolean markDirtyCase13(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 gates the whiteHotEnabled read and colorModeSwitch8's checked state.
     */
    public final boolean markDirtyCase14(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8000 gates the darkHuePending read and colorModeSwitch2's pending state.
     */
    public final boolean markDirtyCase15(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }
    public final boolean markDirtyCase16(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }
    public final boolean markDirtyCase17(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }
    public final boolean markDirtyCase18(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80000 gates the nightEyePending read and colorModeSwitch4's pending state.
     */
    public final boolean markDirtyCase19(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100000 gates the redHotPending read and colorModeSwitch6's pending state.
     */
    public final boolean markDirtyCase20(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200000 gates the greenHueEnabled read and colorModeSwitch3's checked state.
     */
    public final boolean markDirtyCase21(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }
    public final boolean markDirtyCase22(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800000 gates the greenHuePending read and colorModeSwitch3's pending state.
     */
    public final boolean markDirtyCase23(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }
}
