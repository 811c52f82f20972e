/*
 * Binds one pickable settings row to the icon-optimization state. The subtitle is the string for
 * the view model's icon-optimization resource id, the selected state follows its availability
 * flag, and a click opens the navigator's icon optimization picker. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then uses masks over
 * those bits to recompute only the affected values before handing them to the included
 * WidgetSettingPickableItemBinding.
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
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;

import kotlin.jvm.functions.Function0;

public class TokioProductSettingsIconOptimizationBindingImpl extends TokioProductSettingsIconOptimizationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * A cached click action reused across passes; only its navigator field changes when the
     * navigator is replaced.
     */
    public Function0Impl mNavigatorFunction;
    // Bits 0x1-0x4: observed fields, 0x8: view model, 0x10: navigator, 0x20: full rebind.
    public long mDirtyFlags = -1L;

    static {
        // Two slots: the root layout and the included pickable item at slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"widget_setting_pickable_item"}, new int[]{1}, new int[]{R.layout.widget_setting_pickable_item});
    }

    public TokioProductSettingsIconOptimizationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private TokioProductSettingsIconOptimizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[0], (WidgetSettingPickableItemBinding) bindings[1], bindingComponent);
        this.layout.setTag(null);

        WidgetSettingPickableItemBinding widgetSettingPickableItemBinding = this.pickableItem;
        if (widgetSettingPickableItemBinding != null) {
            setContainedBinding(widgetSettingPickableItemBinding);
        }

        root.setTag(R.id.dataBinding, this);

        // Replaces the initial -1 with bit 0x20, which every mask in executeBindings contains, so
        // the first pass sets the title, subtitle, selection and click action.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes made during this
            // pass set fresh bits for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;

        ICPTokioProductSettingsNavigator navigator = this.mNavigator;
        boolean optimizationEnabled = false;
        String valueText = null;
        Function0Impl value = null;

        // 0x2B covers icon optimization (0x1), availability (0x2), view model (0x8) and full
        // rebind (0x20). Example: a new view model sets 0x8, which lies in both 0x29 and 0x2A, so
        // both values are re-read.
        if ((dirtyFlags & 0x2BL) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L) {
                int valueViewModelPickableItemTextRes = 0;

                ObservableInt pickableItemTextRes = viewModel != null ? viewModel.getIconOptimization() : null;
                // Slot 0 now watches the current ObservableInt, so its changes call
                // onFieldChange(0, ...) and set bit 0x1.
                updateRegistration(0, pickableItemTextRes);

                if (pickableItemTextRes != null) {
                    valueViewModelPickableItemTextRes = pickableItemTextRes.get();
                }

                // The observed int is used as a string resource id and resolved against the root
                // view's context.
                valueText = getRoot().getContext().getString(valueViewModelPickableItemTextRes);

            }
            if ((dirtyFlags & 0x2AL) != 0L) {

                ObservableBoolean optimizationEnabled1 = viewModel != null ? viewModel.getIconOptimizationAvailable() : null;
                // Slot 1 watches the availability flag, and its changes set bit 0x2.
                updateRegistration(1, optimizationEnabled1);

                if (optimizationEnabled1 != null) {
                    optimizationEnabled = optimizationEnabled1.get();
                }
            }
        }
        // 0x30 means the navigator (0x10) or a full rebind (0x20) changed.
        if ((dirtyFlags & 0x30L) != 0L) {

            // With no navigator, value stays null and the row's click handler is set to null.
            if (navigator != null) {

                value = this.mNavigatorFunction;
                if (value == null) {
                    value = new Function0Impl();
                    this.mNavigatorFunction = value;
                }
                value.navigator = navigator;
            }
        }
        if ((dirtyFlags & 0x2AL) != 0L) {

            // Availability is shown as the item's selected state, not as its enabled state.
            this.pickableItem.setSelected(optimizationEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0L) {

            this.pickableItem.setOnClick(value);
        }
        if ((dirtyFlags & 0x29L) != 0L) {

            this.pickableItem.setSubtitle(valueText);
        }
        if ((dirtyFlags & 0x20L) != 0L) {

            this.pickableItem.setTitle(getRoot().getResources().getString(2132018366));
        }

        // The child applies the subtitle, selection, click action and title within this same pass.
        executeBindingsOn(this.pickableItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.pickableItem.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x20 and discards any other pending bits, which is enough because
            // every mask checked in executeBindings contains 0x20.
            mDirtyFlags = 32L;
        }
        this.pickableItem.invalidateAll();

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
                return onChangeViewModelOptimizationEnabled(fieldId);
            case 2:
                return onChangePickableItem(fieldId);
        }
        return false;
    }

    public final boolean onChangePickableItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelOptimizationEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 153 is the id of the viewModel variable, 103 the one of the navigator.
        if (153 == variableId) {
            setViewModel((CPTokioProductSettingsViewModel) variable);
        } else if (103 == variableId) {
            setNavigator((ICPTokioProductSettingsNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNavigator(@Nullable ICPTokioProductSettingsNavigator navigator) {
        // Bit 0x10 makes the next pass update the cached click action and pass it to the row
        // again.
        this.mNavigator = navigator;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPTokioProductSettingsViewModel viewModel) {
        // Bit 0x8 makes the next pass re-read both observables and move slots 0 and 1 onto the new
        // view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * The row's click action. executeBindings sets navigator on it before handing it to
     * setOnClick, and invoke returns null because Function0 must return a value.
     */
    public static class Function0Impl implements Function0 {

        public ICPTokioProductSettingsNavigator navigator;

        @Override
        public final Object invoke() {
            this.navigator.showIconOptimizationPicker();
            return null;
        }
    }
}
