/*
 * Holds one diary animal as a mutable Gson-mapped object; every field starts null, so keys missing
 * from the JSON stay null.
 */
package de.melledor.spo.hunting.diary.models

import com.google.gson.annotations.SerializedName

class DiaryAnimalModel {
    var age: Double? = null

    /**
     * The JSON key differs from the property name, here and at specialObservation.
     */
    @SerializedName(value = "description")
    var descriptionText: String? = null

    var images: List<DiaryUploadMediaModel>? = null

    var sex: AnimalSex? = null

    @SerializedName(value = "specialObservation")
    var specialObservations: String? = null

    var species: String? = null

    var trophy: String? = null

    var weight: Double? = null
}
