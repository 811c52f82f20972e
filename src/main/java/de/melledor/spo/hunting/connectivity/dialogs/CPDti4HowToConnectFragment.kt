/*
 * Instruction dialog for connecting a DTI4, with three buttons that share one click listener
 * class. Each button gets its own instance, built from this fragment and an index. initViews and
 * initData are empty, so all wiring happens in onViewCreated.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPDti4HowToConnectNavigator
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnDti4Binding

import javax.inject.Inject

class CPDti4HowToConnectFragment : BaseDialogFragment<FragmentConnectedProductsHowToConnDti4Binding>() {

    interface Listener {
        fun onDismissRequested()
    }

    @Inject
    lateinit var navigator: ICPDti4HowToConnectNavigator

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_how_to_conn_dti4

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so navigator is set before any later lifecycle
        // step can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initViews(savedInstanceState: Bundle?) = Unit

    override fun initData() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is read only after super.onViewCreated returns.
        with(binding) {
            // The indices do not follow the button names: primary is 0, tertiary is 1 and
            // secondary is 2. Changing an index changes which case the shared listener sees for
            // that button.
            primaryButton.setOnClickListener(Dti4HowToConnectClickListener(this@CPDti4HowToConnectFragment, 0))
            tertiaryButton.setOnClickListener(Dti4HowToConnectClickListener(this@CPDti4HowToConnectFragment, 1))
            secondaryButton.setOnClickListener(Dti4HowToConnectClickListener(this@CPDti4HowToConnectFragment, 2))
        }
    }

    companion object
}
