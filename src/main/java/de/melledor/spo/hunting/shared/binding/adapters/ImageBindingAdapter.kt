/*
 * Loads images into ImageViews through Glide for data binding: a base64-encoded image, with an
 * optional gravity fix for matrix scaling, and gallery items of two model types. For gallery items
 * the item's source decides what Glide receives: a stored file path, product data, a cached path
 * or one built by a path provider, or a number parsed from the path. The two gallery adapters
 * follow the same branches and differ in the model fields and in the product case.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.Gravity
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import de.melledor.spo.hunting.connectivity.helpers.ui.GalleryPathProvider
import de.melledor.spo.hunting.connectivity.helpers.ui.SentosaGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSource
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.shared.interfaces.FtpFileModel
import de.melledor.spo.hunting.shared.models.FtpInfoModel
import java.io.File
import kotlin.math.min

@BindingAdapter(
        value = ["imagePath", "imageScaleTypeGravity"],
        requireAll = false
)
fun ImageView.loadBase64Image(base64: String?, gravity: Int?) {
    if (base64 == null) return
    // Malformed base64 throws IllegalArgumentException here, before Glide is involved.
    val decodedString = Base64.decode(base64, Base64.DEFAULT)

    Glide.with(context)
            .asBitmap()
            .load(decodedString)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                ) {
                    val target = this@loadBase64Image

                    target.setImageBitmap(resource)

                    // align to gravity workaround
                    if (target.scaleType == ImageView.ScaleType.MATRIX) {
                        // With no gravity the bitmap is set but no matrix is applied.
                        val imgGravity = gravity ?: return
                        val imgWidth = resource.width
                        val imgHeight = resource.height
                        val width = target.width
                        val height = target.height

                        val matrix = Matrix()
                        // Shrinks only, keeping the aspect ratio: a 400x200 image in a 200x200
                        // view gets min(0.5, 1.0) = 0.5 and is drawn at 200x100, while an image
                        // that fits keeps scale 1.
                        val scale: Float =
                                if (imgWidth > width || imgHeight > height) min(
                                        width / imgWidth.toFloat(),
                                        height / imgHeight.toFloat()
                                ) else 1f
                        matrix.postScale(scale, scale)

                        val isLeft = imgGravity == Gravity.END

                        // Only END gravity is translated: with the 200x100 result above, dx = 200
                        // - 200 = 0 and dy = (200 - 100) / 2 = 50, so the image sits at the right
                        // edge and is centred vertically; any other gravity leaves it at the top
                        // left.
                        if (isLeft) {
                            val dx = width - (imgWidth * scale)
                            val dy = (height - (imgHeight * scale)) / 2
                            matrix.postTranslate(dx, dy)
                        }

                        target.imageMatrix = matrix
                    }
                }
            })
}

@BindingAdapter("galleryModel", "galleryImagePlaceholder", requireAll = false)
fun ImageView.loadSentosaGalleryImage(
        model: SentosaGalleryModel?,
        placeholder: Drawable?
) {
    if (model == null) return
    val data: Any = when (model.model.source) {
        GalleryItemSource.Local -> model.model.filePath
        GalleryItemSource.Product -> {
            // An empty path falls back to decoding the thumbnail bytes, so Glide receives a Bitmap
            // instead of a path.
            model.model.filePath.ifEmpty {
                BitmapFactory.decodeByteArray(model.thumbnail, 0, model.thumbnail.size)
            }
        }
        GalleryItemSource.Cache, GalleryItemSource.Api -> {
            // source cache/api has a stored path -> use it
            if (model.model.filePath.isNotEmpty()) {
                model.model.filePath
            } else {
                // source cache/api has no stored path -> create path from provider
                val path = SentosaGalleryPathProvider(context).providePath(model.model)
                File(path, model.model.name)
            }
        }
        // Glide treats an Int as a resource id; a path that is not a number throws
        // NumberFormatException.
        GalleryItemSource.LocalDemo -> model.model.filePath.toInt()
    }

    Glide.with(context)
            .load(data)
            .also { placeholder?.also(it::placeholder) }
            .into(this)
}

@BindingAdapter("galleryModel", "galleryImagePlaceholder", "galleryErrorDrawable", "galleryFtpConfig", requireAll = false)
fun ImageView.loadIcpGalleryImage(
        model: ICPGalleryItemModel?,
        placeholder: Drawable?,
        errorDrawable: Drawable?,
        configuration: ConnectedProductFtpConfiguration?
) {
    if (model == null) return
    val data: Any = when (model.source) {
        GalleryItemSource.Local -> model.file
        // Product items are wrapped with their type and FTP configuration, which defaults to
        // Singapur when the binding supplies none.
        GalleryItemSource.Product -> FtpInfoModel(
                FtpFileModel(model.file, model.type),
                configuration ?: ConnectedProductFtpConfiguration.Singapur
        )
        GalleryItemSource.Cache, GalleryItemSource.Api -> {
            // source cache/api has a stored path -> use it
            if (model.file.isNotEmpty()) {
                model.file
            } else {
                // source cache/api has no stored path -> create path from provider
                val path = GalleryPathProvider(context).providePath(model)
                File(path, model.name)
            }
        }
        GalleryItemSource.LocalDemo -> model.file.toInt()
    }

    Glide.with(context)
            .load(data)
            .also { errorDrawable?.also(it::error) }
            .also { placeholder?.also(it::placeholder) }
            .into(this)
}
