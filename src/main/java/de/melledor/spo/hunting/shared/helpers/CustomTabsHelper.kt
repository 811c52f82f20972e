/*
 * Opens a URL in a Chrome Custom Tab when Chrome offers the Custom Tabs service, and otherwise in
 * the app's own WebViewActivity as a news request. Each path returns as soon as its launch
 * succeeds. If the launch throws ActivityNotFoundException, control falls through to a long error
 * toast.
 */
package de.melledor.spo.hunting.shared.helpers

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.login.activities.WebViewActivity

fun openUrlInCustomTab(context: Context, url: String) {

    val packageName = "com.android.chrome"
    val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    serviceIntent.setPackage(packageName)
    // An empty result means Chrome is missing or does not expose the service, and that selects the
    // WebView path.
    val resolveInfos = context.packageManager.queryIntentServices(serviceIntent, 0)
    if (resolveInfos.isNotEmpty()) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)

        val builder = CustomTabsIntent.Builder()
        builder.enableUrlBarHiding()
        builder.setShowTitle(true)

        //Color
        val customTabsColor = context.resources.getColor(R.color.webview_background) or -0x1000000
        // The color was ORed with -0x1000000, which sets its alpha byte to 0xFF, so the toolbar is
        // fully opaque whatever alpha the resource has.
        builder.setToolbarColor(customTabsColor)
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)

        builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)

        builder.setSecondaryToolbarColor(context.resources.getColor(R.color.webview_text))
        val customTabsIntent = builder.build()

        // If the tab launch fails, the WebView path is not tried and the function ends at the
        // toast.
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
            return
        } catch (e: ActivityNotFoundException) {
        }
    } else {
        val intent = Intent(context, WebViewActivity::class.java)
        BundleHelper.putIntoIntent(intent, WebViewActivity.WebViewRequestURLType.News)
        intent.putExtra("news_url", url)
        val options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left)
        try {
            context.startActivity(intent, options.toBundle())
            return
        } catch (e: ActivityNotFoundException) {
        }
    }

    Toast.makeText(context, R.string.error_link_could_not_be_opened, Toast.LENGTH_LONG).show()
}
