/*
 * Binds a layout of four included switch rows to the scene mode held by
 * CPDelhiGeneralSettingsViewModel, with one row each for fog, forest, mountain and universal.
 * Change notifications from the view model's settings field set bits in mDirtyFlags.
 * executeBindings later reads and clears those bits and pushes labels, checked states and enabled
 * states into the rows. A tap on a row returns through a numbered OnCheckedChangeListener callback
 * into onItemChecked, which passes the mode and the new checked state to the view model. Until
 * setViewModel supplies a model, taps are dropped and every row shows unchecked and enabled.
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
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;

public class DelhiGeneralSettingsSceneModeBindingImpl extends DelhiGeneralSettingsSceneModeBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public final OnCheckedChangeListener mCallback3;
    @Nullable
    public final OnCheckedChangeListener mCallback1;
    @Nullable
    public final OnCheckedChangeListener mCallback4;
    @Nullable
    public final OnCheckedChangeListener mCallback2;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 are set by changes in local slots 0, 1, 2 and 4. Bit 0x8 is set
     * by the settings field in slot 3, 0x20 by setViewModel and 0x40 by invalidateAll. Every read
     * and write happens under the instance lock.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"delhi_setting_switch", "delhi_setting_switch", "delhi_setting_switch", "delhi_setting_switch"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.delhi_setting_switch, R.layout.delhi_setting_switch, R.layout.delhi_setting_switch, R.layout.delhi_setting_switch});
    }

    public DelhiGeneralSettingsSceneModeBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // mapBindings walks the root view into a 5-element array: index 0 holds the LinearLayout
        // and indexes 1 to 4 hold the included row bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, DelhiGeneralSettingsSceneModeBindingImpl.sIncludes, null));
    }

    private DelhiGeneralSettingsSceneModeBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The casts rely on the slot numbers declared in sIncludes, so a row index changed there
        // must also change here.
        super(bindingComponent, root, (LinearLayout) bindings[0], (DelhiSettingSwitchBinding) bindings[4], (DelhiSettingSwitchBinding) bindings[2], (DelhiSettingSwitchBinding) bindings[3], (DelhiSettingSwitchBinding) bindings[1]);
        // -1 marks every bit dirty; invalidateAll at the end of the constructor replaces it with
        // 0x40.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        // Registers each row's binding as a child of this one, which ties the rows to this
        // binding's rebind cycle.
        if (this.firstModeSwitch != null) {
            setContainedBinding(this.firstModeSwitch);
        }
        if (this.secondModeSwitch != null) {
            setContainedBinding(this.secondModeSwitch);
        }
        if (this.thirdModeSwitch != null) {
            setContainedBinding(this.thirdModeSwitch);
        }
        if (this.fourthModeSwitch != null) {
            setContainedBinding(this.fourthModeSwitch);
        }
        // Stores this binding on the root view under a fixed tag key so it can be looked up from
        // the view.
        root.setTag(2131427809, this);
        // Callback ids must match the case labels in onItemChecked: 4 is fog, 2 is forest, 3 is
        // mountain and 1 is universal.
        this.mCallback3 = new OnCheckedChangeListener(this, 3);
        this.mCallback1 = new OnCheckedChangeListener(this, 1);
        this.mCallback4 = new OnCheckedChangeListener(this, 4);
        this.mCallback2 = new OnCheckedChangeListener(this, 2);
        // Sets flag 0x40 and schedules the first pass, which sets the labels, the listeners and
        // the initial checked states.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CPDelhiGeneralSettingsViewModel viewModel = this.mViewModel;
        boolean viewModelSettingsSceneModeMountainJavaLangObjectObjectNull = false;
        boolean viewModelSettingsSceneModeFogJavaLangObjectObjectNull = false;
        boolean viewModelSettingsSceneModeForestJavaLangObjectObjectNull = false;
        boolean viewModelSettingsSceneModeUniversalJavaLangObjectObjectNull = false;
        boolean viewModelSettingsSceneModeMountainJavaLangObjectObjectNull2 = false;
        boolean viewModelSettingsSceneModeUniversalJavaLangObjectObjectNull2 = false;
        boolean viewModelSettingsSceneModeFogJavaLangObjectObjectNull2 = false;
        boolean viewModelSettingsSceneModeForestJavaLangObjectObjectNull2 = false;
        // 0x68 is 0x40 | 0x20 | 0x8, so the mode is recomputed after a full invalidation, a
        // replaced view model or a changed settings field. For example, setViewModel alone leaves
        // 0x20, and 0x20 & 0x68 = 0x20, so this block runs while the 0x40 block below does not.
        if ((dirtyFlags & 0x68L) != 0x0L) {
            ObservableField<DelhiGeneralSettingsModel> settings = null;
            DelhiGeneralSettingsModel value = null;
            if (viewModel != null) {
                settings = viewModel.getSettings();
            }
            // Ties local slot 3 to the current settings field, or to null when there is no view
            // model, so that field's notifications reach onFieldChange with id 3.
            this.updateRegistration(3, settings);
            if (settings != null) {
                value = settings.get();
            }
            DelhiSceneMode viewModelSettingsSceneModeJavaLangObjectObjectLocal = null;
            if (value != null) {
                viewModelSettingsSceneModeJavaLangObjectObjectLocal = value.getSceneMode();
            }
            // Each row is checked when the current mode equals its mode and enabled when it does
            // not, so the active row is checked and disabled. If the view model, the settings or
            // the mode is null, every == test is false and every != test is true, which leaves all
            // four rows unchecked and enabled.
            viewModelSettingsSceneModeMountainJavaLangObjectObjectNull = (viewModelSettingsSceneModeJavaLangObjectObjectLocal != DelhiSceneMode.MOUNTAIN);
            viewModelSettingsSceneModeForestJavaLangObjectObjectNull2 = (viewModelSettingsSceneModeJavaLangObjectObjectLocal == DelhiSceneMode.FOREST);
            viewModelSettingsSceneModeUniversalJavaLangObjectObjectNull2 = (viewModelSettingsSceneModeJavaLangObjectObjectLocal != DelhiSceneMode.UNIVERSAL);
            viewModelSettingsSceneModeUniversalJavaLangObjectObjectNull = (viewModelSettingsSceneModeJavaLangObjectObjectLocal == DelhiSceneMode.UNIVERSAL);
            viewModelSettingsSceneModeMountainJavaLangObjectObjectNull2 = (viewModelSettingsSceneModeJavaLangObjectObjectLocal == DelhiSceneMode.MOUNTAIN);
            viewModelSettingsSceneModeForestJavaLangObjectObjectNull = (viewModelSettingsSceneModeJavaLangObjectObjectLocal != DelhiSceneMode.FOREST);
            viewModelSettingsSceneModeFogJavaLangObjectObjectNull = (viewModelSettingsSceneModeJavaLangObjectObjectLocal != DelhiSceneMode.FOG);
            viewModelSettingsSceneModeFogJavaLangObjectObjectNull2 = (viewModelSettingsSceneModeJavaLangObjectObjectLocal == DelhiSceneMode.FOG);
        }
        // Labels and listeners are set only on a full invalidation, because the string ids and
        // callbacks do not depend on the view model.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.firstModeSwitch.setLabel(getRoot().getResources().getString(2132018105));
            // The first row gets callback 4 (fog), which matches the fog comparison used for its
            // checked state below; the other rows pair forest with 2, mountain with 3 and
            // universal with 1 in the same way.
            this.firstModeSwitch.setCheckedChangeListener(this.mCallback4);
            this.secondModeSwitch.setLabel(getRoot().getResources().getString(2132018106));
            this.secondModeSwitch.setCheckedChangeListener(this.mCallback2);
            this.thirdModeSwitch.setLabel(getRoot().getResources().getString(2132018107));
            this.thirdModeSwitch.setCheckedChangeListener(this.mCallback3);
            this.fourthModeSwitch.setLabel(getRoot().getResources().getString(2132018108));
            this.fourthModeSwitch.setCheckedChangeListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            this.firstModeSwitch.setChecked(viewModelSettingsSceneModeFogJavaLangObjectObjectNull2);
            this.firstModeSwitch.setEnabled(viewModelSettingsSceneModeFogJavaLangObjectObjectNull);
            this.secondModeSwitch.setChecked(viewModelSettingsSceneModeForestJavaLangObjectObjectNull2);
            this.secondModeSwitch.setEnabled(viewModelSettingsSceneModeForestJavaLangObjectObjectNull);
            this.thirdModeSwitch.setChecked(viewModelSettingsSceneModeMountainJavaLangObjectObjectNull2);
            this.thirdModeSwitch.setEnabled(viewModelSettingsSceneModeMountainJavaLangObjectObjectNull);
            this.fourthModeSwitch.setChecked(viewModelSettingsSceneModeUniversalJavaLangObjectObjectNull);
            this.fourthModeSwitch.setEnabled(viewModelSettingsSceneModeUniversalJavaLangObjectObjectNull2);
        }
        // Runs each included row's own pending bindings after its label, listener and state were
        // set above.
        executeBindingsOn(this.fourthModeSwitch);
        executeBindingsOn(this.secondModeSwitch);
        executeBindingsOn(this.thirdModeSwitch);
        executeBindingsOn(this.firstModeSwitch);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then asks each row, so queued work
        // in any child also counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.fourthModeSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.secondModeSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.thirdModeSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.firstModeSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 alone makes every block in executeBindings
            // run.
            this.mDirtyFlags = 0x40L;
        }
        this.fourthModeSwitch.invalidateAll();
        this.secondModeSwitch.invalidateAll();
        this.thirdModeSwitch.invalidateAll();
        // The rows are invalidated as well, so the next pass also rebuilds each row's own
        // bindings.
        this.firstModeSwitch.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // mLocalFieldId is the slot passed to updateRegistration. Returning true marks this
        // binding dirty so a rebind follows, while unknown slots return false.
        switch (mLocalFieldId) {
            case 0: {
                return this.onSwitchOneChanged(fieldId);
            }
            case 1: {
                return this.onSwitchTwoChanged(fieldId);
            }
            case 2: {
                return this.onSwitchThreeChanged(fieldId);
            }
            case 3: {
                return this.onModeFieldChanged(fieldId);
            }
            case 4: {
                return this.onSwitchFourChanged(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onSwitchOneChanged(final int n) {
        // Only field id 0, the whole-object change, sets the bit; a change reported for any other
        // field id returns false and causes no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSwitchTwoChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSwitchThreeChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onModeFieldChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 0x8 is part of the 0x68 mask, so a settings change refreshes every row's
                // checked and enabled state.
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSwitchFourChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 153 is accepted; any other id returns false to tell the caller that
        // this binding does not hold it.
        if (153 == n) {
            this.setViewModel((CPDelhiGeneralSettingsViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final CPDelhiGeneralSettingsViewModel viewModel) {
        // The model is stored before 0x20 is marked, so the pass that requestRebind schedules
        // reads the new model and registers its settings field then.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own property 153 that the model changed.
        this.notifyPropertyChanged(153);
        this.requestRebind();
    }

    @Override
    public final void onItemChecked(final int n, final boolean b) {
        // n is the id given to the callback in the constructor, and b is the row's new checked
        // state; both go to setSceneMode unchanged. With no view model the tap is dropped, and
        // nothing here resets the row.
        switch (n) {
            case 3: {
                final CPDelhiGeneralSettingsViewModel viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                viewModel.setSceneMode(DelhiSceneMode.MOUNTAIN, b);
                break;
            }
            case 4: {
                final CPDelhiGeneralSettingsViewModel viewModel2 = this.mViewModel;
                if (viewModel2 == null) {
                    return;
                }
                viewModel2.setSceneMode(DelhiSceneMode.FOG, b);
                break;
            }
            case 2: {
                final CPDelhiGeneralSettingsViewModel viewModel3 = this.mViewModel;
                if (viewModel3 == null) {
                    return;
                }
                viewModel3.setSceneMode(DelhiSceneMode.FOREST, b);
                break;
            }
            case 1: {
                final CPDelhiGeneralSettingsViewModel viewModel4 = this.mViewModel;
                if (viewModel4 == null) {
                    return;
                }
                viewModel4.setSceneMode(DelhiSceneMode.UNIVERSAL, b);
                break;
            }
        }
    }
}
