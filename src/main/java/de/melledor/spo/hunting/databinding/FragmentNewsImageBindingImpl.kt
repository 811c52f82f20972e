/*
 * Binds a single image URL to the layout's only ImageView by loading it as a bitmap with Glide.
 * setImageUrl stores the string, sets bit 1 and schedules a rebind; invalidateAll sets bit 2, and
 * executeBindings starts a load whenever either bit is pending. No observables are registered, so
 * nothing else triggers a load.
 */
package de.melledor.spo.hunting.databinding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * mapBindings is asked for a one-slot array with no include or id table; slot 0 is the ImageView.
 */
class FragmentNewsImageBindingImpl(view: View, bindingComponent: DataBindingComponent?) :
    FragmentNewsImageBinding(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0] as ImageView) {
    var mDirtyFlags: Long = -1L

    init {
        imageView.tag = null
        view.setTag(2131427809, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelImageUrl = mImageUrl
        if ((dirtyFlags and 3L) != 0L) {
            val view: ImageView = imageView
            val placeholder: Drawable? = AppCompatResources.getDrawable(view.getContext(), 2131231882)
            // A null URL starts no request, so the view keeps what it showed before; the
            // placeholder is applied only when the drawable resolves.
            if (viewModelImageUrl != null) {
                val builder: RequestBuilder<Bitmap> = Glide.with(view.getContext()).asBitmap().load(viewModelImageUrl)
                if (placeholder != null) {
                    builder.placeholder(placeholder)
                }
                builder.into(view)
            }
        }
    }

    /**
     * Returns false in every case because this binding registers no observable fields.
     */
    override fun onFieldChange(localizedFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (54 == variableId) {
            setImageUrl(value as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Variable id 54 routes here through setVariable; bit 1 is enough to trigger a load under the
     * mask 3.
     */
    override fun setImageUrl(imageUrl: String?) {
        mImageUrl = imageUrl
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(54)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }
}
