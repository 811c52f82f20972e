/*
 * Holds observable visibility flags and text fields for a web-view screen. It also exposes two
 * RxCommands, run with applied schedulers, that fetch a UserModel for an account type and a
 * PrivacyPolicyReceiver from the user service. applyViewState maps a State onto the three
 * visibility flags. setViewStateWithDelay does the same after 2000 ms on a java.util.Timer, so the
 * state is applied on the timer's thread, not the caller's.
 */
package de.melledor.spo.hunting.login.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.domain.models.user.PrivacyPolicyReceiver
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.shared.services.UserService
import de.melledor.spo.hunting.shared.services.interfaces.IUserService
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.Unit
import timber.log.Timber

class WebViewViewModel @Inject constructor(
    userService: UserService
) {

    /**
     * Typed as the IUserService interface, although the constructor takes the concrete
     * UserService.
     */
    val userService: IUserService = userService

    /**
     * The pending delayed-state timer, replaced by each setViewStateWithDelay call and set back to
     * null by its own task once it has fired.
     */
    var hideTimer: Timer? = null

    val loadingVisible = ObservableBoolean(false)
    val contentVisible = ObservableBoolean(false)
    val errorVisible = ObservableBoolean(false)

    val titleResId = ObservableField(R.string.common_appName)
    val subtitleResId = ObservableField<Int>()
    val errorText = ObservableField<String>()
    val infoText = ObservableField<String>()

    val signInCommand = RxCommand<UserAccountType, UserModel> { accountType ->
        userService.getUser(accountType).applySchedulers()
    }

    val privacyPolicyCommand = RxCommand<Unit, PrivacyPolicyReceiver> {
        userService.getPrivacyPolicyReceiver().applySchedulers()
    }

    /**
     * Error returns early, so errorVisible stays true. Every other state falls through to clear
     * errorVisible. For example, Loading gives loading true, content false and error false.
     */
    fun applyViewState(state: State) {
        when (state) {
            WebViewViewModel.State.Loading -> {
                loadingVisible.set(true)
                contentVisible.set(false)
            }
            WebViewViewModel.State.Normal -> {
                loadingVisible.set(false)
                contentVisible.set(true)
            }
            WebViewViewModel.State.Error -> {
                loadingVisible.set(false)
                contentVisible.set(false)
                errorVisible.set(true)
                return
            }
            WebViewViewModel.State.Hidden -> {
                loadingVisible.set(false)
                contentVisible.set(false)
            }
        }
        errorVisible.set(false)
    }

    fun setViewStateWithDelay(state: State) {
        Timber.d("progress scheduled")
        // Cancelling the previous timer drops its unfired state, so when two calls come within
        // 2000 ms, only the second state is ever applied.
        hideTimer?.cancel()
        hideTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    Timber.d("progress hide")
                    applyViewState(state)

                    // Stops the finished timer's thread and drops it unless a newer call replaced it.
                    this@apply.cancel()
                    if (hideTimer === this@apply) hideTimer = null
                }
            }, 2000)
        }
    }

    enum class State {
        Loading, Normal, Error, Hidden
    }
}
