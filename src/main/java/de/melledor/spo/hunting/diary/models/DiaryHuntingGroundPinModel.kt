/*
 * Copies a diary entry's type, map position, species and date into a map pin when the pin is
 * constructed.
 */
package de.melledor.spo.hunting.diary.models

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.diary.models.api.DiaryEntryType

import org.joda.time.DateTime

class DiaryHuntingGroundPinModel(
    model: IDiaryEntryModel
) {
    /**
     * These values are read once, so later reassignments on the model do not reach the pin.
     */
    val entryType: DiaryEntryType? = model.type
    val mapCoordinates: LatLng? = model.mapLatLng
    val title: String? = model.animal.species
    val date: DateTime? = model.date
}
