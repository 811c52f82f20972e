/*
 * Binds a color-scheme settings screen, built from eight included switch rows, to a settings view
 * model, an enabled flag and a navigator. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits, recomputes the
 * labels and the checked and enabled states from the view model's settings, and pushes them into
 * the included switch bindings. User input flows back through numbered callback listeners: a
 * toggle reaches onItemChecked and is forwarded to the view model as a color-scheme mode, and an
 * icon tap reaches onCallbackClick and hands a user scheme to the navigator. The constructor ends
 * with invalidateAll, so the first pass also wires the static labels and all listeners.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel;
import de.melledor.spo.hunting.connectivity.models.delhi.api.CustomColorScheme;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiGeneralSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import java.util.List;

/**
 * Implements both callback listener interfaces so each wrapper listener made in the constructor
 * calls back here with its numeric id. Ids 1 to 5, 7, 9 and 11 are checked-change sources, and ids
 * 6, 8 and 10 are click sources.
 */
public class DelhiGeneralSettingsColorSchemeBindingImpl extends DelhiGeneralSettingsColorSchemeBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    static {
        // Nine binding slots: slot 0 is the root container, and slots 1 to 8 each hold an include
        // of the same switch layout, which mapBindings fills with switch bindings.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[]{
                        "delhi_setting_switch", "delhi_setting_switch",
                        "delhi_setting_switch", "delhi_setting_switch",
                        "delhi_setting_switch", "delhi_setting_switch",
                        "delhi_setting_switch", "delhi_setting_switch"},
                new int[]{1, 2, 3, 4, 5, 6, 7, 8},
                new int[]{R.layout.delhi_setting_switch,
                        R.layout.delhi_setting_switch,
                        R.layout.delhi_setting_switch,
                        R.layout.delhi_setting_switch,
                        R.layout.delhi_setting_switch,
                        R.layout.delhi_setting_switch, R.layout.delhi_setting_switch,
                        R.layout.delhi_setting_switch});
    }

    /**
     * The listener fields below are created once in the constructor, and each carries the id that
     * onCallbackClick or onItemChecked switches on. Changing an id here needs the matching case
     * there changed too.
     */
    @Nullable
    public final OnClickListener userTwoClickListener;
    @Nullable
    public final OnClickListener userOneClickListener;
    @Nullable
    public final OnClickListener userThreeClickListener;
    @Nullable
    public final OnCheckedChangeListener blackHotListener;
    @Nullable
    public final OnCheckedChangeListener rainbowListener;
    @Nullable
    public final OnCheckedChangeListener nightEyeListener;
    @Nullable
    public final OnCheckedChangeListener userOneListener;
    @Nullable
    public final OnCheckedChangeListener userTwoListener;
    @Nullable
    public final OnCheckedChangeListener whiteHotListener;
    @Nullable
    public final OnCheckedChangeListener redHotListener;
    @Nullable
    public final OnCheckedChangeListener userThreeListener;

    /**
     * Starts with every bit set but is replaced by 4096 in invalidateAll at the end of the
     * constructor. Bits as used here: 0x1 to 0x80 are local fields 0 to 7, 0x100 the settings
     * observable, 0x200 navigator, 0x400 enabled, 0x800 view model, and 0x1000 (4096) a full
     * rebind. All access synchronizes on this.
     */
    public long mDirtyFlags = -1L;

    public DelhiGeneralSettingsColorSchemeBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // The count 9 must match INCLUDED_LAYOUTS. Index 0 of the returned array is the root
        // LinearLayout, and indexes 1 to 8 are the included switch bindings.
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, INCLUDED_LAYOUTS, null));
    }

    private DelhiGeneralSettingsColorSchemeBindingImpl(View view, DataBindingComponent component, Object[] objects) {
        // The array slots are passed in the superclass constructor's parameter order, which is not
        // index order. Reordering them would attach rows to the wrong fields.
        super(component, view, (LinearLayout) objects[0], (DelhiSettingSwitchBinding) objects[1],
                (DelhiSettingSwitchBinding) objects[5], (DelhiSettingSwitchBinding) objects[4],
                (DelhiSettingSwitchBinding) objects[3], (DelhiSettingSwitchBinding) objects[6],
                (DelhiSettingSwitchBinding) objects[8], (DelhiSettingSwitchBinding) objects[7],
                (DelhiSettingSwitchBinding) objects[2]);
        container.setTag(null);
        // Registers each included binding as a child of this one so binding-wide settings reach
        // it; the null checks skip any slot mapBindings left empty.
        ViewDataBinding bind = schemeSwitch1;
        if (bind != null) {
            setContainedBinding(bind);
        }
        bind = schemeSwitch2;
        if (bind != null) {
            setContainedBinding(bind);
        }
        bind = schemeSwitch3;
        if (bind != null) {
            setContainedBinding(bind);
        }
        bind = schemeSwitch4;
        if (bind != null) {
            setContainedBinding(bind);
        }
        bind = schemeSwitch5;
        if (bind != null) {
            setContainedBinding(bind);
        }
        bind = schemeSwitch6;
        if (bind != null) {
            setContainedBinding(bind);
        }
        bind = schemeSwitch7;
        if (bind != null) {
            setContainedBinding(bind);
        }
        bind = schemeSwitch8;
        if (bind != null) {
            setContainedBinding(bind);
        }

        // Storing this binding on the root view under R.id.dataBinding lets later lookups on that
        // view return this instance.
        view.setTag(R.id.dataBinding, this);

        // The ids are not in row order: whiteHotListener uses 2, while nightEyeListener uses 5.
        blackHotListener = new OnCheckedChangeListener(this, 1);
        nightEyeListener = new OnCheckedChangeListener(this, 5);
        rainbowListener = new OnCheckedChangeListener(this, 4);
        redHotListener = new OnCheckedChangeListener(this, 3);
        whiteHotListener = new OnCheckedChangeListener(this, 2);
        userThreeClickListener = new OnClickListener(this, 10);
        userThreeListener = new OnCheckedChangeListener(this, 11);
        userTwoClickListener = new OnClickListener(this, 8);
        userTwoListener = new OnCheckedChangeListener(this, 9);
        userOneClickListener = new OnClickListener(this, 6);
        userOneListener = new OnCheckedChangeListener(this, 7);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are read and cleared under the lock, so a change arriving while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean enabled = this.mEnabled;
        CPDelhiGeneralSettingsViewModel viewModel = this.mViewModel;

        // "enabled" changed or a full rebind is pending
        long enabledDirty = dirtyFlags & 5120;
        // The mask 5120 is 0x1000 | 0x400. A null enabled unboxes to false, which makes notEnabled
        // true. For example, after setEnabled(true) the flags hold 0x400, 0x400 & 5120 is nonzero,
        // and notEnabled is false.
        boolean notEnabled = false;
        if (enabledDirty != 0) {
            notEnabled = !ViewDataBinding.safeUnbox(enabled);
        }

        // view model, its settings or a full rebind changed
        long settingsDirty = dirtyFlags & 6400;
        // The mask 6400 is 0x1000 | 0x800 | 0x100. Without a view model or model, every mode
        // comparison below sees null, so all rows end up unchecked and enabled and all three names
        // stay null.
        String firstSchemeName = null;
        String secondSchemeName = null;
        String thirdSchemeName = null;
        boolean blackHotChecked = false;
        boolean blackHotEnabled = false;
        boolean nightEyeChecked = false;
        boolean nightEyeEnabled = false;
        boolean rainbowChecked = false;
        boolean rainbowEnabled = false;
        boolean redHotChecked = false;
        boolean redHotEnabled = false;
        boolean userOneChecked = false;
        boolean userOneEnabled = false;
        boolean userTwoChecked = false;
        boolean userTwoEnabled = false;
        boolean userThreeChecked = false;
        boolean userThreeEnabled = false;
        boolean whiteHotChecked = false;
        boolean whiteHotEnabled = false;
        if (settingsDirty != 0) {
            ObservableField<DelhiGeneralSettingsModel> settings = null;
            if (viewModel != null) {
                settings = viewModel.getSettings();
            }
            // Re-registers local field 8 on the current settings observable, even when it is null,
            // so a replaced view model's old observable is dropped and a set on the new one
            // reaches onSettingsChanged.
            updateRegistration(8, settings);
            DelhiGeneralSettingsModel model = null;
            if (settings != null) {
                model = (DelhiGeneralSettingsModel) settings.get();
            }

            List<CustomColorScheme> schemes = null;
            DelhiColorSchemeMode colorSchemeMode = null;
            if (model != null) {
                schemes = model.getCustomColorSchemes();
                colorSchemeMode = model.getDelhiColorScheme();
            }

            if (schemes != null) {
                // getFromList yields null for an index outside the list, so with one custom scheme
                // the second and third names stay null.
                CustomColorScheme secondScheme = (CustomColorScheme) ViewDataBinding.getFromList(schemes, 1);
                CustomColorScheme thirdScheme = (CustomColorScheme) ViewDataBinding.getFromList(schemes, 2);
                CustomColorScheme firstScheme = (CustomColorScheme) ViewDataBinding.getFromList(schemes, 0);

                thirdSchemeName = (thirdScheme != null) ? thirdScheme.getName() : null;
                secondSchemeName = (secondScheme != null) ? secondScheme.getName() : null;
                firstSchemeName = (firstScheme != null) ? firstScheme.getName() : null;
            }

            // Each row is checked when its mode is current and disabled at the same moment, so the
            // active row cannot be toggled by the user.
            blackHotChecked = colorSchemeMode == DelhiColorSchemeMode.BLACK_HOT;
            blackHotEnabled = colorSchemeMode != DelhiColorSchemeMode.BLACK_HOT;
            rainbowChecked = colorSchemeMode == DelhiColorSchemeMode.RAINBOW;
            rainbowEnabled = colorSchemeMode != DelhiColorSchemeMode.RAINBOW;
            userOneChecked = colorSchemeMode == DelhiColorSchemeMode.USER_ONE;
            userOneEnabled = colorSchemeMode != DelhiColorSchemeMode.USER_ONE;
            userTwoChecked = colorSchemeMode == DelhiColorSchemeMode.USER_TWO;
            userTwoEnabled = colorSchemeMode != DelhiColorSchemeMode.USER_TWO;
            nightEyeChecked = colorSchemeMode == DelhiColorSchemeMode.NIGHT_EYE;
            nightEyeEnabled = colorSchemeMode != DelhiColorSchemeMode.NIGHT_EYE;
            redHotChecked = colorSchemeMode == DelhiColorSchemeMode.RED_HOT;
            redHotEnabled = colorSchemeMode != DelhiColorSchemeMode.RED_HOT;
            userThreeChecked = colorSchemeMode == DelhiColorSchemeMode.USER_THREE;
            userThreeEnabled = colorSchemeMode != DelhiColorSchemeMode.USER_THREE;
            whiteHotChecked = colorSchemeMode == DelhiColorSchemeMode.WHITE_HOT;
            whiteHotEnabled = colorSchemeMode != DelhiColorSchemeMode.WHITE_HOT;
        }

        // Only a full rebind sets the resource-string labels of the built-in rows and attaches
        // every listener. Rows 5, 6 and 7 get icon click listeners instead of fixed labels, since
        // their labels come from the custom scheme names.
        if ((dirtyFlags & 4096) != 0) {
            schemeSwitch1.setLabel(getRoot().getResources().getString(2132018067));
            schemeSwitch1.setCheckedChangeListener(blackHotListener);
            schemeSwitch2.setLabel(getRoot().getResources().getString(2132018068));
            schemeSwitch2.setCheckedChangeListener(nightEyeListener);
            schemeSwitch3.setLabel(getRoot().getResources().getString(2132018069));
            schemeSwitch3.setCheckedChangeListener(rainbowListener);
            schemeSwitch4.setLabel(getRoot().getResources().getString(2132018070));
            schemeSwitch4.setCheckedChangeListener(redHotListener);
            schemeSwitch5.setIconClickListener(userOneClickListener);
            schemeSwitch5.setCheckedChangeListener(userOneListener);
            schemeSwitch6.setIconClickListener(userThreeClickListener);
            schemeSwitch6.setCheckedChangeListener(userThreeListener);
            schemeSwitch7.setIconClickListener(userTwoClickListener);
            schemeSwitch7.setCheckedChangeListener(userTwoListener);
            schemeSwitch8.setLabel(getRoot().getResources().getString(2132018074));
            schemeSwitch8.setCheckedChangeListener(whiteHotListener);
        }

        // Row 6 is the USER_THREE row and shows the third name, and row 7 is USER_TWO with the
        // second name. Keep these pairs aligned with the listener wiring above.
        if (settingsDirty != 0) {
            schemeSwitch1.setChecked(blackHotChecked);
            schemeSwitch1.setEnabled(blackHotEnabled);
            schemeSwitch2.setChecked(nightEyeChecked);
            schemeSwitch2.setEnabled(nightEyeEnabled);
            schemeSwitch3.setChecked(rainbowChecked);
            schemeSwitch3.setEnabled(rainbowEnabled);
            schemeSwitch4.setChecked(redHotChecked);
            schemeSwitch4.setEnabled(redHotEnabled);
            schemeSwitch5.setLabel(firstSchemeName);
            schemeSwitch5.setChecked(userOneChecked);
            schemeSwitch5.setEnabled(userOneEnabled);
            schemeSwitch6.setLabel(thirdSchemeName);
            schemeSwitch6.setChecked(userThreeChecked);
            schemeSwitch6.setEnabled(userThreeEnabled);
            schemeSwitch7.setLabel(secondSchemeName);
            schemeSwitch7.setChecked(userTwoChecked);
            schemeSwitch7.setEnabled(userTwoEnabled);
            schemeSwitch8.setChecked(whiteHotChecked);
            schemeSwitch8.setEnabled(whiteHotEnabled);
        }

        // setVisible receives the negated flag, so the three custom rows are visible only while
        // enabled is false or null.
        if (enabledDirty != 0) {
            schemeSwitch5.setVisible(notEnabled);
            schemeSwitch6.setVisible(notEnabled);
            schemeSwitch7.setVisible(notEnabled);
        }

        // Children run after all setters, so each switch binding applies this pass's labels,
        // states and listeners together.
        executeBindingsOn(schemeSwitch1);
        executeBindingsOn(schemeSwitch8);
        executeBindingsOn(schemeSwitch4);
        executeBindingsOn(schemeSwitch3);
        executeBindingsOn(schemeSwitch2);
        executeBindingsOn(schemeSwitch5);
        executeBindingsOn(schemeSwitch7);
        executeBindingsOn(schemeSwitch6);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each included switch, so pending work made
        // only inside a child is also reported.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (schemeSwitch1.hasPendingBindings()) return true;
        if (schemeSwitch2.hasPendingBindings()) return true;
        if (schemeSwitch3.hasPendingBindings()) return true;
        if (schemeSwitch4.hasPendingBindings()) return true;
        if (schemeSwitch5.hasPendingBindings()) return true;
        if (schemeSwitch6.hasPendingBindings()) return true;
        if (schemeSwitch7.hasPendingBindings()) return true;
        if (schemeSwitch8.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Earlier bits are replaced by 0x1000, which both
            // masks 5120 and 6400 include, so everything is recomputed.
            mDirtyFlags = 4096L;
        }
        schemeSwitch1.invalidateAll();
        schemeSwitch2.invalidateAll();
        schemeSwitch3.invalidateAll();
        schemeSwitch4.invalidateAll();
        schemeSwitch5.invalidateAll();
        schemeSwitch6.invalidateAll();
        schemeSwitch7.invalidateAll();
        schemeSwitch8.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int rootFlagId) {
        // Local field ids 0 to 7 each set one bit from 0x1 to 0x80, and id 8 is the settings
        // observable. Only a whole-object change, reported with property id 0, marks a field
        // dirty; any other id returns false, and no rebind follows.
        boolean result = false;

        switch (localFieldId) {
            case 0:
                if (rootFlagId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        result = true;
                    }
                }
                return result;
            case 1:
                return onLocalFieldOneChanged(rootFlagId);
            case 2:
                return onLocalFieldTwoChanged(rootFlagId);
            case 3:
                return onLocalFieldThreeChanged(rootFlagId);
            case 4:
                return onLocalFieldFourChanged(rootFlagId);
            case 5:
                return onLocalFieldFiveChanged(rootFlagId);
            case 6:
                return onLocalFieldSixChanged(rootFlagId);
            case 7:
                return onLocalFieldSevenChanged(rootFlagId);
            case 8:
                return onSettingsChanged(rootFlagId);
            default:
                return false;
        }
    }

    public final boolean onLocalFieldSevenChanged(int rootFlagId) {
        if (rootFlagId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLocalFieldTwoChanged(int rootFlagId) {
        if (rootFlagId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLocalFieldThreeChanged(int rootFlagId) {
        if (rootFlagId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLocalFieldOneChanged(int rootFlagId) {
        if (rootFlagId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLocalFieldFiveChanged(int rootFlagId) {
        if (rootFlagId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLocalFieldSixChanged(int rootFlagId) {
        if (rootFlagId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLocalFieldFourChanged(int rootFlagId) {
        if (rootFlagId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * The bit 0x100 falls within the 6400 mask, so calling set on the settings observable with a
     * new model reloads every row's checked and enabled state and the three names.
     */
    public final boolean onSettingsChanged(int rootFlagId) {
        if (rootFlagId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int rootFlagId,
                     @Nullable Object object) {
        boolean result = false;
        // 103 is the navigator, 10 is enabled, and 153 is the view model. Unknown ids return false
        // so the caller sees the variable was not taken; a value of the wrong type throws
        // ClassCastException at the cast.
        if (103 == rootFlagId) {
            setNavigator((ICPDelhiGeneralSettingsNavigator) object);
            result = true;
        } else if (10 == rootFlagId) {
            setEnabled((Boolean) object);
            result = true;
        } else if (153 == rootFlagId) {
            setViewModel((CPDelhiGeneralSettingsViewModel) object);
            result = true;
        }

        return result;
    }

    @Override
    public final void setEnabled(@Nullable Boolean enabled) {
        // The field is written before the flag, so the next pass reads the new value.
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setNavigator(@Nullable ICPDelhiGeneralSettingsNavigator navigator) {
        this.mNavigator = navigator;
        synchronized (this) {
            // The bit 0x200 is in neither mask of executeBindings, because the navigator is read
            // directly in onCallbackClick when an icon is tapped.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPDelhiGeneralSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit 0x800 is within the 6400 mask, so a new view model triggers re-registration
            // on its settings and a full recompute of the rows.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        ICPDelhiGeneralSettingsNavigator navigator;
        DelhiColorSchemeUser schemeUser;
        // Ids 6, 8 and 10 come from the three custom rows' icon listeners, and other ids are
        // ignored. A tap while no navigator is set does nothing. Example: tapping row 7's icon
        // fires id 8 and calls onColorSchemeSelected with USER_TWO.
        switch (sourceId) {
            case 6:
                navigator = this.mNavigator;
                schemeUser = DelhiColorSchemeUser.USER_ONE;
                break;
            case 8:
                navigator = this.mNavigator;
                schemeUser = DelhiColorSchemeUser.USER_TWO;
                break;
            case 10:
                navigator = this.mNavigator;
                schemeUser = DelhiColorSchemeUser.USER_THREE;
                break;
            default:
                return;
        }

        if (navigator != null) {
            navigator.onColorSchemeSelected(schemeUser);
        }
    }

    @Override
    public final void onItemChecked(int viewId, boolean checked) {
        CPDelhiGeneralSettingsViewModel settingsViewModel;
        DelhiColorSchemeMode schemeMode;
        // Maps each checked-change id back to its mode and passes the mode with the new checked
        // state, so an uncheck is also forwarded. Nothing happens without a view model. Example:
        // id 2 from whiteHotListener yields WHITE_HOT.
        switch (viewId) {
            case 1:
                settingsViewModel = mViewModel;
                schemeMode = DelhiColorSchemeMode.BLACK_HOT;
                break;
            case 2:
                settingsViewModel = mViewModel;
                schemeMode = DelhiColorSchemeMode.WHITE_HOT;
                break;
            case 3:
                settingsViewModel = mViewModel;
                schemeMode = DelhiColorSchemeMode.RED_HOT;
                break;
            case 4:
                settingsViewModel = mViewModel;
                schemeMode = DelhiColorSchemeMode.RAINBOW;
                break;
            case 5:
                settingsViewModel = mViewModel;
                schemeMode = DelhiColorSchemeMode.NIGHT_EYE;
                break;
            case 7:
                settingsViewModel = mViewModel;
                schemeMode = DelhiColorSchemeMode.USER_ONE;
                break;
            case 9:
                settingsViewModel = mViewModel;
                schemeMode = DelhiColorSchemeMode.USER_TWO;
                break;
            case 11:
                settingsViewModel = mViewModel;
                schemeMode = DelhiColorSchemeMode.USER_THREE;
                break;
            default:
                return;
        }

        if (settingsViewModel != null) {
            settingsViewModel.setColorSchemeMode(schemeMode, checked);
        }
    }
}
