/*
 * Wraps the diary endpoint: entries, groups, sharing, likes, favorites, comments and media
 * uploads. Each method builds a new ApiService for ApiDiaryEndpoint and sends the
 * authorizationHeader from ApiBaseService. It returns the promise from callWithProvider with the
 * userProvider. The endpoint call inside each method, not the method's name, shows which request
 * it makes. Both upload methods first wrap files as multipart parts. If a needed file is missing,
 * they return a rejected Deferred without any network call.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModelSimple
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.diary.models.api.SimpleDiaryGroupApiModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.api.endpoints.ApiDiaryEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDiaryService
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.jdeferred.Promise

class ApiDiaryService @Inject constructor(
    userProvider: IUserProvider
) :
    ApiBaseService(userProvider), IApiDiaryService {

    /**
     * Sends addFavoriteEntry for this id; the promise resolves with the DiaryApiModel the endpoint
     * returns.
     */
    override fun fetchDiary(id: Long?): Promise<DiaryApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.addFavoriteEntry(authorizationHeader, id)
        }, userProvider)
    }

    override fun updateDiaryGroup(
        id: Long,
        model: SimpleDiaryGroupApiModel
    ): Promise<DiaryGroupApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.updateDiaryGroup(authorizationHeader, id, model)
        }, userProvider)
    }

    /**
     * Sends removeFavoriteEntry for the id, the counterpart of fetchDiary.
     */
    override fun fetchDiaryById(id: Long?): Promise<DiaryApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.removeFavoriteEntry(authorizationHeader, id)
        }, userProvider)
    }

    override fun addEntriesToGroup(
        id: Long?,
        entries: DiaryGroupEntriesModelSimple
    ): Promise<DiaryGroupApiModel, Throwable, Int> {
        // The group id is cleared on the caller's model before sending, so the target group comes
        // only from the id argument. The caller's entries object keeps groupId null afterwards.
        entries.groupId = null
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.addEntriesToGroup(authorizationHeader, id, entries)
        }, userProvider)
    }

    /**
     * Sends deleteDiaryGroup for the id, and the Boolean comes from that endpoint call.
     */
    override fun checkDiaryExists(id: Long?): Promise<Boolean, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.deleteDiaryGroup(authorizationHeader, id)
        }, userProvider)
    }

    override fun uploadDiaryImage(imageModel: DiaryUploadMediaModel): Promise<DiaryImageModel, Throwable, Int> {
        val uploadImage = imageModel.uploadImage
        // Without an image file no request is made; a new Deferred rejected with a Throwable that
        // carries no message is returned.
        return if (uploadImage != null) {
            val reqFile = uploadImage.asRequestBody("image/png".toMediaType())
            // The file goes out as the multipart part named file, with file name image.jpg and
            // type image/png. entryId and imageId travel as separate arguments.
            val body = MultipartBody.Part.createFormData(
                "file", "image.jpg",
                reqFile
            )

            ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
                endpoint.uploadEntryImage(
                    authorizationHeader,
                    imageModel.entryId,
                    imageModel.imageId,
                    body
                )
            }, userProvider)
        } else {
            Deferred<DiaryImageModel>().reject(Throwable())
        }
    }

    override fun uploadDiaryMedia(videoModel: DiaryUploadMediaModel): Promise<DiaryImageModel, Throwable, Int> {
        val uploadVideo = videoModel.uploadVideo
        // Both the video and its thumbnail image are required. If either is null, a Deferred
        // rejected with a messageless Throwable is returned and nothing is uploaded.
        return if (uploadVideo != null) {
            val uploadImage = videoModel.uploadImage
            if (uploadImage != null) {
                val reqFile = uploadVideo.asRequestBody("video/mp4".toMediaType())
                val body = MultipartBody.Part.createFormData("file", "video.mp4", reqFile)
                val reqImgFile =
                    uploadImage.asRequestBody("image/png".toMediaType())
                // Two parts are sent: the video as file (video.mp4, video/mp4) and the image as
                // thumbnail (image.jpg, image/png), together with entryId and imageId.
                val imgBody = MultipartBody.Part.createFormData("thumbnail", "image.jpg", reqImgFile)

                return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
                    endpoint.uploadEntryVideo(
                        authorizationHeader,
                        videoModel.entryId,
                        videoModel.imageId,
                        body,
                        imgBody
                    )
                }, userProvider)

            } else {
                Deferred<DiaryImageModel>().reject(Throwable())
            }
        } else {
            Deferred<DiaryImageModel>().reject(Throwable())
        }
    }

    /**
     * Sends shareEntry for the entry id and resolves with the SharedLinkApiModel the endpoint
     * returns.
     */
    override fun createSharedLink(id: Long): Promise<SharedLinkApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.shareEntry(authorizationHeader, id)
        }, userProvider)
    }

    override fun loadDiary(id: Long): Promise<DiaryApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.getEntry(authorizationHeader, id)
        }, userProvider)
    }

    override fun deleteDiary(id: Long?): Promise<Boolean, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.deleteEntry(authorizationHeader, id)
        }, userProvider)
    }

    /**
     * Sends unlikeSharedEntry for the id; fetchDiaryRecord sends likeSharedEntry, so the two form
     * a pair.
     */
    override fun fetchDiaryDetail(id: Long?): Promise<DiaryApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.unlikeSharedEntry(authorizationHeader, id)
        }, userProvider)
    }

    /**
     * Takes no id or paging arguments; the list comes straight from endpoint.get.
     */
    override fun get(): Promise<List<DiaryApiModel>, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.get(authorizationHeader)
        }, userProvider)
    }

    override fun getGroups(): Promise<List<DiaryGroupApiModel>, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.getDiaryGroups(authorizationHeader)
        }, userProvider)
    }

    /**
     * saveDiary posts the entry through createEntry, while updateDiary uses updateEntry with the
     * entry's id.
     */
    override fun saveDiary(entry: DiaryApiModel): Promise<DiaryApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.createEntry(authorizationHeader, entry)
        }, userProvider)
    }

    /**
     * Declared with a nullable Promise return type, unlike the other methods here. The comment
     * model is posted to commentOnSharedEntry for the given id.
     */
    override fun postDiaryComment(id: Long?, newComment: NewsCommentModelSimple): Promise<NewsCommentApiModel, Throwable, Int>? =
        ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.commentOnSharedEntry(authorizationHeader, id, newComment)
        }, userProvider)

    /**
     * The entry's own id selects which entry is updated, and the full entry is sent as the body.
     */
    override fun updateDiary(entry: DiaryApiModel): Promise<DiaryApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.updateEntry(authorizationHeader, entry.id, entry)
        }, userProvider)
    }

    /**
     * Sends the friends model to updateEntryMembers; the promise carries Unit, so it reports only
     * success or failure.
     */
    override fun updateFriendsSharing(
        id: Long,
        friends: FriendsSharingUpdateModel
    ): Promise<Unit, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.updateEntryMembers(authorizationHeader, id, friends)
        }, userProvider)
    }

    /**
     * Sends likeSharedEntry for the id and resolves with the DiaryApiModel the endpoint returns.
     */
    override fun fetchDiaryRecord(id: Long?): Promise<DiaryApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.likeSharedEntry(authorizationHeader, id)
        }, userProvider)
    }

    /**
     * Creates a group from the simple model; updateDiaryGroup sends the same model type along with
     * an id.
     */
    override fun createDiaryGroup(group: SimpleDiaryGroupApiModel): Promise<DiaryGroupApiModel, Throwable, Int> {
        return ApiService(ApiDiaryEndpoint::class.java, null).callWithProvider({ endpoint ->
            endpoint.createDiaryGroup(authorizationHeader, group)
        }, userProvider)
    }
}
