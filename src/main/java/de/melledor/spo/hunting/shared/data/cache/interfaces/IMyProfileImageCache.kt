/*
 * Declares a cache holding a profile upload image. It reads the current entry, possibly null, or
 * removes or deletes an image.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel

interface IMyProfileImageCache {
    fun removeProfileUploadImage(itemToRemove: ProfileUploadImageModel?)

    fun entry(): ProfileUploadImageModel?

    fun deleteImage(images: ProfileUploadImageModel)
}
