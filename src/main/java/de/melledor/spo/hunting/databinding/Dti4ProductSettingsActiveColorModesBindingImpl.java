/*
 * Binds a view model's color-mode observables to eight included setting switches inside a
 * LinearLayout, and routes each switch's click back to a view-model method. The constructor maps
 * the nine bound views, registers the eight switch bindings as children, creates eight click
 * callbacks and calls invalidateAll. That means the first executeBindings pass sets titles,
 * dividers and click handlers. After that, each observed ObservableBoolean change or setViewModel
 * call sets a bit in mDirtyFlags and requests a rebind. executeBindings reads and clears those
 * bits under the instance lock, pushes only the affected checked or enabled states to the
 * switches, and then flushes the children.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

/**
 * Pairs each switch's checked state with a view-model "On" observable and its enabled state with
 * an "Enabled" observable. For example, the first switch follows BlackHotOn and BlackHotEnabled,
 * and its click calls updateColorSchemeBlackHot.
 */
public class Dti4ProductSettingsActiveColorModesBindingImpl extends Dti4ProductSettingsActiveColorModesBinding implements OnClickListener.Listener {

    /**
     * Describes the eight layouts included in the root (slot 0). All eight use the same layout
     * name and id and fill binding slots 1 to 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each callback is built in the constructor with the number in its name, and a click on it
     * reaches onCallbackClick with that number. Callback N is not attached to switch N; the
     * pairing is made in the setup block of executeBindings.
     */
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback7;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback8;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Bit set of pending changes. Bits 0 to 23 follow the local observable ids, 0x1000000 marks a
     * new view model and 0x2000000 marks a full invalidation. It starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x2000000.
     */
    public long mDirtyFlags = -1L;

    static {
        // Nine binding slots: the root LinearLayout plus the eight switches.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch", "widget_setting_switch"}, new int[]{1, 2, 3, 4, 5, 6, 7, 8}, new int[]{2131624664, 2131624664, 2131624664, 2131624664, 2131624664, 2131624664, 2131624664, 2131624664});
    }

    public Dti4ProductSettingsActiveColorModesBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // mapBindings fills a nine-element array from the view tree using sIncludes, and the
        // private constructor then casts its entries.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, null));
    }

    private Dti4ProductSettingsActiveColorModesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root. Slots 1 to 8 are the included switch bindings, passed in the
        // superclass constructor's parameter order (2, 7, 5, 8, 4, 3, 6, 1) rather than slot
        // order.
        super(dataBindingComponent, view, ((LinearLayout) bindings[0]), ((WidgetSettingSwitchBinding) bindings[2]), ((WidgetSettingSwitchBinding) bindings[7]), ((WidgetSettingSwitchBinding) bindings[5]), ((WidgetSettingSwitchBinding) bindings[8]), ((WidgetSettingSwitchBinding) bindings[4]), ((WidgetSettingSwitchBinding) bindings[3]), ((WidgetSettingSwitchBinding) bindings[6]), ((WidgetSettingSwitchBinding) bindings[1]));
        this.root.setTag(null);
        // Registers each included binding as a child of this one; the null checks skip any slot
        // the view tree did not fill.
        if (this.firstSwitch != null) {
            setContainedBinding(this.firstSwitch);
        }
        if (this.secondSwitch != null) {
            setContainedBinding(this.secondSwitch);
        }
        if (this.thirdSwitch != null) {
            setContainedBinding(this.thirdSwitch);
        }
        if (this.fourthSwitch != null) {
            setContainedBinding(this.fourthSwitch);
        }
        if (this.fifthSwitch != null) {
            setContainedBinding(this.fifthSwitch);
        }
        if (this.sixthSwitch != null) {
            setContainedBinding(this.sixthSwitch);
        }
        if (this.seventhSwitch != null) {
            setContainedBinding(this.seventhSwitch);
        }
        if (this.eighthSwitch != null) {
            setContainedBinding(this.eighthSwitch);
        }
        // Stores this binding on the root view under a fixed tag key.
        view.setTag(2131427809, this);
        // The callbacks must exist before the first executeBindings pass, because that pass
        // attaches them to the switches.
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback1 = new OnClickListener(this, 1);
        // Sets only the full-invalidation bit and requests a rebind, so the first pass runs every
        // block of executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean colorMode1Checked;
        boolean colorMode1Enabled;
        boolean colorMode2Checked;
        boolean colorMode2Enabled;
        boolean colorMode3Checked;
        boolean colorMode3Enabled;
        boolean colorMode4Checked;
        boolean colorMode4Enabled;
        boolean colorMode5Checked;
        boolean colorMode5Enabled;
        boolean colorMode6Checked;
        boolean colorMode6Enabled;
        boolean colorMode7Checked;
        boolean colorMode7Enabled;
        boolean colorMode8Checked;
        boolean colorMode8Enabled;
        // Snapshot and clear under the lock: a change that arrives while this pass runs sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CPDti4ProductSettingsViewModel viewModel = this.mViewModel;
        // 0x39ccfaf is the union of the sixteen observable bits with the view-model and
        // invalidation bits. The switch bits 4, 6, 12, 13, 16, 17, 21 and 22 lie outside it, so
        // when only those are dirty every read is skipped.
        if ((0x39ccfafL & dirtyFlags) != 0L) {
            // Each mask pairs one observable bit with 0x3000000, so a new view model or a full
            // invalidation re-reads all sixteen. Example: a NightEyeEnabled change arrives as
            // local id 0 and sets bit 0x1, so only this block and the fourthSwitch enabled update
            // run.
            if ((0x3000001L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getNightEyeEnabled() : null;
                // updateRegistration ties local id 0 to the new observable, or clears it when
                // null, so a replaced view model stops delivering changes from its old
                // observables.
                this.updateRegistration(0, observableBoolean);
                colorMode4Enabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode4Enabled = false;
            }
            if ((0x3000002L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getRedHueOn() : null;
                this.updateRegistration(1, observableBoolean);
                colorMode7Checked = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode7Checked = false;
            }
            if ((0x3000004L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getRedHotEnabled() : null;
                this.updateRegistration(2, observableBoolean);
                colorMode6Enabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode6Enabled = false;
            }
            if ((0x3000008L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getBlackHotEnabled() : null;
                this.updateRegistration(3, observableBoolean);
                colorMode1Enabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode1Enabled = false;
            }
            if ((0x3000020L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getWhiteHotOn() : null;
                this.updateRegistration(5, observableBoolean);
                colorMode8Checked = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode8Checked = false;
            }
            if ((0x3000080L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getRedHueEnabled() : null;
                this.updateRegistration(7, observableBoolean);
                colorMode7Enabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode7Enabled = false;
            }
            if ((0x3000100L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getDarkHueEnabled() : null;
                this.updateRegistration(8, observableBoolean);
                colorMode2Enabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode2Enabled = false;
            }
            if ((0x3000200L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getRainbowOn() : null;
                this.updateRegistration(9, observableBoolean);
                colorMode5Checked = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode5Checked = false;
            }
            if ((0x3000400L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getRainbowEnabled() : null;
                this.updateRegistration(10, observableBoolean);
                colorMode5Enabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode5Enabled = false;
            }
            if ((0x3000800L & dirtyFlags) != 0L) {
                // Example: BlackHotOn changes, onFieldChange(11) runs and markObservable11Dirty
                // sets 0x800. This block then reads the value as colorMode1Checked, and the
                // 0x3000800 check below passes it to firstSwitch.setChecked.
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getBlackHotOn() : null;
                this.updateRegistration(11, observableBoolean);
                colorMode1Checked = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode1Checked = false;
            }
            if ((0x3004000L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getWhiteHotEnabled() : null;
                this.updateRegistration(14, observableBoolean);
                colorMode8Enabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode8Enabled = false;
            }
            if ((0x3008000L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getDarkHueOn() : null;
                this.updateRegistration(15, observableBoolean);
                colorMode2Checked = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode2Checked = false;
            }
            if ((0x3040000L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getNightEyeOn() : null;
                this.updateRegistration(18, observableBoolean);
                colorMode4Checked = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode4Checked = false;
            }
            if ((0x3080000L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getRedHotOn() : null;
                this.updateRegistration(19, observableBoolean);
                colorMode6Checked = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode6Checked = false;
            }
            if ((0x3100000L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getGreenHueEnabled() : null;
                this.updateRegistration(20, observableBoolean);
                colorMode3Enabled = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode3Enabled = false;
            }
            if ((0x3800000L & dirtyFlags) != 0L) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.getGreenHueOn() : null;
                this.updateRegistration(23, observableBoolean);
                colorMode3Checked = observableBoolean != null ? observableBoolean.get() : false;
            } else {
                colorMode3Checked = false;
            }
        } else {
            colorMode3Checked = false;
            colorMode2Checked = false;
            colorMode4Checked = false;
            colorMode6Checked = false;
            colorMode1Checked = false;
            colorMode3Enabled = false;
            colorMode8Enabled = false;
            colorMode4Enabled = false;
            colorMode7Checked = false;
            colorMode5Checked = false;
            colorMode5Enabled = false;
            colorMode6Enabled = false;
            colorMode8Checked = false;
            colorMode7Enabled = false;
            colorMode1Enabled = false;
            colorMode2Enabled = false;
        }
        // one-time setup of titles, flags and click listeners after a full invalidation
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // Titles come from string resources through the root view's Resources. The
            // switch-to-callback pairing in this block decides which view-model method each click
            // calls.
            this.firstSwitch.setTitle(getRoot().getResources().getString(2132018802));
            this.firstSwitch.setShowDivider(true);
            this.firstSwitch.setOnClick(this.mCallback2);
            this.secondSwitch.setTitle(getRoot().getResources().getString(2132018803));
            this.secondSwitch.setShowDivider(true);
            this.secondSwitch.setOnClick(this.mCallback7);
            this.thirdSwitch.setTitle(getRoot().getResources().getString(2132018804));
            this.thirdSwitch.setShowDivider(true);
            this.thirdSwitch.setOnClick(this.mCallback5);
            this.fourthSwitch.setTitle(getRoot().getResources().getString(2132018805));
            this.fourthSwitch.setOnClick(this.mCallback8);
            this.fifthSwitch.setTitle(getRoot().getResources().getString(2132018806));
            this.fifthSwitch.setShowDivider(true);
            this.fifthSwitch.setOnClick(this.mCallback4);
            this.sixthSwitch.setTitle(getRoot().getResources().getString(2132018807));
            this.sixthSwitch.setShowDivider(true);
            this.sixthSwitch.setOnClick(this.mCallback3);
            this.seventhSwitch.setTitle(getRoot().getResources().getString(2132018808));
            this.seventhSwitch.setShowDivider(true);
            this.seventhSwitch.setOnClick(this.mCallback6);
            this.eighthSwitch.setTitle(getRoot().getResources().getString(2132018809));
            this.eighthSwitch.setShowDivider(true);
            this.eighthSwitch.setOnClick(this.mCallback1);
        }
        // Each setter runs only when its own observable bit or one of the 0x3000000 bits is dirty,
        // so unrelated changes leave the switch untouched.
        if ((dirtyFlags & 0x3000800L) != 0L) {
            this.firstSwitch.setChecked(colorMode1Checked);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            this.firstSwitch.setEnabled(colorMode1Enabled);
        }
        if ((dirtyFlags & 0x3008000L) != 0L) {
            this.secondSwitch.setChecked(colorMode2Checked);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            this.secondSwitch.setEnabled(colorMode2Enabled);
        }
        if ((dirtyFlags & 0x3800000L) != 0L) {
            this.thirdSwitch.setChecked(colorMode3Checked);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            this.thirdSwitch.setEnabled(colorMode3Enabled);
        }
        if ((dirtyFlags & 0x3040000L) != 0L) {
            this.fourthSwitch.setChecked(colorMode4Checked);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            this.fourthSwitch.setEnabled(colorMode4Enabled);
        }
        if ((dirtyFlags & 0x3000200L) != 0L) {
            this.fifthSwitch.setChecked(colorMode5Checked);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            this.fifthSwitch.setEnabled(colorMode5Enabled);
        }
        if ((dirtyFlags & 0x3080000L) != 0L) {
            this.sixthSwitch.setChecked(colorMode6Checked);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            this.sixthSwitch.setEnabled(colorMode6Enabled);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            this.seventhSwitch.setChecked(colorMode7Checked);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            this.seventhSwitch.setEnabled(colorMode7Enabled);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            this.eighthSwitch.setChecked(colorMode8Checked);
        }
        if ((dirtyFlags & 0x3004000L) != 0L) {
            this.eighthSwitch.setEnabled(colorMode8Enabled);
        }
        // The children are flushed after their properties are set, so their views reflect this
        // pass at once.
        executeBindingsOn(this.eighthSwitch);
        executeBindingsOn(this.firstSwitch);
        executeBindingsOn(this.sixthSwitch);
        executeBindingsOn(this.fifthSwitch);
        executeBindingsOn(this.thirdSwitch);
        executeBindingsOn(this.seventhSwitch);
        executeBindingsOn(this.secondSwitch);
        executeBindingsOn(this.fourthSwitch);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 23: {
                return this.markObservable23Dirty(fieldId);
            }
            case 22: {
                return this.markSwitch22Dirty(fieldId);
            }
            case 21: {
                return this.markSwitch21Dirty(fieldId);
            }
            case 20: {
                return this.markObservable20Dirty(fieldId);
            }
            case 19: {
                return this.markObservable19Dirty(fieldId);
            }
            case 18: {
                return this.markObservable18Dirty(fieldId);
            }
            case 17: {
                return this.markSwitch17Dirty(fieldId);
            }
            case 16: {
                return this.markSwitch16Dirty(fieldId);
            }
            case 15: {
                return this.markObservable15Dirty(fieldId);
            }
            case 14: {
                return this.markObservable14Dirty(fieldId);
            }
            case 13: {
                return this.markSwitch13Dirty(fieldId);
            }
            case 12: {
                return this.markSwitch12Dirty(fieldId);
            }
            case 11: {
                return this.markObservable11Dirty(fieldId);
            }
            case 10: {
                return this.markObservable10Dirty(fieldId);
            }
            case 9: {
                return this.markObservable9Dirty(fieldId);
            }
            case 8: {
                return this.markObservable8Dirty(fieldId);
            }
            case 7: {
                return this.markObservable7Dirty(fieldId);
            }
            case 6: {
                return this.markSwitch6Dirty(fieldId);
            }
            case 5: {
                return this.markObservable5Dirty(fieldId);
            }
            case 4: {
                return this.markSwitch4Dirty(fieldId);
            }
            case 3: {
                return this.markObservable3Dirty(fieldId);
            }
            case 2: {
                return this.markObservable2Dirty(fieldId);
            }
            case 1: {
                return this.markObservable1Dirty(fieldId);
            }
            // Local id 0 falls through to the code after the switch, which sets bit 0x1.
            case 0: 
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (153 == variableId) {
            this.setViewModel((CPDti4ProductSettingsViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(@Nullable CPDti4ProductSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000L;
        }
        // Notifies property listeners of 153 before scheduling the rebind.
        this.notifyPropertyChanged(153);
        this.requestRebind();
    }

    /**
     * Each mark method sets the single bit 1 << N for its local id N, under the lock, and only
     * when fieldId is 0. For example, id 11 sets 2048.
     */
    public final boolean markObservable1Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable2Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable3Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * The switch mark methods set bits outside the 0x39ccfaf mask, so on their own they lead to a
     * pass that only flushes the children.
     */
    public final boolean markSwitch4Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable5Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    public final boolean markSwitch6Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable7Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable8Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable9Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable10Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable11Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    public final boolean markSwitch12Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markSwitch13Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable14Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable15Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markSwitch16Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markSwitch17Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable18Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable19Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable20Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markSwitch21Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markSwitch22Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    public final boolean markObservable23Dirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        boolean hasViewModel = false;
        CPDti4ProductSettingsViewModel viewModel;
        switch (sourceId) {
            default: {
                return;
            }
            // Id 8 is attached to fourthSwitch, whose state comes from NightEyeOn and
            // NightEyeEnabled.
            case 8: {
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (!hasViewModel) return;
                {
                    viewModel.updateColorSchemeNightEye();
                    return;
                }
            }
            case 7: {
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (!hasViewModel) return;
                {
                    viewModel.updateColorSchemeDarkHue();
                    return;
                }
            }
            case 6: {
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (!hasViewModel) return;
                {
                    viewModel.updateColorSchemeRedHue();
                    return;
                }
            }
            case 5: {
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (!hasViewModel) return;
                {
                    viewModel.updateColorSchemeGreenHue();
                    return;
                }
            }
            case 4: {
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (!hasViewModel) return;
                {
                    viewModel.updateColorSchemeRainbow();
                    return;
                }
            }
            case 3: {
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (!hasViewModel) return;
                {
                    viewModel.updateColorSchemeRedHot();
                    return;
                }
            }
            case 2: {
                viewModel = this.mViewModel;
                hasViewModel = viewModel != null;
                if (!hasViewModel) return;
                {
                    viewModel.updateColorSchemeBlackHot();
                    return;
                }
            }
            // Case 1 falls through to the WhiteHot update after the switch.
            case 1: 
        }
        viewModel = this.mViewModel;
        hasViewModel = viewModel != null;
        if (!hasViewModel) return;
        {
            viewModel.updateColorSchemeWhiteHot();
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.eighthSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.firstSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.sixthSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.fifthSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.thirdSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.seventhSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.secondSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.fourthSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2000000L;
        }
        this.eighthSwitch.invalidateAll();
        this.firstSwitch.invalidateAll();
        this.sixthSwitch.invalidateAll();
        this.fifthSwitch.invalidateAll();
        this.thirdSwitch.invalidateAll();
        this.seventhSwitch.invalidateAll();
        this.secondSwitch.invalidateAll();
        this.fourthSwitch.invalidateAll();
        this.requestRebind();
    }
}
