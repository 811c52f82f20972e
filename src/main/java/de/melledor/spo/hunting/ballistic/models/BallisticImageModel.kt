package de.melledor.spo.hunting.ballistic.models

import de.melledor.spo.hunting.shared.models.image.BaseImageModel

/**
 * An image model that reports the ballistic entry document type unless a subclass overrides it.
 */
open class BallisticImageModel : BaseImageModel() {
    override val documentType: String
        get() = "ballistic.images.entry"
}
