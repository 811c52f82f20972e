package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserEndpoint
import de.melledor.spo.hunting.shared.extensions.mapPromise
import de.melledor.spo.hunting.shared.models.PrivacyPolicyReceiverApiModel
import de.melledor.spo.hunting.shared.models.toDomain
import de.melledor.spo.hunting.shared.providers.settings.UserTokenType
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import org.jdeferred.Promise

/**
 * Service to handling all API Commands related to user
 *
 */
object ApiUserService {

    /**
     * Check the privacy policy
     *
     * @param accessToken access token sent as bearer token
     * @return privacy policy as domain model
     */
    @JvmStatic
    fun checkPrivacyPolicy(accessToken: String?): Promise<PrivacyPolicyReceiver, Throwable, Int> {
        // Operation 6 matches no explicit case, so createCall takes its default branch, the
        // privacy policy check. The token is passed with its "Bearer " prefix already added.
        val request = ConnectivityStringCallback("Bearer $accessToken", 6)
        return ApiService(ApiUserEndpoint::class.java, null).callAnonymous<Any?>(request).mapPromise {
            (it as PrivacyPolicyReceiverApiModel).toDomain()
        }
    }

    /**
     * Request a grant token to log in
     *
     * @param tokenType type of the requested token
     * @return response
     */
    @JvmStatic
    fun requestGrantToken(tokenType: UserTokenType): Promise<UserTokenModel, Throwable, Int> {
        val grant = tokenType.createGrant()
        // The grant from the token type builds the call. The call is made anonymously, with no
        // user provider.
        return ApiService(ApiUserEndpoint::class.java, null).callAnonymous { grant.token(it) }
    }
}
