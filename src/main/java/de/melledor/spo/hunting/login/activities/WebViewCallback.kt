/*
 * Actions WebViewActivity implements and passes, as itself, to HuntingWebViewClient.
 */
package de.melledor.spo.hunting.login.activities

interface WebViewCallback
{
    fun openInViewer(
        url: String
        )

    fun showNoInternetDialog()

    fun finishWithSuccess()

    fun readResponseHeaders()
}
