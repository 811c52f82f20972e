/*
 * Holds five optional display values, three of them annotated as string resources, and gives them
 * value semantics. Two instances are equal when every field matches, and hashCode and toString are
 * built from the same five fields in the same order.
 */
package de.melledor.spo.hunting.shared.dialogs

import androidx.annotation.StringRes

class LoadingDataModel(
    @StringRes val title: Int? = null,
    val message: String? = null,
    @StringRes val imageSubtitle: Int? = null,
    @StringRes val buttonText: Int? = null,
    val image: Int? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingDataModel) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (imageSubtitle != other.imageSubtitle) return false
        if (buttonText != other.buttonText) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and each step multiplies by 31 before adding the next field.
        // Models that equals reports as equal therefore always get the same hash.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (imageSubtitle?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoadingDataModel(title=$title, message=$message, imageSubtitle=$imageSubtitle, buttonText=$buttonText, image=$image)"
    }


}
