/*
 * Keeps a map-layer panel in step with a HuntingGroundDetailsMapViewModel and forwards user input
 * to an IHuntingGroundLayerHandler. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the object lock
 * and pushes only the affected values into the views. The layer period decides which of three
 * period icons gets true from bindGoneUnless, and the active-layer set drives three switches and a
 * Group. Three period rows and three switches report back through onCallbackClick and
 * onItemChecked, each keyed by the source id given to its listener, and four included dotted
 * separators are bound alongside.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class PartHuntingGroundMapLayersBindingImpl extends PartHuntingGroundMapLayersBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener, de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Include table sized to the 21 binding slots: the root at slot 0 includes four
     * separator_dotted layouts that land in slots 11 to 14, which the constructor casts to
     * SeparatorDottedBinding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"separator_dotted", "separator_dotted", "separator_dotted", "separator_dotted"},
                new int[]{11, 12, 13, 14},
                new int[]{de.melledor.spo.hunting.R.layout.separator_dotted, 
                        de.melledor.spo.hunting.R.layout.separator_dotted, 
                        de.melledor.spo.hunting.R.layout.separator_dotted, 
                        de.melledor.spo.hunting.R.layout.separator_dotted});
        // Views that have an id but no expression; mapBindings stores them in slots 15 to 20, and
        // this class keeps no field for them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.layout_first, 15);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.last_30_days_title, 16);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.layout_second, 17);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.last_180_days_title, 18);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.layout_third, 19);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.last_year_title, 20);
    }
    /**
     * The three switches come from slots 1 to 3 of the mapped array, and the three icons from
     * slots 6, 8 and 10.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat livePositionSwitch;
    @NonNull
    public final android.widget.ImageView lastYearIcon;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat geoFencingSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat heatMapSwitch;
    @NonNull
    public final android.widget.ImageView last30DaysIcon;
    @NonNull
    public final android.widget.ImageView last180DaysIcon;
    // listeners
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener lastYearClickListener;
    /**
     * Each listener wrapper is created once in the constructor with a fixed source id (1 to 3 for
     * the switches, 4 to 6 for the period rows) and hands that id back to onItemChecked or
     * onCallbackClick.
     */
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener geoFencingCheckedListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener last30DaysClickListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnClickListener last180DaysClickListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener livePositionCheckedListener;
    @Nullable
    public final de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener heatMapCheckedListener;

    public PartHuntingGroundMapLayersBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and fills a 21-element array indexed as
        // sIncludes and sViewsWithIds describe; the private constructor then only casts slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PartHuntingGroundMapLayersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[11]
            , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[12]
            , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[13]
            , (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[14]
            );
        // mapBindings has already located these views, so their binding tags are cleared.
        this.layoutBottom.setTag(null);
        this.layoutMiddle.setTag(null);
        this.layoutTop.setTag(null);
        this.group.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.livePositionSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.livePositionSwitch.setTag(null);
        this.lastYearIcon = (android.widget.ImageView) bindings[10];
        this.lastYearIcon.setTag(null);
        this.geoFencingSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.geoFencingSwitch.setTag(null);
        this.heatMapSwitch = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.heatMapSwitch.setTag(null);
        this.last30DaysIcon = (android.widget.ImageView) bindings[6];
        this.last30DaysIcon.setTag(null);
        this.last180DaysIcon = (android.widget.ImageView) bindings[8];
        this.last180DaysIcon.setTag(null);
        // Registering the four separators as contained bindings routes a rebind they request
        // through this binding; their pending work is checked in hasPendingBindings and run from
        // executeBindings.
        setContainedBinding(this.separatorFirst);
        setContainedBinding(this.separatorSecond);
        setContainedBinding(this.separatorThird);
        setContainedBinding(this.separatorFourth);
        setRootTag(root);
        // listeners
        lastYearClickListener = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 6);
        geoFencingCheckedListener = new de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener(this, 2);
        last30DaysClickListener = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 4);
        last180DaysClickListener = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 5);
        livePositionCheckedListener = new de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener(this, 1);
        heatMapCheckedListener = new de.melledor.spo.hunting.generated.callback.OnCheckedChangeListener(this, 3);
        // Comes after the listeners are created, because the first executeBindings pass (flag
        // 0x100) attaches them to the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x100 alone selects every branch of executeBindings
                // because both masks 0x141 and 0x142 include it. It also replaces the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        // Passes the full invalidation on to the separators before scheduling this binding's own
        // rebind.
        separatorFirst.invalidateAll();
        separatorSecond.invalidateAll();
        separatorThird.invalidateAll();
        separatorFourth.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the separators are then asked one by
            // one, and the first with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorFirst.hasPendingBindings()) {
            return true;
        }
        if (separatorSecond.hasPendingBindings()) {
            return true;
        }
        if (separatorThird.hasPendingBindings()) {
            return true;
        }
        if (separatorFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids it does not own, so a caller can tell the variable was not applied
        // here.
        boolean variableSet = true;
        // 101: detailsMapViewModel, 42: layerHandler
        if (101 == variableId) {
            setDetailsMapViewModel((de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel) variable);
        }
        else if (42 == variableId) {
            setLayerHandler((de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDetailsMapViewModel(@Nullable de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel DetailsMapViewModel) {
        // Flag 0x40 is in both masks 0x141 and 0x142, so a new view model re-reads the period and
        // the layer set. Listeners are not reattached, because 0x100 is not set.
        this.mDetailsMapViewModel = DetailsMapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setLayerHandler(@Nullable de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler LayerHandler) {
        // Only the field and flag 0x80 change. No branch of executeBindings tests 0x80, and the
        // callbacks read mLayerHandler at event time, so a new handler takes effect on the next
        // click or toggle.
        this.mLayerHandler = LayerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 stands for "all properties"
        switch (localFieldId) {
            // Local field 0 is the layerPeriod ObservableField registered in executeBindings.
            // ObservableField.set reports fieldId 0, which sets 0x1, and mask 0x141 picks that up.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Other field ids return false, so no rebind is requested.
                return false;
            case 1 :
                // Local field 1 is the active-layer set registered in executeBindings.
                return onChangeDetailsMapViewModelLayerModes(fieldId);
            case 2 :
                return onChangeSeparatorTwo(fieldId);
            case 3 :
                return onChangeSeparatorThree(fieldId);
            case 4 :
                return onChangeSeparatorFour(fieldId);
            case 5 :
                return onChangeSeparatorFive(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x2, which only mask 0x142 tests, so the switches and the group are refreshed while the
     * period icons are skipped.
     */
    public final boolean onChangeDetailsMapViewModelLayerModes(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The four separator handlers share this pattern: each marks its own bit from 0x4 to 0x20 and
     * returns true so a rebind is requested.
     */
    public final boolean onChangeSeparatorTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorThree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorFive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so any change that arrives while views
            // are updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean layerModesContainsHeatMap = false;
        boolean layerPeriodIsLastYear = false;
        boolean layerPeriodIsLast30Days = false;
        boolean layerModesContainsGeoFencing = false;
        // The view model is read once into a local, so every read below uses the same instance
        // even if setDetailsMapViewModel runs meanwhile.
        de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel detailsMapViewModel = mDetailsMapViewModel;
        java.util.Set<de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode> layerModesValue = null;
        de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod layerPeriodValue = null;
        androidx.databinding.ObservableField<de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod> layerPeriod = null;
        boolean layerPeriodIsLast180Days = false;
        androidx.databinding.ObservableField<java.util.Set<de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode>> layerModes = null;
        boolean layerModesContainsLivePosition = false;

        // Mask 0x141 covers invalidate-all, a new view model and a changed layerPeriod value.
        // Example: the period becomes Last30Days, onFieldChange sets 0x1, this block runs, and
        // only layerPeriodIsLast30Days ends up true.
        if ((dirtyFlags & 0x141L) != 0) {

                if (detailsMapViewModel != null) {
                    // read detailsMapViewModel.layerPeriod
                    layerPeriod = detailsMapViewModel.getLayerPeriod();
                }
            // Runs even when layerPeriod is null, so an earlier registration in slot 0 is dropped
            // and a replaced view model's field no longer triggers rebinds.
            updateRegistration(0, layerPeriod);

                if (layerPeriod != null) {
                    // read detailsMapViewModel.layerPeriod.get()
                    layerPeriodValue = layerPeriod.get();
                }

                // read detailsMapViewModel.layerPeriod.get() == HuntingGroundLayerPeriod.Last180Days
                layerPeriodIsLast180Days = (layerPeriodValue) == (de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod.Last180Days);
                // read detailsMapViewModel.layerPeriod.get() == HuntingGroundLayerPeriod.LastYear
                layerPeriodIsLastYear = (layerPeriodValue) == (de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod.LastYear);
                // read detailsMapViewModel.layerPeriod.get() == HuntingGroundLayerPeriod.Last30Days
                layerPeriodIsLast30Days = (layerPeriodValue) == (de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod.Last30Days);
        }
        // Same pattern for the active-layer set under mask 0x142. A null view model, field or set
        // leaves all three contains-flags false, just as a null period leaves the three period
        // flags false.
        if ((dirtyFlags & 0x142L) != 0) {

                if (detailsMapViewModel != null) {
                    // read detailsMapViewModel.layerModes
                    layerModes = detailsMapViewModel.getActiveLayers();
                }
            updateRegistration(1, layerModes);

                if (layerModes != null) {
                    // read detailsMapViewModel.layerModes.get()
                    layerModesValue = layerModes.get();
                }
                if (layerModesValue != null) {
                    // read detailsMapViewModel.layerModes.get().contains(HuntingGroundLayerMode.LivePosition)
                    layerModesContainsLivePosition = layerModesValue.contains(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode.LivePosition);
                    // read detailsMapViewModel.layerModes.get().contains(HuntingGroundLayerMode.HeatMap)
                    layerModesContainsHeatMap = layerModesValue.contains(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode.HeatMap);
                    // read detailsMapViewModel.layerModes.get().contains(HuntingGroundLayerMode.GeoFencing)
                    layerModesContainsGeoFencing = layerModesValue.contains(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode.GeoFencing);
                }
        }
        // Listeners are attached only on invalidate-all, which the constructor triggers, so they
        // are set once rather than on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.layoutBottom.setOnClickListener(this.last30DaysClickListener);
            this.layoutMiddle.setOnClickListener(this.last180DaysClickListener);
            this.layoutTop.setOnClickListener(this.lastYearClickListener);
            // The null third argument installs no attribute-change listener, so no two-way
            // write-back happens through this adapter.
            CompoundButtonBindingAdapter.setListeners(this.livePositionSwitch, this.livePositionCheckedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.geoFencingSwitch, this.geoFencingCheckedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.heatMapSwitch, this.heatMapCheckedListener, null);
        }
        // Listeners are attached before the checked states are written in the same pass, so a
        // state change made by setChecked below also reaches onItemChecked and from there the
        // layer handler.
        if ((dirtyFlags & 0x142L) != 0) {

            // The Group's visibility argument follows the heat-map entry, the same value that
            // checks heatMapSwitch.
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.group, layerModesContainsHeatMap);
            // CompoundButtonBindingAdapter.setChecked writes only when the state differs, so an
            // unchanged set does not fire the switch listeners again.
            CompoundButtonBindingAdapter.setChecked(this.livePositionSwitch, layerModesContainsLivePosition);
            CompoundButtonBindingAdapter.setChecked(this.geoFencingSwitch, layerModesContainsGeoFencing);
            CompoundButtonBindingAdapter.setChecked(this.heatMapSwitch, layerModesContainsHeatMap);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Each period icon receives true only for its own period, so at most one of the three
            // gets true; a null period gives all three false.
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.lastYearIcon, layerPeriodIsLastYear);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.last30DaysIcon, layerPeriodIsLast30Days);
            de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter.bindGoneUnless(this.last180DaysIcon, layerPeriodIsLast180Days);
        }
        // Included separators are bound after this binding's own views.
        executeBindingsOn(separatorFirst);
        executeBindingsOn(separatorSecond);
        executeBindingsOn(separatorThird);
        executeBindingsOn(separatorFourth);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        // layerHandler
        de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler layerHandler = mLayerHandler;

        boolean layerHandlerNotNull = false;
        // layerHandler != null
        layerHandlerNotNull = (layerHandler) != (null);

        // Ids 4 to 6 come from the period-row listeners: 4 is layoutBottom, 5 is layoutMiddle and
        // 6 is layoutTop. With no handler set, the click is dropped.
        if(sourceId == 4) {
            if (layerHandlerNotNull) {
                    layerHandler.setLayerPeriod(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod.Last30Days);
            }
        }
        else if(sourceId == 5) {
            if (layerHandlerNotNull) {
                layerHandler.setLayerPeriod(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod.Last180Days);
            }
        }
        else if(sourceId == 6) {
            if (layerHandlerNotNull) {
                layerHandler.setLayerPeriod(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerPeriod.LastYear);
            }
        }
    }
    @Override
    public final void onItemChecked(int sourceId, boolean callbackArg_1) {
        // localize variables for thread safety
        // layerHandler
        de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler layerHandler = mLayerHandler;

        boolean layerHandlerNotNull = false;

        // Ids 1 to 3 come from the three switch listeners, and the new checked state is passed
        // through as the second argument. For example, turning geoFencingSwitch off calls
        // setLayerMode(GeoFencing, false).
        if(sourceId == 1) {
            // layerHandler != null
            layerHandlerNotNull = (layerHandler) != (null);
            if (layerHandlerNotNull) {
                layerHandler.setLayerMode(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode.LivePosition, callbackArg_1);
            }
        }
        else if(sourceId == 2) {
            // layerHandler != null
            layerHandlerNotNull = (layerHandler) != (null);
            if (layerHandlerNotNull) {
                layerHandler.setLayerMode(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode.GeoFencing, callbackArg_1);
            }
        }
        else if(sourceId == 3) {
            // layerHandler != null
            layerHandlerNotNull = (layerHandler) != (null);
            if (layerHandlerNotNull) {
                layerHandler.setLayerMode(de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundLayerMode.HeatMap, callbackArg_1);
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x100
     * before any bind; every later read and write shown happens under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsMapViewModel.layerPeriod
        flag 1 (0x2L): detailsMapViewModel.layerModes
        flag 2 (0x4L): included separator, local field 2
        flag 3 (0x8L): included separator, local field 3
        flag 4 (0x10L): included separator, local field 4
        flag 5 (0x20L): included separator, local field 5
        flag 6 (0x40L): detailsMapViewModel
        flag 7 (0x80L): layerHandler
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
