/*
 * Binds two included seekbar layouts, brightness and contrast, to a product-settings view model.
 * View-model observables and setViewModel only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates the progress, label and enabled
 * state of the matching seekbar. In the other direction, each seekbar's stop-tracking callback
 * sends its final progress back through updateBrightness or updateContrast. Both children are
 * invalidated, checked and executed together with this binding.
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

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnStopTrackingTouch;

public class TokioProductSettingsDisplayBindingImpl extends TokioProductSettingsDisplayBinding implements OnStopTrackingTouch.Listener {

    /**
     * Three slots: the root container at 0 and the two included seekbar layouts at 1 and 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // variables
    @Nullable
    public final OnStopTrackingTouch mCallback2;
    @Nullable
    public final OnStopTrackingTouch mCallback1;
    /**
     * Pending-update bits: 0x2 and 0x10 for the enabled states, 0x4 for brightness, 0x8 for
     * contrast, 0x1 and 0x20 for the children, 0x40 for the view model and 0x80 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"widget_setting_seekbar", "widget_setting_seekbar"},
                new int[]{1, 2}, new int[]{2131624663, 2131624663});
    }

    public TokioProductSettingsDisplayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private TokioProductSettingsDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (WidgetSettingSeekbarBinding) bindings[1],
                (WidgetSettingSeekbarBinding) bindings[2]);
        this.container.setTag(null);
        // the included layouts report their changes to this binding
        ViewDataBinding seekbarOne = this.brightnessSeekbar;
        if (seekbarOne != null) {
            setContainedBinding(seekbarOne);
        }
        ViewDataBinding seekbarTwo = this.contrastSeekbar;
        if (seekbarTwo != null) {
            setContainedBinding(seekbarTwo);
        }
        // Stores this binding on the root view under a tag key, so the binding can be found again
        // from the root.
        root.setTag(2131427809, this);
        // listeners
        mCallback2 = new OnStopTrackingTouch(this, 2);
        mCallback1 = new OnStopTrackingTouch(this, 1);
        // Runs after both listeners exist, because the full-rebind pass it schedules hands them to
        // the seekbars.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brightnessSeekbar.hasPendingBindings()) {
            return true;
        }
        if (contrastSeekbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x80 is included in every mask of executeBindings, so this single bit makes the next pass
     * rewrite all values and listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        brightnessSeekbar.invalidateAll();
        contrastSeekbar.invalidateAll();
        requestRebind();
    }

    /**
     * Ids 1 to 4 are the view-model observables registered in executeBindings. Ids 0 and 5 are the
     * two children; their bits 0x1 and 0x20 are tested by no mask, so they only trigger a pass
     * that re-executes the children. Any fieldId other than 0 returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                WidgetSettingSeekbarBinding binding = (WidgetSettingSeekbarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ObservableBoolean brightnessEnabled = (ObservableBoolean) object;
                return onBrightnessEnabledChanged(fieldId);
            }
            case 2: {
                ObservableInt brightness = (ObservableInt) object;
                return onBrightnessChanged(fieldId);
            }
            case 3: {
                ObservableInt contrast = (ObservableInt) object;
                return onContrastChanged(fieldId);
            }
            case 4: {
                ObservableBoolean contrastEnabled = (ObservableBoolean) object;
                return onContrastEnabledChanged(fieldId);
            }
            case 5: {
                WidgetSettingSeekbarBinding binding = (WidgetSettingSeekbarBinding) object;
                return onSecondChildChanged(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Only variable id 153, the view model, is accepted; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (153 == variableId) {
            setViewModel((CPTokioProductSettingsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bit 0x40 is part of every view-model mask, so a new or cleared view model re-reads all four
     * observables and moves their registrations.
     */
    @Override
    public final void setViewModel(@Nullable CPTokioProductSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    public final boolean onSecondChildChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBrightnessEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onContrastEnabledChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBrightnessChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onContrastChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called only when the user lets go of a seekbar, so dragging sends one update with the final
     * position. Unknown source ids, a missing view model or a null seekbar are ignored.
     */
    @Override
    public final void onTrackingStopped(int sourceId, SeekBar seekBar) {
        switch (sourceId) {
            case 1: {
                CPTokioProductSettingsViewModel viewModel = this.mViewModel;
                if (viewModel != null && seekBar != null) {
                    viewModel.updateBrightness(seekBar.getProgress());
                }
                break;
            }
            case 2: {
                CPTokioProductSettingsViewModel viewModel = this.mViewModel;
                if (viewModel != null && seekBar != null) {
                    viewModel.updateContrast(seekBar.getProgress());
                }
                break;
            }
        }
    }

    /**
     * 0xde collects every bit that needs a view-model read. Example: a brightness change sets only
     * 0x4, so just the 0xc4 read and write run. A value of 4 sets progress 4 and a label ending in
     * " (5)", while the enabled states and contrast stay untouched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPTokioProductSettingsViewModel viewModel = this.mViewModel;
        int viewModelBrightness = 0;
        boolean viewModelBrightnessEnabled;
        String brightnessLabel;
        int viewModelContrast;
        String contrastLabel;
        boolean viewModelContrastEnabled = false;

        if ((dirtyFlags & 0xdeL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.brightnessEnabled
                ObservableBoolean brightnessEnabled = viewModel != null ? viewModel.getBrightnessAvailable() : null;
                updateRegistration(1, brightnessEnabled);
                viewModelBrightnessEnabled = brightnessEnabled != null ? brightnessEnabled.get() : false;
            } else {
                viewModelBrightnessEnabled = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.brightness.get()
                ObservableInt brightness = viewModel != null ? viewModel.getBrightness() : null;
                updateRegistration(2, brightness);
                viewModelBrightness = brightness != null ? brightness.get() : 0;
                // The label shows a one-based step: a stored value of 0 appears as (1) and 10 as
                // (11).
                String brightnessStep = String.valueOf(viewModelBrightness + 1);
                brightnessLabel = getRoot().getResources().getString(2132018800) + " (" + brightnessStep + ")";
            } else {
                brightnessLabel = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.contrast.get()
                ObservableInt contrast = viewModel != null ? viewModel.getContrast() : null;
                updateRegistration(3, contrast);
                viewModelContrast = contrast != null ? contrast.get() : 0;
                String contrastStep = String.valueOf(viewModelContrast + 1);
                contrastLabel = getRoot().getResources().getString(2132018810) + " (" + contrastStep + ")";
            } else {
                contrastLabel = null;
                // Reset so that contrast progress is defined on this path, even though it is
                // written only under 0xc8.
                viewModelContrast = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.contrastEnabled
                ObservableBoolean contrastEnabled = viewModel != null ? viewModel.getContrastAvailable() : null;
                updateRegistration(4, contrastEnabled);
                // If the observable is null, the value keeps its initial false, so the contrast
                // seekbar is disabled.
                if (contrastEnabled != null) {
                    viewModelContrastEnabled = contrastEnabled.get();
                }
            }
        } else {
            contrastLabel = null;
            brightnessLabel = null;
            viewModelBrightnessEnabled = false;
            viewModelContrast = 0;
        }
        // Progress and label come from the same read, so they are always written together.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.brightnessSeekbar.setProgress(viewModelBrightness);
            this.brightnessSeekbar.setLabel(brightnessLabel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.brightnessSeekbar.setEnabled(viewModelBrightnessEnabled);
        }
        // The fixed maximum of 10 and the stop-tracking listeners depend on nothing observable, so
        // they are set once on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.brightnessSeekbar.setMax(10);
            this.brightnessSeekbar.setOnStopTracking(mCallback1);
            this.contrastSeekbar.setMax(10);
            this.contrastSeekbar.setOnStopTracking(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.contrastSeekbar.setProgress(viewModelContrast);
            this.contrastSeekbar.setLabel(contrastLabel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.contrastSeekbar.setEnabled(viewModelContrastEnabled);
        }

        // The children apply the values set above in this same pass.
        executeBindingsOn(this.brightnessSeekbar);
        executeBindingsOn(this.contrastSeekbar);
    }
}
