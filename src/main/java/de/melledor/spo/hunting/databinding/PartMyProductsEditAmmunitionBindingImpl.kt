/*
 * Binds the ammunition edit section of a product form to an MPProductAmmoEditViewModel, an editing
 * flag and an MPProductEditViewHandler. It shows producer, caliber, bullet, weight, speed and
 * ballistic coefficient values along with their validation error rows. Setters and observable
 * callbacks never touch views directly: each one ORs a bit into _dirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits, reads only the view-model fields whose
 * bits are set, and updates only the views that depend on them. During that pass the ammunition
 * type and the selected bullet add derived bits that decide the handmade and database rows, while
 * clicks on the button reach the handler through showDetailsCallback.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.adapters.binding.BallisticBindingAdapter
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.generated.callback.OnClickListener
import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductAmmoEditViewModel
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.ValidationFields
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter
import de.melledor.spo.hunting.shared.binding.adapters.loadBase64Image
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitShowType
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import java.util.EnumSet

/**
 * Serves both as the binding for the ammunition edit part and as the click callback target. Its
 * state is _dirtyFlags plus mEditing, mHandler and mAmmoViewModel, which are inherited from the
 * superclass.
 */
class PartMyProductsEditAmmunitionBindingImpl : PartMyProductsEditAmmunitionBinding, OnClickListener.Listener {

    /**
     * Bit map: 0x1 to 0x800 are the observed view-model fields in registration slot order (0x1
     * ammunition type, 0x2 validation errors, 0x4 bullet weight, 0x8 imperial speed, 0x10 caliber,
     * 0x20 producer, 0x40 imperial weight, 0x80 ballistic coefficient, 0x100 bullet, 0x200 metric
     * speed, 0x400 metric weight, 0x800 name). Above those come 0x1000 editing, 0x2000 handler,
     * 0x4000 view model and 0x8000 full invalidation. Bits above 0x8000 exist only in
     * executeBindings' local copy, and the -1 start value is replaced by invalidateAll in the
     * constructor.
     */
    var _dirtyFlags: Long = -1L

    /**
     * Views held only by this implementation, each filled from the bindings slot cast in the
     * constructor; the superclass holds the remaining views.
     */
    val rootLayout: LinearLayout
    /**
     * Included separator bindings from slots 34 and 35. Although typed nullable, invalidateAll and
     * hasPendingBindings dereference both with !!, so mapBindings must have produced them.
     */
    val separatorDotted1: SeparatorDottedBinding?
    val separatorDotted2: SeparatorDottedBinding?
    val layoutBulletError: LinearLayout
    val textBulletError: TextView
    val textBulletData: TextView
    val layoutDatabaseBullet: LinearLayout
    val textBulletWeightMetric: TextView
    val textBulletWeightImperial: TextView
    val layoutHandmadeBullet: LinearLayout
    val textWeightMetricLabel: TextView
    val textWeightImperialLabel: TextView
    val layoutBulletWeightError: LinearLayout
    val textSpeedMetricLabel: TextView
    val textSpeedImperialLabel: TextView
    val layoutInitialSpeedError: LinearLayout
    val textSpeedMetricRange: TextView
    val textSpeedImperialRange: TextView
    val layoutBallisticCoefficientError: LinearLayout
    val textBallisticCoefficientRange: TextView
    val layoutProducerError: LinearLayout
    val layoutCaliberError: LinearLayout
    val textCaliberError: TextView
    /**
     * Click listener with source id 1; it is attached once, in the full-invalidation branch of
     * executeBindings, and every click it receives ends in onCallbackClick.
     */
    val showDetailsCallback: OnClickListener?

    constructor(view: View, component: DataBindingComponent?) : this(
        view, component,
        mapBindings(component, view, 37, sIncludes, sViewsWithIds))

