/*
 * Minimal image contract: an optional url and an online-only check.
 */
package de.melledor.spo.hunting.shared.models.image

interface IImageModel {

    val url: String?

    fun isOnlineOnly(): Boolean
}
