/*
 * Runs when the web view reports a value. If the device has a connection, it puts the view model
 * into Loading and opens the URL for the activity's request type. An authenticated sign-up request
 * loads through a promise chain that may log in anonymously first; every other request loads
 * directly. Without a connection, a no-internet dialog is shown.
 */
package de.melledor.spo.hunting.login.activities

import android.webkit.ValueCallback
import app.async.CallbackDispatcher
import de.melledor.spo.hunting.ballistic.services.DispatchingDoneCallback
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import de.melledor.spo.hunting.login.viewmodels.WebViewViewModel
import de.melledor.spo.hunting.domain.models.user.UserModel
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import timber.log.Timber

class WebViewLoadCallback(val activity: WebViewActivity) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        // A missing connectivity manager or a missing active network counts as offline.
        val hasInternet = activity.networkHelper.connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting ?: false
        if (hasInternet) {
            val viewModel = activity.viewModel
            val newState = WebViewViewModel.State.Loading
            // The hide timer is cancelled and dropped before Loading is applied, so no timer from
            // an earlier load stays scheduled.
            viewModel.hideTimer?.cancel()
            viewModel.hideTimer = null
            viewModel.applyViewState(newState)
            val url =
                    activity.requestType.getUrl(activity.userProvider.isAuthenticated())
                            .ifEmpty {
                                activity.intent.getStringExtra("news_url").orEmpty()
                            }
            Timber.d("loading url: %s", url)
            val isSignUp =
                WebViewActivity.WebViewRequestURLType.SignUp == activity.requestType && activity.userProvider.isAuthenticated()

            if (isSignUp) {
                // Sign in anonymously first when no credentials are stored
                val noCredentially = (activity.userProvider.getUser()?.username == null) && (activity.userProvider.getUser()?.password == null)
                val credentiallyCheckOrCreationAction = if (noCredentially) {
                    // The !! throws if login returns null.
                    activity.userProvider.login(UserAccountType.anonymous())!!.then(CallbackDispatcher(5) as DonePipe<UserModel, Any?, Any?, Any?>)
                } else {
                    // An already resolved promise lets the chain below continue at once.
                    Deferred<Unit>().resolve(Unit)
                }

                (credentiallyCheckOrCreationAction as Promise<Any?, Any?, Any?>)
                    .then(TaggedCallbackRelay(8, activity) as DonePipe<Any?, Any?, Any?, Any?>)
                    .then(DispatchingDoneCallback(5, activity, url))
            } else {
                activity.webView.loadUrl(url)
            }
        } else {
            activity.showNoInternetDialog()
        }
    }
}
