/*
 * Walks a product card through Bluetooth and location checks before connecting, and maps each
 * answer to a navigation target. For a NewEntry card, onShowLoading starts the chain. With
 * Bluetooth on it asks for location permission, whose grant leads to ensureBluetoothPermission;
 * with Bluetooth off it goes there directly. The Bluetooth enable result then either opens more
 * information for an existing connection, or marks the preference active and opens the connect
 * screen.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPShanghaiNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPShanghaiViewModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardShanghaiBinding
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject

class CPShanghaiFragment @Inject constructor() : PermissionFragment<FragmentConnectedProductCardShanghaiBinding>(), CPUiHandler {

    @Inject
    lateinit var navigator: ICPShanghaiNavigator

    @Inject
    lateinit var viewModel: CPShanghaiViewModel

    @Inject
    lateinit var shanghaiPreferences: ShanghaiPreferences

    /**
     * Set only in onViewCreated; because it is lateinit, reading it earlier throws.
     */
    lateinit var mode: ConnectedProductCardsMode

    override fun getLayoutResId(): Int = R.layout.fragment_connected_product_card_shanghai

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, or a missing or wrongly typed mode entry, make this line throw, so
        // every creation must pass the mode.
        mode = requireArguments().getSerializable("mode") as ConnectedProductCardsMode

        binding.apply {
            setViewModel(this@CPShanghaiFragment.viewModel)
            setTabHandler(parentFragment as CPCardsFragment)
            setUiHandler(this@CPShanghaiFragment)
        }

        // The mode is written to the view model on every view creation, not only the first.
        viewModel.connectedProductCardsMode.setFieldValue(mode)
        if (mode == ConnectedProductCardsMode.NewEntry) {
            onShowLoading()
        }
    }

    override fun onShowLoading() {
        if (isBluetoothEnabled()) requestLocationPermission()
        else ensureBluetoothPermission()
    }

    override fun onLocationPermissionGranted() {
        ensureBluetoothPermission()
    }

    override fun onBluetoothDenied() {
        showBluetoothSettingsDialog()
    }

    /**
     * Any result other than RESULT_OK is ignored, leaving the card as it is.
     */
    override fun onBluetoothEnableResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if (isLocationEnabled()) {
                // An existing BLE connection skips the connect screen and opens more information
                // instead.
                if (viewModel.bleGlobalConnectionNotifier.isConnected()) {
                    navigator.openFindOutMore()
                } else {
                    // Bluetooth is now on, so mark the preference active before connecting
                    shanghaiPreferences.setActive(true)
                    navigator.navigateToConnect()
                }
            } else {
                showPermissionDialog()
            }
        }
    }

    override fun onRefresh() {
        navigator.navigateToSetup()
    }

    override fun onHideLoading() {
        navigator.navigateBack()
    }

    // Dialog result code 1250 is handled by the BLE controller, others by the base class
    override fun onConfirmed(result: Long) {
        // Only this one code disconnects; every other code still reaches the base class handling.
        if (result == 1250L) viewModel.bleController.disconnect()
        else super.onConfirmed(result)
    }

    companion object
}
