/*
 * Defines a local store of hunting grounds in which messages, points of interest, diary entries,
 * areas and members are edited by rewriting the whole ground. Callers pass the current ground and
 * the changed item. The implementation builds a modified copy from the passed ground and writes it
 * back, so the passed ground should reflect the latest cached state.
 */
package de.melledor.spo.hunting.selteria.domain.services.cache

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundAreaApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundDiaryApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMemberApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMessageApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundPoiApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel

interface ISelteRiaServiceCache {
    fun getGround(id: Long): HuntingGroundApiModel?
    fun getAllGrounds(): List<HuntingGroundApiModel>
    /**
     * A null ownership clears every ground. True or false removes only the grounds whose
     * own-ground flag matches that value.
     */
    fun removeByOwnership(ownership: Boolean?)
    fun upsertMessage(huntingGround: HuntingGroundApiModel, message: HuntingGroundMessageApiModel)
    fun addGround(huntingGround: HuntingGroundApiModel)
    fun removeMessage(messageId: Long, huntingGround: HuntingGroundApiModel)
    /**
     * The dirty flag is passed unchanged to the underlying ground store.
     */
    fun storeGrounds(grounds: List<HuntingGroundApiModel>, dirty: Boolean)
    fun updateGround(huntingGround: HuntingGroundApiModel, dirty: Boolean)
    fun deleteGround(huntingGround: HuntingGroundApiModel)
    fun attachImages(entryId: Long, images: List<HuntingGroundImageModel>?)
    fun upsertPoi(huntingGround: HuntingGroundApiModel, poi: HuntingGroundPoiApiModel)
    fun upsertDiaryEntry(
        huntingGround: HuntingGroundApiModel,
        diaryEntry: HuntingGroundDiaryApiModel
    )

    fun upsertArea(huntingGround: HuntingGroundApiModel, area: HuntingGroundAreaApiModel)
    fun removeDiaryEntry(entryId: Long, huntingGround: HuntingGroundApiModel)
    fun updateMembers(
        huntingGround: HuntingGroundApiModel,
        members: List<HuntingGroundMemberApiModel>
    )

    fun removeArea(huntingGround: HuntingGroundApiModel, areaId: Int)
    /**
     * Unlike updateGround, this merges the ground by id into the full cached list and saves that
     * list as one batch.
     */
    fun putGround(huntingGround: HuntingGroundApiModel, dirty: Boolean)
    fun removePoi(poiId: Long, huntingGround: HuntingGroundApiModel)
}
