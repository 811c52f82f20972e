/*
 * Declares the asynchronous ballistic operations. Each method returns a jdeferred Promise that
 * resolves with the result, rejects with a Throwable and reports progress as an Int. Lookups by
 * id, key or share, group creation, update, removal and entry additions, saving, image upload,
 * shared links, friend sharing and news comments all go through this one contract.
 */
package de.melledor.spo.hunting.shared.services.interfaces

import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModelSimple
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.ballistic.models.api.SimpleBallisticGroupApiModel
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import org.jdeferred.Promise

interface IApiBallisticService {
    fun get(): Promise<List<BallisticApiModel>, Throwable, Int>

    fun getBallisticById(id: Long?): Promise<BallisticApiModel, Throwable, Int>

    fun getBallisticByKey(key: Long?): Promise<BallisticApiModel, Throwable, Int>

    /**
     * Resolves to a Boolean rather than a BallisticApiModel.
     */
    fun hasBallistic(id: Long?): Promise<Boolean, Throwable, Int>

    fun getSharedBallistic(id: Long?): Promise<BallisticApiModel, Throwable, Int>

    fun getGroups(): Promise<List<BallisticGroupApiModel>, Throwable, Int>

    fun createSharedLink(id: Long): Promise<SharedLinkApiModel, Throwable, Int>

    fun getBallisticSummary(id: Long?): Promise<BallisticApiModel, Throwable, Int>

    fun createBallisticGroup(group: SimpleBallisticGroupApiModel): Promise<BallisticGroupApiModel, Throwable, Int>

    /**
     * Takes the target id separately from the payload, because the payload is the same
     * SimpleBallisticGroupApiModel that createBallisticGroup sends.
     */
    fun updateBallisticGroup(id: Long?, group: SimpleBallisticGroupApiModel): Promise<BallisticGroupApiModel, Throwable, Int>

    fun removeBallisticGroup(id: Long?): Promise<Boolean, Throwable, Int>

    fun addGroupEntries(id: Long?, entries: BallisticGroupEntriesModelSimple): Promise<BallisticGroupApiModel, Throwable, Int>

    fun saveBallistic(ballistic: BallisticApiModel): Promise<BallisticApiModel, Throwable, Int>

    fun updateBallistic(ballistic: BallisticApiModel): Promise<BallisticApiModel, Throwable, Int>

    fun uploadImage(image: BallisticUploadImageModel?): Promise<BallisticImageModel, Throwable, Int>

    /**
     * Resolves to Unit, so success carries no value and only completion or rejection matters.
     */
    fun updateFriendsSharing(id: Long, sharing: FriendsSharingUpdateModel): Promise<Unit, Throwable, Int>

    /**
     * This is the only method whose Promise is nullable, so callers must handle a null return
     * before attaching callbacks.
     */
    fun addNewsComment(id: Long?, comment: NewsCommentModelSimple): Promise<NewsCommentApiModel, Throwable, Int>?
}