    /**
     * Receives the 37-slot view array from mapBindings. The indices used for the superclass views
     * and for the fields below must match the slots mapBindings fills, following sIncludes and
     * sViewsWithIds, or the casts fail or bind the wrong view.
     */
    private constructor(view: View, component: DataBindingComponent?,
                bindings: Array<Any?>) : super(component,
                view
                , bindings[1] as LinearLayout?
                , bindings[33] as AppCompatButton?
                , bindings[3] as RadioButton?
                , bindings[4] as RadioButton?
                , bindings[30] as EditText?
                , bindings[20] as EditText?
                , bindings[18] as EditText?
                , bindings[25] as EditText?
                , bindings[23] as EditText?
                , bindings[2] as ImageView?
                , bindings[10] as TextView?
                , bindings[7] as TextView?
                , bindings[5] as TextView?
                ) {
        // Each bound view's tag is cleared after mapping, so the binding markers that mapBindings
        // matched do not stay on the views.
        this.layout.setTag(null)
        this.button.setTag(null)
        this.radioButtonA.setTag(null)
        this.radioButtonB.setTag(null)
        this.caliberEdit.setTag(null)
        this.bulletWeightEdit.setTag(null)
        this.quantityEdit.setTag(null)
        this.priceEdit.setTag(null)
        this.notesEdit.setTag(null)
        this.imageView.setTag(null)
        // Slot 0 is the root LinearLayout, whose visibility later follows the editing flag.
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        // setContainedBinding links each included separator binding to this one as its parent.
        this.separatorDotted1 = bindings[34] as SeparatorDottedBinding?
        setContainedBinding(this.separatorDotted1)
        this.separatorDotted2 = bindings[35] as SeparatorDottedBinding?
        setContainedBinding(this.separatorDotted2)
        this.layoutBulletError = bindings[11] as LinearLayout
        this.layoutBulletError.setTag(null)
        this.textBulletError = bindings[12] as TextView
        this.textBulletError.setTag(null)
        this.textBulletData = bindings[13] as TextView
        this.textBulletData.setTag(null)
        this.layoutDatabaseBullet = bindings[14] as LinearLayout
        this.layoutDatabaseBullet.setTag(null)
        this.textBulletWeightMetric = bindings[15] as TextView
        this.textBulletWeightMetric.setTag(null)
        this.textBulletWeightImperial = bindings[16] as TextView
        this.textBulletWeightImperial.setTag(null)
        this.layoutHandmadeBullet = bindings[17] as LinearLayout
        this.layoutHandmadeBullet.setTag(null)
        this.textWeightMetricLabel = bindings[19] as TextView
        this.textWeightMetricLabel.setTag(null)
        this.textWeightImperialLabel = bindings[21] as TextView
        this.textWeightImperialLabel.setTag(null)
        this.layoutBulletWeightError = bindings[22] as LinearLayout
        this.layoutBulletWeightError.setTag(null)
        this.textSpeedMetricLabel = bindings[24] as TextView
        this.textSpeedMetricLabel.setTag(null)
        this.textSpeedImperialLabel = bindings[26] as TextView
        this.textSpeedImperialLabel.setTag(null)
        this.layoutInitialSpeedError = bindings[27] as LinearLayout
        this.layoutInitialSpeedError.setTag(null)
        this.textSpeedMetricRange = bindings[28] as TextView
        this.textSpeedMetricRange.setTag(null)
        this.textSpeedImperialRange = bindings[29] as TextView
        this.textSpeedImperialRange.setTag(null)
        this.layoutBallisticCoefficientError = bindings[31] as LinearLayout
        this.layoutBallisticCoefficientError.setTag(null)
        this.textBallisticCoefficientRange = bindings[32] as TextView
        this.textBallisticCoefficientRange.setTag(null)
        this.layoutProducerError = bindings[6] as LinearLayout
        this.layoutProducerError.setTag(null)
        this.layoutCaliberError = bindings[8] as LinearLayout
        this.layoutCaliberError.setTag(null)
        this.textCaliberError = bindings[9] as TextView
        this.textCaliberError.setTag(null)
        this.titleText.setTag(null)
        this.unitText.setTag(null)
        this.hintText.setTag(null)
        // Stores this binding on the root view under a fixed tag key, so the binding can be
        // recovered from that view.
        view.setTag(2131427809, this)
        // listeners
        this.showDetailsCallback = OnClickListener(this, 1)
        // Must come last: it sets the full-invalidation bit and schedules the first
        // executeBindings, which needs every field above, including showDetailsCallback, to be
        // assigned.
        invalidateAll()
    }

