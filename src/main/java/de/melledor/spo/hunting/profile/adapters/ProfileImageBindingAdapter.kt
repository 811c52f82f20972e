/*
 * Binds a user's avatar to an ImageView through Glide, drawn as a circle. The image comes from a
 * local file looked up by model id, or from the model's url. The user's two upper-cased initials
 * show as a placeholder while it loads. A null avatar, or an empty first or last name, leaves the
 * view untouched.
 */
package de.melledor.spo.hunting.profile.adapters

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

import de.melledor.spo.hunting.shared.drawables.InitialsTextDrawable
import de.melledor.spo.hunting.shared.interfaces.IUserAvatar
import de.melledor.spo.hunting.shared.models.image.BaseImageModel
import de.melledor.spo.hunting.shared.providers.ImageProvider

@BindingAdapter("android:profileImage")
fun ImageView.setProfileImage(avatar: IUserAvatar?) {
    if (avatar == null) {
        return
    }

    val firstName = avatar.firstName
    val lastName = avatar.lastName
    // Both names must be non-empty because the first character of each is read below; otherwise
    // the method returns and the view keeps whatever it showed before.
    if (firstName.isEmpty() || lastName.isEmpty()) {
        return
    }

    // For example, first name "anna" and last name "berg" give the placeholder text "AB".
    val mainInitial = Character.toUpperCase(firstName[0])
    val lastInitial = Character.toUpperCase(lastName[0])
    val initialsPlaceholder = "$mainInitial$lastInitial"
    val imageModel = avatar.imageModel

    val imageRequestBuilder = Glide.with(context)
        .asBitmap()
        .let {
            if (imageModel is BaseImageModel) {
                // without an url the image is taken from the image provider by model id
                if (avatar.imageModel?.url == null) {
                    it.load(ImageProvider.getImageFile(context, imageModel.modelID))
                } else {
                    it.load(avatar.imageModel?.url)
                }
            } else {
                it.load("")
            }
        }
        .placeholder(InitialsTextDrawable(initialsPlaceholder))

    // shared circle crop options, created on first use

    imageRequestBuilder
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}
