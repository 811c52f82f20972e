/*
 * Handles login events for LoginActivity; one class serves every event, and caseIndex chooses the
 * branch. Case 0 follows the LoginSteps state. A received token starts the user fetch and a
 * privacy policy check, and a loaded user starts the check. The check's outcome then opens either
 * the terms screen or navigateToMain2. The other cases turn user-load and privacy-check results
 * into navigation, the terms screen or a connection error. Fragment changes are guarded by
 * activity.isStarted or by the fragment manager's saved state.
 */
package de.melledor.spo.hunting.login.activities

import android.os.Handler
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver
import de.melledor.spo.hunting.login.fragments.TermsAndPrivacyPolicyFragment
import de.melledor.spo.hunting.login.fragments.WelcomeFragment

// Shared handler for the login activity's events; caseIndex selects which event is handled.
class LoginEventHandler(val activity: LoginActivity, val caseIndex: Int) : EventHandler<Any?> {
    override fun handle(args: Any?) {
        when (caseIndex) {
            0 -> { // login step changed
                // args must be a LoginSteps or null here; any other type throws
                // ClassCastException.
                val step = args as LoginSteps?
                when (step) {
                    LoginSteps.START -> {
                        if (activity.isStarted) {
                            activity.showFragment(WelcomeFragment.newInstance())
                        }
                    }

                    LoginSteps.TOKEN_RECEIVED -> {
                        // The user is fetched only when neither the user fetch nor the privacy
                        // check is already running, so a repeated TOKEN_RECEIVED step doesn't
                        // start a second request.
                        if (!activity.viewModel.userGetCommand.isExecuting.get() &&
                            !activity.viewModel.checkPrivacyPolicyCommand.isExecuting.get()
                        ) {
                            executeCommand(
                                activity.viewModel.userGetCommand
                            )
                        }
                        // The privacy check is posted 10 ms later on the current thread's looper,
                        // whether or not the user fetch was started above.
                        Handler().postDelayed({ activity.checkPrivacyPolicy() }, 10L)
                    }

                    LoginSteps.USER_LOADED -> {
                        activity.checkPrivacyPolicy()
                    }

                    LoginSteps.PRIVACY_POLICY_RECEIVED -> {
                        activity.showTermsAndPrivacyPolicy(isEulaApproved = true)
                    }

                    LoginSteps.COMMITTED_NOT_ACCEPTED -> {
                        activity.showTermsAndPrivacyPolicy(isApproved = true)
                    }

                    LoginSteps.PRIVACY_POLICY_READY -> activity.navigateToMain2()

                    // A null step is handled like a failed privacy check and shows the terms
                    // screen with default arguments.
                    null, LoginSteps.PRIVACY_POLICY_FAILED -> activity.showTermsAndPrivacyPolicy()

                    else -> {}
                }

            }

            1 -> { // user loaded
                activity.viewModel.navigateToMainAction.execute(Unit)
            }

            2 -> { // loading the user failed
                activity.checkPrivacyPolicy()
            }

            3 -> {
                activity.viewModel.navigateToMainAction.execute(Unit)
            }

            4 -> {
                // Skipped once the activity's state is saved, because fragment transactions are no
                // longer allowed then.
                if (!activity.supportFragmentManager.isStateSaved()) {
                    activity.showConnectionError()
                }
            }

            5 -> { // privacy policy state received

                val checkPrivacyPolicyRequestResult = args as PrivacyPolicyReceiver

                // Comparing with true turns a null flag into false. For example, approved = true
                // and a null EULA flag give (true, false), which shows the terms fragment instead
                // of navigating.
                val privacyPolicyApproved =
                    (checkPrivacyPolicyRequestResult.approved == true)

                val endUserLicenseAgreementApproved =
                    (checkPrivacyPolicyRequestResult.endUserLicenseAgreementApproved == true)

                if (privacyPolicyApproved && endUserLicenseAgreementApproved) {
                    if (activity.isStarted) {
                        activity.navigateToMain2()
                    }
                } else {
                    if (activity.isStarted) {
                        activity.showFragment(
                            TermsAndPrivacyPolicyFragment.newInstance(
                                privacyPolicyApproved, endUserLicenseAgreementApproved
                            )
                        )
                    }
                }
            }

            6 -> { // privacy policy check failed
                activity.showTermsAndPrivacyPolicy()
            }

            7 -> {
                activity.navigateToMain2()
            }
            else -> {
                // Any index outside 0 to 7 behaves like case 4.
                if (!activity.supportFragmentManager.isStateSaved()) {
                    activity.showConnectionError()
                }
            }
        }
    }
}
