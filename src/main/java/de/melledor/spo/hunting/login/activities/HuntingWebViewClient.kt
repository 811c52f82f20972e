/*
 * Drives the state of a login web view from WebView callbacks, with the view model holding that
 * state and the timer used for delayed state changes. When a page starts, any pending delayed
 * change is cancelled and the state becomes Loading. When a page finishes, the state returns to
 * Normal unless an error is showing, and special URLs are passed to the callback. Main-frame load
 * errors set Error, then either ask for a no-internet dialog or report the failure to analytics.
 */
package de.melledor.spo.hunting.login.activities

import de.melledor.spo.hunting.R

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.login.viewmodels.WebViewViewModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ErrorEvent
import java.util.Timer
import timber.log.Timber

class HuntingWebViewClient(private val viewModel: WebViewViewModel, private val callback: WebViewCallback, private val analytics: IAnalyticsProvider) : WebViewClient() {

    /**
     * Host lookup failures count as lost connectivity and get a dialog without being tracked; any
     * other error code is tracked and sets the error title.
     */
    fun handleLoadingError(error: WebViewLoadingError) {
        viewModel.applyViewState(WebViewViewModel.State.Error)

        if(error.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            callback.showNoInternetDialog()
        } else {
            val event = ErrorEvent.WebViewLoading(error)
            analytics.trackEventWithParams(event)

            viewModel.titleResId.set(R.string.webViewError)
        }

    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        Timber.d("onPageFinished: $url")

        // Compared with false rather than negated, so a null visibility also skips the Normal
        // state.
        val noError = viewModel.errorVisible.get() == false

        if(noError) {
            viewModel.setViewStateWithDelay(WebViewViewModel.State.Normal)
        }

        // The token page must match exactly and hides the view before headers are read; the
        // removal page matches by prefix, so a query string after it still finishes with success.
        if (url == ApiClient.backendUrl("https://api.app.example/account/token")) {
            viewModel.setViewStateWithDelay(WebViewViewModel.State.Hidden)
            callback.readResponseHeaders()
        }
        else if (url.startsWith(ApiClient.backendUrl("https://api.app.example/account/remove/success"))) {
            callback.finishWithSuccess()
        }
        else if(url.contains("/TermsAndConditions/UserAgreement") || (url.contains("/TermsAndConditions/PrivacyNote"))) {
            callback.openInViewer(url)
        }

        // Without a subtitle resource, the page title becomes the error text.
        if(viewModel.subtitleResId.get() == null) {
            viewModel.errorText.set(view.title)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.d("onPageFinished: $url")

        // A pending delayed state change must not override the loading state
        val timer: Timer? = viewModel.hideTimer
        if (timer != null) {
            timer.cancel()
            viewModel.hideTimer = null
        }
        viewModel.applyViewState(WebViewViewModel.State.Loading)
    }

    /**
     * This older signature carries no request, so every error reported through it is handled as a
     * page load error.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        Timber.d("Receive error, error code: $errorCode, url: $failingUrl")
        handleLoadingError(WebViewLoadingError(errorCode, failingUrl, description))
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Below API M, or for any request that isn't the main frame, the error is ignored, so a
        // failing subresource doesn't put the page into the error state.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !request.isForMainFrame) {
            return;
        }

        handleLoadingError(WebViewLoadingError(error.errorCode, request.url.toString(), error.description.toString()))
    }


    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
    }
}
