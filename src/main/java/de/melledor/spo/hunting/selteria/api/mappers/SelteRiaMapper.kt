/*
 * Converts hunting grounds between the API models exchanged with the server and the app's domain
 * models, in both directions, together with their nested messages, points of interest, areas,
 * diary entries and members. The inbound direction replaces missing optional values with defaults:
 * the current time, zero, false or an empty list or string. The outbound direction copies domain
 * values across mostly as they are. The ground-level methods hand each nested list to the per-item
 * methods, and user info is converted through UserInfoMapper.
 */
package de.melledor.spo.hunting.selteria.api.mappers

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.selteria.api.consts.HuntingGroundAreaTypeApi
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundAreaApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundDiaryApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundDiaryPositionApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMemberApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMessageApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundPoiApiModel
import de.melledor.spo.hunting.selteria.domain.models.GeoPointModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMessageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundAreaType
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

import java.util.ArrayList

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Holds no fields, so one instance can be injected and shared; every method works only on its
 * arguments.
 */
class SelteRiaMapper @Inject constructor() {
        /**
         * Null nested lists become empty lists, and points are sorted by their order field. Each
         * diary entry also receives the whole API ground so it can carry a summary of it. When
         * created or modified is missing, each calls DateTime.now() separately, so the two values
         * can differ by a few milliseconds. Only the owner conversion is wrapped in a try, so a
         * failing message or member conversion still aborts the whole ground.
         */
        fun toDomainGround(param: HuntingGroundApiModel): HuntingGroundModel {
            return HuntingGroundModel(
                id = param.id,
                created = param.created ?: DateTime.now(),
                modified = param.modified ?: DateTime.now(),
                name = param.name.orEmpty(),
                isFavourite = param.isFavourite ?: false,
                groundSizeTotal = param.groundSizeTotal ?: 0.0,
                noGoSizeTotal = param.noGoSizeTotal ?: 0.0,
                notes = param.notes,
                images = param.images.orEmpty(),
                messages = param.messages?.map(::toDomainMessage).orEmpty(),
                pois = param.pois?.map(::toDomainPoi).orEmpty(),
                points = param.points.orEmpty().sortedBy { it.order },
                areas = param.areas.map(::toDomainArea),
                diaryFeed = param.diaryEntries?.map { toDomainDiaryEntry(param,it) }.orEmpty(),
                members = toDomainMembers(param.members),
                // An owner that cannot be mapped is left unset
                owner = param.owner?.let { try { UserInfoMapper.toUserInfoModel(it) } catch (e: Exception) { null } },
                isOwnGround = param.isOwnGround ?: false,
                isShared = param.isShared ?: false
            )
        }

        /**
         * Messages and members are built inline here rather than through helper methods. Areas go
         * through toApiArea, which throws for an outline-type area, so one such area in the list
         * fails the whole conversion.
         */
        fun toApiGround(param: HuntingGroundModel): HuntingGroundApiModel {
            return HuntingGroundApiModel(
                id = param.id,
                created = param.created,
                modified = param.modified,
                name = param.name,
                isFavourite = param.isFavourite,
                groundSizeTotal = param.groundSizeTotal,
                noGoSizeTotal = param.noGoSizeTotal,
                notes = param.notes,
                images = param.images,
                messages = param.messages.map { i-> HuntingGroundMessageApiModel(i.id, i.huntingGroundId, i.content, i.created, i.modified, UserInfoMapper.toUserInfoApiModel(i.userInfo), i.isNew) },
                pois = param.pois.map(::toApiPoi),
                points = param.sortedPoints,
                areas = param.areas.map(::toApiArea),
                diaryEntries = toApiDiaryEntries(param.diaryFeed),
                members = param.members.map { m -> HuntingGroundMemberApiModel(UserInfoMapper.toUserInfoApiModel(m.member), m.permission) },
                owner = param.owner?.let { o -> UserInfoMapper.toUserInfoApiModel(o) },
                isOwnGround = param.isOwnGround,
                isShared = param.isShared
            )
        }

        /**
         * A null list yields an empty list, and a member without a permission becomes a Viewer.
         * The member's user is cast to UserInfoApiModel, and no try surrounds it, so a missing
         * user or a failing conversion aborts the whole list.
         */
        fun toDomainMembers(list: List<HuntingGroundMemberApiModel>?): List<HuntingGroundMemberModel> {
            return list?.map {
                HuntingGroundMemberModel(
                    member = UserInfoMapper.toUserInfoModel(it.member as UserInfoApiModel),
                    permission = it.permission ?: HuntingGroundPermissionModel.Viewer
                )
            }.orEmpty()
        }

