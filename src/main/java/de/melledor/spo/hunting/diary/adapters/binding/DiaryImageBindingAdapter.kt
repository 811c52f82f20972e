/*
 * Binds a diary image model into an ImageView, choosing the source by media type. A null model or
 * type shows the error drawable if one is given, otherwise a bundled no-image resource. Images
 * load through Glide from the server thumbnail link or a local file. Videos use an existing local
 * file first, then the server thumbnail, and skip Glide's memory cache. Every Glide path copies
 * the view's scale type: centerCrop only for CENTER_CROP, fitCenter for everything else.
 */
package de.melledor.spo.hunting.diary.adapters.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.shared.providers.ImageProvider

/**
 * With requireAll = false, layouts may set any subset of the three attributes, and the missing
 * ones arrive as null.
 */
@BindingAdapter(value = ["src", "placeholder", "errorImage"], requireAll = false)

fun bindDiaryImage(
  view: ImageView,
  model: DiaryImageModel?,
  placeholderDrawable: Drawable?,
  errorImageDrawable: Drawable?
) {

  // model?.type is null both when the model is null and when its type is null, so both cases take
  // the first branch.
  when (model?.type) {
    null -> {
      if (errorImageDrawable == null) {
        // binds default placeholder if there is no image
        val resource: Int = R.drawable.ic_no_image
        Glide.with(view.context).asBitmap().load(resource).dontAnimate()
          .apply {
            when (view.scaleType) {
              ImageView.ScaleType.CENTER_CROP -> centerCrop()
              else -> fitCenter()
            }
          }.into(view)
      } else {
        view.setImageDrawable(errorImageDrawable)
      }
    }
    MediaTypeApiModel.Image -> {
      Glide.with(view.context).asBitmap().run {
        val uri = when (model.imageType) {
          // A null imageType is treated like Server, so the thumbnail link is loaded, and that
          // link can itself be null.
          null, GlobalConstants.ImageStatus.Server -> load(model.links?.thumbnail)
          // A Local image is loaded from the file that ImageProvider resolves for the model's
          // imageId.
          GlobalConstants.ImageStatus.Local -> load(ImageProvider.getImageFile(view.context, model.imageId))
        }.dontAnimate()


        if (placeholderDrawable != null) {
          uri.placeholder(placeholderDrawable)
        }

        if (errorImageDrawable != null) {
          uri.error(errorImageDrawable)
        }
        uri.apply {
          when (view.scaleType) {
            ImageView.ScaleType.CENTER_CROP -> centerCrop()
            else -> fitCenter()
          }
        }.into(view)

      }
    }
    MediaTypeApiModel.Video -> {
      // A local file counts only when the model has an imageId and the file exists on disk.
      val localImageFile = model.imageId?.let {
        ImageProvider.getImageFile(view.context, it)
      }?.takeIf { it.exists() }
      val resourceThumbnail: String? = model.links?.thumbnail

      // This is set before a source is chosen, so the error thumbnail shows when there is neither
      // a local file nor a server link.
      view.setImageResource(R.drawable.ic_error_thumbnail_image)

      // binds local image first if there is one
      if (localImageFile != null || resourceThumbnail != null) {

        // loads the local image, otherwise the server thumbnail
        Glide.with(view.context).load(localImageFile ?: resourceThumbnail)
          .apply {
            when (view.scaleType) {
              ImageView.ScaleType.CENTER_CROP -> centerCrop()
              else -> fitCenter()
            }
          }
          .skipMemoryCache(true)
          .apply { if (placeholderDrawable != null) placeholder(placeholderDrawable) }
          .into(view)




      } else {
        // binds default placeholder if there is no thumbnail
        view.setImageResource(R.drawable.ic_error_thumbnail_image)
      }
    }

  }

}
