/*
 * Declares the asynchronous remote calls for diary entries, diary groups, comments, media uploads,
 * shared links and friend sharing. Every method returns a jdeferred Promise whose done value is an
 * API model, whose failure value is a Throwable and whose progress value is an Int, so no result
 * is returned synchronously. Several lookups take a nullable id, so the contract itself does not
 * rule out passing null.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModelSimple
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.diary.models.api.SimpleDiaryGroupApiModel
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import org.jdeferred.Promise

interface IApiDiaryService {
    fun fetchDiary(id: Long?): Promise<DiaryApiModel, Throwable, Int>
    fun fetchDiaryDetail(id: Long?): Promise<DiaryApiModel, Throwable, Int>
    fun fetchDiaryRecord(id: Long?): Promise<DiaryApiModel, Throwable, Int>
    fun fetchDiaryById(id: Long?): Promise<DiaryApiModel, Throwable, Int>
    fun checkDiaryExists(id: Long?): Promise<Boolean, Throwable, Int>
    /**
     * Unlike the fetch methods above, this takes a non-null id.
     */
    fun loadDiary(id: Long): Promise<DiaryApiModel, Throwable, Int>
    fun get(): Promise<List<DiaryApiModel>, Throwable, Int>
    fun uploadDiaryImage(image: DiaryUploadMediaModel): Promise<DiaryImageModel, Throwable, Int>
    fun uploadDiaryMedia(image: DiaryUploadMediaModel): Promise<DiaryImageModel, Throwable, Int>
    fun addEntriesToGroup(
        id: Long?,
        entries: DiaryGroupEntriesModelSimple
    ): Promise<DiaryGroupApiModel, Throwable, Int>

    fun createSharedLink(id: Long): Promise<SharedLinkApiModel, Throwable, Int>
    fun getGroups(): Promise<List<DiaryGroupApiModel>, Throwable, Int>
    fun updateDiary(entry: DiaryApiModel): Promise<DiaryApiModel, Throwable, Int>

    /**
     * Resolves to a Boolean rather than to the deleted model.
     */
    fun deleteDiary(id: Long?): Promise<Boolean, Throwable, Int>
    fun saveDiary(entry: DiaryApiModel): Promise<DiaryApiModel, Throwable, Int>
    /**
     * This is the only method here whose returned promise is itself nullable, so a caller must
     * check for null before attaching done or fail callbacks.
     */
    fun postDiaryComment(
        id: Long?,
        comment: NewsCommentModelSimple
    ): Promise<NewsCommentApiModel, Throwable, Int>?

    fun updateFriendsSharing(
        id: Long,
        sharingModel: FriendsSharingUpdateModel
    ): Promise<Unit, Throwable, Int>

    fun updateDiaryGroup(
        id: Long,
        group: SimpleDiaryGroupApiModel
    ): Promise<DiaryGroupApiModel, Throwable, Int>

    /**
     * Takes the same simple group model as updateDiaryGroup but no id, and resolves to the full
     * group API model.
     */
    fun createDiaryGroup(group: SimpleDiaryGroupApiModel): Promise<DiaryGroupApiModel, Throwable, Int>
}
