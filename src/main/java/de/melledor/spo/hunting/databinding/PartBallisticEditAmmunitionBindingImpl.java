/*
 * Binds the ammunition section of the ballistic profile editor to a BallisticEditProfileViewModel.
 * Each observable of the view model is watched in a numbered slot, and a change in slot n sets bit
 * 1<<n of dirtyFlags. executeBindings later takes and clears those bits under the lock and writes
 * only the affected values into the views and the five included child bindings. Bit 0x4000 forces
 * every binding to run. Some values are computed only for the branch a condition selects, by
 * adding higher bits to a local copy of the flags. The ammo switch is two-way: its checked state
 * comes from hasAmmoProduct, and checkedListener writes user toggles back into it.
 */
package de.melledor.spo.hunting.databinding;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.adapters.binding.BallisticBindingAdapter;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel;
import de.melledor.spo.hunting.products.models.MyProductInfoModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;
import de.melledor.spo.hunting.shared.common.units.UnitWeight;

import java.util.EnumSet;

/**
 * Holds the views of one inflated layout and keeps them in step with the view model; it has no
 * logic beyond reading the model and calling binding adapters.
 */
public class PartBallisticEditAmmunitionBindingImpl extends PartBallisticEditAmmunitionBinding  {

    /**
     * Describes the 46-slot bindings array: the layouts included under the containers at slots 5,
     * 6 and 16 are bound into slots 32 to 36. These slot numbers must match the casts in the
     * constructor, or the wrong child binding is cast.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 37 to 45 for views that are found by id rather than by binding tag;
     * of these, slots 40 and 41 are passed to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(5, new String[] {"listview_ballistic_edit_products"}, new int[] {32}, new int[] {2131624388});
        sIncludes.setIncludes(6, new String[] {"layout_validation_error", "layout_validation_error", "layout_validation_error"},
                new int[] {33, 34, 35}, new int[] {2131624377, 2131624377, 2131624377});
        sIncludes.setIncludes(16, new String[] {"layout_validation_error"},
                new int[] {36}, new int[] {2131624377});
        sViewIds = new SparseIntArray();
        sViewIds.put(2131427454, 37);
        sViewIds.put(2131427452, 38);
        sViewIds.put(2131427569, 39);
        sViewIds.put(2131429718, 40);
        sViewIds.put(2131429717, 41);
        sViewIds.put(2131427450, 42);
        sViewIds.put(2131427608, 43);
        sViewIds.put(2131427607, 44);
        sViewIds.put(2131427541, 45);
    }
    // views
    @NonNull
    public final TextView databaseLabel;
    @NonNull
    public final LinearLayout databaseSection;
    @NonNull
    public final TextView metricValue;
    @NonNull
    public final TextView imperialValue;
    @NonNull
    public final ConstraintLayout handmadeSection;
    /**
     * Included error row whose cross is toggled by the BulletWeight validation error; its error
     * text is set only on a full refresh.
     */
    @Nullable
    public final LayoutValidationErrorBinding coefficientError;
    @NonNull
    public final TextView bulletWeightView;
    @NonNull
    public final TextView caliberView;
    @NonNull
    public final TextView speedView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final LinearLayout distanceSection;
    /**
     * Shown only when the global measurement system is metric, and it lists the range of
     * initialSpeedMetric.
     */
    @NonNull
    public final TextView rangeView;
    /**
     * Shown only when the global measurement system is imperial, and it lists the range of
     * initialSpeedImperial.
     */
    @NonNull
    public final TextView rangeValue;
    @NonNull
    public final LinearLayout coefficientSection;
    @NonNull
    public final TextView weightView;
    @NonNull
    public final TextView numericView;
    // included bindings
    @Nullable
    public final ListviewBallisticEditProductsBinding productsList;
    @Nullable
    public final LayoutValidationErrorBinding producerError;
    @Nullable
    public final LayoutValidationErrorBinding caliberError;
    @Nullable
    public final LayoutValidationErrorBinding bulletError;
    // inverse binding listeners
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when the user toggles ammoSwitch and copies the new state into hasAmmoProduct.
            // That field is observed in slot 10, so the write comes back as bit 0x400 and
            // re-evaluates every binding that depends on it.
            boolean value = ammoSwitch.isChecked();
            BallisticEditProfileViewModel holder = mViewModel;
            // With no view model, or a null field, the toggle is dropped; the switch keeps its
            // state until the next rebind sets it from the model again.
            if (holder != null) {
                ObservableBoolean target = holder.hasAmmoProduct;
                if (target != null) {
                    target.set(value);
                }
            }
        }
    };
    /**
     * Bit set of pending work. Bits 0 to 13 are the watched slots and 0x4000 means refresh
     * everything. It starts with every bit set, and the constructor's invalidateAll then replaces
     * it with 0x4000.
     */
    public long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated view tree and fills all 46 slots, using sIncludes for the
     * child layouts and sViewIds for id-only views.
     */
    public PartBallisticEditAmmunitionBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 46, sIncludes, sViewIds));
    }
    private PartBallisticEditAmmunitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views it exposes as fields, taken from the fixed slots; a
        // slot whose view has a different type fails here with a ClassCastException.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[0], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[31], (android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[8], (android.widget.EditText) bindings[28], (android.widget.EditText) bindings[19], (android.widget.EditText) bindings[17], (android.widget.EditText) bindings[23], (android.widget.EditText) bindings[21], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[5], (androidx.appcompat.widget.SwitchCompat) bindings[1], (TextView) bindings[41], (androidx.constraintlayout.widget.ConstraintLayout) bindings[40] );
        // Clears the binding tag each view carried so that mapBindings could find it, leaving the
        // tags free for other use.
        this.ammoLayoutFirst.setTag(null);
        this.ammoLayoutSecond.setTag(null);
        this.ammoLayoutThird.setTag(null);
        this.ammoButton.setTag(null);
        this.ammoRadioFirst.setTag(null);
        this.ammoRadioSecond.setTag(null);
        this.ammoEditFirst.setTag(null);
        this.ammoEditSecond.setTag(null);
        this.ammoEditThird.setTag(null);
        this.ammoEditFourth.setTag(null);
        this.ammoEditFifth.setTag(null);
        this.databaseLabel = (android.widget.TextView) bindings[12];
        this.databaseLabel.setTag(null);
        this.databaseSection = (android.widget.LinearLayout) bindings[13];
        this.databaseSection.setTag(null);
        this.metricValue = (android.widget.TextView) bindings[14];
        this.metricValue.setTag(null);
        this.imperialValue = (android.widget.TextView) bindings[15];
        this.imperialValue.setTag(null);
        this.handmadeSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.handmadeSection.setTag(null);
        // Each child binding is registered as contained, so this binding can drive its
        // invalidation and execution in the methods below.
        this.coefficientError = (LayoutValidationErrorBinding) bindings[36];
        setContainedBinding(this.coefficientError);
        this.bulletWeightView = (android.widget.TextView) bindings[18];
        this.bulletWeightView.setTag(null);
        this.caliberView = (android.widget.TextView) bindings[20];
        this.caliberView.setTag(null);
        this.speedView = (android.widget.TextView) bindings[22];
        this.speedView.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[24];
        this.distanceView.setTag(null);
        this.distanceSection = (android.widget.LinearLayout) bindings[25];
        this.distanceSection.setTag(null);
        this.rangeView = (android.widget.TextView) bindings[26];
        this.rangeView.setTag(null);
        this.rangeValue = (android.widget.TextView) bindings[27];
        this.rangeValue.setTag(null);
        this.coefficientSection = (android.widget.LinearLayout) bindings[29];
        this.coefficientSection.setTag(null);
        this.weightView = (android.widget.TextView) bindings[3];
        this.weightView.setTag(null);
        this.numericView = (android.widget.TextView) bindings[30];
        this.numericView.setTag(null);
        this.productsList = (ListviewBallisticEditProductsBinding) bindings[32];
        setContainedBinding(this.productsList);
        this.producerError = (LayoutValidationErrorBinding) bindings[33];
        setContainedBinding(this.producerError);
        this.caliberError = (LayoutValidationErrorBinding) bindings[34];
        setContainedBinding(this.caliberError);
        this.bulletError = (LayoutValidationErrorBinding) bindings[35];
        setContainedBinding(this.bulletError);
        this.ammoLabelFirst.setTag(null);
        this.ammoLabelSecond.setTag(null);
        this.ammoLabelThird.setTag(null);
        this.ammoLabelFourth.setTag(null);
        this.ammoLayoutFourth.setTag(null);
        this.ammoSwitch.setTag(null);
        // Attaches this binding to the root view, so the root can later be mapped back to the
        // binding.
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4000 is part of every mask in executeBindings
                // and already covers any pending bits.
                dirtyFlags = 0x4000L;
        }
        // Children are invalidated too; their own bindings run at the end of the parent's
        // executeBindings.
        productsList.invalidateAll();
        producerError.invalidateAll();
        caliberError.invalidateAll();
        bulletError.invalidateAll();
        coefficientError.invalidateAll();
        // Only schedules executeBindings; the views change later, not during this call.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if any bit is set here or if any included binding reports pending work;
        // the first hit returns at once.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (productsList.hasPendingBindings()) {
            return true;
        }
        if (producerError.hasPendingBindings()) {
            return true;
        }
        if (caliberError.hasPendingBindings()) {
            return true;
        }
        if (bulletError.hasPendingBindings()) {
            return true;
        }
        if (coefficientError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 101 is the variable id of the view model; any other id returns false so the caller knows
        // this layout has no such variable.
        if (101 == variableId) {
            setViewModel((BallisticEditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable BallisticEditProfileViewModel viewModel) {
        // Slot 7 now listens to the new view model and stops listening to the previous one, so
        // property changes on it set bit 0x80 through onChangeViewModel.
        updateRegistration(7, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is part of nearly every mask below, so swapping the view model re-reads
            // almost every field.
            dirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its viewModel property changed, using the same id
        // 101 that setVariable checks.
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and fieldId 0 is the id for all
     * properties of the object. Only whole-object changes mark a slot dirty; any other property id
     * returns false and nothing is rebound.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 watches ammunitionType and sets bit 0x1; it is handled inline but follows
                // the same rule as the helpers below.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeValidationErrors(fieldId);
            case 2 :
                return onChangeBulletWeightValue(fieldId);
            case 3 :
                return onChangeInitialSpeedImperial(fieldId);
            case 4 :
                return onChangeAmmoCaliber(fieldId);
            case 5 :
                return onChangeRiflescopeProduct(fieldId);
            case 6 :
                return onChangeAmmoProducer(fieldId);
            case 7 :
                return onChangeViewModel(fieldId);
            case 8 :
                return onChangeBulletWeightSecondary(fieldId);
            case 9 :
                return onChangeBallisticCoefficient(fieldId);
            case 10 :
                return onChangeUseCustomAmmo(fieldId);
            case 11 :
                return onChangeBullet(fieldId);
            case 12 :
                return onChangeInitialSpeedMetric(fieldId);
            case 13 :
                return onChangeBulletWeight(fieldId);
        }
        return false;
    }
    /**
     * Each helper turns a whole-object change in its slot into the matching bit. For example,
     * onChangeAmmoCaliber sets 0x10, so the next executeBindings refreshes only the bindings whose
     * mask contains 0x10.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeBullet(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeBulletWeightValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeBulletWeightSecondary(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeBulletWeight(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeAmmoCaliber(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeInitialSpeedImperial(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeInitialSpeedMetric(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeAmmoProducer(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeRiflescopeProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeBallisticCoefficient(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeUseCustomAmmo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 watches validationErrors and sets bit 0x2, which drives every error cross and section
     * visibility below.
     */
    public final boolean onChangeValidationErrors(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this method
        // runs therefore sets fresh bits for the next pass instead of being lost. The local copy
        // alone receives the branch bits added below.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same view model even if
        // setViewModel runs on another thread meanwhile.
        BallisticEditProfileViewModel ammunitionViewModel = mViewModel;
        BindableObject ammunitionType = null;
        AmmunitionType ammunitionTypeValue = null;
        boolean isHandmade = false;
        boolean containsBallisticCoefficiency = false;
        boolean containsAmmoProducer = false;
        boolean containsAmmoBullet = false;
        boolean containsAmmoCaliber = false;
        boolean containsBulletWeight = false;
        int initialSpeedErrorVisibility = 0;
        Measurement bulletWeightValue = null;
        BindableMeasurement initialSpeedImperial = null;
        int initialSpeedImperialSymbolId = 0;
        String ammoCaliberName = null;
        boolean hasAmmoCaliber = false;
        ObservableField riflescopeProduct = null;
        MyProductInfoModel riflescopeProductValue = null;
        String ammoProducerName = null;
        boolean hasAmmoProducer = false;
        BindableMeasurement<UnitWeight> bulletWeightSecondary = null;
        int bulletWeightSecondaryFullSymbolId = 0;
        BindableNumeric ballisticCoefficient = null;
        String ballisticCoefficientRangeText = null;
        boolean useCustomAmmoValue = false;
        boolean notUseCustomAmmo = false;
        BulletModel bulletValue = null;
        boolean hasBullet = false;
        BindableMeasurement initialSpeedMetric = null;
        int initialSpeedMetricSymbolId = 0;
        BindableMeasurement<UnitWeight> bulletWeight = null;
        int bulletWeightFullSymbolId = 0;
        boolean isMetric = false;
        boolean isImperial = false;
        boolean isDatabase = false;
        boolean hasManufacturer = false;
        boolean noManufacturer = false;
        boolean showBulletLabel = false;
        boolean showDatabaseBullet = false;
        boolean showNoProductText = false;
        boolean showProductsLayout = false;

        // 0x7fff covers all slot bits and 0x4000; without any of them no model value is read, and
        // only the branch-dependent blocks below can still run.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask joins a slot bit with 0x80 and 0x4000. For example, 0x4081 re-reads
            // ammunitionType when that field, the view model or everything changes.
            if ((dirtyFlags & 0x4081L) != 0) {
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.ammunitionType
                    ammunitionType = ammunitionViewModel.ammunitionType;
                }
                // Re-registering slot 0 moves the listener to the current field; when the view
                // model is null it registers null, which stops listening.
                updateRegistration(0, ammunitionType);
                if (ammunitionType != null) {
                    ammunitionTypeValue = (AmmunitionType) ammunitionType.value;
                }
                // A null type compares unequal to Handmade, so a missing value hides the handmade
                // section.
                isHandmade = ammunitionTypeValue == AmmunitionType.Handmade;
            }
            if ((dirtyFlags & 0x4082L) != 0) {
                ObservableField validationErrors = null;
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.validationErrors
                    validationErrors = ammunitionViewModel.validationErrors;
                }
                // A null set, or a null view model, leaves every contains flag false, so all error
                // crosses are hidden.
                updateRegistration(1, validationErrors);
                EnumSet validationErrorsValue = null;
                if (validationErrors != null) {
                    validationErrorsValue = (EnumSet) validationErrors.get();
                }
                boolean containsInitialSpeed = false;
                if (validationErrorsValue != null) {
                    containsBallisticCoefficiency = validationErrorsValue.contains(BallisticEditProfileViewModel.ValidationFields.BallisticCoefficiency);
                    containsAmmoProducer = validationErrorsValue.contains(BallisticEditProfileViewModel.ValidationFields.AmmoProducer);
                    containsAmmoBullet = validationErrorsValue.contains(BallisticEditProfileViewModel.ValidationFields.AmmoBullet);
                    containsAmmoCaliber = validationErrorsValue.contains(BallisticEditProfileViewModel.ValidationFields.AmmoCaliber);
                    containsBulletWeight = validationErrorsValue.contains(BallisticEditProfileViewModel.ValidationFields.BulletWeight);
                    containsInitialSpeed = validationErrorsValue.contains(BallisticEditProfileViewModel.ValidationFields.InitialSpeed);
                }
                if ((dirtyFlags & 0x4082L) != 0) {
                    // Records the branch taken in the local flags only; the visibility value
                    // itself is computed on the next line.
                    if (containsInitialSpeed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // View.VISIBLE : View.INVISIBLE
                initialSpeedErrorVisibility = containsInitialSpeed ? 0 : 4;
            }
            if ((dirtyFlags & 0x4084L) != 0) {
                ObservableField bulletWeightValueField = null;
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.bulletWeightValue
                    bulletWeightValueField = ammunitionViewModel.bulletWeightValue;
                }
                // The raw weight is read once here and later shown twice, in metric and in
                // imperial form.
                updateRegistration(2, bulletWeightValueField);
                if (bulletWeightValueField != null) {
                    bulletWeightValue = (Measurement) bulletWeightValueField.get();
                }
            }
            // Only the unit symbol id is taken from the measurement here; the adapter called later
            // reads the value and its range itself.
            if ((dirtyFlags & 0x4088L) != 0) {
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.initialSpeedImperial
                    initialSpeedImperial = ammunitionViewModel.initialSpeedImperial;
                }
                updateRegistration(3, initialSpeedImperial);
                if (initialSpeedImperial != null) {
                    initialSpeedImperialSymbolId = initialSpeedImperial.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x4090L) != 0) {
                ObservableField ammoCaliber = null;
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.ammoCaliber
                    ammoCaliber = ammunitionViewModel.ammoCaliber;
                }
                updateRegistration(4, ammoCaliber);
                AmmoCaliberModel ammoCaliberValue = null;
                if (ammoCaliber != null) {
                    ammoCaliberValue = (AmmoCaliberModel) ammoCaliber.get();
                }
                if (ammoCaliberValue != null) {
                    ammoCaliberName = ammoCaliberValue.getName();
                }
                // Caliber text and the enabled state of the first label both follow this one
                // field: null means no name and a disabled label.
                hasAmmoCaliber = ammoCaliberValue != null;
            }
            if ((dirtyFlags & 0x40a0L) != 0) {
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.riflescopeProduct
                    riflescopeProduct = ammunitionViewModel.riflescopeProduct;
                }
                updateRegistration(5, riflescopeProduct);
                if (riflescopeProduct != null) {
                    riflescopeProductValue = (MyProductInfoModel) riflescopeProduct.get();
                }
            }
            // Mask 0x40c0 is producer, view model and full refresh; the producer name is null
            // whenever no producer is set.
            if ((dirtyFlags & 0x40c0L) != 0) {
                ObservableField ammoProducer = null;
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.ammoProducer
                    ammoProducer = ammunitionViewModel.ammoProducer;
                }
                updateRegistration(6, ammoProducer);
                AmmoProducerModel ammoProducerValue = null;
                if (ammoProducer != null) {
                    ammoProducerValue = (AmmoProducerModel) ammoProducer.get();
                }
                hasAmmoProducer = ammoProducerValue != null;
                ammoProducerName = ammoProducerValue != null ? ammoProducerValue.getName() : null;
            }
            // The full symbol id of the secondary bullet weight is later written into caliberView,
            // which is an int resource id setText.
            if ((dirtyFlags & 0x4180L) != 0) {
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.bulletWeightSecondary
                    bulletWeightSecondary = ammunitionViewModel.bulletWeightSecondary;
                }
                updateRegistration(8, bulletWeightSecondary);
                if (bulletWeightSecondary != null) {
                    bulletWeightSecondaryFullSymbolId = bulletWeightSecondary.getFullSymbolId();
                }
            }
            if ((dirtyFlags & 0x4280L) != 0) {
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.ballisticCoefficient
                    ballisticCoefficient = ammunitionViewModel.ballisticCoefficient;
                }
                updateRegistration(9, ballisticCoefficient);
                Double rangeFirst = null;
                Double rangeSecond = null;
                if (ballisticCoefficient != null) {
                    Pair range = ballisticCoefficient.range;
                    if (range != null) {
                        rangeFirst = (Double) range.first;
                        rangeSecond = (Double) range.second;
                    }
                }
                // Formats the coefficient range into the text under the coefficient field; both
                // endpoints are null when there is no coefficient or no range.
                ballisticCoefficientRangeText = numericView.getResources().getString(2132019163, rangeFirst, rangeSecond);
            }
            if ((dirtyFlags & 0x44a0L) != 0) {
                // Slot 10 observes hasAmmoProduct, the same field checkedListener writes, so user
                // toggles and model changes both arrive here as bit 0x400.
                ObservableBoolean useCustomAmmo = null;
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.useCustomAmmo
                    useCustomAmmo = ammunitionViewModel.hasAmmoProduct;
                }
                updateRegistration(10, useCustomAmmo);
                if (useCustomAmmo != null) {
                    useCustomAmmoValue = useCustomAmmo.get();
                }
                // Mask 0x44a0 includes 0x20, so a new riflescope product also re-runs this choice.
                // Setting true adds 0x400000 and 0x1000000, which later make the manufacturer name
                // be read; false adds 0x200000 and 0x800000, and the name is never read.
                if((dirtyFlags & 0x44a0L) != 0) {
                    if(useCustomAmmoValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Mask 0x4480 leaves out 0x20, so a product change alone does not touch the
                // layouts driven by notUseCustomAmmo.
                if ((dirtyFlags & 0x4480L) != 0) {
                    notUseCustomAmmo = !useCustomAmmoValue;
                }
            }
            if ((dirtyFlags & 0x4881L) != 0) {
                ObservableField bullet = null;
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.bullet
                    bullet = ammunitionViewModel.bullet;
                }
                updateRegistration(11, bullet);
                if (bullet != null) {
                    bulletValue = (BulletModel) bullet.get();
                }
                hasBullet = bulletValue != null;
                // Mask 0x4881 includes the ammunition type bit. With a bullet, 0x100000 later
                // computes isDatabase; without one, 0x20000 computes isHandmade. Only the operand
                // the label logic needs is evaluated.
                if((dirtyFlags & 0x4881L) != 0) {
                    if(hasBullet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.initialSpeedMetric
                    initialSpeedMetric = ammunitionViewModel.initialSpeedMetric;
                }
                updateRegistration(12, initialSpeedMetric);
                if (initialSpeedMetric != null) {
                    initialSpeedMetricSymbolId = initialSpeedMetric.getSymbolId();
                }
            }
            // Mask 0x6080 is bulletWeight, view model and full refresh; its symbol id goes to
            // bulletWeightView.
            if ((dirtyFlags & 0x6080L) != 0) {
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.bulletWeight
                    bulletWeight = ammunitionViewModel.bulletWeight;
                }
                updateRegistration(13, bulletWeight);
                if (bulletWeight != null) {
                    bulletWeightFullSymbolId = bulletWeight.getFullSymbolId();
                }
            }
            if ((dirtyFlags & 0x4080L) != 0) {
                MeasurementSystem measurementSystem = null;
                if (ammunitionViewModel != null) {
                    // read ammunitionViewModel.globalSettings measurement system
                    measurementSystem = ammunitionViewModel.globalSettings.getMeasurementSystem();
                }
                isMetric = measurementSystem == MeasurementSystem.Metric;
                isImperial = measurementSystem == MeasurementSystem.Imperial;
            }
        }
        // values only needed by the conditional bindings below
        if ((dirtyFlags & 0x120000L) != 0) {
            // Reached only through the branch bits. The type is read again because a pass started
            // by the bullet bit alone skips the first block, and then isHandmade and isDatabase
            // would stay false.
            if (ammunitionViewModel != null) {
                ammunitionType = ammunitionViewModel.ammunitionType;
            }
            updateRegistration(0, ammunitionType);
            if (ammunitionType != null) {
                ammunitionTypeValue = (AmmunitionType) ammunitionType.value;
            }
            // Example: the bullet becomes null, so bit 0x800 with 0x20000. Only isHandmade is
            // computed, and showBulletLabel then equals it.
            if ((dirtyFlags & 0x20000L) != 0) {
                isHandmade = ammunitionTypeValue == AmmunitionType.Handmade;
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                isDatabase = ammunitionTypeValue == AmmunitionType.Database;
            }
        }
        // Runs only when hasAmmoProduct is true, because only that branch sets 0x400000 and
        // 0x1000000; the product is read again for the same reason as the type above.
        if ((dirtyFlags & 0x1400000L) != 0) {
            if (ammunitionViewModel != null) {
                riflescopeProduct = ammunitionViewModel.riflescopeProduct;
            }
            updateRegistration(5, riflescopeProduct);
            if (riflescopeProduct != null) {
                riflescopeProductValue = (MyProductInfoModel) riflescopeProduct.get();
            }
            String manufacturerName = null;
            if (riflescopeProductValue != null) {
                // read riflescopeProduct.get().getManufacturerName()
                manufacturerName = riflescopeProductValue.getManufacturerName();
            }
            // A null product gives a null name, so hasManufacturer is false and noManufacturer is
            // true.
            if ((dirtyFlags & 0x1000000L) != 0) {
                hasManufacturer = manufacturerName != null;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                noManufacturer = manufacturerName == null;
            }
        }
        // With a bullet the label always shows, and the database section shows only for the
        // Database type. Without a bullet the label follows isHandmade and the database section
        // hides.
        if ((dirtyFlags & 0x4881L) != 0) {
            showBulletLabel = hasBullet ? true : isHandmade;
            showDatabaseBullet = hasBullet ? isDatabase : false;
        }
        // When hasAmmoProduct is false, both rows stay hidden no matter which product is set.
        if ((dirtyFlags & 0x44a0L) != 0) {
            showNoProductText = useCustomAmmoValue ? noManufacturer : false;
            showProductsLayout = useCustomAmmoValue ? hasManufacturer : false;
        }

        // The switch, the third layout and weightView follow hasAmmoProduct; the second layout and
        // ammoButton follow its negation, so exactly one of the two groups is visible.
        if ((dirtyFlags & 0x4480L) != 0) {
            BindableAdapter.bindGoneUnless(this.ammoLayoutSecond, notUseCustomAmmo);
            BindableAdapter.bindGoneUnless(this.ammoLayoutThird, useCustomAmmoValue);
            BindableAdapter.bindGoneUnless(this.ammoButton, notUseCustomAmmo);
            BindableAdapter.bindGoneUnless(this.weightView, useCustomAmmoValue);
            // Writes the model state into the switch; the listener installed on a full refresh
            // reports user changes back.
            CompoundButtonBindingAdapter.setChecked(this.ammoSwitch, useCustomAmmoValue);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            // Each radio button is checked when ammunitionType holds its own constant, so at most
            // one of the two is checked.
            BindableAdapter.bindRadioButtonChecked(this.ammoRadioFirst, ammunitionType, AmmunitionType.Database);
            BindableAdapter.bindRadioButtonChecked(this.ammoRadioSecond, ammunitionType, AmmunitionType.Handmade);
            BindableAdapter.bindGoneUnless(this.handmadeSection, isHandmade);
        }
        // Binds the coefficient edit field to the BindableNumeric and refreshes the range text
        // computed above.
        if ((dirtyFlags & 0x4280L) != 0) {
            BindableNumericAdapter.bindNumericText(this.ammoEditFirst, ballisticCoefficient);
            TextViewBindingAdapter.setText(this.numericView, ballisticCoefficientRangeText);
        }
        if ((dirtyFlags & 0x4180L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.ammoEditSecond, bulletWeightSecondary);
            // An int passed to setText is used as a string resource id, so the symbol id must name
            // a string resource.
            this.caliberView.setText(bulletWeightSecondaryFullSymbolId);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.ammoEditThird, bulletWeight);
            this.bulletWeightView.setText(bulletWeightFullSymbolId);
        }
        if ((dirtyFlags & 0x4088L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.ammoEditFourth, initialSpeedImperial);
            this.distanceView.setText(initialSpeedImperialSymbolId);
            // Both speed rows format their range with the same string resource, passed as the
            // adapter's last argument.
            MeasurementAdapter.bindMeasurementRange(this.rangeValue, initialSpeedImperial, this.rangeValue.getResources().getString(2132019164));
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.ammoEditFifth, initialSpeedMetric);
            this.speedView.setText(initialSpeedMetricSymbolId);
            MeasurementAdapter.bindMeasurementRange(this.rangeView, initialSpeedMetric, this.rangeView.getResources().getString(2132019164));
        }
        // Uses the visibilities worked out from the bullet and ammunition type branches above.
        if ((dirtyFlags & 0x4881L) != 0) {
            BindableAdapter.bindGoneUnless(this.databaseLabel, showBulletLabel);
            BindableAdapter.bindGoneUnless(this.databaseSection, showDatabaseBullet);
        }
        if ((dirtyFlags & 0x4084L) != 0) {
            // Both rows show the same bulletWeightValue with the same arguments, Grams and Grains
            // and the two numbers 3; they differ only in the measurement system passed.
            MeasurementAdapter.setMeasurementText(this.metricValue, bulletWeightValue, UnitWeight.Grams, UnitWeight.Grains, MeasurementSystem.Metric, 3, 3, UnitShowType.WithSymbolLong);
            MeasurementAdapter.setMeasurementText(this.imperialValue, bulletWeightValue, UnitWeight.Grams, UnitWeight.Grains, MeasurementSystem.Imperial, 3, 3, UnitShowType.WithSymbolLong);
        }
        // Applies the validation flags: each included error row shows its cross for its flag,
        // distanceSection turns invisible without an initial speed error, and coefficientSection
        // is gone without a coefficient error.
        if ((dirtyFlags & 0x4082L) != 0) {
            this.coefficientError.setCrossVisible(containsBulletWeight);
            this.distanceSection.setVisibility(initialSpeedErrorVisibility);
            BindableAdapter.bindGoneUnless(this.coefficientSection, containsBallisticCoefficiency);
            this.producerError.setCrossVisible(containsAmmoProducer);
            this.caliberError.setCrossVisible(containsAmmoCaliber);
            this.bulletError.setCrossVisible(containsAmmoBullet);
        }
        // Constant bindings run only on a full refresh, such as error texts, hints, editability
        // and the switch listener; a field change never repeats them.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.coefficientError.setErrorText(getRoot().getResources().getString(2132019165));
            // safeUnbox of Boolean.TRUE is true, so the product list is always editable.
            this.productsList.setEditable(safeUnbox(Boolean.TRUE));
            // One format string is filled with a different inner resource string for the producer,
            // caliber and bullet error rows.
            this.producerError.setErrorText(getRoot().getResources().getString(2132020506, getRoot().getResources().getString(2132020358)));
            this.caliberError.setErrorText(getRoot().getResources().getString(2132020506, getRoot().getResources().getString(2132017429)));
            this.bulletError.setErrorText(getRoot().getResources().getString(2132020506, getRoot().getResources().getString(2132017422)));
            BindableAdapter.bindHintText(this.ammoLabelFirst, this.ammoLabelFirst.getResources().getString(2132020503));
            BindableAdapter.bindHintText(this.ammoLabelSecond, this.ammoLabelSecond.getResources().getString(2132020503));
            BindableAdapter.bindHintText(this.ammoLabelThird, this.ammoLabelThird.getResources().getString(2132020503));
            BindableAdapter.bindHintText(this.ammoLabelFourth, this.ammoLabelFourth.getResources().getString(2132020503));
            // Installs checkedListener as the inverse listener, with no plain change listener;
            // without this, toggling the switch would never reach the model.
            CompoundButtonBindingAdapter.setListeners(this.ammoSwitch, null, checkedListener);
        }
        // Shows exactly one of the two range rows when the system is Metric or Imperial; with a
        // null view model both are gone.
        if ((dirtyFlags & 0x4080L) != 0) {
            BindableAdapter.bindGoneUnless(this.rangeView, isMetric);
            BindableAdapter.bindGoneUnless(this.rangeValue, isImperial);
        }
        // Passes the current riflescope product, possibly null, into the included product list.
        if ((dirtyFlags & 0x40a0L) != 0) {
            this.productsList.setProductInfo(riflescopeProductValue);
        }
        if ((dirtyFlags & 0x4090L) != 0) {
            this.ammoLabelFirst.setEnabled(hasAmmoCaliber);
            TextViewBindingAdapter.setText(this.ammoLabelSecond, ammoCaliberName);
        }
        // Mask 0x4880 leaves out the type bit, so the label text is reformatted only when the
        // bullet, the view model or everything changes; a null bullet is passed on to the
        // formatter.
        if ((dirtyFlags & 0x4880L) != 0) {
            this.ammoLabelFirst.setText(BallisticBindingAdapter.formatBulletLabel(this.ammoLabelFirst.getContext(), bulletValue));
        }
        if ((dirtyFlags & 0x40c0L) != 0) {
            this.ammoLabelSecond.setEnabled(hasAmmoProducer);
            TextViewBindingAdapter.setText(this.ammoLabelThird, ammoProducerName);
        }
        // These two rows need the manufacturer branch, so they use the same mask that selected it.
        if ((dirtyFlags & 0x44a0L) != 0) {
            BindableAdapter.bindGoneUnless(this.ammoLabelFourth, showNoProductText);
            BindableAdapter.bindGoneUnless(this.ammoLayoutFourth, showProductsLayout);
        }

        // Children execute after the parent, so values just set on them, such as error texts,
        // crosses and product info, reach their views in this same pass.
        executeBindingsOn(this.productsList);
        executeBindingsOn(this.producerError);
        executeBindingsOn(this.caliberError);
        executeBindingsOn(this.bulletError);
        executeBindingsOn(this.coefficientError);
    }
}
