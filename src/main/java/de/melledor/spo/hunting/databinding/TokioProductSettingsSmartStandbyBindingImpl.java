/*
 * Binds one switch row to the view model's smart-standby state and its availability. Setters and
 * observable callbacks set bits in mDirtyFlags. executeBindings reads and clears those bits, then
 * updates the row's checked state and matching on or off title, and its visibility. On the first
 * pass it also sets the row's enabled state and click listener. A click goes through the numbered
 * OnClickListener to onCallbackClick, which asks the view model to update smart standby.
 */
package de.melledor.spo.hunting.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class TokioProductSettingsSmartStandbyBindingImpl extends TokioProductSettingsSmartStandbyBinding implements OnClickListener.Listener {

    /**
     * The root at index 0 hosts one switch-row include at binding index 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0,
                new String[]{"widget_setting_switch"},
                new int[]{1},
                new int[]{R.layout.widget_setting_switch});
    }

    /* dirty flags
        0x1L: viewModel.smartStandbyVisible
        0x2L: standbySwitch
        0x4L: viewModel.smartStandby
        0x8L: viewModel
        0x10L: initial binding
        0x20L / 0x40L: smart standby off / on
    */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public TokioProductSettingsSmartStandbyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two binding slots: the root layout and the included row.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private TokioProductSettingsSmartStandbyBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[0]
                , (WidgetSettingSwitchBinding) bindings[1]
        );
        this.standbyLayout.setTag(null);
        // the included layout belongs to this binding
        ViewDataBinding containedBinding = standbySwitch;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Narrows the all-bits start value to 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so this bit alone refreshes every
            // property.
            mDirtyFlags = 0x10L;
        }
        standbySwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or the row still has dirty bits.
        if (standbySwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only the view model, id 153, is declared here; any other id returns false.
        if (153 == variableId) {
            setViewModel((CPTokioProductSettingsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPTokioProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the availability observable. It sets 0x1, for field id 0 only.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeStandbySwitch(fieldId);
            case 2:
                return onChangeViewModelSmartStandby(fieldId);
        }
        return false;
    }

    public final boolean onChangeStandbySwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is the standby observable. Its bit 0x4 feeds the 0x1c mask, which rewrites the title
     * and the checked state.
     */
    public final boolean onChangeViewModelSmartStandby(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change mid-pass is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPTokioProductSettingsViewModel viewModel = mViewModel;
        boolean viewModelSmartStandbyGet = false;
        ObservableBoolean viewModelSmartStandby = null;
        String standbyTitle = null;
        boolean viewModelSmartStandbyVisibleGet;

        // 0x1d covers initial, viewModel, standby and availability.
        if ((dirtyFlags & 0x1dL) != 0L) {
            // 0x19 is initial|viewModel|availability.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean viewModelSmartStandbyVisible = null;
                if (viewModel != null) {
                    // read viewModel.smartStandbyVisible
                    viewModelSmartStandbyVisible = viewModel.getSmartStandbyAvailable();
                }
                // Slot 0 now watches the current availability observable. A null view model clears
                // the slot, and the row is then hidden.
                updateRegistration(0, viewModelSmartStandbyVisible);

                if (viewModelSmartStandbyVisible != null) {
                    viewModelSmartStandbyVisibleGet = viewModelSmartStandbyVisible.get();
                } else {
                    viewModelSmartStandbyVisibleGet = false;
                }
            } else {
                viewModelSmartStandbyVisibleGet = false;
            }
            // 0x1c is initial|viewModel|standby.
            long smartStandbyDirty = dirtyFlags & 0x1cL;
            if (smartStandbyDirty != 0L) {
                if (viewModel != null) {
                    // read viewModel.smartStandby
                    viewModelSmartStandby = viewModel.getSmartStandby();
                }
                // Slot 2 watches the standby flag, so toggling it rebinds both the title and the
                // switch.
                updateRegistration(2, viewModelSmartStandby);

                if (viewModelSmartStandby != null) {
                    viewModelSmartStandbyGet = viewModelSmartStandby.get();
                }
                if (smartStandbyDirty != 0L) {
                    dirtyFlags |= viewModelSmartStandbyGet ? 0x40L : 0x20L;
                }
                // title text for the on / off state
                Resources resources;
                int titleRes;
                // The title follows the state: with standby on, one string resource is shown, and
                // with it off, the other.
                if (viewModelSmartStandbyGet) {
                    resources = getRoot().getResources();
                    titleRes = 2132018833;
                } else {
                    resources = getRoot().getResources();
                    titleRes = 2132018832;
                }
                standbyTitle = resources.getString(titleRes);
            }
        } else {
            viewModelSmartStandbyVisibleGet = false;
        }
        // The title and checked state are written under the same mask, so they always come from
        // the same value.
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.standbySwitch.setTitle(standbyTitle);
            this.standbySwitch.setChecked(viewModelSmartStandbyGet);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Without a view model or availability observable, this passes false and hides the
            // row.
            this.standbySwitch.setVisible(viewModelSmartStandbyVisibleGet);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The enabled state and click listener never change, so they are set on the first pass
            // only.
            this.standbySwitch.setEnabled(Boolean.TRUE);
            this.standbySwitch.setOnClick(mCallback1);
        }
        // Runs the row's bindings now, so the values just set reach its views in this pass.
        executeBindingsOn(standbySwitch);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // Ignores the source id, since this layout has only one listener. With no view model the
        // click is dropped. The switch changes only after the standby observable reports a new
        // value and a rebind runs.
        CPTokioProductSettingsViewModel vm = mViewModel;
        if (vm != null) {
            vm.updateSmartStandby();
        }
    }
}
