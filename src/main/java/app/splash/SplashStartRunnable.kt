/*
 * Runs one of three splash screen steps chosen by kind. Kind 0 schedules the start delay task,
 * starts authentication and asks the assets updater to fetch, passing a network flag. Kind 1 ends
 * loading, marks authenticating and moves on. Any other kind only navigates.
 */
package app.splash

import de.melledor.spo.hunting.shared.helpers.NetworkType
import de.melledor.spo.hunting.splash.activities.SplashScreenActivity
import de.melledor.spo.hunting.splash.activities.StartDelayTimerTask
import java.util.Timer

class SplashStartRunnable(
    val target: SplashScreenActivity,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Each run creates a new Timer, and with it a new background thread.
                Timer().schedule(StartDelayTimerTask(target), SplashScreenActivity.DELAY_MS.toLong())
                target.viewModel.authenticateCommand.execute(Unit)
                val assetsUpdater = target.assetsUpdater
                val networkHelper = target.networkHelper
                // 4G or an active connection of type 1 (Wi-Fi)
                val isWifi = networkHelper.getNetworkType() == NetworkType.MOBILE_4G || (networkHelper.connectivityManager?.activeNetworkInfo?.type == 1)
                assetsUpdater.getAllShanghai(isWifi)
            }
            1 -> {
                target.viewModel.loading.set(false)
                target.viewModel.authenticating = true
                target.navigateToNextScreen()
            }
            else -> {
                target.navigateToNextScreen()
            }
        }
    }
}
