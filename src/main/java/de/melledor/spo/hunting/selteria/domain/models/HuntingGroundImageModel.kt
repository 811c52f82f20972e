/*
 * Tags hunting-ground entry images with a fixed document type, and is open to subclassing.
 */
package de.melledor.spo.hunting.selteria.domain.models

import de.melledor.spo.hunting.shared.models.image.BaseImageModel

open class HuntingGroundImageModel : BaseImageModel() {
    override val documentType: String
        get() = "huntingground.entry.image"
}
