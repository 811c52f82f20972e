/*
 * Binds one gallery list row to a SentosaGalleryModel and to selection, edit-mode, language and
 * measurement-system values. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and refreshes
 * only the views whose inputs changed. Bit 0x20 is the full-refresh bit set by invalidateAll,
 * which init calls so the first pass binds every view and attaches the check box listener.
 * Toggling the check box flows back through checkedListener into setSelected, which keeps the
 * stored selection in step with the box.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.adapters.dateTimeFormatter
import de.melledor.spo.hunting.shared.binding.adapters.loadSentosaGalleryImage
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem

import org.joda.time.base.AbstractDateTime

/**
 * The private constructor receives the view array filled by mapBindings. The public constructor
 * builds that array from the root view with 7 slots.
 */
class ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBindingImpl private constructor(@NonNull view: View, component: DataBindingComponent?, @NonNull os: Array<Any?>) : ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBinding(component, view, os[1] as CheckBox, os[2] as ImageView, os[5] as TextView, os[4] as TextView) {
    /**
     * Row view taken from slot 3 of the binding array. It is shown or hidden depending on whether
     * the item is a video.
     */
    val thumbnailView: ImageView

    /**
     * Runs when the check box is toggled. It writes the box's checked state back through
     * setSelected, which sets bit 0x10 and schedules a rebind.
     */
    val checkedListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of selectBox.isChecked()
            val selectBoxIsChecked = selectBox.isChecked
            val editModeValue = mSelected
            if (this@ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBindingImpl != null) {
                this@ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBindingImpl.setSelected(selectBoxIsChecked)
            }
        }
    }
    /**
     * Pending-change bits: 0x1 gallery model, 0x2 edit mode, 0x4 language, 0x8 measurement system,
     * 0x10 selection, 0x20 full refresh. It starts at -1, with all bits set, until init replaces
     * it with 0x20 through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    constructor(@NonNull view: View, @Nullable component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexes))

    init {
        val layout = os[6] as ConstraintLayout
        this.selectBox.tag = null
        this.productImage.tag = null
        (os[0] as ConstraintLayout).tag = null
        thumbnailView = os[3] as ImageView
        thumbnailView.tag = null
        this.nameLabel.tag = null
        this.detailLabel.tag = null
        // Tagging the root view lets data binding find this binding again from the view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is still set. executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * No observable fields are registered by this binding, so field changes never mark the row
     * dirty.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Routes each generated variable id to its setter. It returns false for any id this layout
     * does not declare.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        when(variableId){
            90 -> {
                setLanguage(variable as GlobalConstants.Settings.AppLanguage?)
            }
            97 -> {
                setMeasurementSystem(variable as MeasurementSystem?)
            }
            74 -> {
                setSelected(variable as Boolean?)
            }
            101 -> {
                setGalleryModel(variable as SentosaGalleryModel?)
            }
            84 -> {
                setInEditMode(variable as Boolean?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x10 is, together with the full-refresh bit, the only input to the check box's checked
     * state.
     */
    override fun setSelected(selected: Boolean?) {
        this.mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(74)
        requestRebind()
    }

    /**
     * Bit 0x2 only affects the check box visibility.
     */
    override fun setInEditMode(inEditMode: Boolean?) {
        this.mInEditMode = inEditMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(84)
        requestRebind()
    }

    /**
     * Bit 0x4 only reformats the date label. The measurement system setter does the same with bit
     * 0x8.
     */
    override fun setLanguage(language: GlobalConstants.Settings.AppLanguage?) {
        this.mLanguage = language
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(90)
        requestRebind()
    }

    override fun setMeasurementSystem(measurementSystem: MeasurementSystem?) {
        this.mMeasurementSystem = measurementSystem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(97)
        requestRebind()
    }

    /**
     * Bit 0x1 refreshes the image, the video marker, the detail text and the date label.
     */
    override fun setGalleryModel(galleryModel: SentosaGalleryModel?) {
        this.mGalleryModel = galleryModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(101)
        requestRebind()
    }

    /**
     * Reads the flags once, derives the values each view needs from the stored variables, and then
     * applies each group of view updates only when one of its bits is set.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass marks its change for the next pass instead of losing it.
            mDirtyFlags = 0
        }

        val galleryModel: SentosaGalleryModel? = this.mGalleryModel
        val selected: Boolean? = this.mSelected
        val language: GlobalConstants.Settings.AppLanguage? = this.mLanguage
        val measurementSystem: MeasurementSystem? = this.mMeasurementSystem
        val inEditMode: Boolean? = this.mInEditMode
        // 0x2d = 0x20|0x8|0x4|0x1, so the date is recomputed on a model, language or
        // measurement-system change, or on a full refresh.
        val dateDirtyFlags = dirtyFlags and 0x2dL
        val datetimeInGalleryModel: AbstractDateTime?
        val namenfGalleryModel: String?
        val viewVisible: Boolean

        if (dateDirtyFlags != 0L) {
            val itemModel: ICPSentosaGalleryItemModel? = galleryModel?.model
            datetimeInGalleryModel = itemModel?.date
            // Name and filter type are read only when the model changed or on a full refresh. For
            // example, a language-only change (0x4) leaves them null and false, but the 0x21 block
            // that would apply them is skipped as well.
            if ((dirtyFlags and 0x21L) != 0L) {
                val filterType: GalleryItemFilterType?
                if (itemModel != null) {
                    filterType = itemModel.filterType
                    namenfGalleryModel = itemModel.name
                } else {
                    namenfGalleryModel = null
                    filterType = null
                }
                // The marker is shown only for the Video filter type. A null model gives a null
                // type and so false.
                viewVisible = filterType == GalleryItemFilterType.Video
            } else {
                namenfGalleryModel = null
                viewVisible = false
            }
        } else {
            namenfGalleryModel = null
            datetimeInGalleryModel = null
            viewVisible = false
        }

        val checkedDirtyFlags = dirtyFlags and 0x30L
        // safeUnbox turns a null selection into false, so an unset selection unchecks the box.
        val value = if (checkedDirtyFlags != 0L) ViewDataBinding.safeUnbox(selected) else false
        if (checkedDirtyFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.selectBox, value)
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            BindableAdapter.bindGoneUnless(this.selectBox, inEditMode)
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // The inverse listener is attached only on a full refresh (bit 0x20), such as the one
            // init starts, not on every pass.
            CompoundButtonBindingAdapter.setListeners(this.selectBox, null, checkedListener)
        }
        if ((dirtyFlags and 0x21L) != 0L) {
            // The placeholder drawable is resolved from the row's context on each model change and
            // handed to loadSentosaGalleryImage together with the model.
            val drivableImage = AppCompatResources.getDrawable(productImage.context, 2131232111)
            this.productImage.loadSentosaGalleryImage(galleryModel, drivableImage)
            BindableAdapter.bindGoneUnless(this.thumbnailView, viewVisible)
            TextViewBindingAdapter.setText(this.detailLabel, namenfGalleryModel)
        }
        if (dateDirtyFlags != 0L) {
            // A null gallery model or date leaves the label empty.
            val date = datetimeInGalleryModel
            // The language and measurement system feed the formatter, which is why bits 0x4 and
            // 0x8 are part of the 0x2d mask.
            val formatter = dateTimeFormatter("dd.MM.yyyy HH:mm", language, measurementSystem)
            nameLabel.setText(date?.toString(formatter))
        }
    }

    companion object {

        @JvmStatic
        val viewIndexes: SparseIntArray = SparseIntArray()

        /**
         * Puts selectBox's id in slot 6 of the array that mapBindings fills.
         */
        init {
            viewIndexes.put(R.id.selectBox, 6)
        }
    }
}
