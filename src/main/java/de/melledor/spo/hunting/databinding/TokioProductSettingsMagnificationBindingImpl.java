/*
 * Binds one included pickable settings row to the product-settings view model and navigator.
 * Setters and observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and pushes only the affected
 * values into the row: its selected state, its subtitle text, its click action and, on the first
 * pass only, its title. The click action wraps the navigator in a reused Function0Impl that opens
 * the magnification picker. Each pass ends by running the row's own bindings, so its views catch
 * up in the same pass.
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

public class TokioProductSettingsMagnificationBindingImpl extends TokioProductSettingsMagnificationBinding {

    /**
     * The root at binding index 0 hosts one include, the pickable-item layout, whose binding goes
     * to index 1. The size 2 matches the two-entry bindings array built in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0,
            new String[] {"widget_setting_pickable_item"},
            new int[] {1},
            new int[] {R.layout.widget_setting_pickable_item});
    }
    // variables
    public Function0Impl mNavigatorOnPickMagnificationKotlinUnitFunction0;
    /* dirty flags
        0x1L: viewModel.magnificationSelected
        0x2L: pickableItem
        0x4L: viewModel.magnification
        0x8L: viewModel
        0x10L: navigator
        0x20L: initial binding
    */
    public long mDirtyFlags = -1L;

    public TokioProductSettingsMagnificationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 2 must equal the number of binding slots: index 0 is the root LinearLayout and
        // index 1 is the included row.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private TokioProductSettingsMagnificationBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (LinearLayout) bindings[0], (WidgetSettingPickableItemBinding) bindings[1], bindingComponent);
        this.layout.setTag(null);
        // the included layout belongs to this binding
        ViewDataBinding containedBinding = pickableItem;
        if (containedBinding != null) {
            // The null check covers an include that mapBindings did not resolve, in which case no
            // child link is made.
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root view under the given resource key.
        root.setTag(2131427809, this);
        // Narrows the all-bits start value to the initial-binding bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x20 alone is enough to make every
                // mask in executeBindings match.
                mDirtyFlags = 0x20L;
        }
        // The included row is invalidated too, so its own values are re-applied on the next pass.
        pickableItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means that this binding still has dirty bits, or that the included row does.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (pickableItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 153 carries the view model and 103 carries the navigator. Any other id
        // returns false, so the caller can tell that this layout does not declare it.
        if (153 == variableId) {
            setViewModel((CPTokioProductSettingsViewModel) variable);
        }
        else {
            if (103 != variableId) {
                return false;
            }
            setNavigator((ICPTokioProductSettingsNavigator) variable);
        }
            return true;
    }

    @Override
    public final void setViewModel(@Nullable CPTokioProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only marks the view model bit. Reading its observables and re-registering the
            // listeners waits for executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
    @Override
    public final void setNavigator(@Nullable ICPTokioProductSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // The navigator bit 0x10 only affects the click action, through the 0x30 mask in
            // executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the selected-state observable registered in executeBindings. Only field id
            // 0 counts as a change; any other id returns false and is ignored.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePickableItem(fieldId);
            case 2 :
                return onChangeViewModelMagnification(fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting bit 0x2.
     */
    public final boolean onChangePickableItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is the magnification observable. A change sets 0x4, which the 0x2d and 0x2c masks
     * pick up to recompute the subtitle.
     */
    public final boolean onChangeViewModelMagnification(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags under the lock. A change that arrives during this pass
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPTokioProductSettingsViewModel viewModel = mViewModel;
        ICPTokioProductSettingsNavigator navigator = mNavigator;
        Function0Impl navigatorOnPickMagnificationKotlinUnitFunction0 = null;
        boolean valueViewModelMagnificationSelectedGet;
        String magnificationText;

        // 0x2d covers initial, viewModel, magnification and the selected state. If none of these
        // changed, both computed values are skipped.
        if ((dirtyFlags & 0x2dL) != 0L) {
            // 0x29 is initial|viewModel|selected. For example, a new view model (0x8) forces the
            // selected observable to be re-read and re-registered.
            if ((dirtyFlags & 0x29L) != 0L) {
                ObservableBoolean viewModelMagnificationSelected = null;
                if (viewModel != null) {
                    // read viewModel.magnificationSelected
                    viewModelMagnificationSelected = viewModel.getMagnificationAvailable();
                }
                // Moves slot 0 to the current observable, or clears the slot when that is null, so
                // later toggles reach onFieldChange case 0.
                updateRegistration(0, viewModelMagnificationSelected);

                if (viewModelMagnificationSelected != null) {
                    valueViewModelMagnificationSelectedGet = viewModelMagnificationSelected.get();
                } else {
                    // With no view model or no observable, the row shows as not selected.
                    valueViewModelMagnificationSelectedGet = false;
                }
            } else {
                valueViewModelMagnificationSelectedGet = false;
            }
            // 0x2c is initial|viewModel|magnification.
            if ((dirtyFlags & 0x2cL) != 0L) {
                ObservableInt viewModelMagnification = null;
                if (viewModel != null) {
                    // read viewModel.magnification
                    viewModelMagnification = viewModel.getMagnification();
                }
                // Slot 2 now watches the current magnification value, so a later change sets 0x4.
                updateRegistration(2, viewModelMagnification);

                // the observed value is a string resource id
                int viewModelMagnificationGet = viewModelMagnification != null ? viewModelMagnification.get() : 0;
                magnificationText = getRoot().getContext().getString(viewModelMagnificationGet);
            } else {
                magnificationText = null;
            }
        } else {
            valueViewModelMagnificationSelectedGet = false;
            magnificationText = null;
        }
        // 0x30 is navigator|initial, so the click action is rebuilt on the first pass and whenever
        // the navigator changes.
        long navigatorDirty = dirtyFlags & 0x30L;
        // With a null navigator the local value stays null, so setOnClick below clears the row's
        // click action.
        if (navigatorDirty != 0L && navigator != null) {
            // read (navigator)::onPickMagnification
            navigatorOnPickMagnificationKotlinUnitFunction0 = mNavigatorOnPickMagnificationKotlinUnitFunction0;
            if (navigatorOnPickMagnificationKotlinUnitFunction0 == null) {
                navigatorOnPickMagnificationKotlinUnitFunction0 = new Function0Impl();
                mNavigatorOnPickMagnificationKotlinUnitFunction0 = navigatorOnPickMagnificationKotlinUnitFunction0;
            }
            navigatorOnPickMagnificationKotlinUnitFunction0.value = navigator;
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            // Each setter on the row runs only when the bits of its own inputs are set, leaving
            // its other properties untouched.
            this.pickableItem.setSelected(valueViewModelMagnificationSelectedGet);
        }
        if (navigatorDirty != 0L) {
            this.pickableItem.setOnClick(navigatorOnPickMagnificationKotlinUnitFunction0);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.pickableItem.setSubtitle(magnificationText);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The title is fixed text, so it is set on the initial pass only.
            this.pickableItem.setTitle(getRoot().getResources().getString(2132020200));
        }
        // Runs the included row's bindings now, so the values just set reach its views in this
        // pass.
        executeBindingsOn(pickableItem);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements Function0 {
        /**
         * The navigator to call on a click. executeBindings sets it before the listener is handed
         * to the row.
         */
        public ICPTokioProductSettingsNavigator value;
        @Override
        public final Object invoke() {
            // Opens the magnification picker through the navigator and returns null as the
            // function's result.
            this.value.showMagnificationPicker();
            return null;
        }
    }
}
