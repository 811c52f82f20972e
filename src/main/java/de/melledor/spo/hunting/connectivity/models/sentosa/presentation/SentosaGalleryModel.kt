/*
 * Pairs thumbnail bytes with their item model; equals and hashCode are overridden so the byte
 * arrays are compared by content instead of by reference.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.presentation

data class SentosaGalleryModel(
    val thumbnail: ByteArray,
    val model: ICPSentosaGalleryItemModel
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SentosaGalleryModel

        if (!thumbnail.contentEquals(other.thumbnail)) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thumbnail.contentHashCode()
        result = 31 * result + model.hashCode()
        return result
    }
}
