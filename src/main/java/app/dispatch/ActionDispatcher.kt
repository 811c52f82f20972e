/*
 * Dispatches on actionId in run, casting target to the type that branch expects, so a target of
 * any other type throws ClassCastException when run is called. Ids 0 to 6 each have a fixed
 * branch, and every other id, negative ones included, completes a CompletableEmitter. Besides the
 * two constructor values, no state is kept.
 */
package app.dispatch

import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioFragment
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiConnectivitySettingsViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPSentosaSettingsViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel
import de.melledor.spo.hunting.core.extensions.setBooleanValue

import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

// Action that runs one of several callbacks on target, chosen by actionId
class ActionDispatcher(val actionId: Int, val target: Any) : Action {

    override fun run() {
        when (actionId) {
            // Pushes Finished into the command's stateSubject, so its subscribers see the finished
            // state.
            0 -> (target as RxCommand<*, *>).stateSubject.onNext(ActionState.Finished)
            // The three integer constants go to showMessage unchanged.
            1 -> (target as CPShanghaiZeroingProfilesFragment).apply {
                showMessage(
                    2132018599,
                    2131232095,
                    2131099710
                )
            }
            2 -> (target as CPOverviewTokioFragment).apply {
                startUpdateFlow()
            }
            // Navigation to user login comes first, then the view model is marked initialized.
            3 -> (target as CPDelhiConnectivitySettingsViewModel).apply {
                navigator.navigateToUserLogin()
                initialized = true
            }
            // The resetting flag is cleared only after navigating back.
            4 -> (target as CPSentosaSettingsViewModel).apply {
                navigator.navigateBack()
                isResetting.setBooleanValue(false)
            }
            // Leaves the view model with a request pending and not yet done.
            5 -> (target as CPTokioProductSettingsViewModel).apply {
                requestPending.set(true)
                requestDone.set(false)
            }
            // At runtime the cast checks only that target is a no-argument function, not its
            // return type.
            6 -> (target as () -> Unit).invoke()
            else -> (target as CompletableEmitter).onComplete()
        }
    }

}
