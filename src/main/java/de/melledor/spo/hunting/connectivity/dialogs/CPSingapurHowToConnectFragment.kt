/*
 * Dialog that sends each of its three buttons to SingapurHowToConnectClickListener, tagged with
 * its own index, and gets its navigator from Dagger when attached. initViews and initData do
 * nothing, so all wiring happens in onViewCreated after the base class has run.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPSingapurHowToConnectNavigator
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnSingapurBinding
import javax.inject.Inject

class CPSingapurHowToConnectFragment : BaseDialogFragment<FragmentConnectedProductsHowToConnSingapurBinding>() {

    interface Listener {
        fun onPrimaryAction()
    }

    @JvmField
    @Inject
    internal var navigator: ICPSingapurHowToConnectNavigator? = null

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_how_to_conn_singapur

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The indices do not follow the button names: primary is 0, tertiary is 1, secondary is 2.
        binding.primaryButton.setOnClickListener(SingapurHowToConnectClickListener(this, 0))
        binding.tertiaryButton.setOnClickListener(SingapurHowToConnectClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(SingapurHowToConnectClickListener(this, 2))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the navigator is set before the base lifecycle
        // code that follows.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}
