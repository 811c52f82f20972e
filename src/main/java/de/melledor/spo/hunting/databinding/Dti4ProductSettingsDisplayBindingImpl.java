/*
 * Binds a display settings layout in which two included seekbars show a level and a label taken
 * from the view model and report the released position back to it. setViewModel and the
 * observable-field callbacks OR bits into stateFlags. executeBindings takes and clears those bits
 * and updates only the seekbar properties whose bit is set. Local field n sets bit 1 << n; bit 64
 * marks a new model and bit 128 a full invalidation, which also applies the fixed maximum and the
 * stop-tracking listeners. Releases of a seekbar come back through numbered OnStopTrackingTouch
 * callbacks into onTrackingStopped.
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

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings.CPDti4ProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnStopTrackingTouch;

public class Dti4ProductSettingsDisplayBindingImpl extends Dti4ProductSettingsDisplayBinding implements OnStopTrackingTouch.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Callback id 1. It is wired to the first seekbar and routed by onTrackingStopped to
     * updateBrightness.
     */
    @Nullable
    public final OnStopTrackingTouch firstTouchListener;
    /**
     * Callback id 2. It is wired to the second seekbar and routed to updateContrast.
     */
    @Nullable
    public final OnStopTrackingTouch secondTouchListener;
    /**
     * Pending-update bits, guarded by synchronized(this). The constructor's invalidateAll replaces
     * the -1 start value with 128, which every mask in executeBindings includes.
     */
    public long stateFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"widget_setting_seekbar", "widget_setting_seekbar"}, new int[]{1, 2}, new int[]{R.layout.widget_setting_seekbar, R.layout.widget_setting_seekbar});
    }

    public Dti4ProductSettingsDisplayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Maps three binding slots: 0 is the container, and 1 and 2 are the two seekbar includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }

    private Dti4ProductSettingsDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (WidgetSettingSeekbarBinding) bindings[1], (WidgetSettingSeekbarBinding) bindings[2]);
        this.container.setTag(null);
        if (this.firstSeekBar != null) {
            setContainedBinding(this.firstSeekBar);
        }

        if (this.secondSeekBar != null) {
            setContainedBinding(this.secondSeekBar);
        }

        root.setTag(2131427809, this);
        this.firstTouchListener = new OnStopTrackingTouch(this, 1);
        this.secondTouchListener = new OnStopTrackingTouch(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.stateFlags;
            // Taken and cleared under the lock, so changes made during the pass set bits for the
            // next one.
            this.stateFlags = 0L;
        }

        CPDti4ProductSettingsViewModel model = this.mViewModel;
        boolean brightnessInputEnabled = false;
        boolean contrastInputEnabled = false;

        int brightnessIntegrationValue = 0;
        String brightnessIntegrationString = null;

        int hotIntegrationValue = 0;
        String contrastIntegrationString = null;

        // 237 = 128 + 64 + 32 + 8 + 4 + 1: the invalidation bit, the model bit and field bits 0,
        // 2, 3 and 5, which are read below.
        if ((237L & flags) != 0L) {
            // 193 = 128 + 64 + 1, so this reruns on invalidation, on a new model, or on a change
            // of the field registered as id 0.
            if ((flags & 193L) != 0L) {
                ObservableBoolean brightnessEnabledField = null;
                if (model != null) {
                    brightnessEnabledField = model.getBrightnessEnabled();
                }

                this.updateRegistration(0, brightnessEnabledField);
                if (brightnessEnabledField != null) {
                    brightnessInputEnabled = brightnessEnabledField.get();
                }
            }

            if ((196L & flags) != 0L) {
                ObservableInt brightnessValueField = null;
                if (model != null) {
                    brightnessValueField = model.getBrightnessValue();
                }

                // Registered as local field 2, so its changes set bit 4 and rerun this block (196
                // = 128 + 64 + 4).
                this.updateRegistration(2, brightnessValueField);
                if (brightnessValueField != null) {
                    brightnessIntegrationValue = brightnessValueField.get();
                }

                // The label shows the value counted from one
                String brightnessLevel = String.valueOf(brightnessIntegrationValue + 1);
                // Example: a stored value of 4 yields the resource text followed by " (5)". With
                // the maximum of 10 set below, labels run from 1 to 11, and a null model or field
                // gives " (1)".
                brightnessIntegrationString = getRoot().getResources().getString(2132018800) + " (" + brightnessLevel;
                brightnessIntegrationString = brightnessIntegrationString + ")";
            }

            if ((200L & flags) != 0L) {
                ObservableInt contrastValueField = null;
                if (model != null) {
                    contrastValueField = model.getContrastValue();
                }

                this.updateRegistration(3, contrastValueField);
                if (contrastValueField != null) {
                    hotIntegrationValue = contrastValueField.get();
                }

                // The second seekbar uses the same offset-by-one label, driven by bit 8 (mask 200
                // = 128 + 64 + 8).
                String contrastLevel = String.valueOf(hotIntegrationValue + 1);
                contrastIntegrationString = getRoot().getResources().getString(2132018810) + " (" + contrastLevel;
                contrastIntegrationString = contrastIntegrationString + ")";
            }

            if ((flags & 224L) != 0L) {
                ObservableBoolean contrastEnabledField = null;
                if (model != null) {
                    contrastEnabledField = model.getContrastEnabled();
                }

                this.updateRegistration(5, contrastEnabledField);
                if (contrastEnabledField != null) {
                    contrastInputEnabled = contrastEnabledField.get();
                }
            }
        }

        if ((196L & flags) != 0L) {
            // Progress and label are set together because both come from the same value.
            this.firstSeekBar.setProgress(brightnessIntegrationValue);
            this.firstSeekBar.setLabel(brightnessIntegrationString);
        }

        if ((193L & flags) != 0L) {
            this.firstSeekBar.setEnabled(brightnessInputEnabled);
        }

        if ((flags & 128L) != 0L) {
            // The fixed maximum of 10 is applied only on full invalidation; a new model does not
            // reset it.
            this.firstSeekBar.setMax(10);
            this.firstSeekBar.setOnStopTracking(firstTouchListener);
            this.secondSeekBar.setMax(10);
            this.secondSeekBar.setOnStopTracking(secondTouchListener);
        }

        if ((flags & 200L) != 0L) {
            this.secondSeekBar.setProgress(hotIntegrationValue);
            this.secondSeekBar.setLabel(contrastIntegrationString);
        }

        if ((flags & 224L) != 0L) {
            this.secondSeekBar.setEnabled(contrastInputEnabled);
        }

        // The included seekbars are flushed in this pass so the values set above show at once.
        executeBindingsOn(this.firstSeekBar);
        executeBindingsOn(this.secondSeekBar);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets bit 1 << n. Only fieldId 0 counts; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.stateFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }

            case 1: {
                return this.onEnabledChanged(fieldId);
            }

            case 2: {
                return this.onMaxChanged(fieldId);
            }

            case 3: {
                return this.onValueChanged(fieldId);
            }

            case 4: {
                return this.onSeekPositionChanged(fieldId);
            }

            case 5: {
                return this.onTempChanged(fieldId);
            }

            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean flag;
        // Only variable id 153, the view model, is accepted here; any other id returns false.
        if (153 == variableId) {
            this.setViewModel((CPDti4ProductSettingsViewModel) object);
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public final void setViewModel(@Nullable CPDti4ProductSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 rereads and re-registers every model field, but leaves the maximum and the
            // listeners as they are.
            this.stateFlags |= 64L;
        }

        this.notifyPropertyChanged(153);
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 128 alone already selects every block.
            this.stateFlags = 128L;
        }

        this.firstSeekBar.invalidateAll();
        this.secondSeekBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.stateFlags != 0L) {
                return true;
            }
        }

        // Work is pending if this binding still has bits set or either seekbar include has work.
        if (this.firstSeekBar.hasPendingBindings()) {
            return true;
        }

        return this.secondSeekBar.hasPendingBindings();
    }

    /**
     * Sets bit 16 for local field 4 on a whole-field change. The helpers below do the same for
     * bits 2, 32, 4 and 8.
     */
    public final boolean onSeekPositionChanged(int rowIndex) {
        if ((long) rowIndex == 0L) {
            synchronized (this) {
                this.stateFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onEnabledChanged(int pendingWrites) {
        if (pendingWrites == 0) {
            synchronized (this) {
                this.stateFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onTempChanged(int pendingWrites) {
        if (pendingWrites == 0) {
            synchronized (this) {
                this.stateFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onMaxChanged(int pendingWrites) {
        if (pendingWrites == 0) {
            synchronized (this) {
                this.stateFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onValueChanged(int pendingWrites) {
        if (pendingWrites == 0) {
            synchronized (this) {
                this.stateFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onTrackingStopped(int listenerId, SeekBar bar) {
        CPDti4ProductSettingsViewModel viewModel;
        boolean viewModelNonNull;

        switch (listenerId) {
            case 1:
                viewModel = this.mViewModel;

                viewModelNonNull = viewModel != null;
                if (viewModelNonNull && bar != null) {
                    viewModel.updateBrightness(bar.getProgress());
                }
                break;
            case 2:
                viewModel = this.mViewModel;

                viewModelNonNull = viewModel != null;
                if (viewModelNonNull && bar != null) {
                    viewModel.updateContrast(bar.getProgress());
                }

        }

    }
}
