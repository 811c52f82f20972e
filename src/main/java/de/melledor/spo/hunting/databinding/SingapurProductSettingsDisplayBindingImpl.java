/*
 * Binds two seek-bar rows to a view model's brightness and contrast. Each row's progress, its
 * label (a resource string followed by the value plus one) and its enabled state come from four
 * observables. Setters and observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits under the lock, rereads only the flagged fields and writes the
 * rows. When the user releases a seek bar, onTrackingStopped sends its progress to the view model
 * through updateBrightness or updateContrast.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings.CPSingapurProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnStopTrackingTouch;

public class SingapurProductSettingsDisplayBindingImpl extends SingapurProductSettingsDisplayBinding implements OnStopTrackingTouch.Listener {

    /**
     * Tells mapBindings that the root, binding index 0, includes two widget_setting_seekbar
     * layouts, which become binding indexes 1 and 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{"widget_setting_seekbar", "widget_setting_seekbar"},
                new int[]{1, 2},
                new int[]{R.layout.widget_setting_seekbar, R.layout.widget_setting_seekbar});
    }

    // listeners
    @Nullable
    public final OnStopTrackingTouch mCallback2;
    @Nullable
    public final OnStopTrackingTouch mCallback1;
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    /**
     * mapBindings fills a three-slot array by index; the private constructor casts slot 0 to the
     * container and slots 1 and 2 to the seek-bar row bindings.
     */
    public SingapurProductSettingsDisplayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }

    private SingapurProductSettingsDisplayBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0],
                (WidgetSettingSeekbarBinding) bindings[1],
                (WidgetSettingSeekbarBinding) bindings[2]);
        this.container.setTag(null);
        // Each included row that exists is registered as a child binding of this one.
        if (firstSeekBar != null) {
            setContainedBinding(firstSeekBar);
        }
        if (secondSeekBar != null) {
            setContainedBinding(secondSeekBar);
        }
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new OnStopTrackingTouch(this, 2);
        this.mCallback1 = new OnStopTrackingTouch(this, 1);
        // Replaces the all-ones initial flags with only the full-bind bit 0x80 and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Slot n uses dirty bit 1<<n: 0x4 brightness pending, 0x8 brightness value, 0x10 contrast
     * value and 0x20 contrast pending. The view model uses 0x40 and a full bind 0x80. Each field
     * block pairs its bit with 0xc0, so a new view model or a full bind rereads all four fields.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the setters' lock, so a change during this pass sets
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // viewModel change
        CPSingapurProductSettingsViewModel vmRootView = this.mViewModel;
        int vmBrightnessValueGet = 0;
        boolean vmContrastPendingGet = false;
        int vmContrastValueGet = 0;
        boolean vmBrightnessPendingGet = false;
        java.lang.String vmContrastStringVmContrastValueGet = null;
        java.lang.String vmBrightnessStringVmBrightnessValueGet = null;
        // 0xfc is the four field bits together with 0x40 and 0x80; when none of them is set, no
        // observable is read or re-registered.
        if ((dirtyFlags & 0xfcL) != 0) {

            if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.brightnessPending
                ObservableBoolean vmBrightnessPending = null;
                if (vmRootView != null) {
                    vmBrightnessPending = vmRootView.getBrightnessPending();
                }
                // Moves the slot 2 listener to the current observable, or drops it when the view
                // model or the field is null.
                this.updateRegistration(2, vmBrightnessPending);

                if (vmBrightnessPending != null) {
                    // read viewModel.brightnessPending.get()
                    vmBrightnessPendingGet = vmBrightnessPending.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.brightnessValue
                ObservableInt vmBrightnessValue = null;
                if (vmRootView != null) {
                    vmBrightnessValue = vmRootView.getBrightnessValue();
                }
                this.updateRegistration(3, vmBrightnessValue);

                if (vmBrightnessValue != null) {
                    // read viewModel.brightnessValue.get()
                    vmBrightnessValueGet = vmBrightnessValue.get();
                }
                // read String.valueOf(viewModel.brightnessValue.get() + 1)
                java.lang.String brightnessStringVmBrightnessValueGet = java.lang.String.valueOf(vmBrightnessValueGet + 1);

                // The label text is looked up by a fixed resource id on every brightness change.
                // With a null view model the value stays 0, so the label ends in (1).
                java.lang.String brightnessStringVmBrightnessValueGetGetString = getRoot().getResources().getString(2132018800);

                // label text followed by the value counted from one, e.g. "<label> (3)"
                vmBrightnessStringVmBrightnessValueGet = brightnessStringVmBrightnessValueGetGetString + " (" + brightnessStringVmBrightnessValueGet + ")";
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.contrastValue
                ObservableInt vmContrastValue = null;
                if (vmRootView != null) {
                    vmContrastValue = vmRootView.getContrastValue();
                }
                this.updateRegistration(4, vmContrastValue);

                if (vmContrastValue != null) {
                    // read viewModel.contrastValue.get()
                    vmContrastValueGet = vmContrastValue.get();
                }
                // read String.valueOf(viewModel.contrastValue.get() + 1)
                java.lang.String contrastStringVmContrastValueGet = java.lang.String.valueOf(vmContrastValueGet + 1);

                // The contrast label follows the same rule: a contrast value of 0, which is also
                // the result for a null view model, shows as (1), and 9 shows as (10).
                java.lang.String contrastStringVmContrastValueGetGetString = getRoot().getResources().getString(2132018810);

                // label text followed by the value counted from one, e.g. "<label> (3)"
                vmContrastStringVmContrastValueGet = contrastStringVmContrastValueGetGetString + " (" + contrastStringVmContrastValueGet + ")";
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                // read viewModel.contrastPending
                ObservableBoolean vmContrastPending = null;
                if (vmRootView != null) {
                    vmContrastPending = vmRootView.getContrastPending();
                }
                this.updateRegistration(5, vmContrastPending);

                if (vmContrastPending != null) {
                    // read viewModel.contrastPending.get()
                    vmContrastPendingGet = vmContrastPending.get();
                }
            }
        }

        // Only the full-bind bit applies the range and the listeners, so each seek bar gets its
        // maximum of 10 once per invalidateAll. With that maximum and the label adding one, a
        // value of 10 shows as (11).
        if ((dirtyFlags & 0x80L) != 0) {
            this.firstSeekBar.setMax(10);
            // mCallback1 (source 1) goes on the brightness row and mCallback2 (source 2) on the
            // contrast row, matching the ids onTrackingStopped checks.
            this.firstSeekBar.setOnStopTracking(this.mCallback1);
            this.secondSeekBar.setMax(10);
            this.secondSeekBar.setOnStopTracking(this.mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Progress and label come from the same read, so they change together. A
            // brightness-value change sets 0x8, and among the write masks only 0xc8 matches it.
            this.firstSeekBar.setProgress(vmBrightnessValueGet);
            this.firstSeekBar.setLabel(vmBrightnessStringVmBrightnessValueGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.secondSeekBar.setProgress(vmContrastValueGet);
            this.secondSeekBar.setLabel(vmContrastStringVmContrastValueGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Each row is enabled exactly when its pending flag is true; with a null view model
            // the flag stays false and the row is disabled.
            this.firstSeekBar.setEnabled(vmBrightnessPendingGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.secondSeekBar.setEnabled(vmContrastPendingGet);
        }
        // Applies the values just set on the two rows within this same pass.
        executeBindingsOn(firstSeekBar);
        executeBindingsOn(secondSeekBar);
    }

    /**
     * Maps a change on slot localFieldId to its dirty bit. Only BR._all marks anything.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n, so slot 3 (brightness value) sets 0x8; slots 2 to 5 are the
        // observables registered in executeBindings.
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeMainSeekBar1(fieldId);
            case 2:
                return onChangeVmBrightnessPending(fieldId);
            case 3:
                return onChangeVmBrightnessValue(fieldId);
            case 4:
                return onChangeVmContrastValue(fieldId);
            case 5:
                return onChangeVmContrastPending(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 153 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((CPSingapurProductSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPSingapurProductSettingsViewModel ViewModel) {
        // Bit 0x40 is in every field mask, so the next pass rereads all four observables and
        // re-registers them on the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    public final boolean onChangeMainSeekBar1(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmBrightnessPending(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmContrastPending(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmBrightnessValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmContrastValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onTrackingStopped(int sourceId, SeekBar seekBar) {
        // Runs when the user lifts off the bar, not during the drag, so the view model gets one
        // update per gesture; a null view model or a null seek bar drops the update.
        CPSingapurProductSettingsViewModel vmRootView = this.mViewModel;
        if (sourceId == 1) {
            if (vmRootView != null && seekBar != null) {
                vmRootView.updateBrightness(seekBar.getProgress());
            }
        } else if (sourceId == 2) {
            if (vmRootView != null && seekBar != null) {
                vmRootView.updateContrast(seekBar.getProgress());
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is set here or either seek-bar row has pending bindings of
        // its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstSeekBar.hasPendingBindings()) {
            return true;
        }
        if (secondSeekBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigns instead of ORing, because 0x80 is in every mask and any other bit would add
        // nothing.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        firstSeekBar.invalidateAll();
        secondSeekBar.invalidateAll();
        requestRebind();
    }
}
