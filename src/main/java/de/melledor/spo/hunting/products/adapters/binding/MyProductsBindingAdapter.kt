/*
 * Data-binding adapters that choose one image model and load it into an ImageView with Glide.
 * bindProductImage picks a model from a single lead image, a list and an index, then passes it to
 * loadModelImage. That method builds a bitmap request from the model's URL, or from a locally
 * stored file when the URL is null. It adds the optional placeholder and error drawables and a
 * crop mode that matches the view's scale type. When no request can be built, it shows the error
 * drawable instead.
 */
package de.melledor.spo.hunting.products.adapters.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import de.melledor.spo.hunting.shared.models.image.BaseImageModel
import de.melledor.spo.hunting.shared.models.image.IImageModel
import de.melledor.spo.hunting.shared.models.image.OnlineOnlyImageModel
import de.melledor.spo.hunting.shared.providers.ImageProvider

@BindingAdapter(value = ["productImageInternal", "productImagesInternal", "productImagesIndex", "defImage", "errorImage"], requireAll = false)
fun bindProductImage(
    imageView: ImageView,
    modelInternal: IImageModel?,
    modelInternalArray: List<IImageModel>?,
    modelIndex: Int,
    defImage: Drawable?,
    errorImage: Drawable?
) {
    // When a single model is bound, index 0 selects it and the list shifts down by one, so index 2
    // reads list[1]. An index out of range yields null through getOrNull.
    val model = when {
        modelInternal == null -> modelInternalArray?.getOrNull(modelIndex)
        modelIndex == 0 -> modelInternal
        else -> modelInternalArray?.getOrNull(modelIndex - 1)
    }

    loadModelImage(imageView, model, defImage, errorImage)
}

@BindingAdapter(value = ["productImage", "defImage", "errorImage"], requireAll = false)
fun loadModelImage(
        imageView: ImageView,
        model: IImageModel?,
        defImage: Drawable?,
        errorImage: Drawable?
) {
    val bitmap = Glide.with(imageView.context)?.asBitmap()

    val request = when (model) {
        is BaseImageModel ->
            if (model.url == null) {
                bitmap?.load(ImageProvider.getImageFile(imageView.context, model.modelID))
            } else {
                bitmap?.load(model.url)
            }

        is OnlineOnlyImageModel ->
            bitmap?.load(model.url)

        else -> null
    }

    val request2 = request?.clone()?.apply {
        if (defImage != null) placeholder(defImage)

        if (errorImage != null) error(errorImage)

        if (imageView.scaleType == ImageView.ScaleType.CENTER_CROP) centerCrop() else fitCenter()
    }

    request2?.into(imageView) ?: run { imageView.setImageDrawable(errorImage) }
}
