/*
 * Binds a zoom settings screen to the settings held by a CPDelhiGeneralSettingsViewModel. The
 * screen has five included switch rows: three for zoom mode (fast, normal, slow) and two for zoom
 * behaviour (circular, standard). Setting the model, or a change to the model's settings field,
 * marks bits in mDirtyFlags. executeBindings then reads the zoom settings, works out which switch
 * to check and disable, pushes those values into each included row and runs that row's bindings.
 * When the user toggles a row, it calls back through a numbered OnCheckedChangeListener into
 * onItemChecked, which forwards the chosen mode or behaviour and the checked state to the model.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomBehaviour;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode;
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiGeneralSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;
import de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener;

/**
 * Implements the callback listener so each of the five switch rows reports back to onItemChecked
 * under its own source id.
 */
public class DelhiGeneralSettingsZoomBindingImpl extends DelhiGeneralSettingsZoomBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 is the root, 1 to 5 the included switch rows, and 6 and 7 the two
        // header texts. The count must match the value passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root at slot 0 includes the same switch row layout five times, with the same layout
        // resource id each time, filling slots 1 to 5 with nested bindings.
        sIncludes.setIncludes(
            0, 
            new String[] {"delhi_setting_switch", "delhi_setting_switch", "delhi_setting_switch", "delhi_setting_switch", "delhi_setting_switch"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {2131624020, 2131624020, 2131624020, 2131624020, 2131624020});
        // These views carry ids but no bound expressions; they still get slots 6 and 7 so
        // mapBindings collects them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modeHeaderText, 6);
        sViewsWithIds.put(R.id.behaviourHeaderText, 7);
    }
    /**
     * Each callback carries a source id from 1 to 5, and the digit in the field name equals that
     * id. onItemChecked maps the id to a zoom mode or behaviour.
     */
    @Nullable
    public final OnCheckedChangeListener mCallback4;
    @Nullable
    public final OnCheckedChangeListener mCallback2;
    @Nullable
    public final OnCheckedChangeListener mCallback5;
    @Nullable
    public final OnCheckedChangeListener mCallback3;
    @Nullable
    public final OnCheckedChangeListener mCallback1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 256.
     * Bit 8 marks a change of the settings field, 128 a new model and 256 a full invalidation.
     * Bits 1, 2, 4, 16 and 32 come from the other local field handlers.
     */
    public long mDirtyFlags = -1L;

    public DelhiGeneralSettingsZoomBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private DelhiGeneralSettingsZoomBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (LinearLayout)objects[0], (DelhiSettingSwitchBinding)objects[5], (DelhiSettingSwitchBinding)objects[1], (DelhiSettingSwitchBinding)objects[2], (DelhiSettingSwitchBinding)objects[3], (DelhiSettingSwitchBinding)objects[4]);
        this.rootLayout.setTag(null);
        // Registers each included row as a child binding of this one.
        if (this.switchSettingOne != null) {
            setContainedBinding(this.switchSettingOne);
        }
        if (this.switchSettingTwo != null) {
            setContainedBinding(this.switchSettingTwo);
        }
        if (this.switchSettingThree != null) {
            setContainedBinding(this.switchSettingThree);
        }
        if (this.switchSettingFour != null) {
            setContainedBinding(this.switchSettingFour);
        }
        if (this.switchSettingFive != null) {
            setContainedBinding(this.switchSettingFive);
        }
        // Tags the root with this binding so a lookup of the view's binding returns this object.
        view.setTag(R.id.dataBinding, (Object)this);
        this.mCallback4 = new OnCheckedChangeListener(this, 4);
        this.mCallback2 = new OnCheckedChangeListener(this, 2);
        this.mCallback5 = new OnCheckedChangeListener(this, 5);
        this.mCallback3 = new OnCheckedChangeListener(this, 3);
        this.mCallback1 = new OnCheckedChangeListener(this, 1);
        // Runs last, after the callbacks are assigned, because the first pass hands them to the
        // rows.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The navigator is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        if (103 == variableId) {
            this.mNavigator = (ICPDelhiGeneralSettingsNavigator)variable;
            return true;
        }
        if (153 == variableId) {
            this.setModel((CPDelhiGeneralSettingsViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A change that arrives during this pass then
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CPDelhiGeneralSettingsViewModel viewModel = this.mModel;
        // 392 is 256 + 128 + 8: a full invalidation, a new model, or a change in the settings
        // field. Only these recompute the switch states; for example, dirtyFlags of 16 gives 16 &
        // 392 = 0, so nothing is recomputed.
        long modelFlags = dirtyFlags & 392L;
        boolean standardChecked;
        boolean circularChecked;
        boolean circularEnabled;
        boolean standardEnabled;
        boolean fastEnabled;
        boolean normalEnabled;
        boolean fastChecked;
        boolean normalChecked;
        boolean slowChecked;
        boolean slowEnabled;
        if (modelFlags != 0L) {
            ObservableField<DelhiGeneralSettingsModel> observableField = viewModel != null ? viewModel.getSettings() : null;
            // Observing this field in slot 3 makes a later change come back through onFieldChange
            // as local field 3, which sets bit 8.
            this.updateRegistration(3, observableField);
            // Every step of the chain tolerates null. A missing model, settings value or zoom
            // settings leaves both the mode and the behaviour null.
            DelhiGeneralSettingsModel delhiGeneralSettingsModel = observableField != null ? (DelhiGeneralSettingsModel)observableField.get() : null;
            DelhiZoomSettings delhiZoomSettings = delhiGeneralSettingsModel != null ? delhiGeneralSettingsModel.getZoomSettings() : null;
            DelhiZoomBehaviour delhiZoomBehaviour = null;
            DelhiZoomMode delhiZoomMode = null;
            if (delhiZoomSettings != null) {
                delhiZoomBehaviour = delhiZoomSettings.getZoomBehaviour();
                delhiZoomMode = delhiZoomSettings.getZoomMode();
            }
            DelhiZoomBehaviour standardBehaviour = DelhiZoomBehaviour.STANDARD;
            // An option is checked when it equals the current value and enabled only when it does
            // not, so the user cannot switch off the active option from its own row. For example,
            // mode NORMAL makes normal checked and disabled, and fast and slow unchecked and
            // enabled. A null value leaves every option unchecked and enabled.
            standardChecked = delhiZoomBehaviour == standardBehaviour;
            DelhiZoomBehaviour circularBehaviour = DelhiZoomBehaviour.CIRCULAR;
            circularChecked = delhiZoomBehaviour == circularBehaviour;
            circularEnabled = delhiZoomBehaviour != circularBehaviour;
            standardEnabled = delhiZoomBehaviour != standardBehaviour;
            DelhiZoomMode fastMode = DelhiZoomMode.FAST;
            fastEnabled = delhiZoomMode != fastMode;
            DelhiZoomMode normalMode = DelhiZoomMode.NORMAL;
            normalEnabled = delhiZoomMode != normalMode;
            fastChecked = delhiZoomMode == fastMode;
            normalChecked = delhiZoomMode == normalMode;
            DelhiZoomMode slowMode = DelhiZoomMode.SLOW;
            slowChecked = delhiZoomMode == slowMode;
            slowEnabled = delhiZoomMode != slowMode;
        } else {
            // These defaults only satisfy definite assignment. None of them reaches a view,
            // because the apply step below is guarded by the same modelFlags test.
            slowEnabled = false;
            standardEnabled = false;
            fastChecked = false;
            circularChecked = false;
            standardChecked = false;
            fastEnabled = false;
            normalChecked = false;
            normalEnabled = false;
            circularEnabled = false;
            slowChecked = false;
        }
        // Labels and callbacks are set only on a full invalidation (bit 256), not on model
        // changes. Row one is circular with callback 5, two fast with 1, three normal with 2, four
        // slow with 3 and five standard with 4. These pairs must stay in line with onItemChecked.
        if ((dirtyFlags & 256L) != 0L) {
            this.switchSettingOne.setLabel(getRoot().getResources().getString(2132018125));
            this.switchSettingOne.setCheckedChangeListener(this.mCallback5);
            this.switchSettingTwo.setLabel(getRoot().getResources().getString(2132018130));
            this.switchSettingTwo.setCheckedChangeListener(this.mCallback1);
            this.switchSettingThree.setLabel(getRoot().getResources().getString(2132018131));
            this.switchSettingThree.setCheckedChangeListener(this.mCallback2);
            this.switchSettingFour.setLabel(getRoot().getResources().getString(2132018132));
            this.switchSettingFour.setCheckedChangeListener(this.mCallback3);
            this.switchSettingFive.setLabel(getRoot().getResources().getString(2132018127));
            this.switchSettingFive.setCheckedChangeListener(this.mCallback4);
        }
        if (modelFlags != 0L) {
            this.switchSettingOne.setChecked(circularChecked);
            this.switchSettingOne.setEnabled(circularEnabled);
            this.switchSettingTwo.setChecked(fastChecked);
            this.switchSettingTwo.setEnabled(fastEnabled);
            this.switchSettingThree.setChecked(normalChecked);
            this.switchSettingThree.setEnabled(normalEnabled);
            this.switchSettingFour.setChecked(slowChecked);
            this.switchSettingFour.setEnabled(slowEnabled);
            this.switchSettingFive.setChecked(standardChecked);
            this.switchSettingFive.setEnabled(standardEnabled);
        }
        // Runs each included row's bindings now, so the values just set reach the row's views in
        // this same pass.
        executeBindingsOn(this.switchSettingTwo);
        executeBindingsOn(this.switchSettingThree);
        executeBindingsOn(this.switchSettingFour);
        executeBindingsOn(this.switchSettingFive);
        executeBindingsOn(this.switchSettingOne);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler reacts only to field id 0 and returns whether it marked a bit. Only slot 3
        // is registered in executeBindings. The bits for slots 0, 1, 2, 4 and 5 are not tested by
        // executeBindings, so they only make hasPendingBindings report true.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeSwitch5(fieldId);
            }
            case 4: {
                return this.onChangeSwitch4(fieldId);
            }
            case 3: {
                return this.onChangeModelField(fieldId);
            }
            case 2: {
                return this.onChangeSwitch2(fieldId);
            }
            case 1: {
                return this.onChangeSwitch1(fieldId);
            }
            case 0: {
                break;
            }
        }
        // Local field 0 falls through to here and sets bit 1, in the same way the handlers below
        // set their own bits.
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setNavigator(@Nullable ICPDelhiGeneralSettingsNavigator delhiGeneralSettingsNavigator) {
        this.mNavigator = delhiGeneralSettingsNavigator;
    }

    @Override
    public final void setModel(@Nullable CPDelhiGeneralSettingsViewModel cPDelhiGeneralSettingsViewModel) {
        this.mModel = cPDelhiGeneralSettingsViewModel;
        synchronized (this) {
            // Bit 128 lies in the 392 mask, so the next pass reads the settings from the new model
            // and registers its settings field for observation.
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(153);
        this.requestRebind();
    }

    /**
     * Marks bit 16 when field id 0 is reported. Any other field id is ignored and returned as
     * unhandled; the other switch handlers below follow the same rule with bits 32, 4 and 2.
     */
    public final boolean onChangeSwitch4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSwitch5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSwitch2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSwitch1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8, which lies in the 392 mask, so the next pass recomputes every switch state from
     * the changed settings.
     */
    public final boolean onChangeModelField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemChecked(int sourceId, boolean checked) {
        CPDelhiGeneralSettingsViewModel viewModel;
        DelhiZoomMode zoomMode;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    CPDelhiGeneralSettingsViewModel behaviourViewModel;
                    DelhiZoomBehaviour zoomBehaviour;
                    if (sourceId != 4) {
                        if (sourceId != 5) {
                            return;
                        }
                        behaviourViewModel = this.mModel;
                        if (behaviourViewModel == null) {
                            return;
                        }
                        zoomBehaviour = DelhiZoomBehaviour.CIRCULAR;
                    } else {
                        behaviourViewModel = this.mModel;
                        if (behaviourViewModel == null) {
                            return;
                        }
                        zoomBehaviour = DelhiZoomBehaviour.STANDARD;
                    }
                    behaviourViewModel.setZoomBehaviour(zoomBehaviour, checked);
                    return;
                }
                viewModel = this.mModel;
                if (viewModel == null) {
                    return;
                }
                zoomMode = DelhiZoomMode.SLOW;
            } else {
                viewModel = this.mModel;
                if (viewModel == null) {
                    return;
                }
                zoomMode = DelhiZoomMode.NORMAL;
            }
        } else {
            viewModel = this.mModel;
            if (viewModel == null) {
                return;
            }
            zoomMode = DelhiZoomMode.FAST;
        }
        viewModel.setZoomMode(zoomMode, checked);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each included row, since a row can have
        // pending changes of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.switchSettingTwo.hasPendingBindings()) {
            return true;
        }
        if (this.switchSettingThree.hasPendingBindings()) {
            return true;
        }
        if (this.switchSettingFour.hasPendingBindings()) {
            return true;
        }
        if (this.switchSettingFive.hasPendingBindings()) {
            return true;
        }
        return this.switchSettingOne.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 256 alone drives the label pass and, through the 392
            // mask, the state pass.
            this.mDirtyFlags = 256L;
        }
        // Each row is invalidated too, so its own full pass runs when executeBindingsOn reaches
        // it.
        this.switchSettingTwo.invalidateAll();
        this.switchSettingThree.invalidateAll();
        this.switchSettingFour.invalidateAll();
        this.switchSettingFive.invalidateAll();
        this.switchSettingOne.invalidateAll();
        this.requestRebind();
    }
}
