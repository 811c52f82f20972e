/*
 * Binds one gallery list cell to an ICPGalleryItemModel plus five plain variables: selection, edit
 * mode, FTP configuration, language and measurement system. Each variable has a setter that stores
 * the value, raises its own dirty bit and requests a rebind. executeBindings clears the flags
 * under the lock and updates only the views whose inputs changed: the thumbnail, a video marker,
 * the title, a date subtitle and a selection checkbox. The checkbox is two-way: a user toggle
 * flows back through setSelected, which dirties the selected bit and rebinds the checkbox with the
 * value it already shows.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.adapters.getDatePattern
import de.melledor.spo.hunting.shared.binding.adapters.loadIcpGalleryImage
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem

import org.joda.time.base.AbstractDateTime

class ListviewConnectedProductsOverviewGalleryItemListLayoutBindingImpl : ListviewConnectedProductsOverviewGalleryItemListLayoutBinding {
    /**
     * Fires when the user toggles the checkbox. The value then returns through executeBindings,
     * where setChecked leaves the view alone because its state already matches, so the round trip
     * ends there.
     */
    @JvmField
    val mInverseBindingListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Writes the checkbox state back into the selected variable
            val selectedSelectionCheckBoxIsChecked = selectionCheckBox.isChecked
            this@ListviewConnectedProductsOverviewGalleryItemListLayoutBindingImpl.setSelected(selectedSelectionCheckBoxIsChecked)
        }
    }
    /**
     * Bits: 0x1 model, 0x2 selected, 0x4 FTP configuration, 0x8 language, 0x10 measurement system,
     * 0x20 edit mode and 0x40 full rebind. The value is -1 until the constructor's invalidateAll
     * sets it to 0x40.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val galleryItemVideo: ImageView

    /**
     * No observable fields are registered, so field callbacks never need a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    /**
     * Four views go to the base class; the video marker in slot 3 is kept here as
     * galleryItemVideo.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindingViews: Array<Any?>) : super(bindingComponent, root, bindingViews[1] as CheckBox?, bindingViews[2] as ImageView?, bindingViews[5] as TextView?, bindingViews[4] as TextView?) {
        this.selectionCheckBox.tag = null
        this.iconView.tag = null
        (bindingViews[0] as ConstraintLayout).tag = null
        galleryItemVideo = bindingViews[3] as ImageView
        galleryItemVideo.tag = null
        this.subtitleText.tag = null
        this.titleText.tag = null
        // Marks the root view as bound by this binding
        root.setTag(2131427809, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Each known variable id is routed to its own setter; an unknown id returns false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (101 == variableId) {
            setGalleryItemModel(variable as ICPGalleryItemModel?)
        } else if (84 == variableId) {
            setSelected(variable as Boolean?)
        } else if (41 == variableId) {
            setFtpConfiguration(variable as ConnectedProductFtpConfiguration?)
        } else if (90 == variableId) {
            setLanguage(variable as GlobalConstants.Settings.AppLanguage?)
        } else if (97 == variableId) {
            setMeasurementSystem(variable as MeasurementSystem?)
        } else if (74 == variableId) {
            setInEditMode(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setGalleryItemModel(galleryItemModel: ICPGalleryItemModel?) {
        this.mGalleryItemModel = galleryItemModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(101)
        super.requestRebind()
    }

    override fun setSelected(selected: Boolean?) {
        this.mSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(84)
        super.requestRebind()
    }

    override fun setFtpConfiguration(ftpConfiguration: ConnectedProductFtpConfiguration?) {
        this.mFtpConfiguration = ftpConfiguration
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    override fun setLanguage(language: GlobalConstants.Settings.AppLanguage?) {
        this.mLanguage = language
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(90)
        super.requestRebind()
    }

    override fun setMeasurementSystem(measurementSystem: MeasurementSystem?) {
        this.mMeasurementSystem = measurementSystem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(97)
        super.requestRebind()
    }

    override fun setInEditMode(inEditMode: Boolean?) {
        this.mInEditMode = inEditMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(74)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val galleryItemModel = mGalleryItemModel
        val selected = mSelected
        val ftpConfiguration = mFtpConfiguration
        val language = mLanguage
        val measurementSystem = mMeasurementSystem
        val inEditMode = mInEditMode
        var galleryItemModelDate: AbstractDateTime? = null
        var galleryItemModelFilterTypeVideo = false
        var galleryItemModelName: String? = null
        // 0x5d covers every input of the subtitle: model, FTP configuration, language, measurement
        // system and a full pass. The name and filter type inside this block are read only when
        // the model changed.
        if (dirtyFlags and 0x5dL != 0L) {
            if (dirtyFlags and 0x41L != 0L) {
                var galleryItemModelFilterType: GalleryItemFilterType? = null
                if (galleryItemModel != null) {
                    galleryItemModelName = galleryItemModel.name
                    galleryItemModelFilterType = galleryItemModel.filterType
                }
                // A null model or a null filter type counts as not a video.
                galleryItemModelFilterTypeVideo = galleryItemModelFilterType == GalleryItemFilterType.Video
            }
            // The date is reread whenever the subtitle is redrawn, even when only the language
            // changed, because the subtitle is rebuilt from it.
            if (galleryItemModel != null) {
                galleryItemModelDate = galleryItemModel.date
            }
        }
        // safeUnbox turns a null selection into false, so an unset variable shows an unchecked
        // box.
        val selectedUnboxed = if (dirtyFlags and 0x42L != 0L) ViewDataBinding.safeUnbox(selected) else false
        if (dirtyFlags and 0x42L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.selectionCheckBox, selectedUnboxed)
        }
        // Mask 0x60 fires on an edit-mode change or a full pass; the checkbox's visibility then
        // follows inEditMode.
        if (dirtyFlags and 0x60L != 0L) {
            BindableAdapter.bindGoneUnless(this.selectionCheckBox, inEditMode)
        }
        // The listener depends on no variable, so it is attached once per full rebind.
        if (dirtyFlags and 0x40L != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.selectionCheckBox, null, mInverseBindingListener)
        }
        // The thumbnail depends on both the model and the FTP configuration, hence mask 0x45. A
        // null model is still passed to loadIcpGalleryImage together with the placeholder.
        if (dirtyFlags and 0x45L != 0L) {
            val placeholderDrawable = AppCompatResources.getDrawable(this.iconView.context, 2131232111)
            this.iconView.loadIcpGalleryImage(galleryItemModel, placeholderDrawable, null, ftpConfiguration)
        }
        if (dirtyFlags and 0x41L != 0L) {
            BindableAdapter.bindGoneUnless(this.galleryItemVideo, galleryItemModelFilterTypeVideo)
            TextViewBindingAdapter.setText(this.titleText, galleryItemModelName)
        }
        if (dirtyFlags and 0x5dL != 0L) {
            // For example, Singapur or Delhi yields dd.MM.yyyy HH:mm, while any other
            // configuration, null included, yields dd.MM.yyyy. That base pattern is then passed to
            // getDatePattern with the language and measurement system.
            val datePattern = when (ftpConfiguration) {
                ConnectedProductFtpConfiguration.Singapur, ConnectedProductFtpConfiguration.Delhi -> "dd.MM.yyyy HH:mm"
                else -> "dd.MM.yyyy"
            }
            // Leaves the subtitle empty when the model or its date is null, including on the
            // first full rebind.
            this.subtitleText.text = galleryItemModelDate?.toString(getDatePattern(datePattern, language, measurementSystem))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps one view id to slot 6 of the array mapBindings fills.
         */
        init {
            sViewsWithIds.put(2131428894, 6)
        }
    }
}
