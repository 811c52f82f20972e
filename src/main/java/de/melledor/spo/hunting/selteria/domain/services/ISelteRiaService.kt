/*
 * Declares the hunting ground operations the domain layer exposes as RxJava Singles: loading lists
 * and single grounds, saving, syncing, sharing, visibility, members, points of interest, diary
 * entries, images and heat map uploads. Operations returning Single<Unit> signal only completion
 * or error. The others emit the resulting model.
 */
package de.melledor.spo.hunting.selteria.domain.services

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.data.cache.HeatMapPointModel

import io.reactivex.Single

interface ISelteRiaService {
    fun getHuntingGroundImages(imagesUrl: Long, groundId: Long): Single<Unit>
    fun getSelteRia(loadMoreData: Boolean): Single<List<HuntingGroundModel>>
    fun setHuntingGroundVisibility(groundId: Long, visibility: Boolean): Single<HuntingGroundModel>
    /**
     * Unlike most methods here, this emits the HeatMapApiModel rather than a domain model.
     */
    fun uploadHeatMap(groundId: Long, points: List<HeatMapPointModel>): Single<HeatMapApiModel>
    fun saveHuntingGround(model: HuntingGroundModel): Single<HuntingGroundModel>
    fun syncHuntingGround(model: HuntingGroundModel): Single<HuntingGroundModel>
    fun addDiaryEntry(huntingGroundId: Long, entry: HuntingGroundDiaryModel): Single<Unit>
    fun fetchDiaryEntry(huntingGroundId: Long, entryId: Long): Single<IDiaryEntryModel>
    fun getSelteRiaOverview(): Single<List<HuntingGroundModel>>
    fun addPoi(model: HuntingGroundModel, poi: HuntingGroundPoiModel): Single<HuntingGroundModel>
    /**
     * The ground is identified by its Long id here, while most sibling methods take the full
     * model.
     */
    fun updateSharedState(model: Long, shared: Boolean): Single<HuntingGroundModel>
    fun addMembers(model: HuntingGroundModel, members: List<HuntingGroundMemberModel>): Single<HuntingGroundModel>
    fun removePoi(model: HuntingGroundModel, poiId: Long): Single<HuntingGroundModel>
    /**
     * The member to remove is passed as a whole HuntingGroundMemberModel.
     */
    fun removeMember(model: HuntingGroundModel, userId: HuntingGroundMemberModel): Single<HuntingGroundModel>
    fun refreshHuntingGround(model: HuntingGroundModel): Single<HuntingGroundModel>
    fun deleteHuntingGround(huntingGround: HuntingGroundModel): Single<Unit>
    /**
     * Takes the ground models themselves, not ids.
     */
    fun removeSelteRia(groundIds: List<HuntingGroundModel>): Single<Unit>
    fun createHuntingGround(model: HuntingGroundModel): Single<HuntingGroundModel>
    fun updateHuntingGround(model: HuntingGroundModel): Single<HuntingGroundModel>
    fun leaveHuntingGround(huntingGround: HuntingGroundModel): Single<Unit>
}
