/*
 * Binds a zeroing-profile screen to its view model: it finds the views of an inflated layout,
 * writes view-model values into them, and repeats that work when observed values change. Changes
 * arrive through onFieldChange, which sets one bit of mDirtyFlags per observable slot;
 * setViewModel and invalidateAll set the view-model bit and the full-rebind bit. executeBindings
 * takes and clears those bits and reads only the view-model paths whose masks meet them. It
 * registers listeners on the observables it reads, writes the matching views, and then runs the
 * separator line binding and the five numerical widget bindings it contains. The flags are shared
 * across threads and are read and changed inside synchronized blocks.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringHelpers;
import de.melledor.spo.hunting.R;

public class FragmentCpShanghaiZeroingProfileBindingImpl extends FragmentCpShanghaiZeroingProfileBinding  {

    /**
     * Describes the layouts included under the view in binding slot 1: the separator line goes to
     * slot 7 and the five numerical widgets go to slots 8 through 12.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[] {"separator_line", "widget_zeroing_profile_numerical", "widget_zeroing_profile_numerical", "widget_zeroing_profile_numerical", "widget_zeroing_profile_numerical", "widget_zeroing_profile_numerical"},
            new int[] { 7, 8, 9, 10, 11, 12},
                new int[] { R.layout.separator_line,
                           R.layout.widget_zeroing_profile_numerical,
                           R.layout.widget_zeroing_profile_numerical,
                           R.layout.widget_zeroing_profile_numerical,
                           R.layout.widget_zeroing_profile_numerical,
                           R.layout.widget_zeroing_profile_numerical});
        // Maps view ids to binding slots 13 to 18, so mapBindings can place those views in the
        // array by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ring_cp_shanghai_zeroing_profile, 13);
        sViewsWithIds.put(R.id.label_cp_shanghai_zeroing_profile, 14);
        sViewsWithIds.put(R.id.measurement_cp_shanghai_zeroing_profile, 15);
        sViewsWithIds.put(R.id.y_deviation_cp_shanghai_zeroing_profile, 16);
        sViewsWithIds.put(R.id.shooting_target_cp_shanghai_zeroing_profile, 17);
        sViewsWithIds.put(R.id.x_deviation_cp_shanghai_zeroing_profile, 18);
    }
    // one bit per observed field, 0x8000 for the view model and 0x10000 for a full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills an array of 19 slots, with the includes and
     * ids declared above placed at fixed indices; the private constructor then casts each slot to
     * its field type.
     */
    public FragmentCpShanghaiZeroingProfileBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCpShanghaiZeroingProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes a fixed slot. The included bindings come from slots 7 to 12, the
        // shooting target and the x-deviation label from the id-mapped slots 17 and 18, and the
        // remaining views from slots 0 to 6, so the order must match the superclass constructor.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[2]
            , (de.melledor.spo.hunting.connectivity.models.shared.custom.ZeroingProfileShootingTargetView) bindings[17]
            , (de.melledor.spo.hunting.databinding.WidgetZeroingProfileNumericalBinding) bindings[12]
            , (de.melledor.spo.hunting.databinding.WidgetZeroingProfileNumericalBinding) bindings[10]
            , (de.melledor.spo.hunting.databinding.WidgetZeroingProfileNumericalBinding) bindings[9]
            , (de.melledor.spo.hunting.databinding.WidgetZeroingProfileNumericalBinding) bindings[11]
            , (de.melledor.spo.hunting.databinding.WidgetZeroingProfileNumericalBinding) bindings[8]
            , (de.melledor.spo.hunting.databinding.SeparatorLineBinding) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings read the tags on these views to find them, so the tags are cleared once the
        // fields hold the references.
        this.editText.setTag(null);
        // setContainedBinding links each included binding to this one, so the included binding
        // works as part of this binding rather than on its own.
        if (this.zeroingValue1 != null) {
            setContainedBinding(this.zeroingValue1);
        }
        if (this.zeroingValue2 != null) {
            setContainedBinding(this.zeroingValue2);
        }
        if (this.zeroingValue3 != null) {
            setContainedBinding(this.zeroingValue3);
        }
        if (this.zeroingValue4 != null) {
            setContainedBinding(this.zeroingValue4);
        }
        if (this.zeroingValue5 != null) {
            setContainedBinding(this.zeroingValue5);
        }
        if (this.separatorLine != null) {
            setContainedBinding(this.separatorLine);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        this.label4.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label5.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // The first executeBindings then fills every view, because the full-rebind bit is set.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x10000. That bit is part of every mask tested in
     * executeBindings, so this one bit refreshes every view and makes any earlier bits redundant.
     * The included bindings are invalidated too, and requestRebind comes last so the scheduled
     * pass finds every flag already set.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        separatorLine.invalidateAll();
        zeroingValue5.invalidateAll();
        zeroingValue3.invalidateAll();
        zeroingValue2.invalidateAll();
        zeroingValue4.invalidateAll();
        zeroingValue1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding reports
     * pending work. The lock covers only the read of the flags, not the calls on the included
     * bindings.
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
        if (zeroingValue5.hasPendingBindings()) {
            return true;
        }
        if (zeroingValue3.hasPendingBindings()) {
            return true;
        }
        if (zeroingValue2.hasPendingBindings()) {
            return true;
        }
        if (zeroingValue4.hasPendingBindings()) {
            return true;
        }
        if (zeroingValue1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 153 is accepted, the same id that setViewModel passes to
     * notifyPropertyChanged. For any other id nothing is stored, and false tells the caller that
     * this layout has no such variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x8000, notifies listeners of property 153 and schedules a
     * rebind. A null view model is allowed: executeBindings then leaves every derived value at
     * null or 0 and passes those values to the views.
     */
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives while this pass
        // runs sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or 0 and keeps that value when the view model or an object
        // along the read path is null; those defaults are what the views then receive.
        java.lang.String viewModelProfilestrProfileName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelXDeviationText = null;
        de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileBindableMeasurement viewModelZeroingMeasurement = null;
        de.melledor.spo.hunting.shared.wrappers.Resource viewModelProfileResourceGet = null;
        de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ProfileModel viewModelProfileResourceGetData = null;
        java.lang.String viewModelYDeviationText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfile = null;
        de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfileViewModel viewModel = this.mViewModel;
        de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement<de.melledor.spo.hunting.shared.common.units.UnitDistance> deviationUp = null;
        int deviationDownGetDistanceGetSymbolId = 0;
        de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement<de.melledor.spo.hunting.shared.common.units.UnitDistance> deviationDown = null;
        int deviationLeftGetSymbolId = 0;
        de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement<de.melledor.spo.hunting.shared.common.units.UnitDistance> viewModelZeroingMeasurementGetDistance = null;
        de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement<de.melledor.spo.hunting.shared.common.units.UnitDistance> viewModelDistanceMeasurement = null;
        int viewModelProfileResourceGetDataInt1 = 0;
        de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement<de.melledor.spo.hunting.shared.common.units.UnitDistance> viewModelZeroingMeasurementGetDeviationRight = null;
        de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement<de.melledor.spo.hunting.shared.common.units.UnitDistance> viewModelZeroingMeasurementGetDeviationLeft = null;
        int deviationUpGetSymbolId = 0;
        int deviationRightGetSymbolId = 0;
        androidx.databinding.ObservableField<de.melledor.spo.hunting.shared.wrappers.Resource<de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ProfileModel>> viewModelProfileResource = null;
        int viewModelDistanceMeasurementGetSymbolIdInt0 = 0;
        java.lang.String viewModelProfilestrProfileNameConcatTwo = null;
        java.lang.String viewModelXDeviationTextGet = null;

        // 0x1ad76 combines the full-rebind bit, the view-model bit and the bits of slots 1, 2, 4,
        // 5, 6, 8, 10, 11 and 13. If none of these is set, no view-model reads happen at all.
        if ((dirtyFlags & 0x1ad76L) != 0) {


            // 0x1ac12 covers the distance slot and the four deviation slots, which are all read
            // from zeroingMeasurement, so that object is fetched once for the five sub-blocks
            // below. Example: if only the down deviation changes, flags are 0x10; this block and
            // the 0x18010 block run, the other four sub-blocks fail their masks, and only
            // zeroingValue1 is written.
            if ((dirtyFlags & 0x1ac12L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zeroingMeasurement
                        viewModelZeroingMeasurement = viewModel.getZeroingMeasurement();
                    }


                    // Each sub-block's mask is the full-rebind bit, plus the view-model bit, plus
                    // its own slot bit, here 0x2 for slot 1.
                    if ((dirtyFlags & 0x18002L) != 0) {
                            if (viewModelZeroingMeasurement != null) {
                                // read viewModel.zeroingMeasurement.getDistance()
                                viewModelZeroingMeasurementGetDistance = viewModelZeroingMeasurement.getDistance();
                            }
                        // Registers the observable in slot 1, so a later change calls
                        // onFieldChange with localFieldId 1. Registering a different object
                        // replaces the earlier listener in that slot, and null removes it.
                        updateRegistration(1, viewModelZeroingMeasurementGetDistance);


                        // The symbol id is later set as the widget's step value; it stays 0 when
                        // the distance is null.
                        if (viewModelZeroingMeasurementGetDistance != null) {
                            // read viewModel.zeroingMeasurement.getDistance().getSymbolId()
                            viewModelDistanceMeasurementGetSymbolIdInt0 = viewModelZeroingMeasurementGetDistance.getSymbolId();
                        }
                    }
                    if ((dirtyFlags & 0x18010L) != 0) {
                            if (viewModelZeroingMeasurement != null) {
                                // read viewModel.zeroingMeasurement.getDeviationDown()
                                deviationDown = viewModelZeroingMeasurement.getDeviationDown();
                            }
                        // Slot 4 pairs with bit 0x10, following the rule that slot n sets bit 1 <<
                        // n.
                        updateRegistration(4, deviationDown);


                        if (deviationDown != null) {
                            // read viewModel.zeroingMeasurement.getDeviationDown().getSymbolId()
                            deviationDownGetDistanceGetSymbolId = deviationDown.getSymbolId();
                        }
                    }
                    if ((dirtyFlags & 0x18400L) != 0) {
                            if (viewModelZeroingMeasurement != null) {
                                // read viewModel.zeroingMeasurement.getDeviationUp()
                                deviationUp = viewModelZeroingMeasurement.getDeviationUp();
                            }
                        // Slot 10 pairs with bit 0x400, the bit that onChangeDeviationUp sets.
                        updateRegistration(10, deviationUp);


                        if (deviationUp != null) {
                            // read viewModel.zeroingMeasurement.getDeviationUp().getSymbolId()
                            deviationUpGetSymbolId = deviationUp.getSymbolId();
                        }
                    }
                    if ((dirtyFlags & 0x18800L) != 0) {
                            if (viewModelZeroingMeasurement != null) {
                                // read viewModel.zeroingMeasurement.getDeviationRight()
                                viewModelZeroingMeasurementGetDeviationRight = viewModelZeroingMeasurement.getDeviationRight();
                            }
                        updateRegistration(11, viewModelZeroingMeasurementGetDeviationRight);


                        if (viewModelZeroingMeasurementGetDeviationRight != null) {
                            // read viewModel.zeroingMeasurement.getDeviationRight().getSymbolId()
                            deviationRightGetSymbolId = viewModelZeroingMeasurementGetDeviationRight.getSymbolId();
                        }
                    }
                    if ((dirtyFlags & 0x1a000L) != 0) {
                            if (viewModelZeroingMeasurement != null) {
                                // read viewModel.zeroingMeasurement.getDeviationLeft()
                                viewModelZeroingMeasurementGetDeviationLeft = viewModelZeroingMeasurement.getDeviationLeft();
                            }
                        // Slot 13 pairs with bit 0x2000.
                        updateRegistration(13, viewModelZeroingMeasurementGetDeviationLeft);


                        if (viewModelZeroingMeasurementGetDeviationLeft != null) {
                            // read viewModel.zeroingMeasurement.getDeviationLeft().getSymbolId()
                            deviationLeftGetSymbolId = viewModelZeroingMeasurementGetDeviationLeft.getSymbolId();
                        }
                    }
            }
            // Profile name and index come from the resource held in profileResource. The same mask
            // 0x18004 gates the two text writes further down, so the reads and the writes always
            // run together.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileResource
                        viewModelProfileResource = viewModel.getProfileResource();
                    }
                    // Slot 2 fires only when the ObservableField itself changes, for example when
                    // a new Resource is set. Changes inside the Resource or its data are not
                    // observed here.
                    updateRegistration(2, viewModelProfileResource);


                    if (viewModelProfileResource != null) {
                        // read viewModel.profileResource.get()
                        viewModelProfileResourceGet = (de.melledor.spo.hunting.shared.wrappers.Resource) viewModelProfileResource.get();
                    }


                    if (viewModelProfileResourceGet != null) {
                        // read viewModel.profileResource.get().data
                        viewModelProfileResourceGetData = (de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ProfileModel) viewModelProfileResourceGet.getData();
                    }


                    // Index and name stay 0 and null while the resource or its data is missing.
                    // The stored index is shifted by one for the label: index 2 passes "#" and "3"
                    // to concatTwo, and missing data passes "#" and "1".
                    if (viewModelProfileResourceGetData != null) {
                        // read viewModel.profileResource.get().data.getIndex()
                        viewModelProfileResourceGetDataInt1 = viewModelProfileResourceGetData.getIndex();
                        // read viewModel.profileResource.get().data.getProfileName()
                        viewModelProfilestrProfileName = viewModelProfileResourceGetData.getProfileName();
                    }


                    // read StringHelpers.concatTwo("#", java.lang.String.valueOf(viewModel.profileResource.get().data.getIndex() + 1))
                    viewModelProfilestrProfileNameConcatTwo = StringHelpers.INSTANCE.concatTwo("#", java.lang.String.valueOf(viewModelProfileResourceGetDataInt1 + 1));
            }
            // The y deviation text is registered in slot 5, whose handler is onChangeSubtitle, and
            // it ends up in label4.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yDeviationText
                        viewModelProfile = viewModel.getYDeviationText();
                    }
                    updateRegistration(5, viewModelProfile);


                    if (viewModelProfile != null) {
                        // read viewModel.yDeviationText.get()
                        viewModelYDeviationText = (java.lang.String) viewModelProfile.get();
                    }
            }
            // The x deviation text is registered in slot 6, whose handler is onChangeTitle, and it
            // ends up in label2.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xDeviationText
                        viewModelXDeviationText = viewModel.getXDeviationText();
                    }
                    updateRegistration(6, viewModelXDeviationText);


                    if (viewModelXDeviationText != null) {
                        // read viewModel.xDeviationText.get()
                        viewModelXDeviationTextGet = (java.lang.String) viewModelXDeviationText.get();
                    }
            }
            // Only the observable itself is read and registered, in slot 8; setRingText receives
            // the whole object below.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distanceMeasurement
                        viewModelDistanceMeasurement = viewModel.getDistanceMeasurement();
                    }
                    updateRegistration(8, viewModelDistanceMeasurement);
            }
        }
        // editText gets the raw profile name and label3 gets the numbered text. A null name
        // reaches the adapter as null.
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelProfilestrProfileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, viewModelProfilestrProfileNameConcatTwo);
        }
        // These settings depend on no observable, so they are written only on a full rebind. Each
        // numerical widget gets a range of 1 to 3 and a caption read from the string resources.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.zeroingValue1.setMinValue(1);
            this.zeroingValue1.setMaxValue(3);
            this.zeroingValue1.setText(getRoot().getResources().getString(2132018613));
            this.zeroingValue2.setMinValue(1);
            this.zeroingValue2.setMaxValue(3);
            this.zeroingValue2.setText(getRoot().getResources().getString(2132018614));
            this.zeroingValue3.setMinValue(1);
            this.zeroingValue3.setMaxValue(3);
            this.zeroingValue3.setText(getRoot().getResources().getString(2132018616));
            this.zeroingValue4.setMinValue(1);
            this.zeroingValue4.setMaxValue(3);
            this.zeroingValue4.setText(getRoot().getResources().getString(2132018622));
            this.zeroingValue5.setMinValue(1);
            this.zeroingValue5.setMaxValue(3);
            this.zeroingValue5.setText(getRoot().getResources().getString(2132018612));
        }
        // zeroingValue1 shows the down deviation, and that measurement's symbol id is set as its
        // step value. The same pattern follows: left goes to zeroingValue2, right to
        // zeroingValue3, up to zeroingValue4 and distance to zeroingValue5.
        if ((dirtyFlags & 0x18010L) != 0) {

            this.zeroingValue1.setMeasurement(deviationDown);
            this.zeroingValue1.setStepValue(deviationDownGetDistanceGetSymbolId);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.zeroingValue2.setMeasurement(viewModelZeroingMeasurementGetDeviationLeft);
            this.zeroingValue2.setStepValue(deviationLeftGetSymbolId);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            this.zeroingValue3.setMeasurement(viewModelZeroingMeasurementGetDeviationRight);
            this.zeroingValue3.setStepValue(deviationRightGetSymbolId);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            this.zeroingValue4.setMeasurement(deviationUp);
            this.zeroingValue4.setStepValue(deviationUpGetSymbolId);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            this.zeroingValue5.setMeasurement(viewModelZeroingMeasurementGetDistance);
            this.zeroingValue5.setStepValue(viewModelDistanceMeasurementGetSymbolIdInt0);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label4, viewModelYDeviationText);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, viewModelXDeviationTextGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // The ring label is filled by a project binding adapter from the distance measurement
            // object, which may be null.
            de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt.setRingText(this.label5, viewModelDistanceMeasurement);
        }
        // The included bindings run after this binding has pushed their new measurements and step
        // values, so each one applies the values just set.
        executeBindingsOn(separatorLine);
        executeBindingsOn(zeroingValue5);
        executeBindingsOn(zeroingValue3);
        executeBindingsOn(zeroingValue2);
        executeBindingsOn(zeroingValue4);
        executeBindingsOn(zeroingValue1);
    }

    // Marks the bindings that depend on the changed observable as dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, and it picks a handler
        // that sets bit 1 << slot; for example, slot 11 sets 0x800. Only fieldId 0, the
        // whole-object change, counts; any other property id returns false and leaves the flags
        // unchanged. Returning true tells the base class to schedule a rebind.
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
                return onChangeDistance(fieldId);
            case 2 :
                return onChangeProfile(fieldId);
            case 3 :
                return onChangeNumericalBinding(fieldId);
            case 4 :
                return onChangeDeviationDown(fieldId);
            case 5 :
                return onChangeSubtitle(fieldId);
            case 6 :
                return onChangeTitle(fieldId);
            case 7 :
                return onChangeDownBinding(fieldId);
            case 8 :
                return onChangeMeasurement(fieldId);
            case 9 :
                return onChangeUpBinding(fieldId);
            case 10 :
                return onChangeDeviationUp(fieldId);
            case 11 :
                return onChangeDeviationRight(fieldId);
            case 12 :
                return onChangeSeparatorLine(fieldId);
            case 13 :
                return onChangeDeviationLeft(fieldId);
            case 14 :
                return onChangeLeftBinding(fieldId);
        }
        // A slot outside 0 to 14 is ignored.
        return false;
    }
    /**
     * Slot 1 is registered on the zeroing distance measurement; bit 0x2 reruns the distance
     * sub-block and rewrites zeroingValue5.
     */
    public final boolean onChangeDistance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered on profileResource; bit 0x4 rewrites editText and label3.
     */
    public final boolean onChangeProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNumericalBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered on the down deviation; bit 0x10 rewrites zeroingValue1.
     */
    public final boolean onChangeDeviationDown(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered on yDeviationText; bit 0x20 rewrites label4.
     */
    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered on xDeviationText; bit 0x40 rewrites label2.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDownBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered on the view model's distance measurement; bit 0x100 rewrites label5.
     */
    public final boolean onChangeMeasurement(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUpBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is registered on the up deviation; bit 0x400 rewrites zeroingValue4.
     */
    public final boolean onChangeDeviationUp(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is registered on the right deviation; bit 0x800 rewrites zeroingValue3.
     */
    public final boolean onChangeDeviationRight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorLine(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is registered on the left deviation; bit 0x2000 rewrites zeroingValue2.
     */
    public final boolean onChangeDeviationLeft(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, the highest slot bit, just below the view-model bit 0x8000, so the
     * slot bits never collide with the view-model or full-rebind bits.
     */
    public final boolean onChangeLeftBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
}
