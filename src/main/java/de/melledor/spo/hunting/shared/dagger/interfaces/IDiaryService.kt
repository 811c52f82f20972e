package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleMap
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

/**
 * Entries use Promises, while groups and shared links use RxJava Single. Callers work with both
 * styles.
 */
interface IDiaryService {
    fun deleteDiaryGroup(group: DiaryGroupModel): Single<Unit>
    fun fetchDiaryGroups(shareable: Boolean): Single<List<DiaryGroupModel>>
    fun fetchDiaryEntry(id: Long): Single<IDiaryEntryModel>
    fun fetchDiaryEntries(shareable: Boolean): Promise<List<IDiaryEntryModel>, Throwable, Int>
    fun fetchDiaryRange(start: Long, end: Long): SingleMap<Any?, Any?>

    fun createDiaryGroup(group: DiaryGroupModel): Single<DiaryGroupModel>
    fun updateDiaryGroup(group: DiaryGroupModel): Single<DiaryGroupModel>
    fun saveGroupEntries(entries: DiaryGroupEntriesModel): Single<DiaryGroupEntriesModel>
    fun createSharedLink(id: Long): Single<SharedLinkModel>
    fun submitDiaryEntry(diaryEntry: DiaryEntryModel): Promise<Unit, Throwable, Int>
    fun deleteDiaryEntry(item: IDiaryEntryModel): Promise<Unit, Throwable, Int>
    fun updateDiaryEntry(item: IDiaryEntryModel): Promise<IDiaryEntryModel, Throwable, Int>
    /**
     * The declared return types are concrete RxJava operator classes. Implementations must produce
     * exactly those classes, and changing one changes the interface for every caller.
     */
    fun setEntryVisibility(entryId: Long, shareable: Boolean): SingleDoOnError<Any?>
    fun addEntryToGroup(entry: IDiaryEntryModel, group: DiaryGroupModel): SingleCreate<Any?>
    /**
     * Two different models can be linked to an entry: a hunting ground POI here and a
     * DiaryHuntingGroundModel below.
     */
    fun linkHuntingGroundPoi(id: Long, huntingGround: HuntingGroundPoiModel): SingleMap<Any?, Any?>
    fun assignHuntingGround(id: Long, huntingGround: DiaryHuntingGroundModel): SingleMap<Any?, Any?>
    fun fetchDiaryStats(id: Long): SingleMap<Any?, Any?>
    fun saveEntryMedia(mediaModel: IDiaryEntryModel, media: ArrayList<Any?>): Single<Any?>
    /**
     * Returns a DeferredObject, so callers can resolve or reject it as well as observe it.
     */
    fun uploadDiaryEntries(entries: List<IDiaryEntryModel>): DeferredObject<Any?, Any?, Any>
}
