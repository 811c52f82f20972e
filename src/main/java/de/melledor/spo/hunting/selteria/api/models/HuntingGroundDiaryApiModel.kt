/*
 * Holds one hunting ground diary entry as Gson maps it. The date is read through
 * GsonUnixDateAdapter, and the animal, position and owner are nested models of their own.
 */
package de.melledor.spo.hunting.selteria.api.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.models.DiaryAnimalModel
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel
import org.joda.time.DateTime

data class HuntingGroundDiaryApiModel(
    @SerializedName("id") val id: Long,
    @SerializedName("animal") val animal: DiaryAnimalModel,
    @SerializedName("date") @JsonAdapter(GsonUnixDateAdapter::class) val date: DateTime?,
    @SerializedName("type") val type: DiaryEntryType?,
    @SerializedName("position") val position: HuntingGroundDiaryPositionApiModel?,
    @SerializedName("hunt") val huntingType: JournalEntryHuntingType?,
    @SerializedName("isFavorite") val isFavorite: Boolean?,
    @SerializedName("owner") val owner: UserInfoApiModel?,
    @SerializedName("isOwn") val isOwn: Boolean?
)
