/*
 * Adapts a hunting-ground diary entry to IDiaryEntryModel. Identity, animal, date, positions,
 * hunting type, ownership and favorite state come from the constructor, and the other overridden
 * members are fixed to null, empty or false defaults. Properties with private setters can change
 * only inside this class, and nothing here assigns them, so they keep their defaults. Only the
 * constructor values take part in the generated equals, hashCode and copy, so two entries with
 * equal parameters compare equal.
 */
package de.melledor.spo.hunting.selteria.domain.models

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.models.DiaryAnimalModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.diary.models.DiaryProductModel
import de.melledor.spo.hunting.diary.models.DiaryProfileModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.IDiaryProductModel
import de.melledor.spo.hunting.diary.models.IDiaryShotModel
import de.melledor.spo.hunting.diary.models.IDiaryWeatherModel
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberModel

import org.joda.time.DateTime

/**
 * Only id, animal and isOwn are non-nullable, so every instance carries them, while the remaining
 * parameters may be null.
 */
data class HuntingGroundDiaryModel(override val id: Long,
                   override val animal: DiaryAnimalModel,
                   override val date: DateTime?,
                   override val type: DiaryEntryType?,
                   override val image: DiaryImageModel?,
                   override val shooterLatLng: LatLng?,
                   override val targetLatLng: LatLng?,
                   override val huntingType: JournalEntryHuntingType?,
                   override val isFavorite: Boolean?,
                   override val huntingGround: DiaryHuntingGroundModel?,
                   override val owner: UserInfoModel?,
                   override val isOwn: Boolean): IDiaryEntryModel {

    /**
     * created and modified stay null because no code here sets them, unlike the area model, which
     * stamps the current time.
     */
    override var created: DateTime? = null
        private set
    override var modified: DateTime? = null
        private set
    override var mapLatLng: LatLng? = null
        private set
    override var weather: IDiaryWeatherModel? = null
        private set
    override val name: String = ""
    override val syncId: String = ""
    /**
     * Each instance builds its own DiaryProductModel from a null first argument and an empty list,
     * so myProducts is never null.
     */
    override val myProducts: IDiaryProductModel = DiaryProductModel(null, emptyList())
    override var ammunitionProfile: DiaryProfileModel? = null
        private set
    override val groups: List<DiaryGroupModel> = emptyList()
    override var shot: IDiaryShotModel? = null
        private set
    override val huntingGroundPois: List<HuntingGroundPoiModel> = emptyList()
    override val images: List<DiaryImageModel> = emptyList()
    override var notes: String? = null
        private set
    override val members: List<SharingMemberModel> = emptyList()
    override val comments: List<NewsCommentModel> = emptyList()
    /**
     * isLiked stays null, which is distinct from false, while isShared below is non-nullable and
     * starts false.
     */
    override var isLiked: Boolean? = null
        private set
    override var isShared: Boolean = false
        private set
}
