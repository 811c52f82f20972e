/*
 * Shows connection instructions and routes its three buttons. The primary and action buttons go to
 * TokioHowToConnectClickListener with the indexes 0 and 2, and the secondary button reports
 * dismissal to a Listener taken from the parent fragment or the activity.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPTokioHowToConnectNavigator
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnTokioBinding
import javax.inject.Inject

class CPTokioHowToConnectFragment : BaseDialogFragment<FragmentConnectedProductsHowToConnTokioBinding>() {

    @Inject internal lateinit var navigator: ICPTokioHowToConnectNavigator

    override fun getLayoutId() = R.layout.fragment_connected_products_how_to_conn_tokio

    /**
     * Resolved on every access, with the parent fragment taking precedence. A null result means
     * secondary clicks are dropped.
     */
    private val listener: Listener?
        get() = parentFragment as? Listener ?: activity as? Listener

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so navigator is set before later callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primaryButton.setOnClickListener(TokioHowToConnectClickListener(this, 0))
        binding.actionButton.setOnClickListener(TokioHowToConnectClickListener(this, 2))
        binding.secondaryButton.setOnClickListener { listener?.onHowToConnectDismissed() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    interface Listener {
        fun onHowToConnectDismissed()
    }

    companion object
}