    /**
     * Sets only 0x8000 and drops any other pending bits. That is enough because every branch of
     * executeBindings either tests 0x8000 directly or is reached through a derived bit set by a
     * branch that does. The separators are invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this._dirtyFlags = 0x8000L
        }
        separatorDotted1!!.invalidateAll()
        separatorDotted2!!.invalidateAll()
        this.requestRebind()
    }

    /**
     * Reports true while this binding has any dirty bit or either separator has pending work; the
     * lock guards only the read of _dirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this._dirtyFlags != 0L) {
                return true
            }
        }
        if (separatorDotted1!!.hasPendingBindings()) {
            return true
        }
        if (separatorDotted2!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Dispatches by variable id to the three setters, each id matching the one that setter passes
     * to notifyPropertyChanged. An unknown id returns false so the caller knows the variable was
     * not taken. A wrong value type throws from the cast, and id 89 casts to a non-null Boolean,
     * so null fails there as well.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            89 -> {
                this.setEditing(variable as Boolean)
                return true
            }
            42 -> {
                this.setHandler(variable as MPProductEditViewHandler?)
                return true
            }
            101 -> {
                this.setAmmoViewModel(variable as MPProductAmmoEditViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x2000, which no branch of executeBindings tests on its own. onCallbackClick reads
     * mHandler when a click happens, so a new handler takes effect without any view update.
     */
    override fun setHandler(handler: MPProductEditViewHandler?) {
        this.mHandler = handler
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2000L
        }
        notifyPropertyChanged(42)
        requestRebind()
    }

    /**
     * Sets 0x1000, which executeBindings tests only through the 0x9000 mask, so a change in
     * editing only toggles the root layout's visibility.
     */
    override fun setEditing(editing: Boolean) {
        this.mEditing = editing
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }

    /**
     * Sets 0x4000, which every field mask in executeBindings includes. A new view model therefore
     * rereads all fields and re-registers each observable slot against the new model's fields.
     */
    override fun setAmmoViewModel(ammoViewModel: MPProductAmmoEditViewModel?) {
        this.mAmmoViewModel = ammoViewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4000L
        }
        notifyPropertyChanged(101)
        requestRebind()
    }

    /**
     * Called for observables registered through updateRegistration, where localFieldId is the slot
     * number given there, 0 to 11. Only fieldId 0 marks a slot dirty; any other property id
     * returns false and causes no rebind. Slot 0 is handled inline and the rest by the matching
     * onChange method.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        this._dirtyFlags = this._dirtyFlags or 0x1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeBobjectValidationFieldsDeprecated(fieldId)
            2 -> onChangeBmeasurementUnitWeight(fieldId)
            3 -> onChangeBmeasurementUnitSpeed(fieldId)
            4 -> onChangeBobjectAmmoCaliber(fieldId)
            5 -> onChangeBobjectAmmoProducer(fieldId)
            6 -> onChangeBmeasurementBulletWeight(fieldId)
            7 -> onChangeBnumericRange(fieldId)
            8 -> onChangeBmeasurementUnitWeightNullableBullet(fieldId)
            9 -> onChangeBmeasurementUnitLengthNullable(fieldId)
            10 -> onChangeBmeasurementLength(fieldId)
            11 -> onChangeBobjectName(fieldId)
            else -> false
        }
    }

    /**
     * Each onChange method below sets one bit for one slot and only for fieldId 0 (this one: slot
     * 8, the bullet, bit 0x100). The bit chosen must match the masks in executeBindings that read
     * that field, or the change is never shown.
     */
    fun onChangeBmeasurementUnitWeightNullableBullet(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBobjectValidationFieldsDeprecated(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBmeasurementUnitWeight(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBmeasurementUnitSpeed(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBobjectAmmoCaliber(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBobjectAmmoProducer(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBmeasurementBulletWeight(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBnumericRange(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBmeasurementUnitLengthNullable(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBobjectName(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }
    fun onChangeBmeasurementLength(fieldId : Int) : Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this._dirtyFlags = this._dirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    /**
     * Copies and clears _dirtyFlags under the lock, so changes arriving during the pass set fresh
     * bits for a later pass instead of being lost. The work then runs in two phases: values are
     * read from the view model for each set bit, then views are written under the same masks.
     * Every local starts at null, false or zero, so with a null view model each dependent view is
     * bound to those defaults.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this._dirtyFlags
            this._dirtyFlags = 0L
        }
        val editing = mEditing
        val ammoViewModel = mAmmoViewModel
        var ammunitionType: AmmunitionType? = null
        var bullet: BulletModel? = null
        var caliberName: String? = null
        var hasProducer = false
        var isMetric = false
        var hasBallisticCoefficientError = false
        var hasProducerError = false
        var producerName: String? = null
        var weightImperial: BindableMeasurement<UnitWeight>? = null
        var hasCaliberError = false
        var validationErrors: EnumSet<ValidationFields>? = null
        var hasCaliber = false
        var weightMetric: BindableMeasurement<UnitWeight>? = null
        var isImperial = false
        var hasBulletError = false
        var weightMetricLabel = 0
        var hasBullet = false
        var ballisticCoefficient: BindableNumeric? = null
        var isHandmade = false
        var weightImperialLabel = 0
        var hasInitialSpeedError = false
        var ballisticCoefficientRange: String? = null
        var image: String? = null
        var ammunitionTypeField: BindableObject<AmmunitionType>? = null
        var validationErrorsField: ObservableField<EnumSet<ValidationFields>?>? = null
        var speedMetricLabel = 0
        var speedImperialLabel = 0
        var speedImperial: BindableMeasurement<*>? = null
        var speedMetric: BindableMeasurement<*>? = null
        var bulletWeight: Measurement<UnitWeight>? = null

        // 0xcfff covers every field bit plus the view-model and invalidation bits but not editing
        // or handler, so an editing-only change skips all reads.
        if ((dirtyFlags and 0xcfffL) != 0L) {
            // Example: with only 0x1 set because the type changed to Handmade, 0x1 and 0xc003
            // gives 0x1, so the type is read, isHandmade becomes true and 0x20000 is added. That
            // later makes the bullet weight error be read even though 0x2 is not set.
            val ammunitionTypeFlags = dirtyFlags and 0xc003L
            if (ammunitionTypeFlags != 0L) {
                if (ammoViewModel != null) {
                    ammunitionTypeField = ammoViewModel.ammunitionType
                }
                // Registers slot 0 on the current field, replacing any earlier observable, so its
                // later changes come back through onFieldChange with localFieldId 0.
                updateRegistration(0, ammunitionTypeField)
                if (ammunitionTypeField != null) {
                    ammunitionType = ammunitionTypeField.value
                }
                isHandmade = ammunitionType == AmmunitionType.Handmade
                if (ammunitionTypeFlags != 0L) {
                    dirtyFlags = if (isHandmade) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
                }
            }
            // The validation error set feeds five error rows here; its bullet weight entry is read
            // separately below, and only for handmade ammunition.
            if ((dirtyFlags and 0xc002L) != 0L) {
                if (ammoViewModel != null) {
                    validationErrorsField = ammoViewModel.validationErrors
                }
                updateRegistration(1, validationErrorsField)
                if (validationErrorsField != null) {
                    validationErrors = validationErrorsField.get()
                }
                // A null error set leaves all five flags false, which hides every one of those
                // error rows.
                if (validationErrors != null) {
                    hasBallisticCoefficientError = validationErrors.contains(ValidationFields.BallisticCoefficiency)
                    hasProducerError = validationErrors.contains(ValidationFields.AmmoProducer)
                    hasBulletError = validationErrors.contains(ValidationFields.AmmoBullet)
                    hasCaliberError = validationErrors.contains(ValidationFields.AmmoCaliber)
                    hasInitialSpeedError = validationErrors.contains(ValidationFields.InitialSpeed)
                }
            }
            if ((dirtyFlags and 0xc004L) != 0L) {
                val bulletWeightField = ammoViewModel?.bulletWeight
                updateRegistration(2, bulletWeightField)
                bulletWeight = bulletWeightField?.get()
            }
            if ((dirtyFlags and 0xc008L) != 0L) {
                if (ammoViewModel != null) {
                    speedImperial = ammoViewModel.speedImperial
                }
                // The speed measurements are registered as observables themselves, so changes on
                // them arrive in slots 3 and 9, and their symbol resource becomes the label.
                updateRegistration(3, speedImperial)
                if (speedImperial != null) {
                    speedImperialLabel = speedImperial.symbolId
                }
            }
            if ((dirtyFlags and 0xc010L) != 0L) {
                val caliberField = ammoViewModel?.ammoCaliber
                updateRegistration(4, caliberField)
                val caliber: AmmoCaliberModel? = caliberField?.get()
                caliberName = caliber?.name
                hasCaliber = caliber != null
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val producerField = ammoViewModel?.ammoProducer
                updateRegistration(5, producerField)
                val producer: AmmoProducerModel? = producerField?.get()
                hasProducer = producer != null
                producerName = producer?.name
            }
            if ((dirtyFlags and 0xc040L) != 0L) {
                if (ammoViewModel != null) {
                    weightImperial = ammoViewModel.weightImperial
                }
                updateRegistration(6, weightImperial)
                if (weightImperial != null) {
                    weightImperialLabel = weightImperial.fullSymbolId
                }
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                if (ammoViewModel != null) {
                    ballisticCoefficient = ammoViewModel.ballisticCoefficient
                }
                updateRegistration(7, ballisticCoefficient)
                var rangeStart: Double? = null
                var rangeEnd: Double? = null
                if (ballisticCoefficient != null) {
                    val range = ballisticCoefficient.range
                    // A null coefficient or a null range leaves both ends null before they are
                    // formatted.
                    rangeStart = if (range == null) null else range.first as Double?
                    rangeEnd = if (range != null) range.second as Double? else null
                }
                // Both range ends are passed as format arguments to a string resource taken from
                // textBallisticCoefficientRange's resources.
                ballisticCoefficientRange = textBallisticCoefficientRange.resources.getString(2132019163, rangeStart, rangeEnd)
            }
            // 0xc101 reacts to a new bullet (0x100) and to the type (0x1), since both decide the
            // bullet rows.
            val bulletFlags = dirtyFlags and 0xc101L
            if (bulletFlags != 0L) {
                val ammoBulletField = ammoViewModel?.ammoBullet
                updateRegistration(8, ammoBulletField)
                bullet = ammoBulletField?.get()
                hasBullet = bullet != null
                if (bulletFlags != 0L) {
                    // A bullet adds 0x80000 and 0x200000, and no bullet adds 0x40000 and 0x100000.
                    // Only 0x40000 and 0x200000 are tested later, to choose which type check the
                    // next block makes.
                    dirtyFlags = if (hasBullet) {
                        dirtyFlags or 0x80000L or 0x200000L
                    } else {
                        dirtyFlags or 0x40000L or 0x100000L
                    }
                }
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                if (ammoViewModel != null) {
                    speedMetric = ammoViewModel.speedMetric
                }
                updateRegistration(9, speedMetric)
                if (speedMetric != null) {
                    speedMetricLabel = speedMetric.symbolId
                }
            }
            if ((dirtyFlags and 0xc400L) != 0L) {
                if (ammoViewModel != null) {
                    weightMetric = ammoViewModel.weightMetric
                }
                updateRegistration(10, weightMetric)
                if (weightMetric != null) {
                    weightMetricLabel = weightMetric.fullSymbolId
                }
            }
            if ((dirtyFlags and 0xc800L) != 0L) {
                val imageField = ammoViewModel?.name
                updateRegistration(11, imageField)
                image = imageField?.get()
            }
            if ((dirtyFlags and 0xc000L) != 0L) {
                // The measurement system is read from globalSettings only when the view-model or
                // full-invalidation bit is set. It is not registered as an observable here, so a
                // settings change alone does not rebind these views.
                val measurementSystem = if (ammoViewModel != null) ammoViewModel.globalSettings.measurementSystem else null
                isMetric = measurementSystem == MeasurementSystem.Metric
                isImperial = measurementSystem == MeasurementSystem.Imperial
            }
        }

        // Flags set above: 0x40000 / 0x200000 require the ammunition type when no bullet / a bullet is selected
        var isDatabase = false
        // Rereads the type so that a pass triggered only by 0x100 still has it. Example: the
        // bullet is cleared while the type is Handmade and only 0x100 is dirty. Then 0x40000 is
        // set, isHandmade becomes true here, and showBulletData below is true.
        if ((dirtyFlags and 0x240000L) != 0L) {
            if (ammoViewModel != null) {
                ammunitionTypeField = ammoViewModel.ammunitionType
            }
            updateRegistration(0, ammunitionTypeField)
            // Falls back to the type read in the first phase when the view model gives no field.
            val type = if (ammunitionTypeField != null) ammunitionTypeField.value else ammunitionType
            if ((dirtyFlags and 0x40000L) != 0L) {
                isHandmade = type == AmmunitionType.Handmade
                if ((dirtyFlags and 0xc003L) != 0L) {
                    dirtyFlags = if (isHandmade) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
                }
            }
            if ((dirtyFlags and 0x200000L) != 0L) {
                isDatabase = type == AmmunitionType.Database
            }
        }
        // textBulletData shows when a bullet is selected or the type is handmade, while
        // layoutDatabaseBullet shows only when a bullet is selected and the type is Database.
        // Example: with a bullet present and type Handmade, showBulletData is true and isDatabase
        // is false.
        val bulletDataFlags = dirtyFlags and 0xc101L
        var showBulletData = false
        if (bulletDataFlags != 0L) {
            showBulletData = if (hasBullet) true else isHandmade
            if (!hasBullet) {
                isDatabase = false
            }
        } else {
            isDatabase = false
        }
        // 0x20000 is only set for handmade ammunition
        var hasBulletWeightError = false
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (ammoViewModel != null) {
                validationErrorsField = ammoViewModel.validationErrors
            }
            updateRegistration(1, validationErrorsField)
            val errors = if (validationErrorsField != null) validationErrorsField.get() else validationErrors
            hasBulletWeightError = if (errors != null) errors.contains(ValidationFields.BulletWeight) else false
        }
        // The bullet weight error row is bound only when the type, error, view-model or
        // invalidation bits are dirty, and it stays hidden unless the type is handmade. Example:
        // with type Database and BulletWeight in the errors, 0x10000 is set rather than 0x20000,
        // so the check is skipped and the row is hidden.
        val handmadeFlags = dirtyFlags and 0xc003L
        if (handmadeFlags == 0L || !isHandmade) {
            hasBulletWeightError = false
        }

        // Only on full invalidation: the click listener and the texts built purely from string
        // resources are set once, since nothing observed changes them.
        if ((dirtyFlags and 0x8000L) != 0L) {
            this.button.setOnClickListener(showDetailsCallback)
            TextViewBindingAdapter.setText(this.textBulletError, this.textBulletError.resources.getString(2132020506,
                this.textBulletError.resources.getString(2132017422)))
            TextViewBindingAdapter.setText(this.textCaliberError, this.textCaliberError.resources.getString(2132020506,
                this.textCaliberError.resources.getString(2132017429)))
            BindableAdapter.bindHintText(this.titleText, this.titleText.resources.getString(2132020503))
            BindableAdapter.bindHintText(this.unitText, this.unitText.resources.getString(2132020503))
            BindableAdapter.bindHintText(this.hintText, this.hintText.resources.getString(2132020503))
        }
        // Both radio buttons are bound to the same ammunition type field, one checked for Database
        // and one for Handmade; the handmade block is gone unless the type is Handmade.
        if ((dirtyFlags and 0xc001L) != 0L) {
            BindableAdapter.bindRadioButtonChecked(this.radioButtonA, ammunitionTypeField, AmmunitionType.Database)
            BindableAdapter.bindRadioButtonChecked(this.radioButtonB, ammunitionTypeField, AmmunitionType.Handmade)
            BindableAdapter.bindGoneUnless(this.layoutHandmadeBullet, isHandmade)
        }
        // The ballistic coefficient is bound to caliberEdit, together with the range text computed
        // in the first phase.
        if ((dirtyFlags and 0xc080L) != 0L) {
            BindableNumericAdapter.bindNumericText(this.caliberEdit, ballisticCoefficient)
            TextViewBindingAdapter.setText(this.textBallisticCoefficientRange, ballisticCoefficientRange)
        }
        // Each of the four measurement edit fields is bound to the bindable measurement of the
        // same bit, and its label takes the symbol resource read in the first phase:
        // bulletWeightEdit and quantityEdit get the weights, priceEdit and notesEdit the speeds.
        if ((dirtyFlags and 0xc040L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(this.bulletWeightEdit, weightImperial)
            this.textWeightImperialLabel.setText(weightImperialLabel)
        }
        if ((dirtyFlags and 0xc400L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(this.quantityEdit, weightMetric)
            this.textWeightMetricLabel.setText(weightMetricLabel)
        }
        if ((dirtyFlags and 0xc008L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(this.priceEdit, speedImperial)
            this.textSpeedImperialLabel.setText(speedImperialLabel)
            MeasurementAdapter.bindMeasurementRange(this.textSpeedImperialRange, speedImperial,
                this.textSpeedImperialRange.resources.getString(2132019164))
        }
        if ((dirtyFlags and 0xc200L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(this.notesEdit, speedMetric)
            this.textSpeedMetricLabel.setText(speedMetricLabel)
            MeasurementAdapter.bindMeasurementRange(this.textSpeedMetricRange, speedMetric,
                this.textSpeedMetricRange.resources.getString(2132019164))
        }
        // The string from the view model's name field is loaded into imageView as a base64 image.
        if ((dirtyFlags and 0xc800L) != 0L) {
            this.imageView.loadBase64Image(image, null)
        }
        // 0x9000 rebinds root visibility on an editing change or on full invalidation; the editing
        // flag comes from the setter, not from the view model.
        if ((dirtyFlags and 0x9000L) != 0L) {
            BindableAdapter.bindGoneUnless(this.rootLayout, editing)
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            BindableAdapter.bindGoneUnless(this.layoutBulletError, hasBulletError)
            BindableAdapter.bindGoneUnless(this.layoutInitialSpeedError, hasInitialSpeedError)
            BindableAdapter.bindGoneUnless(this.layoutBallisticCoefficientError, hasBallisticCoefficientError)
            BindableAdapter.bindGoneUnless(this.layoutProducerError, hasProducerError)
            BindableAdapter.bindGoneUnless(this.layoutCaliberError, hasCaliberError)
        }
        // Uses the same mask as the visibility computation above, so these rows update only when
        // the bullet or type changed, or on view-model or full invalidation.
        if (bulletDataFlags != 0L) {
            BindableAdapter.bindGoneUnless(this.textBulletData, showBulletData)
            BindableAdapter.bindGoneUnless(this.layoutDatabaseBullet, isDatabase)
        }
        // Both bullet weight views show the same measurement, once for the metric system and once
        // for the imperial system, with grams and grains passed as the two units.
        if ((dirtyFlags and 0xc004L) != 0L) {
            MeasurementAdapter.setMeasurementText(this.textBulletWeightMetric, bulletWeight, UnitWeight.Grams, UnitWeight.Grains,
                MeasurementSystem.Metric, 3, 3, UnitShowType.WithSymbolLong)
            MeasurementAdapter.setMeasurementText(this.textBulletWeightImperial, bulletWeight, UnitWeight.Grams, UnitWeight.Grains,
                MeasurementSystem.Imperial, 3, 3, UnitShowType.WithSymbolLong)
        }
        if (handmadeFlags != 0L) {
            BindableAdapter.bindGoneUnless(this.layoutBulletWeightError, hasBulletWeightError)
        }
        // Only the speed range matching the current system stays visible; with a null view model,
        // or with a system that is neither Metric nor Imperial, both are gone.
        if ((dirtyFlags and 0xc000L) != 0L) {
            BindableAdapter.bindGoneUnless(this.textSpeedMetricRange, isMetric)
            BindableAdapter.bindGoneUnless(this.textSpeedImperialRange, isImperial)
        }
        // titleText is enabled only when a caliber is set, and unitText shows the caliber's name.
        // unitText's enabled state comes from the producer block below, and titleText's text comes
        // from the bullet.
        if ((dirtyFlags and 0xc010L) != 0L) {
            this.titleText.setEnabled(hasCaliber)
            TextViewBindingAdapter.setText(this.unitText, caliberName)
        }
        // formatBulletLabel receives the bullet read in the first phase, which may be null when no
        // bullet is selected.
        if ((dirtyFlags and 0xc100L) != 0L) {
            this.titleText.setText(BallisticBindingAdapter.formatBulletLabel(this.titleText.context, bullet))
        }
        if ((dirtyFlags and 0xc020L) != 0L) {
            this.unitText.setEnabled(hasProducer)
            TextViewBindingAdapter.setText(this.hintText, producerName)
        }
        // The included separators execute after this binding's own views are updated.
        executeBindingsOn(this.separatorDotted1)
        executeBindingsOn(this.separatorDotted2)
    }

    // Listener Stub Implementations

    override fun onCallbackClick(sourceId: Int) {
        // Reads mHandler at click time, so a null handler makes the click do nothing. sourceId is
        // not checked, as showDetailsCallback is the only listener created here.
        val handler = mHandler
        if (handler != null) {
            handler.onShowDetails()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmField
        val sViewsWithIds: SparseIntArray?
        init {
            // The 37-slot include table: the view in slot 1 includes the separator_dotted layout
            // twice, and mapBindings fills slots 34 and 35 with their bindings, both using the
            // same layout resource.
            sIncludes =
                    ViewDataBinding.IncludedLayouts(37).apply {
                            setIncludes(1,
                            arrayOf("separator_dotted", "separator_dotted"),
                            intArrayOf(34, 35),
                            intArrayOf(2131624579, 2131624579)
                )
                        }
            // Maps the ammo container id to slot 36, so mapBindings finds that view by id and
            // stores it there.
            sViewsWithIds =
                    SparseIntArray().apply {
                            put(R.id.body_settings_product_ammo_container, 36)
                        }
        }
    }
}
