/*
 * Binds a row of three switches, each standing for one TokioIconMode, to
 * CPTokioProductSettingsViewModel; the switch whose mode id equals the view model's icon-mode
 * value is shown checked. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits and pushes titles, click listeners,
 * checked and enabled states into the three included WidgetSettingSwitchBinding children. Clicks
 * come back through onCallbackClick, which maps the listener id to a mode and passes that mode's
 * id to the view model's updateIconMode.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioIconMode;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class TokioProductSettingsIconModeBindingImpl extends TokioProductSettingsIconModeBinding implements OnClickListener.Listener {

    /**
     * Lists the three widget_setting_switch includes under the root (index 0), placed at binding
     * slots 1 to 3, so mapBindings can create a child binding for each.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Reports source id 1 to onCallbackClick, which selects SHOW_ALL; it is attached to
     * secondSwitch.
     */
    @Nullable
    public final OnClickListener mCallback65;
    /**
     * Reports source id 2, which selects BATTERY; it is attached to thirdSwitch.
     */
    @Nullable
    public final OnClickListener mCallback66;
    /**
     * Reports source id 3, which selects HIDDEN; it is attached to firstSwitch.
     */
    @Nullable
    public final OnClickListener mCallback67;
    // Bits 0x1-0x10: observed fields, 0x20: view model, 0x40: full rebind.
    public long mDirtyFlags = -1L;

    static {
        // Four binding slots: the root container plus the three switch includes.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"widget_setting_switch", "widget_setting_switch", "widget_setting_switch"}, new int[]{1, 2, 3}, new int[]{R.layout.widget_setting_switch, R.layout.widget_setting_switch, R.layout.widget_setting_switch});
    }

    public TokioProductSettingsIconModeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns the views and included bindings indexed
        // by slot, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private TokioProductSettingsIconModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the container from slot 0 and the three switch bindings in slot order
        // 3, 1, 2.
        super(bindingComponent, root, (LinearLayout) bindings[0], (WidgetSettingSwitchBinding) bindings[3], (WidgetSettingSwitchBinding) bindings[1], (WidgetSettingSwitchBinding) bindings[2]);
        this.container.setTag(null);

        WidgetSettingSwitchBinding widgetSettingSwitchBinding = this.firstSwitch;
        if (widgetSettingSwitchBinding != null) {
            setContainedBinding(widgetSettingSwitchBinding);
        }
        WidgetSettingSwitchBinding widgetSettingSwitchBinding2 = this.secondSwitch;
        if (widgetSettingSwitchBinding2 != null) {
            setContainedBinding(widgetSettingSwitchBinding2);
        }
        WidgetSettingSwitchBinding widgetSettingSwitchBinding3 = this.thirdSwitch;
        if (widgetSettingSwitchBinding3 != null) {
            setContainedBinding(widgetSettingSwitchBinding3);
        }

        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
        root.setTag(R.id.dataBinding, this);

        // These ids must match the cases in onCallbackClick: 1 is SHOW_ALL, 2 is BATTERY and 3 is
        // HIDDEN.
        this.mCallback66 = new OnClickListener(this, 2);
        this.mCallback67 = new OnClickListener(this, 3);
        this.mCallback65 = new OnClickListener(this, 1);

        // Replaces the initial -1 flags with the full-rebind bit, so the first pass sets the
        // titles and click listeners as well as the state.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while this pass runs
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;

        boolean hiddenSelectable = false;
        boolean batterySelectable = false;
        boolean optimizationEnabled = false;
        boolean allSelectable = false;
        boolean batteryChecked = false;
        boolean hiddenChecked = false;
        boolean allChecked = false;

        int hiddenMode = 0;
        int allMode = 0;
        int batteryMode = 0;

        // 0x62 is icon mode (0x2), view model (0x20) and full rebind (0x40). The mode ids are
        // needed whenever the checked or enabled state is recomputed.
        if ((dirtyFlags & 0x66L) != 0L) {
            hiddenMode = TokioIconMode.HIDDEN.getId();
            batteryMode = TokioIconMode.BATTERY.getId();
            allMode = TokioIconMode.SHOW_ALL.getId();
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            if ((dirtyFlags & 0x66L) != 0L) {
                // updateRegistration moves slot 1's listener onto the current view model's
                // ObservableInt, so a later change calls onFieldChange(1, ...) and sets bit 0x2;
                // with no view model the slot is registered to null.
                ObservableInt iconMode = viewModel != null ? viewModel.getIconMode() : null;
                updateRegistration(1, iconMode);

                // Example: if the value equals BATTERY's id, thirdSwitch becomes checked and not
                // selectable, while the other two are unchecked and selectable. Without a view
                // model the value is 0.
                int iconChoice = iconMode != null ? iconMode.get() : 0;
                hiddenChecked = iconChoice == hiddenMode;
                allChecked = iconChoice == allMode;
                allSelectable = iconChoice != allMode;
                hiddenSelectable = iconChoice != hiddenMode;
                batteryChecked = iconChoice == batteryMode;
                batterySelectable = iconChoice != batteryMode;
            }
            if ((dirtyFlags & 0x66L) != 0L) {
                // Slot 2 watches the availability flag, and its changes set bit 0x4. Without a
                // view model the flag stays false, which disables all three switches.
                ObservableBoolean optimizationEnabled1 = viewModel != null ? viewModel.getIconModeAvailable() : null;
                updateRegistration(2, optimizationEnabled1);
                if (optimizationEnabled1 != null) {
                    optimizationEnabled = optimizationEnabled1.get();
                }
            }
        }
        // Titles and click listeners don't depend on observed data, so they are only set on a full
        // rebind (bit 0x40).
        if ((dirtyFlags & 0x40L) != 0L) {
            this.firstSwitch.setTitle(getRoot().getResources().getString(2132018546));
            this.firstSwitch.setOnClick(this.mCallback67);
            this.secondSwitch.setTitle(getRoot().getResources().getString(2132018548));
            this.secondSwitch.setOnClick(this.mCallback65);

            this.thirdSwitch.setTitle(getRoot().getResources().getString(2132018547));
            this.thirdSwitch.setOnClick(this.mCallback66);

        }
        if ((dirtyFlags & 0x64L) != 0L) {

            // Every bit in 0x64 is also in 0x66, so the block below always runs after this one,
            // and its setEnabled calls decide the final enabled state.
            this.firstSwitch.setEnabled(optimizationEnabled);
            this.secondSwitch.setEnabled(optimizationEnabled);
            this.thirdSwitch.setEnabled(optimizationEnabled);
        }
        if ((dirtyFlags & 0x66L) != 0L) {

            // A switch is enabled only when the feature is available and its mode is not the
            // current one, so the checked switch cannot be tapped again.
            this.firstSwitch.setChecked(hiddenChecked);
            this.firstSwitch.setEnabled(optimizationEnabled && hiddenSelectable);
            this.secondSwitch.setChecked(allChecked);
            this.secondSwitch.setEnabled(optimizationEnabled && allSelectable);
            this.thirdSwitch.setChecked(batteryChecked);
            this.thirdSwitch.setEnabled(optimizationEnabled && batterySelectable);
        }
        // Child bindings apply the titles, listeners and states set above within this same pass
        // instead of waiting for their own rebind.
        executeBindingsOn(this.secondSwitch);
        executeBindingsOn(this.thirdSwitch);
        executeBindingsOn(this.firstSwitch);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.secondSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.thirdSwitch.hasPendingBindings()) {
            return true;
        }
        if (this.firstSwitch.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites every flag with only the full-rebind bit 0x40, which lies in both masks
            // 0x66 and 0x64, so the next pass recomputes everything; the children are invalidated
            // too.
            mDirtyFlags = 64L;
        }
        this.secondSwitch.invalidateAll();
        this.thirdSwitch.invalidateAll();
        this.firstSwitch.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 stands for a change of the whole observable.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelIconMode(fieldId);
            case 2:
                return onChangeViewModelOptimizationEnabled(fieldId);
            case 3:
                return onChangeSwitchSecond(fieldId);
            case 4:
                return onChangeSwitchThird(fieldId);
        }
        return false;
    }

    /**
     * Handler for slot 3. Only a whole-object change (fieldId 0) sets bit 0x8; any other field id
     * is ignored.
     */
    public final boolean onChangeSwitchSecond(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 4. A whole-object change sets bit 0x10.
     */
    public final boolean onChangeSwitchThird(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for the icon-mode observable registered in slot 1. Its bit 0x2 falls within mask
     * 0x66, so the checked and enabled states are recomputed.
     */
    public final boolean onChangeViewModelIconMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for the availability observable in slot 2. Its bit 0x4 falls within both 0x64 and
     * 0x66.
     */
    public final boolean onChangeViewModelOptimizationEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 153 is the id of the viewModel variable.
        if (153 == variableId) {
            setViewModel((CPTokioProductSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel) {
        // Setting bit 0x20, which is in mask 0x66, makes the next pass re-read both observables
        // and re-register their slots against the new object. Passing null drops those
        // registrations.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners on this binding that variable 153 (the view model) changed.
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        CPTokioProductSettingsViewModel viewModel1;
        TokioIconMode mode;
        switch (sourceId) {
            case 1:
                viewModel1 = this.mViewModel;
                if (viewModel1 == null) {
                    return;
                }
                mode = TokioIconMode.SHOW_ALL;
                if (mode == null) {
                    return;
                }
                break;
            case 2:
                viewModel1 = this.mViewModel;
                if (viewModel1 == null) {
                    return;
                }
                mode = TokioIconMode.BATTERY;
                if (mode == null) {
                    return;
                }
                break;
            case 3:
                viewModel1 = this.mViewModel;
                if (viewModel1 == null) {
                    return;
                }
                mode = TokioIconMode.HIDDEN;
                if (mode == null) {
                    return;
                }
                break;
            default:
                return;
        }

        // Only the mode id reaches the view model, and this call touches no view itself. The
        // switches change only if the view model's icon-mode observable later changes, which sets
        // bit 0x2.
        viewModel1.updateIconMode(mode.getId());
    }
}