        /**
         * A position object is always sent, even when both coordinates are null. In that case all
         * four fields are null. The image and the ground summary held by the domain entry are not
         * sent back.
         */
        fun toApiDiaryEntry(apiModel: HuntingGroundDiaryModel): HuntingGroundDiaryApiModel {
            return HuntingGroundDiaryApiModel(
                id = apiModel.id,
                animal = apiModel.animal,
                date = apiModel.date,
                type = apiModel.type,
                position = HuntingGroundDiaryPositionApiModel(
                    targetLatitude = apiModel.targetLatLng?.latitude,
                    targetLongitude = apiModel.targetLatLng?.longitude,
                    shooterLatitude = apiModel.shooterLatLng?.latitude,
                    shooterLongitude = apiModel.shooterLatLng?.longitude
                ),
                huntingType = apiModel.huntingType,
                isFavorite = apiModel.isFavorite,
                owner = apiModel.owner?.let { o -> UserInfoMapper.toUserInfoApiModel(o) },
                isOwn = apiModel.isOwn
            )
        }
        fun toDomainDiaryEntry(ground: HuntingGroundApiModel, apiModel: HuntingGroundDiaryApiModel): HuntingGroundDiaryModel {
            return HuntingGroundDiaryModel(
                id = apiModel.id,
                animal = apiModel.animal,
                date = apiModel.date,
                type = apiModel.type,
                image = apiModel.animal.images?.firstOrNull(),
                shooterLatLng = if (apiModel.position?.shooterLatitude != null && apiModel.position?.shooterLongitude != null)
                    LatLng(apiModel.position?.shooterLatitude!!, apiModel.position?.shooterLongitude!!) else null,
                targetLatLng = if (apiModel.position?.targetLatitude != null && apiModel.position?.targetLongitude != null)
                    LatLng(apiModel.position?.targetLatitude!!, apiModel.position?.targetLongitude!!) else null,
                huntingType = apiModel.huntingType,
                isFavorite = apiModel.isFavorite,
                huntingGround = DiaryHuntingGroundModel(
                    id = ground.id,
                    name = ground.name ?: "",
                    poisCount = ground.pois?.count() ?: 0,
                    points = ground.points ?: listOf()),
                owner = apiModel.owner?.let { o ->
                    try { UserInfoMapper.toUserInfoModel(o) } catch (e: Exception) { null }
                },
                isOwn = apiModel.isOwn ?: true
            )
        }

        fun toDiaryGround(model: HuntingGroundModel): DiaryHuntingGroundModel {
            return DiaryHuntingGroundModel(
                id = model.id,
                name = model.name,
                poisCount = model.pois.size,
                points = model.sortedPoints)
        }


        /**
         * Passes the arguments by position, so they must follow the constructor order of
         * HuntingGroundAreaApiModel.
         */
        fun toApiArea(param: HuntingGroundAreaModel): HuntingGroundAreaApiModel {
            return HuntingGroundAreaApiModel(
                param.id,
                param.created,
                param.modified,
                when (param.type) {
                    HuntingGroundAreaType.NoGoArea -> HuntingGroundAreaTypeApi.NoGoArea
                    // The outline type has no API counterpart, so callers may pass only no-go
                    // areas here.
                    HuntingGroundAreaType.HuntingGroundArea -> throw IllegalArgumentException("the ground's outline is not an area")
                },
                points = param.sortedPoints
            )
        }

        /**
         * The when has a single branch, so NoGoArea must be the only API area type for it to be
         * exhaustive. The id and timestamps are set after construction because the constructor
         * takes only the type and the points.
         */
        fun toDomainArea(param: HuntingGroundAreaApiModel): HuntingGroundAreaModel {
            return when (param.type) {
                HuntingGroundAreaTypeApi.NoGoArea -> HuntingGroundAreaModel(HuntingGroundAreaType.NoGoArea, param.points).apply {
                    this.id = param.id
                    this.created = param.created ?: org.joda.time.DateTime.now()
                    this.modified = param.modified ?: org.joda.time.DateTime.now()
                }
            }
        }

        /**
         * Converts each entry with toApiDiaryEntry and collects the results into the ArrayList
         * this method declares.
         */
        fun toApiDiaryEntries(apiModel: List<HuntingGroundDiaryModel>): ArrayList<HuntingGroundDiaryApiModel> =
            apiModel.map(::toApiDiaryEntry).toCollection(ArrayList())

        fun toDomainMessage(param: HuntingGroundMessageApiModel) =
            HuntingGroundMessageModel(
                id = param.id!!,
                huntingGroundId = param.huntingGroundId!!,
                content = param.content ?: "",
                created = param.created ?: DateTime.now(),
                modified =  param.modified ?: DateTime.now(),
                userInfo = UserInfoMapper.toUserInfoModel(param.user!!),
                isNew = param.isNew ?: false
            )

        /**
         * useViewingDirection is true exactly when the API sends a direction. The value is widened
         * to Double before HuntingGroundViewingDirection.fromDouble. With no direction, the POI
         * gets false and null.
         */
        fun toDomainPoi(apiModel: HuntingGroundPoiApiModel) =
            HuntingGroundPoiModel(
                id = apiModel.id,
                name = apiModel.name,
                category = apiModel.category,
                notes = apiModel.notes ?: "",
                useViewingDirection = apiModel.viewingDirection != null,
                viewingDirection = apiModel.viewingDirection?.let {   HuntingGroundViewingDirection.fromDouble(it.toDouble()) },
                location = GeoPointModel(
                    latitude = apiModel.latitude,
                    longitude = apiModel.longitude
                )
            )

        fun toApiPoi(model: HuntingGroundPoiModel) =
            HuntingGroundPoiApiModel(
                id = model.id,
                name = model.name,
                category = model.category ?: HuntingGroundPoiCategory.Others,
                notes = model.notes,
                viewingDirection = model.viewingDirection?.compassAngle,
                latitude = model.location.latitude,
                longitude = model.location.longitude
            )
}
