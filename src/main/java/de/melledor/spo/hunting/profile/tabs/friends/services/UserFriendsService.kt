/*
 * Implements IUserFriendsService on a promise-based API client. Each call's promise is turned into
 * a Single, with Schedulers.io() and the Android main thread passed as its two schedulers.
 * getFriends goes through the buffer of the friends cache: each fresh server answer is stored and
 * then read back before it is mapped to the domain model. Invitations are checked locally for the
 * address format, and a 409 conflict becomes UserAlreadyInFriendsException. The other calls pass
 * the server's result or error through unchanged.
 */
package de.melledor.spo.hunting.profile.tabs.friends.services

import android.util.Patterns
import de.melledor.spo.hunting.api.exceptions.HttpException
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.profile.tabs.friends.exceptions.UserAlreadyInFriendsException
import de.melledor.spo.hunting.profile.tabs.friends.mappers.FriendsMapper
import de.melledor.spo.hunting.profile.tabs.friends.models.api.FriendInviteApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiUserFriendsService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUserFriendsCache
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.models.UserInfoModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jdeferred.Promise
import java.util.EnumSet

class UserFriendsService(
    val apiService: IApiUserFriendsService,
    val friendsMapper: FriendsMapper,
    val userInfoMapper: UserInfoMapper,
    val userFriendsCache: IUserFriendsCache
) : IUserFriendsService {

    /**
     * Names the field that failed; ValidationException carries it in an EnumSet.
     */
    enum class ValidationFields { Email }

    /**
     * Always asks the server; the stored lists are the answer only when it cannot be reached.
     */
    override fun getFriends(): Single<UserFriendsModel> {
        @Suppress("UNCHECKED_CAST")
        val promise = userFriendsCache.buffer.fetch(false) {
            // The answer is stored first and then read back from the cache, so the mapper always
            // receives what the cache holds.
            apiService.fetchFriends().thenMap {
                userFriendsCache.storeUserFriends(it)
                userFriendsCache.get()
            }
        } as Promise<UserFriendsApiModel?, Throwable, Int>
        return promise.thenMap { friendsMapper.toUserFriendsModel(it) }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun inviteFriend(email: String): Single<FriendInviteModel> {
        val address = email.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            // Fails without any network call; the EnumSet marks Email as the wrong field.
            return Single.error(ValidationException(EnumSet.of(ValidationFields.Email)))
        }
        return sendInvite(address)
    }

    /**
     * Only the address of the old invitation is reused, so a resend goes through the same 409
     * mapping as a new invite.
     */
    override fun resendFriendInvitation(invite: FriendInviteModel): Single<FriendInviteModel> = sendInvite(invite.email)

    override fun cancelFriendInvitation(inviteId: String): Single<Unit> =
        request(apiService.cancelFriendInvite(inviteId))

    /**
     * The server's answer for the new friend is mapped to UserInfoModel.
     */
    override fun acceptFriendRequest(requestId: String): Single<UserInfoModel> =
        request(apiService.acceptFriendRequest(requestId).thenMap { userInfoMapper.toUserInfoModel(it) })

    override fun rejectFriendRequest(requestId: String): Single<Unit> =
        request(apiService.rejectFriendRequest(requestId))

    override fun removeFriends(friendIds: List<String>): Single<Unit> =
        request(apiService.removeFriends(friendIds))

    /**
     * The server answers an address that is already a friend with 409.
     */
    private fun sendInvite(email: String): Single<FriendInviteModel> =
        request(apiService.sendFriendInvite(FriendInviteApiModel(null, email)).thenMap { friendsMapper.toFriendInviteModel(it) })
            .onErrorResumeNext { error: Throwable ->
                Single.error(if (error is HttpException && error.code == 409) UserAlreadyInFriendsException() else error)
            }

    /**
     * Every API call goes through here, so all of them use the same two schedulers.
     */
    private fun <T> request(promise: Promise<T, Throwable, Int>): Single<T> =
        promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
}
