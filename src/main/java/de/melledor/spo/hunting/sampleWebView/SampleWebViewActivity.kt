/*
 * Shows a web page whose address comes from the OPEN_URL intent extra. The HAS_BACK extra controls
 * an optional close button in the toolbar. The binding is created in onCreate and cleared in
 * onDestroy. With no URL, the page stays empty, but the toolbar is still set up.
 */
package de.melledor.spo.hunting.sampleWebView

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ActivitySimpleWebViewBinding
import de.melledor.spo.hunting.shared.activities.BaseActivity

class SampleWebViewActivity : BaseActivity() {
    companion object

    /**
     * The binding is nullable so it can be dropped in onDestroy.
     */
    var binding: ActivitySimpleWebViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_web_view)
        val openUrl = intent.getStringExtra("OPEN_URL")
        // Without OPEN_URL, no page is loaded.
        openUrl?.also {url ->
            binding?.let { binding ->
                val webView = binding.webView
                webView?.let {
                    // JavaScript and DOM storage are switched on so that pages relying on scripts
                    // and web storage can run.
                    it.settings.javaScriptEnabled = true
                    it.settings.domStorageEnabled = true
                    it.loadUrl(url)
                    it.webViewClient = object: WebViewClient() {
                        // The request is loaded in the same view and true is returned, so link
                        // navigation stays inside this WebView.
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            val url = request?.url.toString()
                            view?.loadUrl(url)
                            return true
                        }
                    }
                }
            }

        }
        val hasBack = intent.getBooleanExtra("HAS_BACK", false)
        // setVisible is a binding variable of the layout. It receives the same flag that controls
        // the up button.
        binding?.setVisible(hasBack)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.also {
            // The up indicator is replaced by a close icon, which is shown only when HAS_BACK is
            // true.
            it.setHomeAsUpIndicator(R.drawable.ic_close_24dp)
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(hasBack)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's close icon arrives as android.R.id.home and is handled as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
