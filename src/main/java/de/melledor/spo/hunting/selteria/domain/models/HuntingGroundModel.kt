/*
 * Holds one hunting ground together with its images, messages, diary entries, points of interest,
 * boundary points, map filters, areas, members and owner.
 */
package de.melledor.spo.hunting.selteria.domain.models

import de.melledor.spo.hunting.selteria.presentation.models.consts.MapFilter
import de.melledor.spo.hunting.shared.extensions.dateTimeKey
import de.melledor.spo.hunting.shared.models.UserInfoModel
import org.joda.time.DateTime
import java.io.Serializable

/**
 * The var fields can be reassigned after construction, and like every primary-constructor property
 * they count in equals and hashCode, so the model's hash changes with them.
 */
data class HuntingGroundModel(
    // Default id is the negated time key of the current moment
    val id: Long = -dateTimeKey(DateTime.now()),
    val created: DateTime = DateTime(),
    val modified: DateTime = DateTime(),
    val name: String = "",
    val isFavourite: Boolean = false,
    var groundSizeTotal: Double = 0.0,
    var noGoSizeTotal: Double = 0.0,
    val notes: String? = null,
    var images: List<HuntingGroundImageModel> = listOf(),
    val messages: List<HuntingGroundMessageModel> = listOf(),
    var diaryFeed: List<HuntingGroundDiaryModel> = listOf(),
    val pois: List<HuntingGroundPoiModel> = listOf(),
    private val points: List<HuntingGroundAreaPoint> = listOf(),
    var fiters: List<MapFilter> = listOf(),
    var areas: List<HuntingGroundAreaModel> = listOf(),
    val members: List<HuntingGroundMemberModel> = listOf(),
    val owner: UserInfoModel? = null,
    val isOwnGround: Boolean = false,
    val isShared: Boolean = false
) : Serializable {

    /**
     * Computed once at construction in ascending order, and stable for equal orders. Being a body
     * property, it is left out of equals, hashCode and toString.
     */
    val sortedPoints = this.points.sortedBy { it.order }
}
