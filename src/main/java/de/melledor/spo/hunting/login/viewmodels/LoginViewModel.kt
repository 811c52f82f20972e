/*
 * Tracks the current login step in an observable field, starting at WelcomeScreen, and exposes
 * each operation as a PromiseCommand over a private promise-returning method. Init and both
 * sign-ins write the step, setView reads it, and the privacy-policy commands just forward to
 * IUserService without touching it.
 */
package de.melledor.spo.hunting.login.viewmodels

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicySender
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.shared.services.interfaces.IUserService
import org.jdeferred.Promise
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val userService: IUserService) {

    /**
     * After a successful sign-in this holds TermsAndPrivacyPolicyNoApprove, which setView then
     * reports.
     */
    val steps = ObservableField(LoginSteps.WelcomeScreen)

    val initCommand = PromiseCommand(this::init)

    /**
     * Writes the given step and passes it on unchanged as the promise result.
     */
    private fun init(step: LoginSteps): Promise<LoginSteps, Throwable, Int> {
        return toDeferred(step)
            .thenMap {
                steps.setFieldValue(it)
                it
            }
    }

    val setViewCommand = PromiseCommand(this::setView)

    private fun setView(param: Unit): Promise<LoginSteps, Throwable, Int> {
        return toDeferred(param)
            .thenMap {
                // A null field falls back to TermsAndPrivacyPolicyNoApprove; right after
                // construction this returns WelcomeScreen.
                steps.getFieldValue() ?: LoginSteps.TermsAndPrivacyPolicyNoApprove
            }
    }

    val signInCommand = PromiseCommand(this::signIn)

    /**
     * Only a successful lookup advances the step; on failure it stays where it was.
     */
    private fun signIn(userAccountType: UserAccountType): Promise<UserModel, Throwable, Int> {
        return userService.getUser(userAccountType)
            .onDone {
                steps.setFieldValue(LoginSteps.TermsAndPrivacyPolicyNoApprove)
            }
    }

    val anonymousSignInCommand = PromiseCommand(this::anonymousSignIn)

    /**
     * Like signIn with the anonymous account type, except a failure also resets the step to
     * WelcomeScreen.
     */
    private fun anonymousSignIn(param: Unit): Promise<UserModel, Throwable, Int> {
        return userService.getUser(UserAccountType.anonymous())
            .onDone {
                steps.setFieldValue(LoginSteps.TermsAndPrivacyPolicyNoApprove)
            }
            .fail {
                // Go back to the welcome screen when the anonymous sign-in fails
                steps.setFieldValue(LoginSteps.WelcomeScreen)
            }
    }

    val checkPrivacyPolicyStateOnlineCommand = PromiseCommand(this::checkPrivacyPolicyStateOnline)

    private fun checkPrivacyPolicyStateOnline(param: Unit): Promise<PrivacyPolicyReceiver, Throwable, Int> {
        // Returns the service promise as is.
        return userService.getPrivacyPolicyReceiver()
    }

    val acceptPrivacyPolicyStateOnlineCommand = PromiseCommand(this::acceptPrivacyPolicyStateOnline)

    private fun acceptPrivacyPolicyStateOnline(param: Unit): Promise<Boolean, Throwable, Int> {
        // Both flags are set true, so this always reports full approval of the license agreement
        // and privacy policy.
        val privacyPolicySender = PrivacyPolicySender().apply {
            endUserLicenseAgreementApproved = true
            approved = true
        }

        return userService.checkPrivacyPolicy(privacyPolicySender)
    }
}
