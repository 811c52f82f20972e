/*
 * Binds the settings screen: six observables from SettingsViewModel fill text views, seven
 * clickable rows forward taps to ISettingsNavigator, and twelve included separator bindings run
 * alongside. setViewModel, setNavigator, onFieldChange and invalidateAll only set bits in
 * mDirtyFlags, under a lock on this object. executeBindings later reads and clears those bits and
 * updates only the views whose bits are set. Each observable has its own bit and a registration
 * slot from 0 to 5; the view model and navigator have bits 0x40 and 0x80, and 0x100 marks a full
 * pass. Clicks read mNavigator at the moment of the tap.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.GlobalConstants;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.settings.adapters.binding.SettingsBindingAdapterKt;
import de.melledor.spo.hunting.settings.models.SettingsDataTextModel;
import de.melledor.spo.hunting.settings.navigation.ISettingsNavigator;
import de.melledor.spo.hunting.settings.viewmodels.SettingsViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

    /**
     * Row 1, the inner LinearLayout, hosts twelve includes of one layout at slots 13 to 24.
     * mapBindings uses this table to create a child binding for each of them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Two views found by id go into slots 25 and 26. The constructor hands them to the base class
     * as the subtitle and version text views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted"},
            new int[] {13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24},
            new int[] {2131624579, 2131624579, 2131624579, 2131624579, 2131624579, 2131624579, 2131624579, 2131624579, 2131624579, 2131624579, 2131624579, 2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428043, 25);
        sViewsWithIds.put(2131427811, 26);
    }
    // included separators
    @Nullable
    public final SeparatorDottedBinding mboundView131;
    /**
     * Each separator field holds the child binding of one include slot.
     */
    @Nullable
    public final SeparatorDottedBinding mboundView141;
    @Nullable
    public final SeparatorDottedBinding mboundView151;
    @Nullable
    public final SeparatorDottedBinding mboundView161;
    @Nullable
    public final SeparatorDottedBinding mboundView171;
    @Nullable
    public final SeparatorDottedBinding mboundView181;
    @Nullable
    public final SeparatorDottedBinding mboundView191;
    @Nullable
    public final SeparatorDottedBinding mboundView201;
    @Nullable
    public final SeparatorDottedBinding mboundView211;
    @Nullable
    public final SeparatorDottedBinding mboundView221;
    @Nullable
    public final SeparatorDottedBinding mboundView231;
    @Nullable
    public final SeparatorDottedBinding mboundView241;
    // views
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;
    // listeners
    @Nullable
    public final OnClickListener mCallback19;
    @Nullable
    public final OnClickListener mCallback20;
    @Nullable
    public final OnClickListener mCallback21;
    @Nullable
    public final OnClickListener mCallback22;
    @Nullable
    public final OnClickListener mCallback23;
    @Nullable
    public final OnClickListener mCallback24;
    @Nullable
    public final OnClickListener mCallback25;

    public FragmentSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 26, 25, 4, 3 and 2 become the base class's version, subtitle, day/night, language and
     * measurement text views. Slots 5 to 12 are kept in the mboundView fields.
     */
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[26], (TextView) bindings[25], (TextView) bindings[4],
            (TextView) bindings[3], (TextView) bindings[2]);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        // An include slot may come back empty, so setContainedBinding adopts the child only when
        // one is present.
        mboundView131 = (SeparatorDottedBinding) bindings[13];
        if (mboundView131 != null) {
            setContainedBinding(mboundView131);
        }
        mboundView211 = (SeparatorDottedBinding) bindings[21];
        if (mboundView211 != null) {
            setContainedBinding(mboundView211);
        }
        mboundView221 = (SeparatorDottedBinding) bindings[22];
        if (mboundView221 != null) {
            setContainedBinding(mboundView221);
        }
        mboundView231 = (SeparatorDottedBinding) bindings[23];
        if (mboundView231 != null) {
            setContainedBinding(mboundView231);
        }
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        mboundView241 = (SeparatorDottedBinding) bindings[24];
        if (mboundView241 != null) {
            setContainedBinding(mboundView241);
        }
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        mboundView141 = (SeparatorDottedBinding) bindings[14];
        if (mboundView141 != null) {
            setContainedBinding(mboundView141);
        }
        mboundView151 = (SeparatorDottedBinding) bindings[15];
        if (mboundView151 != null) {
            setContainedBinding(mboundView151);
        }
        mboundView161 = (SeparatorDottedBinding) bindings[16];
        if (mboundView161 != null) {
            setContainedBinding(mboundView161);
        }
        mboundView171 = (SeparatorDottedBinding) bindings[17];
        if (mboundView171 != null) {
            setContainedBinding(mboundView171);
        }
        mboundView181 = (SeparatorDottedBinding) bindings[18];
        if (mboundView181 != null) {
            setContainedBinding(mboundView181);
        }
        mboundView191 = (SeparatorDottedBinding) bindings[19];
        if (mboundView191 != null) {
            setContainedBinding(mboundView191);
        }
        mboundView201 = (SeparatorDottedBinding) bindings[20];
        if (mboundView201 != null) {
            setContainedBinding(mboundView201);
        }
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.dayNightModeText.setTag(null);
        this.languageText.setTag(null);
        this.measurementSystemText.setTag(null);
        // Stores this binding as a keyed tag on the root view.
        root.setTag(2131427809, this);
        // The source ids are: 1 for measurement system, 2 for language, 3 for day/night mode, 5
        // and 4 for the rows in slots 6 and 5, and 6 and 7 for the rows in slots 10 and 11. The
        // listeners exist before invalidateAll, so the first full pass can attach them.
        mCallback19 = new OnClickListener(this, 5);
        mCallback20 = new OnClickListener(this, 7);
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 6);
        mCallback24 = new OnClickListener(this, 2);
        mCallback25 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only the 0x100 bit is set, but every mask in executeBindings includes it. A full
            // pass therefore rereads every observable and reattaches every click listener.
            mDirtyFlags = 0x100L;
        }
        // The separators are invalidated too, so they are rebound in the same pass.
        mboundView131.invalidateAll();
        mboundView141.invalidateAll();
        mboundView151.invalidateAll();
        mboundView161.invalidateAll();
        mboundView171.invalidateAll();
        mboundView181.invalidateAll();
        mboundView191.invalidateAll();
        mboundView201.invalidateAll();
        mboundView211.invalidateAll();
        mboundView221.invalidateAll();
        mboundView231.invalidateAll();
        mboundView241.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked first. After that the result is true as soon as any
        // separator binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        if (mboundView171.hasPendingBindings()) {
            return true;
        }
        if (mboundView181.hasPendingBindings()) {
            return true;
        }
        if (mboundView191.hasPendingBindings()) {
            return true;
        }
        if (mboundView201.hasPendingBindings()) {
            return true;
        }
        if (mboundView211.hasPendingBindings()) {
            return true;
        }
        if (mboundView221.hasPendingBindings()) {
            return true;
        }
        if (mboundView231.hasPendingBindings()) {
            return true;
        }
        if (mboundView241.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 101 sets the view model and 123 sets the navigator; any other id stores
        // nothing and returns false.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else if (123 == variableId) {
            setNavigator((ISettingsNavigator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Bit 0x40 is part of all six observable masks. A new view model therefore rereads every
        // observable and re-registers slots 0 to 5 on the new view model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setNavigator(@Nullable ISettingsNavigator Navigator) {
        // Bit 0x80 lies outside mask 0x17f and outside every view mask, so a navigator change
        // alone updates no view of this binding. The next tap simply reads the new mNavigator.
        this.mNavigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot: 0 riflescopes, 1 language, 2 product, 3
        // measurement system, 4 ammunition, 5 day/night mode. Only field id 0 counts as a change,
        // and an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelAppLanguage(fieldId);
            case 2 :
                return onChangeViewModelSecondaryTextModel(fieldId);
            case 3 :
                return onChangeViewModelMeasurementSystem(fieldId);
            case 4 :
                return onChangeViewModelPrimaryTextModel(fieldId);
            case 5 :
                return onChangeViewModelDayNightMode(fieldId);
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2. The helpers below follow the same pattern with bits 0x4, 0x8, 0x10
     * and 0x20.
     */
    public final boolean onChangeViewModelAppLanguage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondaryTextModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMeasurementSystem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrimaryTextModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDayNightMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so bits set during the update wait
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null for every part whose bits are clear. The view writes below test the
        // same masks, so a leftover null is never written into a view.
        ObservableField viewModelSummaryTextModel = null;
        GlobalConstants.Settings.AppLanguage viewModelAppLanguageGet = null;
        ObservableField viewModelMeasurementSystem = null;
        SettingsDataTextModel viewModelSummaryTextModelGet = null;
        ObservableField viewModelDayNightMode = null;
        SettingsDataTextModel viewModelSecondaryTextModelGet = null;
        SettingsDataTextModel viewModelPrimaryTextModelGet = null;
        ObservableField viewModelAppLanguage = null;
        ObservableField viewModelPrimaryTextModel = null;
        ObservableField viewModelSecondaryTextModel = null;
        SettingsViewModel viewModel = mViewModel;
        MeasurementSystem viewModelMeasurementSystemGet = null;
        GlobalConstants.Settings.DayNightMode viewModelDayNightModeGet = null;

        // Mask 0x17f is the six observable bits plus the view model and full-pass bits. Navigator
        // bit 0x80 alone skips every read.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Each block tests its own bit, the view model bit 0x40 and the full-pass bit 0x100.
            // Example: a change to the measurement system sets 0x8, which only mask 0x148 matches,
            // so only that observable is reread and only measurementSystemText is rewritten.
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // The getRiflescopesDatabase observable is watched in slot 0, and its value is
                    // shown in the slot 9 text view.
                    viewModelSummaryTextModel = viewModel.getRiflescopesDatabase();
                }
                // Re-registering replaces the observable watched before. With a null view model
                // the slot is cleared and the adapter receives null.
                updateRegistration(0, viewModelSummaryTextModel);

                if (viewModelSummaryTextModel != null) {
                    viewModelSummaryTextModelGet = (SettingsDataTextModel) viewModelSummaryTextModel.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (viewModel != null) {
                    viewModelAppLanguage = viewModel.getAppLanguage();
                }
                updateRegistration(1, viewModelAppLanguage);

                if (viewModelAppLanguage != null) {
                    viewModelAppLanguageGet = (GlobalConstants.Settings.AppLanguage) viewModelAppLanguage.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (viewModel != null) {
                    // The getProductDatabase observable is watched in slot 2 and feeds the slot 7
                    // text view.
                    viewModelSecondaryTextModel = viewModel.getProductDatabase();
                }
                updateRegistration(2, viewModelSecondaryTextModel);

                if (viewModelSecondaryTextModel != null) {
                    viewModelSecondaryTextModelGet = (SettingsDataTextModel) viewModelSecondaryTextModel.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (viewModel != null) {
                    viewModelMeasurementSystem = viewModel.getMeasurementSystem();
                }
                updateRegistration(3, viewModelMeasurementSystem);

                if (viewModelMeasurementSystem != null) {
                    viewModelMeasurementSystemGet = (MeasurementSystem) viewModelMeasurementSystem.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (viewModel != null) {
                    // The getAmmunitionDatabase observable is watched in slot 4 and feeds the slot
                    // 8 text view.
                    viewModelPrimaryTextModel = viewModel.getAmmunitionDatabase();
                }
                updateRegistration(4, viewModelPrimaryTextModel);

                if (viewModelPrimaryTextModel != null) {
                    viewModelPrimaryTextModelGet = (SettingsDataTextModel) viewModelPrimaryTextModel.get();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (viewModel != null) {
                    viewModelDayNightMode = viewModel.getDayNightMode();
                }
                updateRegistration(5, viewModelDayNightMode);

                if (viewModelDayNightMode != null) {
                    viewModelDayNightModeGet = (GlobalConstants.Settings.DayNightMode) viewModelDayNightMode.get();
                }
            }
        }
        // Runs only on a full pass. It attaches the click listeners and fills the slot 12 text
        // from a string resource with a fixed argument. None of this depends on the view model, so
        // ordinary data changes leave it alone.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView10.setOnClickListener(mCallback23);
            this.mboundView11.setOnClickListener(mCallback20);
            TextView versionView = this.mboundView12;
            TextViewBindingAdapter.setText(versionView, versionView.getResources().getString(2132017290, "8.0.4 (534)"));
            this.mboundView5.setOnClickListener(mCallback25);
            this.mboundView6.setOnClickListener(mCallback19);
            this.dayNightModeText.setOnClickListener(mCallback22);
            this.languageText.setOnClickListener(mCallback24);
            this.measurementSystemText.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            SettingsBindingAdapterKt.bindVersionText(this.mboundView7, viewModelSecondaryTextModelGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            SettingsBindingAdapterKt.bindVersionText(this.mboundView8, viewModelPrimaryTextModelGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            SettingsBindingAdapterKt.bindVersionText(this.mboundView9, viewModelSummaryTextModelGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            BindableAdapter.bindStringResText(this.dayNightModeText, viewModelDayNightModeGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            BindableAdapter.bindStringResText(this.languageText, viewModelAppLanguageGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            BindableAdapter.bindStringResText(this.measurementSystemText, viewModelMeasurementSystemGet);
        }
        // The separators are executed last in every pass, whether or not any bit of this binding
        // was set.
        executeBindingsOn(mboundView131);
        executeBindingsOn(mboundView141);
        executeBindingsOn(mboundView151);
        executeBindingsOn(mboundView161);
        executeBindingsOn(mboundView171);
        executeBindingsOn(mboundView181);
        executeBindingsOn(mboundView191);
        executeBindingsOn(mboundView201);
        executeBindingsOn(mboundView211);
        executeBindingsOn(mboundView221);
        executeBindingsOn(mboundView231);
        executeBindingsOn(mboundView241);
    }

    // Dispatches the click callbacks to the navigator by their source id
    @Override
    public final void onCallbackClick(int sourceId) {
        // Each case reads mNavigator when the tap happens and does nothing if it is null, so taps
        // before setNavigator are dropped.
        switch(sourceId) {
            case 1: {
                ISettingsNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.showUnitSystemDialog();
                }
                break;
            }
            case 2: {
                ISettingsNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.showLanguageDialog();
                }
                break;
            }
            case 3: {
                ISettingsNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.showDayNightModeDialog();
                }
                break;
            }
            case 4: {
                ISettingsNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openResetPassword();
                }
                break;
            }
            case 5: {
                ISettingsNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openDeleteAccount();
                }
                break;
            }
            case 6: {
                ISettingsNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openTutorial();
                }
                break;
            }
            case 7: {
                ISettingsNavigator navigator = mNavigator;
                if (navigator != null) {
                    navigator.openLicenses();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.summaryTextModel
        flag 1 (0x2L): viewModel.appLanguage
        flag 2 (0x4L): viewModel.secondaryTextModel
        flag 3 (0x8L): viewModel.measurementSystem
        flag 4 (0x10L): viewModel.primaryTextModel
        flag 5 (0x20L): viewModel.dayNightMode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): navigator
        flag 8 (0x100L): null
    flag mapping end*/
}
