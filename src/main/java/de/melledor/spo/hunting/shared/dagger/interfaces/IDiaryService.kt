/*
 * Declares diary operations on domain models: entries, groups, visibility, hunting-ground links,
 * media and shared links. Group, visibility, linking and stats calls return RxJava Singles, while
 * listing, submitting, updating and deleting entries use jdeferred Promises. The bulk upload
 * returns a DeferredObject that resolves to a TaskResult.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.helpers.TaskResult
import io.reactivex.Single
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

interface IDiaryService {
    fun deleteDiaryGroup(group: DiaryGroupModel): Single<Unit>
    /**
     * The same shareable flag is also taken by fetchDiaryEntries.
     */
    fun fetchDiaryGroups(shareable: Boolean): Single<List<DiaryGroupModel>>
    fun fetchDiaryEntry(id: Long): Single<IDiaryEntryModel?>
    fun fetchDiaryEntries(shareable: Boolean): Promise<List<IDiaryEntryModel>, Throwable, Int>
    fun fetchDiaryRange(entryId: Long, poiId: Long): Single<Unit>

    fun createDiaryGroup(group: DiaryGroupModel): Single<DiaryGroupModel>
    fun updateDiaryGroup(group: DiaryGroupModel): Single<DiaryGroupModel>
    fun saveGroupEntries(entries: DiaryGroupEntriesModel): Single<DiaryGroupEntriesModel>
    fun createSharedLink(id: Long): Single<SharedLinkModel>
    fun submitDiaryEntry(diaryEntry: DiaryEntryModel): Promise<DiaryEntryModel, Throwable, Int>
    fun deleteDiaryEntry(item: IDiaryEntryModel): Promise<Unit, Throwable, Int>
    fun updateDiaryEntry(item: IDiaryEntryModel): Promise<IDiaryEntryModel, Throwable, Int>
    fun setEntryVisibility(entryId: Long, isPublic: Boolean): Single<IDiaryEntryModel>
    fun addEntryToGroup(entry: IDiaryEntryModel, group: DiaryGroupModel): Single<Unit>
    /**
     * A hunting ground can be attached by Long id either as a POI model or, in
     * assignHuntingGround, as a diary hunting-ground model.
     */
    fun linkHuntingGroundPoi(id: Long, huntingGround: HuntingGroundPoiModel): Single<Unit>
    fun assignHuntingGround(id: Long, huntingGround: DiaryHuntingGroundModel): Single<Unit>
    fun fetchDiaryStats(id: Long): Single<Unit>
    /**
     * Takes an entry and a list of UserInfoModel, and emits a concrete DiaryEntryModel rather than
     * an IDiaryEntryModel.
     */
    fun saveEntryMedia(mediaModel: IDiaryEntryModel, media: ArrayList<UserInfoModel>): Single<DiaryEntryModel>
    /**
     * Returns a DeferredObject, so the caller holds an object that can also be resolved or
     * rejected.
     */
    fun uploadDiaryEntries(entries: List<IDiaryEntryModel>): DeferredObject<TaskResult<IDiaryEntryModel>, Throwable, Int>
}
