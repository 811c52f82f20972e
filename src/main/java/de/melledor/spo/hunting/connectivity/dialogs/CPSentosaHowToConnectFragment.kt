/*
 * Presents how-to-connect instructions and serves as the layout's Wi-Fi handler through
 * binding.wifiHandler. Every outcome first closes the dialog through the navigator. A successful
 * connection then opens the manual-connect screen, a cancel simply closes, and a failed connection
 * notifies the nearest Listener.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPSentosaHowToConnectNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingWiFiHandler
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnSentosaBinding
import javax.inject.Inject

class CPSentosaHowToConnectFragment : BaseDialogFragment<FragmentConnectedProductsHowToConnSentosaBinding>(), CPConnectingWiFiHandler {

    companion object {}

    /**
     * The navigator is injected in onAttach before super.onAttach, so every handler callback can
     * use it.
     */
    @Inject
    lateinit var navigator: ICPSentosaHowToConnectNavigator

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_how_to_conn_sentosa

    override fun onConnected() {
        navigator.close()
        navigator.showManualConnect()
    }

    override fun onCancel() {
        navigator.close()
    }

    override fun onConnectionFailed() {
        navigator.close()
        // Notification runs after close. If no parent fragment, activity or application implements
        // Listener, the failure is dropped silently.
        dispatchResult()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // Nearest parent fragment implementing Listener, else the activity, else the application.
    private fun dispatchResult() {
        var parent = parentFragment
        while (parent != null && parent !is Listener) {
            parent = parent.parentFragment
        }
        ((parent as? Listener) ?: activity as? Listener ?: activity?.application as? Listener)?.onHowToConnectFinished()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The layout's binding calls onConnected, onCancel and onConnectionFailed on this
        // fragment.
        binding.wifiHandler = this
    }

    override fun initData() {}

    /**
     * A host implements this to learn that the how-to flow ended after a failed connection. It is
     * not called on success or cancel.
     */
    interface Listener {
        fun onHowToConnectFinished()
    }

}
