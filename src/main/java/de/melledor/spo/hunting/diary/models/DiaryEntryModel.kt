/*
 * Holds one hunting diary entry as an immutable value implementing IDiaryEntryModel. The primary
 * constructor takes every field. The secondary constructors build a blank entry, or copy another
 * IDiaryEntryModel while replacing only its favorite flag or its group list. The name, image and
 * mapLatLng properties are computed from the stored fields on each read.
 */
package de.melledor.spo.hunting.diary.models

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberModel

import org.joda.time.DateTime

/**
 * As a data class, equals, hashCode and copy cover only these constructor parameters, so the
 * computed properties below play no part in equality.
 */
data class DiaryEntryModel(
    override val id: Long,
    override val created: DateTime,
    override val modified: DateTime,
    override val animal: DiaryAnimalModel,
    override val shot: IDiaryShotModel?,
    override val weather: IDiaryWeatherModel?,
    override val ammunitionProfile: DiaryProfileModel?,
    override val date: DateTime?,
    override val type: DiaryEntryType?,
    override val images: List<DiaryImageModel>,
    override val shooterLatLng: LatLng?,
    override val targetLatLng: LatLng?,
    override val huntingType: JournalEntryHuntingType?,
    override val syncId: String,
    override val myProducts: IDiaryProductModel,
    override val isFavorite: Boolean?,
    override val groups: List<DiaryGroupModel>,
    override val notes: String?,
    override val huntingGround: DiaryHuntingGroundModel?,
    override val huntingGroundPois: List<HuntingGroundPoiModel>,
    override val owner: UserInfoModel? = null,
    override val isOwn: Boolean,
    override val isShared: Boolean,
    override val members: List<SharingMemberModel>,
    override val isLiked: Boolean?,
    override val comments: List<NewsCommentModel>
) : IDiaryEntryModel {

    /**
     * Blank entry with id 0, empty lists, false flags and most references null. Created and
     * modified take the time of construction, so two blank entries made at different moments are
     * not equal.
     */
    constructor() : this(
        0L,
        DateTime.now(),
        DateTime.now(),
        DiaryAnimalModel(),
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        null,
        null,
        null,
        "",
        DiaryProductModel(null, emptyList()),
        null,
        emptyList(),
        null,
        null,
        emptyList(),
        null,
        false,
        false,
        emptyList(),
        false,
        emptyList()
    )

    /**
     * Copies every field from entry but takes isFavorite from the argument. If the source returns
     * null for created or modified, the current time is used instead.
     */
    constructor(entry: IDiaryEntryModel, isFavorite: Boolean?) : this(
        entry.id, entry.created ?: DateTime.now(), entry.modified ?: DateTime.now(), entry.animal,
        entry.shot, entry.weather, entry.ammunitionProfile,
        entry.date, entry.type,
        entry.images, entry.shooterLatLng,
        entry.targetLatLng, entry.huntingType, entry.syncId, entry.myProducts, isFavorite,
        entry.groups, entry.notes, entry.huntingGround, entry.huntingGroundPois,
        entry.owner, entry.isOwn, entry.isShared, entry.members, entry.isLiked, entry.comments
    )

    /**
     * Same copy as above, except the group list comes from the argument and isFavorite is kept
     * from entry.
     */
    constructor(
        entry: IDiaryEntryModel,
        groups: List<DiaryGroupModel>
    ) : this(
        entry.id, entry.created ?: DateTime.now(), entry.modified ?: DateTime.now(), entry.animal,
        entry.shot, entry.weather, entry.ammunitionProfile, entry.date, entry.type,
        entry.images, entry.shooterLatLng,
        entry.targetLatLng, entry.huntingType, entry.syncId, entry.myProducts, entry.isFavorite,
        groups, entry.notes, entry.huntingGround, entry.huntingGroundPois,
        entry.owner, entry.isOwn, entry.isShared, entry.members, entry.isLiked, entry.comments
    )

    /**
     * Falls back to an empty string when the animal has no description, so name is never null.
     */
    override val name: String get() {
        return animal.descriptionText ?: ""
    }

    /**
     * First image in the list, or null when images is empty.
     */
    override val image: DiaryImageModel? get() {
        return images.firstOrNull()
    }

    /**
     * The map position is the shooter's location, not the target's, and is null when no shooter
     * location is set.
     */
    override val mapLatLng: LatLng? get() = shooterLatLng
}
