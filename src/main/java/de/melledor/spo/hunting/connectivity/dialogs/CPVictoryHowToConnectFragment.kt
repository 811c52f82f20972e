/*
 * Dialog that starts connecting to a Victory device as soon as its view exists, passing the serial
 * number from its arguments to the view model's connect command. The outcomes of the connect and
 * model-update commands go to handlers wired in initData. The fragment itself is bound to the
 * layout as the connecting handler. Whether the user can dismiss the dialog follows a loading
 * flag, and cancelling runs the cancel command with the dialog locked.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.fragments.details.profile.WeatherConditionsFragment
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewVictoryFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPVictoryFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPHowToConnectRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.ICPVictoryHowToConnectNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPVictoryHowToConnectViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.dialogs.changeHomeIcon
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsHowToConnVictoryBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class CPVictoryHowToConnectFragment :
    BaseDialogFragment<FragmentConnectedProductsHowToConnVictoryBinding>(), CPConnectingHandler {
    companion object {
        /**
         * Key under which the serial number is kept as a JSON string in the fragment arguments.
         */
        private const val EXTRA_SERIAL_NUMBER: String = "huntingapp:howToConnect.serialNumber"

        fun newInstance(
            serialNumber: String?,
            autoConnect: Boolean
        ): CPVictoryHowToConnectFragment {
            val arg = CPVictoryHowToConnectFragment()
            val bundle = arg.arguments ?: Bundle()
            // The value is JSON-encoded, so ABC is stored as "ABC" with quotes, and a null serial
            // number is stored as the text null, which decodes back to null.
            bundle.putString(EXTRA_SERIAL_NUMBER, GsonFactory.gson.toJson(serialNumber, String::class.java))
            arg.arguments = bundle
            // autoConnect is kept as a plain field on the instance rather than in the arguments
            // bundle.
            arg.autoConnect = autoConnect
            return arg
        }
    }

    @Inject
    lateinit var victoryNavigator: ICPVictoryHowToConnectNavigator
    @Inject
    lateinit var viewModel: CPVictoryHowToConnectViewModel

    /**
     * Assigned in onCreate only when the parent fragment is one of the three listed types.
     * Otherwise it stays uninitialized, and reading it throws.
     */
    lateinit var rootNavigator: ICPHowToConnectRootNavigator
    var autoConnect: Boolean = false

    override fun getLayoutId() = R.layout.fragment_connected_products_how_to_conn_victory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class's onCreate runs.
        AndroidSupportInjection.inject(this)
        val parent = this.parentFragment
        when(parent) {
            is CPOverviewVictoryFragment -> rootNavigator = parent.navigator
            is WeatherConditionsFragment -> rootNavigator = parent.navigator
            is CPVictoryFragment -> rootNavigator = parent.navigator
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connecting starts each time the view is created, with the decoded serial number or null.
        val connectCommand = viewModel.connectCommand
        val serialNumberJson = arguments?.getString(EXTRA_SERIAL_NUMBER)
        // The serial number is stored as JSON; an unreadable value is passed on as null
        val serialNumber: String? = try {
            GsonFactory.gson.fromJson(serialNumberJson, String::class.java)
        } catch (e: Exception) {
            null
        }
        connectCommand.execute(serialNumber)
        // The dialog becomes cancelable once the connect command has been started.
        setLoading(false)
        Glide.with(requireActivity()).load(R.raw.melledor_connected_products_logo).into(binding.iconView)
        binding.iconView.visibility = View.VISIBLE
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.setConnectingHandler(this)
    }

    override fun initData() {
        // The number passed with each handler tells it which outcome it serves: 0 for connect
        // finished, 1 for update finished, 2 for update failed and 3 for connect failed.
        viewModel.connectCommand.finished.handler = VictoryHowToConnectEventHandler(this, 0)
        viewModel.updateModelCommand.finished.handler = VictoryHowToConnectEventHandler(this, 1)
        viewModel.updateModelCommand.failed.handler = VictoryHowToConnectEventHandler(this, 2)
        viewModel.connectCommand.failed.handler = VictoryHowToConnectEventHandler(this, 3)
    }

    fun onConnectionRetry() {
        // Acts only while resumed; otherwise the home icon and cancelability stay as they are.
        if (isResumed) {
            changeHomeIcon(false, false)
            setLoading(true)
        }
    }

    override fun onCancel() {
        // Locks the dialog before the cancel command runs, so the user cannot dismiss it while
        // cancelling. onConnectionRetry then resets the home icon if the dialog is resumed.
        setLoading(true)
        executeCommand(viewModel.cancelCommand)
        onConnectionRetry()
    }

    /**
     * While loading, the dialog cannot be dismissed by the user.
     */
    private fun setLoading(loading: Boolean) {
        isCancelable = !loading
    }
}
