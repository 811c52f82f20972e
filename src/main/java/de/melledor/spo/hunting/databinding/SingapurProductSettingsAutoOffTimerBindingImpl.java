/*
 * Binds an included pickable-item row to the auto-off timer setting. The row shows a fixed title,
 * a subtitle resolved from the string resource id in the view model's autoOffNameRes, and a
 * pending indicator taken from autoOffPending; a click asks the navigator to show the auto-off
 * picker. The setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and reapplies only the parts whose
 * bits are set. A single reused Function0Impl serves as the click handler, and its navigator field
 * is refreshed on each navigator change.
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

import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;

import kotlin.jvm.functions.Function0;

public class SingapurProductSettingsAutoOffTimerBindingImpl extends SingapurProductSettingsAutoOffTimerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // One include at index 0: the widget_setting_pickable_item layout fills binding slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"widget_setting_pickable_item"},
                new int[]{1},
                new int[]{de.melledor.spo.hunting.R.layout.widget_setting_pickable_item});
    }

    // reused click handler, rebound to the current navigator
    public Function0Impl onItemClickImpl;
    // bits: 0x1 autoOffPending, 0x2 included item, 0x4 autoOffNameRes, 0x8 viewModel, 0x10 navigator, 0x20 initial bind
    public long mDirtyFlags = -1L;

    public SingapurProductSettingsAutoOffTimerBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, (android.util.SparseIntArray) null));
    }

    private SingapurProductSettingsAutoOffTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
                (android.widget.LinearLayout) bindings[0],
                (de.melledor.spo.hunting.databinding.WidgetSettingPickableItemBinding) bindings[1],
                bindingComponent);
        this.container.setTag(null);
        ViewDataBinding includedBinding = this.settingItem;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // tags the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x20, which every mask in executeBindings contains (0x2d,
            // 0x29, 0x2c, 0x30 and 0x20). The next pass therefore reapplies the pending state,
            // subtitle, click handler and title.
            mDirtyFlags = 0x20L;
        }
        settingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 153 is the view model and 103 is the navigator; any other id returns false without
        // touching either field.
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel) variable);
        } else {
            if (103 != variableId) {
                return false;
            }
            setNavigator((de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator) variable);
        }
        return true;
    }

    @Override
    public final void setNavigator(@Nullable de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized (this) {
            // Bit 0x10 is only in mask 0x30, so a navigator change rebinds the click handler and
            // nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in masks 0x29 and 0x2c, so a new view model makes the next pass re-read
            // autoOffPending and autoOffNameRes and move the listeners onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is autoOffPending (bit 0x1), slot 1 is the included item (0x2), and slot 2 is
        // autoOffNameRes (0x4). Only a BR._all change marks a bit, and bit 0x2 lies in none of the
        // masks that executeBindings tests.
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableBoolean ViewModelAutoOffPending = (androidx.databinding.ObservableBoolean) object;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                de.melledor.spo.hunting.databinding.WidgetSettingPickableItemBinding SettingItem = (de.melledor.spo.hunting.databinding.WidgetSettingPickableItemBinding) object;
                return onChangeSettingItem(fieldId);
            }
            case 2: {
                androidx.databinding.ObservableInt ViewModelAutoOffNameRes = (androidx.databinding.ObservableInt) object;
                return onChangeViewModelAutoOffNameRes(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeSettingItem(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAutoOffNameRes(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so changes made during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelAutoOffNameRes = null;
        de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator navigator = this.mNavigator;
        androidx.databinding.ObservableBoolean viewModelAutoOffPending1 = null;
        boolean viewModelAutoOffPendingGet = false;
        de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel viewModel = this.mViewModel;
        int viewModelAutoOffNameResGet = 0;
        java.lang.String contextGetStringSettingItemOverlayTextViewModelAutoOffNameResGet = null;
        Function0Impl settingItemOnSwitchClick = null;

        // 0x2d combines initial bind 0x20, view model 0x8, name resource 0x4 and pending 0x1. The
        // two blocks below split it into 0x29 for the pending state and 0x2c for the subtitle.
        if ((dirtyFlags & 0x2dL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.autoOffPending
                        viewModelAutoOffPending1 = viewModel.getAutoOffPending();
                    }
                    updateRegistration(0, viewModelAutoOffPending1);


                    if (viewModelAutoOffPending1 != null) {
                        // read viewModel.autoOffPending.get()
                        viewModelAutoOffPendingGet = viewModelAutoOffPending1.get();
                    }
            }

            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.autoOffNameRes
                    viewModelAutoOffNameRes = viewModel.getAutoOffNameRes();
                }
                // Registers slot 2 on the current name-resource observable; with no view model it
                // unregisters, and the id read stays 0.
                updateRegistration(2, viewModelAutoOffNameRes);


                if (viewModelAutoOffNameRes != null) {
                    // read viewModel.autoOffNameRes.get()
                    viewModelAutoOffNameResGet = viewModelAutoOffNameRes.get();
                }


                // Example: if autoOffNameRes holds the id of some string resource, that string
                // becomes the subtitle. The id is read fresh on every pass that matches mask 0x2c.
                contextGetStringSettingItemOverlayTextViewModelAutoOffNameResGet = getRoot().getContext().getString(viewModelAutoOffNameResGet);
            }
        }
        // The handler is built only when a navigator exists. Example: setting the navigator to
        // null gives flags 0x10, so this block is skipped, settingItemOnSwitchClick stays null,
        // and setOnClick(null) below removes the handler instead of leaving one bound to the old
        // navigator.
        if ((dirtyFlags & 0x30L) != 0 && navigator != null) {

                {
                    // Reuses the same Function0Impl across rebinds and only swaps its navigator,
                    // so a navigator change creates no new handler object.
                    settingItemOnSwitchClick = onItemClickImpl;
                    if (settingItemOnSwitchClick == null) {
                        settingItemOnSwitchClick = new Function0Impl();
                        onItemClickImpl = settingItemOnSwitchClick;
                    }
                    settingItemOnSwitchClick.navigator = navigator;
                }
        }

        if ((dirtyFlags & 0x29L) != 0) {

            this.settingItem.setPending(viewModelAutoOffPendingGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.settingItem.setOnClick(settingItemOnSwitchClick);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.settingItem.setSubtitle(contextGetStringSettingItemOverlayTextViewModelAutoOffNameResGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The title is a fixed string resource, so it is set only on the initial bind.
            this.settingItem.setTitle(getRoot().getResources().getString(2132018840));
        }
        // Flushes the included item's own pending bindings in this pass, so the pending state,
        // handler, subtitle and title just set reach its views.
        executeBindingsOn(this.settingItem);
    }

    /**
     * The item invokes this on click; invoke forwards to the navigator stored at the last bind and
     * returns null. navigator is assigned only in executeBindings, and only with a non-null value.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0 {
        public de.melledor.spo.hunting.connectivity.navigators.overview.singapur.productSettings.ICPSingapurProductSettingsNavigator navigator;
        @Override
        public final java.lang.Object invoke() {
            navigator.showAutoOffPicker();
            return null;
        }
    }
}
