/*
 * Declares the asynchronous contract for hunting-ground calls to the remote API, which
 * SelteRiaApiService implements. Every method returns a jdeferred Promise: the done value is the
 * result, the fail value is a Throwable and the progress value is an Int. Callers therefore
 * register callbacks rather than block.
 */
package de.melledor.spo.hunting.selteria.api.services

import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMembersUpdateModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundTransferApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel

import org.jdeferred.Promise

interface IApiSelteRiaService {

    fun followHuntingGround(huntingGroundId: Long): Promise<HuntingGroundApiModel, Throwable, Int>
    fun getSelteRia(): Promise<List<HuntingGroundApiModel>, Throwable, Int>
    fun createHuntingGround(huntingGround: HuntingGroundApiModel): Promise<HuntingGroundApiModel, Throwable, Int>
    fun updateHuntingGround(huntingGround: HuntingGroundApiModel): Promise<HuntingGroundApiModel, Throwable, Int>
    fun getHuntingGroundSummary(id: Long): Promise<HuntingGroundApiModel, Throwable, Int>
    fun uploadImage(imgModel: HuntingGroundUploadImageModel): Promise<HuntingGroundImageModel, Throwable, Int>
    fun getHuntingGroundDetails(id: Long): Promise<HuntingGroundApiModel, Throwable, Int>
    fun getOwnedSelteRia(): Promise<List<HuntingGroundApiModel>, Throwable, Int>
    fun getHuntingGround(id: Long): Promise<HuntingGroundApiModel, Throwable, Int>
    fun deleteHuntingGround(id: Long): Promise<HuntingGroundApiModel, Throwable, Int>
    fun leaveHuntingGround(id: Long): Promise<HuntingGroundApiModel, Throwable, Int>
    /**
     * Resolves with Unit, so callers learn only whether the call succeeded or failed.
     */
    fun resetHuntingGround(id: Long): Promise<Unit, Throwable, Int>
    fun hasHuntingGroundAccess(id: Long): Promise<Boolean, Throwable, Int>
    fun transferHuntingGround(id: Long, model: HuntingGroundTransferApiModel): Promise<HuntingGroundApiModel, Throwable, Int>
    fun updateMembers(id: Long, model: HuntingGroundMembersUpdateModel): Promise<Unit, Throwable, Int>
    /**
     * Takes the heat map first and the ground id second, which is the reverse of the other methods
     * that take an id. Keep callers' argument order in step with this.
     */
    fun uploadHeatMap(heatMapApiModel: HeatMapApiModel, id: Long): Promise<HeatMapApiModel, Throwable, Int>
    /**
     * Needs both the entry id and the owner's id. The implementation passes them to the endpoint
     * in this same order.
     */
    fun getDiary(id: Long, ownerId: Long): Promise<DiaryApiModel, Throwable, Int>
}
