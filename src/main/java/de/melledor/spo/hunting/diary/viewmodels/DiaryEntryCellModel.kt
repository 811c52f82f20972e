/*
 * Reads the fields a diary list cell displays from one IDiaryEntryModel once, during construction.
 * The cell does not follow later reassignments on the entry, apart from what it reaches through
 * the kept entry reference.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.models.UserInfoModel
import org.joda.time.DateTime

class DiaryEntryCellModel
internal constructor(entry: IDiaryEntryModel, @JvmField val settings: IGlobalSettings) {

    val entry: IDiaryEntryModel
    val date: DateTime?
    val type: DiaryEntryType?
    val species: String?
    val weight: Measurement<UnitWeight>?
    val image: DiaryImageModel?
    val favorite: Boolean?
    val owner: UserInfoModel?
    val shared: Boolean?

    init {
        this.entry = entry
        entry.id

        this.date = entry.date
        this.type = entry.type
        this.species = entry.animal.species

        val weightValue = entry.animal.weight

        // The stored weight is taken as kilograms: 12.5 becomes a Measurement of 12.5 Kilograms,
        // and a null weight stays null.
        this.weight = if (weightValue == null) null else Measurement(weightValue, UnitWeight.Kilograms)
        this.image = entry.image
        this.favorite = entry.isFavorite
        this.owner = entry.owner
        this.shared = entry.isShared
    }
}
