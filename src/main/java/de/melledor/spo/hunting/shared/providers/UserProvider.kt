/*
 * Holds the signed-in user as one UserModel, loaded from the "user_key" preference at construction
 * and written back as JSON after every change. Token requests go through ApiUserService.
 * UserProviderStep and UserVerificationPipe handle their results by calling back into storeTokens,
 * getPrivacyPolicy and resolveLoginStep on this instance. renewSession chains a refresh-token
 * grant, token storage, the privacy policy check and the login step decision. login either reuses
 * stored anonymous credentials, registers a new anonymous account or stores a B2C token.
 */
@file:Suppress("UNCHECKED_CAST")

package de.melledor.spo.hunting.shared.providers

import com.google.gson.Gson

import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.data.exceptions.RefreshTokenException
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicySender
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.callbacks.RefreshTokenErrorCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserEndpoint
import de.melledor.spo.hunting.shared.api.services.ApiUserService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUserFriendsCache
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.models.toApi
import de.melledor.spo.hunting.shared.providers.settings.UserTokenType

import org.jdeferred.DoneFilter
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.joda.time.DateTime

import timber.log.Timber

class UserProvider constructor(
    val userService: ApiUserService,
    val preferences: PreferenceHelper,
    val refreshTokenErrorCallback: RefreshTokenErrorCallback,
    val dashboardCache: IDashboardCache,
    val myProfileCache: IMyProfileCache,
    val userFriendsCache: IUserFriendsCache,
    val globalSettings: IGlobalSettings,
    val geofencingProvider: ISelteRiaGeofencingProvider
) : IUserProvider {
    /**
     * storeTokens, logout and updateStoredVersion change this model in place, and
     * UserVerificationPipe replaces it outright; each of them writes the result back to
     * "user_key".
     */
    var userModel: UserModel

    init {
        // When nothing is stored this falls back to a fresh UserModel, so userModel is never null
        // after construction.
        userModel = preferences.preferences.getString("user_key", null)
                ?.let { Gson().fromJson(it, UserModel::class.java) } ?: UserModel()
    }

    override fun logout() {
        geofencingProvider.startGeofencing()
        dashboardCache.clear()
        myProfileCache.clear()
        userFriendsCache.refreshFriends()
        preferences.remove("huntingapp:common.unread_friends_requests")
        preferences.remove("huntingapp:common.unread_hunting_ground_member")
        preferences.remove("huntingapp:common.unread_hunting_ground_messages")
        preferences.remove("huntingapp:common.unread_hunting_ground_transfer")

        // Only the token fields and lastLogin are cleared. Username, password, the anonymous flag
        // and storedVersion stay, so a later anonymous login can request a token with the stored
        // credentials instead of registering again.
        userModel = userModel.let {
            it.accessToken = null
            it.refreshToken = null
            it.expires = null
            it.lastLogin = null
            it
        }
        preferences.preferences.edit().putString("user_key",
                Gson().toJson(userModel)).apply()
    }

    /**
     * A kind 1 step stores the refresh-token grant. The kind 0 pipe then loads the privacy policy
     * and hands it to resolveLoginStep. A failed grant or store goes to pipeFail instead: a
     * RefreshTokenException leads to Login, an UnknownHostException leads to Finished, and any
     * other error goes to resolveLoginStep with an empty PrivacyPolicyReceiver.
     */
    override fun renewSession(): Promise<LoginSteps, Throwable, Int> {
        val type = UserTokenType.RefreshToken(userModel.refreshToken)
        return userService.requestGrantToken(type)
                .then<UserModel, Throwable, Int>(UserProviderStep(1, this) as DoneFilter<UserTokenModel, UserModel>)
                .then(UserProviderStep(0, this) as DonePipe<UserModel, LoginSteps, Throwable, Int>,
                        UserProviderStep(1, this))
    }

    override fun login(userAccountType: UserAccountType): Promise<UserModel, Throwable, Int>? {
        return when (userAccountType) {
            is UserAccountType.Anonymous -> {
                val isAnonymous = isAnonymous()
                val username = userModel.username
                val password = userModel.password

                // A repeat anonymous login needs the anonymous flag and both stored credentials;
                // without them a new anonymous account is created.
                if (isAnonymous &&
                        username != null &&
                        password != null) {
                    // Grants an access token for the stored credentials; the kind 0 filter stores
                    // it and passes the updated UserModel on.
                    userService.requestGrantToken(UserTokenType.AccessToken(username,
                            password))
                            .then<UserModel, Throwable, Int>(UserProviderStep(0, this) as DoneFilter<UserTokenModel, UserModel>)
                            .then(DonePipe<UserModel, UserModel, Throwable, Int> { Deferred<UserModel>().resolve(it) })
                } else {
                    // Version name without the build number
                    val anonymousModel = UserModel.anonymous().apply {
                        storedVersion = "8.0.4 (534)".split(" ")[0]
                    }
                    // The public token serves only to register anonymousModel in
                    // verifyCredentials. That step then switches this provider to the model and
                    // grants the model its own access token.
                    userService.requestGrantToken(UserTokenType.PublicToken())
                            .then(DonePipe<UserTokenModel, UserModel, Throwable, Int> { token ->
                                verifyCredentials(this, anonymousModel, token) as Promise<UserModel, Throwable, Int>
                            })
                            .then(DonePipe<UserModel, UserModel, Throwable, Int> { Deferred<UserModel>().resolve(it) })
                }
            }
            is UserAccountType.B2C -> {
                // Stores the given token synchronously and marks the user as not anonymous, all
                // before the already resolved promise is returned.
                DeferredObject<UserModel, Throwable, Int>()
                        .resolve(storeTokens(userAccountType.token, false))
                        .then(DonePipe<UserModel, UserModel, Throwable, Int> { Deferred<UserModel>().resolve(it) })
            }
            else -> null
        }
    }

    /**
     * Resolves to true after a successful refresh. Resolves to false when the token is still valid
     * and force is false. Rejects with RefreshTokenException when a refresh is due but no refresh
     * token is stored.
     */
    override fun refreshAccessToken(force: Boolean): Promise<*, *, *> {
        // The lock covers the expiry check and the start of the grant request; the kind 2 filter
        // stores the new tokens later, when the request resolves.
        synchronized(this) {
            if (userModel.isAccessTokenExpired() ||
                    force) {
                userModel.refreshToken?.let {
                    Timber.d("Refreshing user access-token")
                    return userService.requestGrantToken(UserTokenType.RefreshToken(it))
                            .then<Boolean, Throwable, Int>(UserProviderStep(2, this) as DoneFilter<UserTokenModel, Boolean>)
                }
                return DeferredObject<UserModel, RefreshTokenException, Int>()
                        .reject(RefreshTokenException())
            } else {
                return DeferredObject<Boolean, Throwable, Int>().resolve(false)
            }
        }
    }

    override fun getAccessToken(): String? {
        return userModel.accessToken
    }

    override fun notifyRefreshTokenError() {
        refreshTokenErrorCallback.onRefreshTokenError()
    }

    override fun getPrivacyPolicy(): Promise<PrivacyPolicyReceiver, Throwable, Int> {
        val accessToken = getAccessToken()
        return userService.checkPrivacyPolicy(accessToken)
    }

    override fun submitPrivacyPolicy(privacyPolicySender: PrivacyPolicySender): Promise<Boolean, Throwable, Int> {
        // The token is read from userModel when this method runs and is sent as an explicit Bearer
        // header on an anonymous call.
        val accessToken = getAccessToken()
        val apiModel = privacyPolicySender.toApi()
        return ApiService(ApiUserEndpoint::class.java, null).callAnonymous<Boolean> {
            it.postPrivacyPolicy("Bearer $accessToken", apiModel)
        }
    }

    override fun isAnonymous(): Boolean {
        return userModel.isAnonymous
    }

    override fun isAuthenticated(): Boolean {
        return userModel.isAuthenticated()
    }

    override fun getUser(): UserModel? {
        return userModel
    }

    /**
     * Changes the current model in place, sets lastLogin to now and persists the model. A null
     * isAnonymous leaves the stored flag unchanged, so a token refresh keeps the account kind.
     */
    fun storeTokens(userTokenModel: UserTokenModel,
                    isAnonymous: Boolean? = null): UserModel {
        userModel = userModel.let {
            it.accessToken = userTokenModel.accessToken
            it.refreshToken = userTokenModel.refreshToken
            it.expires = userTokenModel.expires
            it.lastLogin = DateTime.now()
            isAnonymous?.let { anonymous ->
                it.isAnonymous = anonymous
            }
            it
        }
        preferences.preferences.edit().putString("user_key",
                Gson().toJson(userModel)).apply()

        return userModel
    }

    fun updateStoredVersion() {
        userModel = userModel.let {
            // Keeps only the text before the first space; for example "8.0.4 (534)" becomes
            // "8.0.4".
            it.storedVersion = "8.0.4 (534)".split(" ")[0]
            return@let it
        }
        preferences.preferences.edit().putString("user_key",
                Gson().toJson(userModel)).apply()
    }

    /**
     * Decides which login step follows, from the stored version, the authentication state
     * and the approvals of the privacy policy and the end user licence agreement.
     */
    fun resolveLoginStep(privacyPolicyReceiver: PrivacyPolicyReceiver): org.jdeferred.Deferred<LoginSteps, Throwable, Int> {
        // The previous version is read before updateStoredVersion overwrites it. A missing version
        // therefore gives WelcomeScreen on this call only, and later calls move on to the other
        // checks.
        val storedVersion = userModel.storedVersion
        updateStoredVersion()
        return when {
            storedVersion == null -> {
                Deferred<LoginSteps, Throwable, Int>().resolve(LoginSteps.WelcomeScreen)
            }
            !userModel.isAuthenticated() -> {
                Deferred<LoginSteps, Throwable, Int>().resolve(LoginSteps.Login)
            }
            // Both checks use != true, so a null approval counts as not approved. The order makes
            // the combined case win over the two single ones.
            privacyPolicyReceiver.approved != true &&
                    privacyPolicyReceiver.endUserLicenseAgreementApproved != true -> {
                Deferred<LoginSteps, Throwable, Int>().resolve(LoginSteps.TermsAndPrivacyPolicyNoApprove)
            }
            privacyPolicyReceiver.approved != true -> {
                Deferred<LoginSteps, Throwable, Int>().resolve(LoginSteps.TermsAndPrivacyPolicyNoDpApprove)
            }
            privacyPolicyReceiver.endUserLicenseAgreementApproved != true -> {
                Deferred<LoginSteps, Throwable, Int>().resolve(LoginSteps.TermsAndPrivacyPolicyNoEulaApprove)
            }
            else -> {
                Deferred<LoginSteps, Throwable, Int>().resolve(LoginSteps.Finished)
            }
        }
    }

    companion object {
        /**
         * Registers the model's credentials with the granted token as the Bearer header. It then
         * hands the result to UserVerificationPipe, which adopts the model and logs in with it.
         */
        @JvmStatic
        fun verifyCredentials(userProvider: UserProvider,
                              userModel: UserModel,
                              userTokenModel: UserTokenModel): Promise<*, *, *> {
            return ApiService(ApiUserEndpoint::class.java, null).callAnonymous<Boolean> {
                it.registerUser("Bearer ${userTokenModel.accessToken}", userModel.getCredentials())
            }.then(
                    UserVerificationPipe(userProvider,
                            userModel))
        }
    }
}
