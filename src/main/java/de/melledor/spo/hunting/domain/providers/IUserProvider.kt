/*
 * Declares the user-session contract: signing in with a UserAccountType, renewing the session,
 * reading tokens, and fetching or submitting the privacy policy. The asynchronous operations
 * return jdeferred Promises, so callers react through the promise callbacks instead of waiting for
 * a result.
 */
package de.melledor.spo.hunting.domain.providers

import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicySender
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.models.user.UserModel
import org.jdeferred.Promise

/**
 * The signed-in user: session, tokens and privacy policy state.
 */
interface IUserProvider {
    fun logout()

    fun renewSession(): Promise<LoginSteps, Throwable, Int>

    /**
     * The promise itself is nullable, so callers check for null before attaching callbacks.
     */
    fun login(userAccountType: UserAccountType): Promise<UserModel, Throwable, Int>?

    fun refreshAccessToken(force: Boolean): Promise<*, *, *>

    fun getAccessToken(): String?

    fun notifyRefreshTokenError()

    fun getPrivacyPolicy(): Promise<PrivacyPolicyReceiver, Throwable, Int>

    fun submitPrivacyPolicy(privacyPolicySender: PrivacyPolicySender): Promise<Boolean, Throwable, Int>

    fun isAnonymous(): Boolean

    fun isAuthenticated(): Boolean

    fun getUser(): UserModel?
}
