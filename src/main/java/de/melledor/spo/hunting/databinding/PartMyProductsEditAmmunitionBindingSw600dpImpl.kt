/*
 * Binds an ammunition edit form to an MPProductAmmoEditViewModel, an editing flag and an
 * MPProductEditViewHandler. Setters and observed-field callbacks only set bits in the shared
 * mDirtyFlags mask under a lock and ask for a rebind. executeBindings later takes and clears that
 * mask, reads only the view-model values whose bits are set, and registers observers on them. It
 * then derives visibility flags and writes to the matching views. Two included dotted-separator
 * bindings are invalidated, checked and executed along with this one, and the button forwards
 * clicks to the handler.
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
import de.melledor.spo.hunting.BR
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
 * Takes the view array that mapBindings filled for 37 slots and passes the views at fixed indices
 * to the superclass. Every index used here and in init must agree with the slot numbering in
 * sIncludes and sViewsWithIds. A wrong index casts the wrong view and fails with
 * ClassCastException at inflation.
 */
class PartMyProductsEditAmmunitionBindingSw600dpImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : PartMyProductsEditAmmunitionBinding(
    bindingComponent,
    view,
    views[1] as LinearLayout,
    views[33] as AppCompatButton,
    views[3] as RadioButton,
    views[4] as RadioButton,
    views[30] as EditText,
    views[20] as EditText,
    views[18] as EditText,
    views[25] as EditText,
    views[23] as EditText,
    views[2] as ImageView,
    views[10] as TextView,
    views[7] as TextView,
    views[5] as TextView
), OnClickListener.Listener {

    /**
     * Bits 0 to 11 (1 to 2048) mark the observed fields by registration slot. 0x1000 marks
     * editing, 0x2000 the handler, 0x4000 the view model and 0x8000 a full rebind. Bits from
     * 0x10000 up exist only in the local copy inside executeBindings. Starting at -1 sets every
     * bit. All reads and writes of this mask happen under synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    /**
     * Slot 0 of the array; its visibility follows the editing flag.
     */
    val rootLayout: LinearLayout
    /**
     * Bindings of the two included separator layouts at slots 34 and 35. Although typed nullable,
     * both are dereferenced with !! in invalidateAll, hasPendingBindings and executeBindings, so
     * both must be present.
     */
    val topSeparator: SeparatorDottedBinding?
    val bottomSeparator: SeparatorDottedBinding?
    val bulletErrorRow: LinearLayout
    val bulletErrorText: TextView
    val bulletLabel: TextView
    val bulletWeightLayout: LinearLayout
    val weightMetricText: TextView
    val weightImperialText: TextView
    val handmadeLayout: LinearLayout
    val weightMetricUnitText: TextView
    val weightImperialUnitText: TextView
    val bulletWeightErrorRow: LinearLayout
    val speedMetricUnitText: TextView
    val speedImperialUnitText: TextView
    val initialSpeedErrorRow: LinearLayout
    val speedMetricRangeText: TextView
    val speedImperialRangeText: TextView
    val coefficientErrorRow: LinearLayout
    val coefficientRangeText: TextView
    val producerErrorRow: LinearLayout
    val caliberErrorRow: LinearLayout
    val caliberErrorText: TextView
    /**
     * Click callback created with this binding as listener and id 1. It is attached to the button
     * only when bit 0x8000 is dirty.
     */
    val mCallback4: OnClickListener?

    constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 37, sIncludes, sViewsWithIds))

    /**
     * Clears the tag on each bound view after mapBindings has used it, and registers both
     * separator bindings as contained in this one. invalidateAll must stay last because it
     * dereferences both separators, which are only assigned a few lines earlier.
     */
    init {
        layout.setTag(null)
        button.setTag(null)
        radioButtonA.setTag(null)
        radioButtonB.setTag(null)
        caliberEdit.setTag(null)
        bulletWeightEdit.setTag(null)
        quantityEdit.setTag(null)
        priceEdit.setTag(null)
        notesEdit.setTag(null)
        imageView.setTag(null)
        this.rootLayout = views[0] as LinearLayout
        this.rootLayout.setTag(null)
        topSeparator = views[34] as SeparatorDottedBinding?
        setContainedBinding(topSeparator)
        bottomSeparator = views[35] as SeparatorDottedBinding?
        setContainedBinding(bottomSeparator)
        bulletErrorRow = views[11] as LinearLayout
        bulletErrorRow.setTag(null)
        bulletErrorText = views[12] as TextView
        bulletErrorText.setTag(null)
        bulletLabel = views[13] as TextView
        bulletLabel.setTag(null)
        bulletWeightLayout = views[14] as LinearLayout
        bulletWeightLayout.setTag(null)
        weightMetricText = views[15] as TextView
        weightMetricText.setTag(null)
        weightImperialText = views[16] as TextView
        weightImperialText.setTag(null)
        handmadeLayout = views[17] as LinearLayout
        handmadeLayout.setTag(null)
        weightMetricUnitText = views[19] as TextView
        weightMetricUnitText.setTag(null)
        weightImperialUnitText = views[21] as TextView
        weightImperialUnitText.setTag(null)
        bulletWeightErrorRow = views[22] as LinearLayout
        bulletWeightErrorRow.setTag(null)
        speedMetricUnitText = views[24] as TextView
        speedMetricUnitText.setTag(null)
        speedImperialUnitText = views[26] as TextView
        speedImperialUnitText.setTag(null)
        initialSpeedErrorRow = views[27] as LinearLayout
        initialSpeedErrorRow.setTag(null)
        speedMetricRangeText = views[28] as TextView
        speedMetricRangeText.setTag(null)
        speedImperialRangeText = views[29] as TextView
        speedImperialRangeText.setTag(null)
        coefficientErrorRow = views[31] as LinearLayout
        coefficientErrorRow.setTag(null)
        coefficientRangeText = views[32] as TextView
        coefficientRangeText.setTag(null)
        producerErrorRow = views[6] as LinearLayout
        producerErrorRow.setTag(null)
        caliberErrorRow = views[8] as LinearLayout
        caliberErrorRow.setTag(null)
        caliberErrorText = views[9] as TextView
        caliberErrorText.setTag(null)
        titleText.setTag(null)
        unitText.setTag(null)
        hintText.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this)
        mCallback4 = OnClickListener(this, 1)
        invalidateAll()
    }

    companion object {

        /**
         * Declares that the view at slot 1 includes the separator_dotted layout twice, placing the
         * included bindings at slots 34 and 35.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(37).apply {
            setIncludes(
                1,
                arrayOf("separator_dotted", "separator_dotted"),
                intArrayOf(34, 35),
                intArrayOf(2131624579, 2131624579)
            )
        }

        /**
         * Maps R.id.scrollView to slot 36, so mapBindings puts that view into the array as well.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.scrollView, 36)
        }
    }

    /**
     * Replaces the mask with 0x8000 instead of OR-ing into it. That bit is part of nearly every
     * mask in executeBindings, so every view group and the static texts get rewritten. Both
     * separators are invalidated before the rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32768
        }
        topSeparator!!.invalidateAll()
        bottomSeparator!!.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit or either separator does. The own
     * check uses the same lock as the setters.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (topSeparator!!.hasPendingBindings()) {
            return true
        }
        if (bottomSeparator!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets bit 0x1000 and notifies id 89, the id setVariable routes here. Example: with only
     * 0x1000 dirty, 0x1000 and 0xcfff is 0, so executeBindings skips every read. Only the 0x9000
     * check then updates rootLayout.
     */
    override fun setEditing(editing: Boolean) {
        this.mEditing = editing
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096
        }
        notifyPropertyChanged(89)
        super.requestRebind()
    }

    /**
     * Bit 0x2000 appears in no mask in executeBindings. The handler is read only when the button
     * is clicked, so a new handler takes effect without touching any view.
     */
    override fun setHandler(handler: MPProductEditViewHandler?) {
        this.mHandler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8192
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }

    /**
     * Bit 0x4000 is part of every mask in the read block, so a new view model re-reads all groups
     * and re-registers all twelve observer slots. It does not affect rootLayout, whose mask is
     * 0x9000.
     */
    override fun setAmmoViewModel(ammoViewModel: MPProductAmmoEditViewModel?) {
        this.mAmmoViewModel = ammoViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16384
        }
        notifyPropertyChanged(101)
        super.requestRebind()
    }

    /**
     * Routes a variable to its setter by id. Returns true only for the three ids handled here and
     * false for any other.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            89 -> {
                setEditing(variable as Boolean)
                true
            }
            42 -> {
                setHandler(variable as MPProductEditViewHandler?)
                true
            }
            101 -> {
                setAmmoViewModel(variable as MPProductAmmoEditViewModel?)
                true
            }
            else -> false
        }
    }

    /**
     * This and each on…Changed handler below react only to BR._all for one observed slot by
     * setting bit 1 shl slot; here slot 1 gives bit 2. A notification naming a single property
     * returns false and is ignored.
     */
    fun onValidationFieldsChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    fun onMeasurementChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    fun onPowderChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    fun onCaliberChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16
            }
            return true
        }
        return false
    }

    fun onProducerChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32
            }
            return true
        }
        return false
    }

    fun onWeightChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64
            }
            return true
        }
        return false
    }

    fun onRangeChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128
            }
            return true
        }
        return false
    }

    fun onBulletChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256
            }
            return true
        }
        return false
    }

    fun onLengthChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512
            }
            return true
        }
        return false
    }

    fun onVelocityChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024
            }
            return true
        }
        return false
    }

    /**
     * Slot 11 gives bit 2048, the highest field bit; everything from 0x1000 upward belongs to the
     * variables.
     */
    fun onImageUrlChanged(index: Int): Boolean {
        if (index == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048
            }
            return true
        }
        return false
    }

    /**
     * Dispatches a change by the slot the object was registered under with updateRegistration.
     * Slot 0, the ammunition type, is handled inline with bit 1, and any unknown slot returns
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onValidationFieldsChanged(fieldId)
            }
            2 -> {
                return onMeasurementChanged(fieldId)
            }
            3 -> {
                return onPowderChanged(fieldId)
            }
            4 -> {
                return onCaliberChanged(fieldId)
            }
            5 -> {
                return onProducerChanged(fieldId)
            }
            6 -> {
                return onWeightChanged(fieldId)
            }
            7 -> {
                return onRangeChanged(fieldId)
            }
            8 -> {
                return onBulletChanged(fieldId)
            }
            9 -> {
                return onLengthChanged(fieldId)
            }
            10 -> {
                return onVelocityChanged(fieldId)
            }
            11 -> {
                return onImageUrlChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Runs in three passes. First it reads the dirty view-model values and registers observers.
     * Next it derives bits 0x10000 to 0x200000 in the local copy. Last it writes only to views
     * whose masks intersect the result. Zeroing mDirtyFlags under the lock before reading means a
     * change arriving during the pass sets fresh bits for a later pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Reading both variables once lets the whole pass work from one snapshot even if a setter
        // runs meanwhile.
        val editing = this.mEditing
        val ammoViewModel = this.mAmmoViewModel
        // These defaults (false, 0 or null) are what the views receive when the view model or the
        // read field is null.
        var ammunitionTypeField: BindableObject<AmmunitionType>? = null
        var ammunitionType: AmmunitionType? = null
        var handmade = false
        var validationErrorsField: ObservableField<EnumSet<ValidationFields>?>? = null
        var validationErrors: EnumSet<ValidationFields>? = null
        var ballisticCoefficientError = false
        var producerError = false
        var bulletError = false
        var caliberError = false
        var initialSpeedError = false
        var bulletWeight: Measurement<UnitWeight>? = null
        var speedImperial: BindableMeasurement<*>? = null
        var speedImperialSymbolId = 0
        var caliberName: String? = null
        var caliberSelected = false
        var producerName: String? = null
        var producerSelected = false
        var weightImperial: BindableMeasurement<UnitWeight>? = null
        var weightImperialSymbolId = 0
        var ballisticCoefficient: BindableNumeric? = null
        var ballisticCoefficientRangeText: String? = null
        var ammoBullet: BulletModel? = null
        var bulletSelected = false
        var speedMetric: BindableMeasurement<*>? = null
        var speedMetricSymbolId = 0
        var weightMetric: BindableMeasurement<UnitWeight>? = null
        var weightMetricSymbolId = 0
        var image: String? = null
        var metricSystem = false
        var imperialSystem = false

        // 0xcfff covers the twelve field bits plus 0x4000 and 0x8000, but not 0x1000 or 0x2000, so
        // a change of only editing or handler skips every read.
        if ((dirtyFlags and 0xcfffL) != 0L) {
            // Also runs on a validation change (bit 2), because handmade picks between 0x10000 and
            // 0x20000, and 0x20000 decides whether the bullet-weight error is read.
            if ((dirtyFlags and 0xc003L) != 0L) {
                if (ammoViewModel != null) {
                    ammunitionTypeField = ammoViewModel.ammunitionType
                }
                // Registering null drops any observer previously held in this slot, so a null view
                // model stops updates from an old one.
                updateRegistration(0, ammunitionTypeField)
                ammunitionType = ammunitionTypeField?.value
                handmade = ammunitionType == AmmunitionType.Handmade
                // the handmade state decides which dependent value is evaluated further down
                dirtyFlags = if (handmade) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
            }

            // With a null error set, all five flags stay false and every error row below is
            // hidden.
            if ((dirtyFlags and 0xc002L) != 0L) {
                if (ammoViewModel != null) {
                    validationErrorsField = ammoViewModel.validationErrors
                }
                updateRegistration(1, validationErrorsField)
                validationErrors = validationErrorsField?.get()
                if (validationErrors != null) {
                    ballisticCoefficientError = validationErrors.contains(ValidationFields.BallisticCoefficiency)
                    producerError = validationErrors.contains(ValidationFields.AmmoProducer)
                    bulletError = validationErrors.contains(ValidationFields.AmmoBullet)
                    caliberError = validationErrors.contains(ValidationFields.AmmoCaliber)
                    initialSpeedError = validationErrors.contains(ValidationFields.InitialSpeed)
                }
            }

            if ((dirtyFlags and 0xc004L) != 0L) {
                val bulletWeightField = ammoViewModel?.bulletWeight
                updateRegistration(2, bulletWeightField)
                bulletWeight = bulletWeightField?.get()
            }

            if ((dirtyFlags and 0xc008L) != 0L) {
                speedImperial = ammoViewModel?.speedImperial
                updateRegistration(3, speedImperial)
                speedImperialSymbolId = speedImperial?.symbolId ?: 0
            }

            if ((dirtyFlags and 0xc010L) != 0L) {
                val ammoCaliberField = ammoViewModel?.ammoCaliber
                updateRegistration(4, ammoCaliberField)
                val ammoCaliber: AmmoCaliberModel? = ammoCaliberField?.get()
                caliberName = ammoCaliber?.name
                // A caliber counts as selected exactly when the field holds a non-null model.
                caliberSelected = ammoCaliber != null
            }

            if ((dirtyFlags and 0xc020L) != 0L) {
                val ammoProducerField = ammoViewModel?.ammoProducer
                updateRegistration(5, ammoProducerField)
                val ammoProducer: AmmoProducerModel? = ammoProducerField?.get()
                producerSelected = ammoProducer != null
                producerName = ammoProducer?.name
            }

            if ((dirtyFlags and 0xc040L) != 0L) {
                weightImperial = ammoViewModel?.weightImperial
                updateRegistration(6, weightImperial)
                weightImperialSymbolId = weightImperial?.fullSymbolId ?: 0
            }

            // The coefficient's range bounds are cast to Double and formatted into one string for
            // coefficientRangeText. Without a coefficient, both format arguments are null.
            if ((dirtyFlags and 0xc080L) != 0L) {
                ballisticCoefficient = ammoViewModel?.ballisticCoefficient
                updateRegistration(7, ballisticCoefficient)
                var rangeFirst: Double? = null
                var rangeSecond: Double? = null
                if (ballisticCoefficient != null) {
                    val range = ballisticCoefficient.range
                    rangeFirst = range?.first as Double?
                    rangeSecond = range?.second as Double?
                }
                ballisticCoefficientRangeText =
                    coefficientRangeText.resources.getString(2132019163, rangeFirst, rangeSecond)
            }

            // 0xc101 adds slot 0 (type) to slot 8 (bullet), because the bullet row needs both the
            // bullet and the ammunition type.
            if ((dirtyFlags and 0xc101L) != 0L) {
                val ammoBulletField = ammoViewModel?.ammoBullet
                updateRegistration(8, ammoBulletField)
                ammoBullet = ammoBulletField?.get()
                bulletSelected = ammoBullet != null
                // with a bullet the database state is needed, without one the handmade state
                dirtyFlags = if (bulletSelected) {
                    dirtyFlags or 0x80000L or 0x200000L
                } else {
                    dirtyFlags or 0x40000L or 0x100000L
                }
            }

            if ((dirtyFlags and 0xc200L) != 0L) {
                speedMetric = ammoViewModel?.speedMetric
                updateRegistration(9, speedMetric)
                speedMetricSymbolId = speedMetric?.symbolId ?: 0
            }

            if ((dirtyFlags and 0xc400L) != 0L) {
                weightMetric = ammoViewModel?.weightMetric
                updateRegistration(10, weightMetric)
                weightMetricSymbolId = weightMetric?.fullSymbolId ?: 0
            }

            if ((dirtyFlags and 0xc800L) != 0L) {
                val nameField = ammoViewModel?.name
                updateRegistration(11, nameField)
                image = nameField?.get()
            }

            // The measurement system is read from globalSettings, which is never registered. It
            // refreshes only on a full rebind or a new view model.
            if ((dirtyFlags and 0xc000L) != 0L) {
                val measurementSystem =
                    if (ammoViewModel != null) ammoViewModel.globalSettings.measurementSystem else null
                metricSystem = measurementSystem == MeasurementSystem.Metric
                imperialSystem = measurementSystem == MeasurementSystem.Imperial
            }
        }

        var bulletFromDatabase = false
        // Runs when 0x40000 (no bullet, so handmade is needed) or 0x200000 (bullet present, so the
        // database check is needed) was added above. It re-registers slot 0 and reads the type
        // again, falling back to the value from the first block.
        if ((dirtyFlags and 0x240000L) != 0L) {
            if (ammoViewModel != null) {
                ammunitionTypeField = ammoViewModel.ammunitionType
            }
            updateRegistration(0, ammunitionTypeField)
            val type = if (ammunitionTypeField != null) ammunitionTypeField.value else ammunitionType
            if ((dirtyFlags and 0x40000L) != 0L) {
                handmade = type == AmmunitionType.Handmade
                if ((dirtyFlags and 0xc003L) != 0L) {
                    dirtyFlags = if (handmade) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
                }
            }
            if ((dirtyFlags and 0x200000L) != 0L) {
                bulletFromDatabase = type == AmmunitionType.Database
            }
        }

        // Example: no bullet with type Handmade adds 0x40000 and 0x100000, and handmade becomes
        // true. bulletLabel then shows and bulletWeightLayout is gone. A selected bullet with type
        // Database shows both.
        val bulletRowFlags = dirtyFlags and 0xc101L
        var showBulletLabel = false
        if (bulletRowFlags != 0L) {
            showBulletLabel = if (bulletSelected) true else handmade
            // bulletFromDatabase stays true only when a bullet is selected and the bullet-row
            // group is dirty.
            if (!bulletSelected) {
                bulletFromDatabase = false
            }
        } else {
            bulletFromDatabase = false
        }

        var bulletWeightError = false
        // 0x20000 is added only when handmade is true, so the bullet-weight error is looked up
        // only for handmade ammunition.
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (ammoViewModel != null) {
                validationErrorsField = ammoViewModel.validationErrors
            }
            updateRegistration(1, validationErrorsField)
            val errors = if (validationErrorsField != null) validationErrorsField.get() else validationErrors
            if (errors != null) {
                bulletWeightError = errors.contains(ValidationFields.BulletWeight)
            }
        }
        // Example: type Database with BulletWeight in the error set adds 0x10000 rather than
        // 0x20000. bulletWeightError therefore stays false, and bulletWeightErrorRow is gone.
        val weightRowFlags = dirtyFlags and 0xc003L
        if (weightRowFlags == 0L || !handmade) {
            bulletWeightError = false
        }

        // 0x8000 is only set by invalidateAll, so this runs on a full rebind
        if ((dirtyFlags and 0x8000L) != 0L) {
            // Attaches the click callback and the texts and hints that depend on no variable, so
            // these are written once per full rebind.
            button.setOnClickListener(mCallback4)
            TextViewBindingAdapter.setText(
                bulletErrorText,
                bulletErrorText.resources.getString(2132020506, bulletErrorText.resources.getString(2132017422))
            )
            TextViewBindingAdapter.setText(
                caliberErrorText,
                caliberErrorText.resources.getString(2132020506, caliberErrorText.resources.getString(2132017429))
            )
            BindableAdapter.bindHintText(titleText, titleText.resources.getString(2132020503))
            BindableAdapter.bindHintText(unitText, unitText.resources.getString(2132020503))
            BindableAdapter.bindHintText(hintText, hintText.resources.getString(2132020503))
        }
        // Both radio buttons read the same type field, each checked against its own enum value.
        // The handmade layout is shown only for Handmade.
        if ((dirtyFlags and 0xc001L) != 0L) {
            BindableAdapter.bindRadioButtonChecked(radioButtonA, ammunitionTypeField, AmmunitionType.Database)
            BindableAdapter.bindRadioButtonChecked(radioButtonB, ammunitionTypeField, AmmunitionType.Handmade)
            BindableAdapter.bindGoneUnless(handmadeLayout, handmade)
        }
        if ((dirtyFlags and 0xc080L) != 0L) {
            BindableNumericAdapter.bindNumericText(caliberEdit, ballisticCoefficient)
            TextViewBindingAdapter.setText(coefficientRangeText, ballisticCoefficientRangeText)
        }
        // Each of the next four groups binds one editable measurement to an edit field and its
        // unit symbol to the matching unit text. A group refreshes when its slot or 0xc000 is
        // dirty.
        if ((dirtyFlags and 0xc040L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(bulletWeightEdit, weightImperial)
            weightImperialUnitText.setText(weightImperialSymbolId)
        }
        if ((dirtyFlags and 0xc400L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(quantityEdit, weightMetric)
            weightMetricUnitText.setText(weightMetricSymbolId)
        }
        // The speed groups also write a range text from the measurement; which of the two range
        // texts is visible is set further down from the measurement system.
        if ((dirtyFlags and 0xc008L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(priceEdit, speedImperial)
            speedImperialUnitText.setText(speedImperialSymbolId)
            MeasurementAdapter.bindMeasurementRange(
                speedImperialRangeText,
                speedImperial,
                speedImperialRangeText.resources.getString(2132019164)
            )
        }
        if ((dirtyFlags and 0xc200L) != 0L) {
            BindableMeasurementAdapter.bindMeasurementText(notesEdit, speedMetric)
            speedMetricUnitText.setText(speedMetricSymbolId)
            MeasurementAdapter.bindMeasurementRange(
                speedMetricRangeText,
                speedMetric,
                speedMetricRangeText.resources.getString(2132019164)
            )
        }
        if ((dirtyFlags and 0xc800L) != 0L) {
            imageView.loadBase64Image(image, null)
        }
        // 0x9000 is the full-rebind bit plus the editing bit; rootLayout is gone unless editing is
        // true.
        if ((dirtyFlags and 0x9000L) != 0L) {
            BindableAdapter.bindGoneUnless(this.rootLayout, editing)
        }
        // Each validation error row is visible only while its field is in the error set.
        if ((dirtyFlags and 0xc002L) != 0L) {
            BindableAdapter.bindGoneUnless(bulletErrorRow, bulletError)
            BindableAdapter.bindGoneUnless(initialSpeedErrorRow, initialSpeedError)
            BindableAdapter.bindGoneUnless(coefficientErrorRow, ballisticCoefficientError)
            BindableAdapter.bindGoneUnless(producerErrorRow, producerError)
            BindableAdapter.bindGoneUnless(caliberErrorRow, caliberError)
        }
        if (bulletRowFlags != 0L) {
            BindableAdapter.bindGoneUnless(bulletLabel, showBulletLabel)
            BindableAdapter.bindGoneUnless(bulletWeightLayout, bulletFromDatabase)
        }
        // The same bullet weight is written twice with grams and grains as units, formatted once
        // for the metric system and once for the imperial system.
        if ((dirtyFlags and 0xc004L) != 0L) {
            MeasurementAdapter.setMeasurementText(
                weightMetricText,
                bulletWeight,
                UnitWeight.Grams,
                UnitWeight.Grains,
                MeasurementSystem.Metric,
                3,
                3,
                UnitShowType.WithSymbolLong
            )
            MeasurementAdapter.setMeasurementText(
                weightImperialText,
                bulletWeight,
                UnitWeight.Grams,
                UnitWeight.Grains,
                MeasurementSystem.Imperial,
                3,
                3,
                UnitShowType.WithSymbolLong
            )
        }
        // Written only when type or validation is dirty, matching how weightRowFlags was used
        // above.
        if (weightRowFlags != 0L) {
            BindableAdapter.bindGoneUnless(bulletWeightErrorRow, bulletWeightError)
        }
        // At most one speed range text is visible, matching Metric or Imperial. With a null view
        // model both are gone.
        if ((dirtyFlags and 0xc000L) != 0L) {
            BindableAdapter.bindGoneUnless(this.speedMetricRangeText, metricSystem)
            BindableAdapter.bindGoneUnless(this.speedImperialRangeText, imperialSystem)
        }
        // Caliber group: titleText is enabled only once a caliber is selected, and unitText gets
        // its name, null when none is selected.
        if ((dirtyFlags and 0xc010L) != 0L) {
            titleText.isEnabled = caliberSelected
            TextViewBindingAdapter.setText(unitText, caliberName)
        }
        // The bullet text comes from BallisticBindingAdapter formatting the selected bullet, which
        // may be null.
        if ((dirtyFlags and 0xc100L) != 0L) {
            titleText.text = BallisticBindingAdapter.formatBulletLabel(titleText.context, ammoBullet)
        }
        // Producer group: unitText is enabled only once a producer is selected, and hintText gets
        // its name.
        if ((dirtyFlags and 0xc020L) != 0L) {
            unitText.isEnabled = producerSelected
            TextViewBindingAdapter.setText(hintText, producerName)
        }
        // The separators run their own pending bindings after this binding's views are written.
        executeBindingsOn(topSeparator!!)
        executeBindingsOn(bottomSeparator!!)
    }

    /**
     * Ignores sourceId. It reads mHandler at click time and does nothing when no handler is set.
     */
    override fun onCallbackClick(sourceId: Int) {
        val handler = mHandler
        handler?.onShowDetails()
    }
}
