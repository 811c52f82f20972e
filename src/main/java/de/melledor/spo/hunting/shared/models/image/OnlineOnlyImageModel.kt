/*
 * An image known only by a non-null url, always reported online-only.
 */
package de.melledor.spo.hunting.shared.models.image

class OnlineOnlyImageModel(override val url: String) : IImageModel {

    override fun isOnlineOnly(): Boolean = true

}
