/*
 * Shows one gallery item's picture in a single image view. setItem stores the item and sets bit
 * 0x1. executeBindings runs when bit 0x1 or the refresh bit 0x2 is set. It chooses a load source
 * from the item's source kind and hands it to Glide with a placeholder, or clears the view when
 * there is no item. No observable fields are watched, so onFieldChange always returns false.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide

import de.melledor.spo.hunting.connectivity.helpers.ui.SentosaGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource

import java.io.File

@SuppressWarnings("unchecked")
class FragmentConnectedProductsSentosaGalleryPreviewImageBindingImpl : FragmentConnectedProductsSentosaGalleryPreviewImageBinding {

  var mDirtyFlags = -1L
  /**
   * Only one slot is mapped, the image view at slot 0, with no includes or id map.
   */
  constructor(root: View, bindingComponent: DataBindingComponent?) : super(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as ImageView)
  init {
    this.image.setTag(null)
    root.setTag(2131427809, this)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 0x2 is the refresh bit; the 0x3 mask in executeBindings covers it and the item bit.
      mDirtyFlags= 0x2L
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
   * Nothing is registered with updateRegistration, so no field change can request a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (101 == variableId) {
      setItem(variable as ICPSentosaGalleryItemModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setItem(item: ICPSentosaGalleryItemModel?) {
    this.mItem = item
    synchronized(this) {
      mDirtyFlags= mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(101)
    super.requestRebind()
  }

  override fun executeBindings() {
    val dirtyFlags = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags= 0L
      flags
    }
    val item: ICPSentosaGalleryItemModel? = mItem
    if ((dirtyFlags and 0x3L) != 0L) {
      val imageView: ImageView = this.image
      val placeholderDrawable: Drawable? = AppCompatResources.getDrawable(imageView.context, 2131231882)
      // A null item cancels any pending load and shows the placeholder.
      if (item != null) {
        // remote items without a path are loaded from the gallery folder, demo items are resource ids
        val imageSource: Any = when (item.source) {
          // Product and Local use filePath as given; Api and Cache use it only when non-empty,
          // otherwise a file named after the item in the provider's folder; LocalDemo parses
          // filePath as an Int resource id, which throws NumberFormatException on non-numeric
          // text.
          GalleryItemSource.Product, GalleryItemSource.Local -> item.filePath
          GalleryItemSource.Api, GalleryItemSource.Cache -> {
            if (item.filePath.length > 0) {
              item.filePath
            } else {
              File(SentosaGalleryPathProvider(imageView.context).providePath(item), item.name)
            }
          }
          GalleryItemSource.LocalDemo -> item.filePath.toInt()
        }
        val request = Glide.with(imageView.context).load(imageSource)
        // The placeholder is applied only when the drawable resolved, so a missing resource leaves
        // the request without one.
        if (placeholderDrawable != null) {
          request.placeholder(placeholderDrawable)
        }
        request.into(imageView)
      } else {
        Glide.with(imageView.context).clear(imageView)
        imageView.setImageDrawable(placeholderDrawable)
      }
    }
  }
}
