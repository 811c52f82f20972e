/*
 * Drives three switch rows, one per TokioSceneMode, from the view model's scene mode and its
 * availability flag. Changes to the view model or its observables set bits in mDirtyFlags.
 * executeBindings reads and clears those bits, compares the current mode against each mode's id,
 * and sets each row's checked, enabled and visible state. On the first pass it also sets each
 * row's title and click listener. A click on a row goes through a numbered OnClickListener into
 * onCallbackClick, which sends the chosen mode's id to the view model. The rows' own bindings run
 * at the end of each pass.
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
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioSceneMode;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class TokioProductSettingsSceneModeBindingImpl extends TokioProductSettingsSceneModeBinding implements OnClickListener.Listener {

    /**
     * The root at index 0 hosts three switch-row includes at binding indexes 1, 2 and 3, all using
     * the same layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        sIncludes.setIncludes(0,
                new String[]{"widget_setting_switch", "widget_setting_switch", "widget_setting_switch"},
                new int[]{1, 2, 3},
                new int[]{R.layout.widget_setting_switch, R.layout.widget_setting_switch, R.layout.widget_setting_switch});
    }

    /* dirty flags
        0x1L: universalSwitch
        0x2L: viewModel.sceneMode
        0x4L: fogSwitch
        0x8L: detectionSwitch
        0x10L: viewModel.sceneModeVisible
        0x20L: viewModel
        0x40L: initial binding
    */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Each listener carries a source id that is passed back to onCallbackClick. The ids do not
     * follow the field names; the constructor shows which id each listener gets.
     */
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback2;

    public TokioProductSettingsSceneModeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four binding slots: the root layout plus the three included rows.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private TokioProductSettingsSceneModeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[3] is passed as the detection row, [2] as the fog row and [1] as the universal
        // row, following the parameter order of the base constructor.
        super(bindingComponent, root
                , (LinearLayout) bindings[0]
                , (WidgetSettingSwitchBinding) bindings[3]
                , (WidgetSettingSwitchBinding) bindings[2]
                , (WidgetSettingSwitchBinding) bindings[1]
        );
        this.sceneModeLayout.setTag(null);
        // the included layouts belong to this binding
        ViewDataBinding containedDetection = detectionSwitch;
        // Each include that mapBindings resolved is linked as a child; a null one is skipped.
        if (containedDetection != null) {
            setContainedBinding(containedDetection);
        }
        ViewDataBinding containedFog = fogSwitch;
        if (containedFog != null) {
            setContainedBinding(containedFog);
        }
        ViewDataBinding containedUniversal = universalSwitch;
        if (containedUniversal != null) {
            setContainedBinding(containedUniversal);
        }
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        // All three included rows are invalidated, so their views are fully re-applied as well.
        universalSwitch.invalidateAll();
        fogSwitch.invalidateAll();
        detectionSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any of the three rows still has dirty bits.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (universalSwitch.hasPendingBindings()) {
            return true;
        }
        if (fogSwitch.hasPendingBindings()) {
            return true;
        }
        if (detectionSwitch.hasPendingBindings()) {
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
            // Marks bit 0x20. The scene-mode and visibility observables are re-read and
            // re-registered on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 sets the universal-row bit. Slots 1 and 4 are the view model observables
            // registered in executeBindings. Only field id 0 counts; other ids return false.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelSceneMode(fieldId);
            case 2:
                return onChangeFogSwitch(fieldId);
            case 3:
                return onChangeDetectionSwitch(fieldId);
            case 4:
                return onChangeViewModelSceneModeVisible(fieldId);
        }
        return false;
    }

    public final boolean onChangeFogSwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDetectionSwitch(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is the visibility observable. It sets 0x10, which the 0x72 and 0x70 masks pick up.
     */
    public final boolean onChangeViewModelSceneModeVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is the scene-mode observable. It sets 0x2, which feeds the 0x62 mask that recomputes
     * each row's checked and enabled state.
     */
    public final boolean onChangeViewModelSceneMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change during the pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPTokioProductSettingsViewModel viewModel = mViewModel;
        boolean viewModelSceneModeVisibleGet = false;
        // 0x62 is initial|viewModel|sceneMode, which covers everything that can change the current
        // mode.
        long sceneModeDirty = dirtyFlags & 0x62L;
        int universalId;
        int detectionId;
        int fogId;
        // The mode ids are only read when the mode may have changed. Otherwise they stay 0 and go
        // unused, because the checked and enabled setters are skipped too.
        if (sceneModeDirty != 0L) {
            // read TokioSceneMode.UNIVERSAL.id
            universalId = TokioSceneMode.UNIVERSAL.getId();
            // read TokioSceneMode.DETECTION.id
            detectionId = TokioSceneMode.DETECTION.getId();
            // read TokioSceneMode.FOG.id
            fogId = TokioSceneMode.FOG.getId();
        } else {
            universalId = 0;
            detectionId = 0;
            fogId = 0;
        }
        boolean universalChecked;
        boolean detectionEnabled;
        boolean fogChecked;
        boolean fogEnabled;
        boolean universalEnabled;
        boolean detectionChecked;
        // 0x72 adds the visibility bit 0x10 to 0x62.
        if ((dirtyFlags & 0x72L) != 0L) {
            ObservableBoolean viewModelSceneModeVisible = null;
            if (sceneModeDirty != 0L) {
                ObservableInt viewModelSceneMode = null;
                if (viewModel != null) {
                    // read viewModel.sceneMode
                    viewModelSceneMode = viewModel.getSceneMode();
                }
                // Slot 1 now watches the current observable, or nothing when the view model is
                // null.
                updateRegistration(1, viewModelSceneMode);

                int viewModelSceneModeGet;
                if (viewModelSceneMode != null) {
                    viewModelSceneModeGet = viewModelSceneMode.get();
                } else {
                    // Without a view model or observable, the mode is taken as 0 and compared
                    // against the ids like any other value.
                    viewModelSceneModeGet = 0;
                }
                // Example with distinct ids: if the mode equals FOG's id, the fog row is checked
                // and disabled, while the detection and universal rows are unchecked and enabled.
                // The active mode cannot be clicked again; the user can only switch to another
                // mode.
                detectionEnabled = viewModelSceneModeGet != detectionId;
                fogChecked = viewModelSceneModeGet == fogId;
                fogEnabled = viewModelSceneModeGet != fogId;
                universalEnabled = viewModelSceneModeGet != universalId;
                detectionChecked = viewModelSceneModeGet == detectionId;
                universalChecked = viewModelSceneModeGet == universalId;
            } else {
                detectionChecked = false;
                fogEnabled = false;
                universalChecked = false;
                detectionEnabled = false;
                fogChecked = false;
                universalEnabled = false;
            }
            // 0x70 is initial|viewModel|visibility.
            if ((dirtyFlags & 0x70L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.sceneModeVisible
                    viewModelSceneModeVisible = viewModel.getSceneModeAvailable();
                }
                // Slot 4 watches the availability flag. If that flag is null, all three rows are
                // hidden, since the default is false.
                updateRegistration(4, viewModelSceneModeVisible);

                if (viewModelSceneModeVisible != null) {
                    viewModelSceneModeVisibleGet = viewModelSceneModeVisible.get();
                }
            }
        } else {
            detectionChecked = false;
            fogEnabled = false;
            universalChecked = false;
            detectionEnabled = false;
            fogChecked = false;
            universalEnabled = false;
        }
        // The titles and click listeners never change, so they are set on the first pass only.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.detectionSwitch.setTitle(getRoot().getResources().getString(2132018835));
            // The wiring is: detection gets mCallback3 (source 3), fog gets mCallback1 (source 2),
            // and universal gets mCallback2 (source 1).
            this.detectionSwitch.setOnClick(mCallback3);
            this.fogSwitch.setTitle(getRoot().getResources().getString(2132018836));
            this.fogSwitch.setOnClick(mCallback1);
            this.universalSwitch.setTitle(getRoot().getResources().getString(2132018837));
            this.universalSwitch.setOnClick(mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // One availability flag shows or hides all three rows together.
            this.detectionSwitch.setVisible(viewModelSceneModeVisibleGet);
            this.fogSwitch.setVisible(viewModelSceneModeVisibleGet);
            this.universalSwitch.setVisible(viewModelSceneModeVisibleGet);
        }
        // Checked and enabled are written only when the mode inputs changed, so the zeroed ids
        // above never reach the rows.
        if (sceneModeDirty != 0L) {
            this.detectionSwitch.setChecked(detectionChecked);
            this.detectionSwitch.setEnabled(detectionEnabled);
            this.fogSwitch.setChecked(fogChecked);
            this.fogSwitch.setEnabled(fogEnabled);
            this.universalSwitch.setChecked(universalChecked);
            this.universalSwitch.setEnabled(universalEnabled);
        }
        // Runs the three rows' bindings now, so the values just set reach their views in this
        // pass.
        executeBindingsOn(universalSwitch);
        executeBindingsOn(fogSwitch);
        executeBindingsOn(detectionSwitch);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // Maps the row's source id to a mode. Without a view model the click does nothing, and
        // unknown ids are ignored.
        CPTokioProductSettingsViewModel vm;
        TokioSceneMode sceneMode;
        switch (sourceId) {
            case 1: {
                vm = mViewModel;
                if (vm == null) {
                    return;
                }
                sceneMode = TokioSceneMode.UNIVERSAL;
                if (sceneMode == null) {
                    return;
                }
                break;
            }
            case 2: {
                vm = mViewModel;
                if (vm == null) {
                    return;
                }
                sceneMode = TokioSceneMode.FOG;
                if (sceneMode == null) {
                    return;
                }
                break;
            }
            case 3: {
                vm = mViewModel;
                if (vm == null) {
                    return;
                }
                sceneMode = TokioSceneMode.DETECTION;
                if (sceneMode == null) {
                    return;
                }
                break;
            }
            default:
                return;
        }
        // This handler does not touch the rows. They change only when the scene-mode observable
        // reports a new value and executeBindings runs.
        vm.updateSceneMode(sceneMode.getId());
    }
}
