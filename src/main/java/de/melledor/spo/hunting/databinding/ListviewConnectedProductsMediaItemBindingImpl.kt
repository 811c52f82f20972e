package de.melledor.spo.hunting.databinding

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.singapur.presentation.SingapurMediaGalleryItemViewModel

/**
 * Wraps the included gallery item layout for a Singapur media item. Dirty bits: 0x1 the
 * mediaItemViewModel variable, 0x2 full rebind.
 */
class ListviewConnectedProductsMediaItemBindingImpl : ListviewConnectedProductsMediaItemBinding {
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val galleryItemBinding: ListviewConnectedProductsOverviewGalleryItemListLayoutBinding?
    @JvmField
    val cellLayout: ConstraintLayout

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * There are two bound entries: the root at index 0 and the included layout's binding at index
     * 1, as sIncludes declares.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null))

    private constructor(root: View, bindingComponent: DataBindingComponent?, bindingViews: Array<Any?>) : super(root, bindingComponent) {
        galleryItemBinding = bindingViews[1] as ListviewConnectedProductsOverviewGalleryItemListLayoutBinding?
        if (galleryItemBinding != null) {
            setContainedBinding(galleryItemBinding)
        }
        cellLayout = bindingViews[0] as ConstraintLayout
        cellLayout.tag = null
        // Marks the root view as bound by this binding
        root.setTag(2131427809, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        // The included binding is assumed present, and invalidating the parent also invalidates
        // it.
        galleryItemBinding!!.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (galleryItemBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (101 == variableId) {
            this.mMediaItemViewModel = variable as SingapurMediaGalleryItemViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(101)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val mediaItemViewModel = mMediaItemViewModel
        val mediaItemViewModelGalleryItemModel: ICPGalleryItemModel? =
            if (dirtyFlags and 0x3L != 0L && mediaItemViewModel != null) mediaItemViewModel.galleryItemModel else null
        if (dirtyFlags and 0x3L != 0L) {
            galleryItemBinding!!.setGalleryItemModel(mediaItemViewModelGalleryItemModel)
            // The listener captures the view model current at bind time. Replacing the view model
            // sets 0x1 and installs a new listener.
            cellLayout.setOnClickListener { mediaItemViewModel?.onItemClick() }
        }
        // These fixed values are pushed only on a full rebind, since nothing else here changes
        // them.
        if (dirtyFlags and 0x2L != 0L) {
            galleryItemBinding!!.setSelected(false)
            galleryItemBinding.setInEditMode(false)
            galleryItemBinding.setFtpConfiguration(ConnectedProductFtpConfiguration.Singapur)
        }
        // This runs after the setters above, so the included layout binds their values in the same
        // pass.
        ViewDataBinding.executeBindingsOn(galleryItemBinding)
    }

    companion object {
        @JvmField
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(2)

        init {
            sIncludes.setIncludes(0, arrayOf("listview_connected_products_overview_gallery_item_list_layout"), intArrayOf(1), intArrayOf(2131624407))
        }
    }
}
