/*
 * Keeps the splash screen's state in observable fields for data binding. authorizationState starts
 * at the welcome step and is overwritten with whatever login step the user service resolves. That
 * request runs only through authenticateCommand, which wraps load.
 */
package de.melledor.spo.hunting.splash.viewmodels

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.domain.models.login.LoginSteps
import de.melledor.spo.hunting.shared.services.UserService
import de.melledor.spo.hunting.shared.services.interfaces.IUserService
import javax.inject.Inject
import org.jdeferred.Promise

class SplashScreenViewModel @Inject constructor(
    userService: UserService
) {

    var authenticating: Boolean = false

    private val userService: IUserService = userService
    val authorizationState = ObservableField(LoginSteps.WelcomeScreen)

    val authenticateCommand: PromiseCommand<Unit,LoginSteps?> = PromiseCommand(this::load)
    val messageResId = ObservableField<Int?>()
    val loading = ObservableField(false)

    /**
     * The authenticating flag is set before the request starts. The returned promise is what
     * authenticateCommand hands back to callers, and the resolved step is written into
     * authorizationState on success.
     */
    private fun load(v: Unit): Promise<LoginSteps?, Throwable, Int> {
        authenticating = true
        return userService
                    .getLoginSteps()
                    .then(authorizationState::set)
    }
}
