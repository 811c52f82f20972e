/*
 * Connects a zeroing-profile screen layout to a CPTokioZeroingProfileViewModel and a
 * CPTokioZeroingProfileHandler. Setters and observed-field callbacks only set bits in mDirtyFlags
 * and call requestRebind. executeBindings later takes and clears those bits, reads only the
 * view-model values whose bits are set, moves its change listeners onto those values and writes
 * them into text views and five included numerical widgets. A separator and the five widgets are
 * child bindings that are invalidated, polled and executed together with this one. A click on
 * indexText reaches the handler through mCallback28 and onCallbackClick.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.StringHelpers;
import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileBindableMeasurement;
import de.melledor.spo.hunting.connectivity.models.shared.custom.ZeroingProfileShootingTargetView;
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileSimpleModel;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfileHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfileViewModel;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.wrappers.Resource;

/**
 * Implements OnClickListener.Listener so that the click wrapper held in mCallback28 can call back
 * into onCallbackClick with its source id.
 */
public class FragmentCpTokioZeroingProfileBindingImpl extends FragmentCpTokioZeroingProfileBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: the view in slot 1 hosts a separator in slot 8 and five
     * numerical widgets in slots 9 to 13. The size 25 matches the slot count passed to mapBindings
     * in the public constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"separator_line", "widget_zeroing_profile_numerical", "widget_zeroing_profile_numerical", "widget_zeroing_profile_numerical", "widget_zeroing_profile_numerical", "widget_zeroing_profile_numerical"},
            new int[] {8, 9, 10, 11, 12, 13},
            new int[] {de.melledor.spo.hunting.R.layout.separator_line, de.melledor.spo.hunting.R.layout.widget_zeroing_profile_numerical, de.melledor.spo.hunting.R.layout.widget_zeroing_profile_numerical, de.melledor.spo.hunting.R.layout.widget_zeroing_profile_numerical, de.melledor.spo.hunting.R.layout.widget_zeroing_profile_numerical, de.melledor.spo.hunting.R.layout.widget_zeroing_profile_numerical});
        // Maps layout ids of views that are only referenced, not bound, to slots 14 through 24 of
        // the same bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_target_label_text, 14);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_shooting_target_text, 15);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_top_ring_value_text, 16);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_top_ring_label_text, 17);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_name_label_text, 18);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_name_hint_text, 19);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_ejector_text, 20);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_deviation_label_text, 21);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.cp_zepro_deviation_hint_text, 22);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.shooting_target_view, 23);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.deviation_switch_text, 24);
    }
    // OnClickListener
    @Nullable
    public final OnClickListener mCallback28;

    /**
     * mapBindings walks the root view once and fills a 25-slot array with views and included
     * bindings by slot index. The private constructor then casts those slots into the superclass
     * fields.
     */
    public FragmentCpTokioZeroingProfileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCpTokioZeroingProfileBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (EditText) bindings[2]
            , (ZeroingProfileShootingTargetView) bindings[24]
            , (WidgetZeroingProfileNumericalBinding) bindings[13]
            , (WidgetZeroingProfileNumericalBinding) bindings[11]
            , (WidgetZeroingProfileNumericalBinding) bindings[10]
            , (WidgetZeroingProfileNumericalBinding) bindings[12]
            , (WidgetZeroingProfileNumericalBinding) bindings[9]
            , (SeparatorLineBinding) bindings[8]
            , (ScrollView) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Each view that carries binding expressions has its tag cleared once the view is held in
        // a field.
        this.zeroingEditText.setTag(null);
        // included bindings report their changes to this binding
        if (this.deviationDownNumerical != null) {
            // A child is registered only when mapBindings found it; a null field is skipped rather
            // than registered.
            setContainedBinding(this.deviationDownNumerical);
        }
        if (this.deviationLeftNumerical != null) {
            setContainedBinding(this.deviationLeftNumerical);
        }
        if (this.deviationRightNumerical != null) {
            setContainedBinding(this.deviationRightNumerical);
        }
        if (this.deviationUpNumerical != null) {
            setContainedBinding(this.deviationUpNumerical);
        }
        if (this.distanceNumerical != null) {
            setContainedBinding(this.distanceNumerical);
        }
        if (this.separatorLine != null) {
            setContainedBinding(this.separatorLine);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        this.indexText.setTag(null);
        this.deviationLabelText.setTag(null);
        this.unitText.setTag(null);
        this.deviationValueText.setTag(null);
        this.ringText.setTag(null);
        // Stores this binding on the root view as a keyed tag, so the view can lead back to its
        // binding.
        root.setTag(2131427809, this);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Starts with a full rebind. Java runs the mDirtyFlags field initializer after the
        // superclass constructor returns and before this body, so invalidateAll's assignment
        // replaces the all-ones initial value.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the full-rebind bit, dropping any single-field bits. This is enough
     * because every section of executeBindings tests a mask that contains 0x20000. Each child
     * binding is invalidated as well, so its own views refresh in the same pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        separatorLine.invalidateAll();
        distanceNumerical.invalidateAll();
        deviationRightNumerical.invalidateAll();
        deviationLeftNumerical.invalidateAll();
        deviationUpNumerical.invalidateAll();
        deviationDownNumerical.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any of the six child bindings
     * does. Only the check of this binding's own flags holds the lock; the child checks do not.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorLine.hasPendingBindings()) {
            return true;
        }
        if (distanceNumerical.hasPendingBindings()) {
            return true;
        }
        if (deviationRightNumerical.hasPendingBindings()) {
            return true;
        }
        if (deviationLeftNumerical.hasPendingBindings()) {
            return true;
        }
        if (deviationUpNumerical.hasPendingBindings()) {
            return true;
        }
        if (deviationDownNumerical.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 42 goes to setHandler and 153 to setViewModel. Any other id
     * returns false, so the caller learns that this layout has no such variable. A value of the
     * wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (42 == variableId) {
                setHandler((CPTokioZeroingProfileHandler) variable);
            }
            else if (153 == variableId) {
                setViewModel((CPTokioZeroingProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x8000. No mask in executeBindings contains that bit,
     * because onCallbackClick reads mHandler when a click arrives. A new handler therefore takes
     * effect on the next click.
     */
    @Override
    public final void setHandler(@Nullable CPTokioZeroingProfileHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    /**
     * Sets bit 0x10000, which every value mask in executeBindings contains. Replacing the view
     * model therefore rereads all of its values and moves every listener.
     * notifyPropertyChanged(153) informs observers of this binding.
     */
    @Override
    public final void setViewModel(@Nullable CPTokioZeroingProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    // Marks the dirty flag of the changed local field; fieldId 0 means all properties changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration. executeBindings uses 1 for
        // distance, 2 for selectedProfileSimple, 4 for down, 5 for deviationXLabel, 6 for
        // deviationYLabel, 8 for distanceMeasurement, 10 for up, 11 for right and 13 for left. An
        // unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeDistanceMeasurement(fieldId);
            case 2 :
                return onChangeProfileModelField(fieldId);
            case 3 :
                return onChangeDistanceBinding(fieldId);
            case 4 :
                return onChangeDeviationDownMeasurement(fieldId);
            case 5 :
                return onChangeShootingTargetName(fieldId);
            case 6 :
                return onChangeProfileNameField(fieldId);
            case 7 :
                return onChangeDeviationRightBinding(fieldId);
            case 8 :
                return onChangeModelMeasurement(fieldId);
            case 9 :
                return onChangeDeviationDownBinding(fieldId);
            case 10 :
                return onChangeDeviationUpMeasurement(fieldId);
            case 11 :
                return onChangeDeviationRightMeasurement(fieldId);
            case 12 :
                return onChangeSeparatorBinding(fieldId);
            case 13 :
                return onChangeDeviationLeftMeasurement(fieldId);
            case 14 :
                return onChangeDeviationUpBinding(fieldId);
        }
        return false;
    }
    /**
     * As in each handler below, only a whole-object change (field id 0, as sent by
     * ObservableField.set) marks its bit, here 0x8 for slot 3. A change to a single property
     * returns false and schedules nothing.
     */
    public final boolean onChangeDistanceBinding(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
    }
    public final boolean onChangeDeviationDownBinding(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            return false;
    }
    public final boolean onChangeDeviationUpBinding(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            return false;
    }
    public final boolean onChangeDeviationRightBinding(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            return false;
    }
    public final boolean onChangeSeparatorBinding(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            return false;
    }
    /**
     * In executeBindings, slot 5 holds viewModel.deviationXLabel, so bit 0x20 rereads that label
     * and rewrites deviationLabelText.
     */
    public final boolean onChangeShootingTargetName(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
    }
    /**
     * In executeBindings, slot 6 holds viewModel.deviationYLabel, so bit 0x40 rereads that label
     * and rewrites unitText.
     */
    public final boolean onChangeProfileNameField(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
    }
    /**
     * Slot 4 is deviationMeasurement.deviationDown; bit 0x10 rereads it and resets the measurement
     * and step value of deviationDownNumerical.
     */
    public final boolean onChangeDeviationDownMeasurement(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
    }
    /**
     * Slot 13 is deviationMeasurement.deviationLeft; bit 0x2000 refreshes deviationLeftNumerical.
     */
    public final boolean onChangeDeviationLeftMeasurement(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            return false;
    }
    /**
     * Slot 11 is deviationMeasurement.deviationRight; bit 0x800 refreshes deviationRightNumerical.
     */
    public final boolean onChangeDeviationRightMeasurement(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            return false;
    }
    /**
     * Slot 10 is deviationMeasurement.deviationUp; bit 0x400 refreshes deviationUpNumerical.
     */
    public final boolean onChangeDeviationUpMeasurement(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            return false;
    }
    /**
     * Slot 8 is viewModel.distanceMeasurement; bit 0x100 only recomputes the ring text through
     * setRingText.
     */
    public final boolean onChangeModelMeasurement(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            return false;
    }
    /**
     * Bit 0x2 belongs to local field 1, the distance inside deviationMeasurement, which feeds
     * distanceNumerical.
     */
    public final boolean onChangeDistanceMeasurement(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }
    /**
     * Slot 2 is viewModel.selectedProfileSimple; bit 0x4 rereads the profile name and index and
     * rewrites zeroingEditText and deviationValueText.
     */
    public final boolean onChangeProfileModelField(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives during the pass
     * sets fresh bits and triggers another pass instead of being lost. Values are read in a first
     * phase and views are written in a second, each guarded by the same masks. Each value mask
     * also contains 0x10000 and 0x20000, so a new view model or a full rebind runs every section.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once into a local, so the whole pass works against a single view model
        // even if setViewModel is called meanwhile.
        CPTokioZeroingProfileViewModel viewModel = mViewModel;
        ZeroingProfileBindableMeasurement viewModelDeviationMeasurement = null;
        BindableMeasurement<UnitDistance> viewModelDeviationMeasurementDistance = null;
        int viewModelDeviationMeasurementDistanceSymbolId = 0;
        BindableMeasurement<UnitDistance> viewModelDeviationMeasurementDeviationDown = null;
        int viewModelDeviationMeasurementDeviationDownSymbolId = 0;
        BindableMeasurement<UnitDistance> viewModelDeviationMeasurementDeviationUp = null;
        int viewModelDeviationMeasurementDeviationUpSymbolId = 0;
        BindableMeasurement<UnitDistance> viewModelDeviationMeasurementDeviationRight = null;
        int viewModelDeviationMeasurementDeviationRightSymbolId = 0;
        BindableMeasurement<UnitDistance> viewModelDeviationMeasurementDeviationLeft = null;
        int viewModelDeviationMeasurementDeviationLeftSymbolId = 0;
        ObservableField viewModelSelectedProfileSimple = null;
        Resource viewModelSelectedProfileSimpleGet = null;
        TokioProfileSimpleModel viewModelSelectedProfileSimpleGetData = null;
        int viewModelSelectedProfileSimpleGetDataIndex = 0;
        String viewModelSelectedProfileSimpleGetDataProfileName = null;
        String selectedProfileIndexText = null;
        ObservableField viewModelDeviationXLabel = null;
        String viewModelDeviationXLabelGet = null;
        ObservableField viewModelDeviationYLabel = null;
        String viewModelDeviationYLabelGet = null;
        BindableMeasurement<UnitDistance> viewModelDistanceMeasurement = null;

        // 0x32d76 is the union of every view-model-derived bit plus 0x30000. When none of these
        // bits is set, no getter runs and the locals keep their null or 0 defaults. The write
        // phase uses those locals only under the same masks.
        if ((dirtyFlags & 0x32d76L) != 0) {
            // 0x32c12 covers the five parts of deviationMeasurement (bits 0x2, 0x10, 0x400, 0x800
            // and 0x2000), so the parent object is fetched once for all five.
            if ((dirtyFlags & 0x32c12L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviationMeasurement
                        viewModelDeviationMeasurement = viewModel.getDeviationMeasurement();
                    }
                    if ((dirtyFlags & 0x30002L) != 0) {
                        if (viewModelDeviationMeasurement != null) {
                            viewModelDeviationMeasurementDistance = viewModelDeviationMeasurement.getDistance();
                        }
                        // updateRegistration moves the slot-1 listener to the current distance and
                        // drops the listener on any previous object. When the distance is null,
                        // the slot is left unregistered. A later whole-object change comes back
                        // through onFieldChange case 1.
                        updateRegistration(1, viewModelDeviationMeasurementDistance);
                        // With no distance the symbol id stays 0, and that 0 is still passed to
                        // setStepValue in the write phase.
                        if (viewModelDeviationMeasurementDistance != null) {
                            viewModelDeviationMeasurementDistanceSymbolId = viewModelDeviationMeasurementDistance.getSymbolId();
                        }
                    }
                    // Example: a whole-object change on the down measurement sets only 0x10. That
                    // bit passes 0x32d76, 0x32c12 and 0x30010 but no other mask, so only
                    // deviationDownNumerical receives new values.
                    if ((dirtyFlags & 0x30010L) != 0) {
                        if (viewModelDeviationMeasurement != null) {
                            viewModelDeviationMeasurementDeviationDown = viewModelDeviationMeasurement.getDeviationDown();
                        }
                        updateRegistration(4, viewModelDeviationMeasurementDeviationDown);
                        if (viewModelDeviationMeasurementDeviationDown != null) {
                            viewModelDeviationMeasurementDeviationDownSymbolId = viewModelDeviationMeasurementDeviationDown.getSymbolId();
                        }
                    }
                    if ((dirtyFlags & 0x30400L) != 0) {
                        if (viewModelDeviationMeasurement != null) {
                            viewModelDeviationMeasurementDeviationUp = viewModelDeviationMeasurement.getDeviationUp();
                        }
                        updateRegistration(10, viewModelDeviationMeasurementDeviationUp);
                        if (viewModelDeviationMeasurementDeviationUp != null) {
                            viewModelDeviationMeasurementDeviationUpSymbolId = viewModelDeviationMeasurementDeviationUp.getSymbolId();
                        }
                    }
                    if ((dirtyFlags & 0x30800L) != 0) {
                        if (viewModelDeviationMeasurement != null) {
                            viewModelDeviationMeasurementDeviationRight = viewModelDeviationMeasurement.getDeviationRight();
                        }
                        updateRegistration(11, viewModelDeviationMeasurementDeviationRight);
                        if (viewModelDeviationMeasurementDeviationRight != null) {
                            viewModelDeviationMeasurementDeviationRightSymbolId = viewModelDeviationMeasurementDeviationRight.getSymbolId();
                        }
                    }
                    if ((dirtyFlags & 0x32000L) != 0) {
                        if (viewModelDeviationMeasurement != null) {
                            viewModelDeviationMeasurementDeviationLeft = viewModelDeviationMeasurement.getDeviationLeft();
                        }
                        updateRegistration(13, viewModelDeviationMeasurementDeviationLeft);
                        if (viewModelDeviationMeasurementDeviationLeft != null) {
                            viewModelDeviationMeasurementDeviationLeftSymbolId = viewModelDeviationMeasurementDeviationLeft.getSymbolId();
                        }
                    }
                }
            // Bit 0x4, a new view model or a full rebind rereads the chain ObservableField,
            // Resource, data. Each step tolerates null, which leaves index 0 and a null name.
            if ((dirtyFlags & 0x30004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedProfileSimple
                        viewModelSelectedProfileSimple = viewModel.getSelectedProfileSimple();
                    }
                    updateRegistration(2, viewModelSelectedProfileSimple);
                    if (viewModelSelectedProfileSimple != null) {
                        viewModelSelectedProfileSimpleGet = (Resource) viewModelSelectedProfileSimple.get();
                    }
                    if (viewModelSelectedProfileSimpleGet != null) {
                        viewModelSelectedProfileSimpleGetData = (TokioProfileSimpleModel) viewModelSelectedProfileSimpleGet.getData();
                    }
                    // With no profile data the index stays 0, so the text still becomes "#1". A
                    // stored index of 4 gives "#5".
                    if (viewModelSelectedProfileSimpleGetData != null) {
                        viewModelSelectedProfileSimpleGetDataIndex = viewModelSelectedProfileSimpleGetData.getIndex();
                        viewModelSelectedProfileSimpleGetDataProfileName = viewModelSelectedProfileSimpleGetData.getProfileName();
                    }
                    // "#" followed by the one-based profile index
                    selectedProfileIndexText = StringHelpers.INSTANCE.concatTwo("#", String.valueOf(viewModelSelectedProfileSimpleGetDataIndex + 1));
                }
            if ((dirtyFlags & 0x30020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviationXLabel
                        viewModelDeviationXLabel = viewModel.getDeviationXLabel();
                    }
                    updateRegistration(5, viewModelDeviationXLabel);
                    if (viewModelDeviationXLabel != null) {
                        viewModelDeviationXLabelGet = (String) viewModelDeviationXLabel.get();
                    }
                }
            if ((dirtyFlags & 0x30040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviationYLabel
                        viewModelDeviationYLabel = viewModel.getDeviationYLabel();
                    }
                    updateRegistration(6, viewModelDeviationYLabel);
                    if (viewModelDeviationYLabel != null) {
                        viewModelDeviationYLabelGet = (String) viewModelDeviationYLabel.get();
                    }
                }
            // No symbol id is read for distanceMeasurement, because setRingText consumes the
            // measurement object itself.
            if ((dirtyFlags & 0x30100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.distanceMeasurement
                        viewModelDistanceMeasurement = viewModel.getDistanceMeasurement();
                    }
                    updateRegistration(8, viewModelDistanceMeasurement);
                }
        }
        // Both texts come from the selected profile and are written only when bit 0x4, 0x10000 or
        // 0x20000 is set.
        if ((dirtyFlags & 0x30004L) != 0) {
            TextViewBindingAdapter.setText(this.zeroingEditText, viewModelSelectedProfileSimpleGetDataProfileName);
            TextViewBindingAdapter.setText(this.deviationValueText, selectedProfileIndexText);
        }
        // Constant setup runs only on a full rebind from invalidateAll, never on a view-model
        // change. It sets the numeric limits and the string-resource labels of the five widgets
        // and attaches the click listener to indexText.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.deviationDownNumerical.setMaxValue(1);
            this.deviationDownNumerical.setMinValue(3);
            this.deviationDownNumerical.setText(getRoot().getResources().getString(2132018613));
            this.deviationLeftNumerical.setMaxValue(1);
            this.deviationLeftNumerical.setMinValue(3);
            this.deviationLeftNumerical.setText(getRoot().getResources().getString(2132018614));
            this.deviationRightNumerical.setMaxValue(1);
            this.deviationRightNumerical.setMinValue(3);
            this.deviationRightNumerical.setText(getRoot().getResources().getString(2132018616));
            this.deviationUpNumerical.setMaxValue(1);
            this.deviationUpNumerical.setMinValue(3);
            this.deviationUpNumerical.setText(getRoot().getResources().getString(2132018622));
            this.distanceNumerical.setMaxValue(1);
            this.distanceNumerical.setMinValue(3);
            this.distanceNumerical.setText(getRoot().getResources().getString(2132018612));
            this.indexText.setOnClickListener(mCallback28);
        }
        // Each widget gets its measurement and that measurement's symbol id as its step value.
        // Both become null and 0 when the part or deviationMeasurement is missing.
        if ((dirtyFlags & 0x30010L) != 0) {
            this.deviationDownNumerical.setMeasurement(viewModelDeviationMeasurementDeviationDown);
            this.deviationDownNumerical.setStepValue(viewModelDeviationMeasurementDeviationDownSymbolId);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            this.deviationLeftNumerical.setMeasurement(viewModelDeviationMeasurementDeviationLeft);
            this.deviationLeftNumerical.setStepValue(viewModelDeviationMeasurementDeviationLeftSymbolId);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.deviationRightNumerical.setMeasurement(viewModelDeviationMeasurementDeviationRight);
            this.deviationRightNumerical.setStepValue(viewModelDeviationMeasurementDeviationRightSymbolId);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            this.deviationUpNumerical.setMeasurement(viewModelDeviationMeasurementDeviationUp);
            this.deviationUpNumerical.setStepValue(viewModelDeviationMeasurementDeviationUpSymbolId);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            this.distanceNumerical.setMeasurement(viewModelDeviationMeasurementDistance);
            this.distanceNumerical.setStepValue(viewModelDeviationMeasurementDistanceSymbolId);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            TextViewBindingAdapter.setText(this.deviationLabelText, viewModelDeviationXLabelGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.unitText, viewModelDeviationYLabelGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            // The top ring text comes from viewModel.distanceMeasurement, not from the distance
            // inside deviationMeasurement that feeds distanceNumerical.
            CPBindingAdapterKt.setRingText(this.ringText, viewModelDistanceMeasurement);
        }
        // Children execute after this binding's writes, so the values just set on them are applied
        // in this same pass.
        executeBindingsOn(this.separatorLine);
        executeBindingsOn(this.distanceNumerical);
        executeBindingsOn(this.deviationRightNumerical);
        executeBindingsOn(this.deviationLeftNumerical);
        executeBindingsOn(this.deviationUpNumerical);
        executeBindingsOn(this.deviationDownNumerical);
    }

    /**
     * sourceId is not checked because mCallback28, created with id 1, is the only click callback.
     * A null handler makes the click do nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        CPTokioZeroingProfileHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onZeroingProfileSelected();
        }
    }
    // dirty flag: one bit per observed field and variable, 0x20000L forces a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
