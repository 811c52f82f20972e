/*
 * Read-only view of one diary entry, extending ISharingEntryModel. The mapToDiarySelectModel
 * extension in this package reads id, date, image and type from it. It also reads animal.species
 * to build a localized list entry. Most fields are nullable, so callers must handle entries that
 * lack date, shot, weather or location data.
 */
package de.melledor.spo.hunting.diary.models

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel
import org.joda.time.DateTime

interface IDiaryEntryModel : ISharingEntryModel {

    /**
     * Numeric id, passed as the id of DiarySelectModel.
     */
    val id: Long

    /**
     * Kept as a separate string id alongside the numeric id.
     */
    val syncId: String
    val name: String
    val date: DateTime?
    val image: DiaryImageModel?
    val images: List<DiaryImageModel>
    val groups: List<DiaryGroupModel>

    val modified: DateTime?
    val created: DateTime?

    val type: DiaryEntryType?
    val huntingType: JournalEntryHuntingType?

    val mapLatLng: LatLng?
    val shooterLatLng: LatLng?
    val targetLatLng: LatLng?

    val huntingGroundPois: List<HuntingGroundPoiModel>

    /**
     * Always present, unlike shot; its species may still be null, which gives an empty display
     * name.
     */
    val animal: DiaryAnimalModel
    val shot: IDiaryShotModel?

    val myProducts: IDiaryProductModel
    val weather: IDiaryWeatherModel?
    val notes: String?

    val ammunitionProfile: DiaryProfileModel?
    val huntingGround: DiaryHuntingGroundModel?

    val isFavorite: Boolean?
}
