/*
 * Shows a two-page gallery pager with a tab layout: a local page and an on-product page. The
 * on-product fragment is chosen from the view model's connection state, and it is replaced
 * whenever a new state maps to a different fragment class. Taps on the on-product tab are
 * intercepted. Depending on the connection state, the Bluetooth link, whether another Wi-Fi device
 * is connected, and selection mode, the fragment either stays on that tab, opens a Wi-Fi
 * connecting dialog, or returns to the local tab and navigates away. Every page change is written
 * back to viewModel.tabPosition.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.CPGalleryPageAdapter
import de.melledor.spo.hunting.connectivity.adapter.GalleryConnectedProductType
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.CustomviewConnectivityGalleryTabBinding
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.OnPageSelectedListener
import de.melledor.spo.hunting.shared.extensions.toObservable
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.listeners.OnTabSelectedListener

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class CPDelhiGalleryFragment : BaseFragment<FragmentConnectedProductsGalleryBinding>(), HasAndroidInjector {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: CPDelhiGalleryViewModel

    @Inject
    lateinit var navigator: ICPDelhiGalleryRootNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery

    override fun getToolbarTitle(): String = getString(R.string.connected_products_your_gallery_toolbar_title)

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel, navigator and fragmentInjector are
        // set before onViewCreated or any child fragment uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swap the on-product page whenever the connection state requires a different fragment
        viewModel.connectionState.toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    if (isAdded && state != null) {
                        // A candidate fragment is built on every non-null emission but is used
                        // only when its class differs from the current on-product page. For
                        // example, going from None to Bluetooth maps both to
                        // CPDelhiGalleryDisconnectedFragment, so nothing is swapped.
                        val newFragment = createStateFragment(state)
                        (binding.pager.adapter as? CPGalleryPageAdapter)?.apply {
                            if (this.getItem(GalleryTab.OnProduct.position)::class.java != newFragment::class.java) {
                                // The current page index is saved before the swap and restored
                                // afterwards, and the custom on-product tab view is applied again
                                // after setGalleryFragment.
                                val currentIndex = binding.pager.currentItem
                                setGalleryFragment(newFragment)
                                addProductTab()
                                binding.pager.currentItem = currentIndex
                            }
                        }
                    }
                }.addToDisposeBag(activeStateDisposeBag)

        // When no state value is set, the fragment falls back to None, so the first on-product
        // page is the disconnected fragment.
        val state = viewModel.connectionState.getFieldValue() ?: ConnectionState.None

        // The list order fixes the page positions: local first, then the state-dependent page.
        // GalleryTab positions must match this order.
        binding.pager.adapter = CPGalleryPageAdapter(
            fm = childFragmentManager,
            context = requireContext(),
            fragments = listOf(CPDelhiGalleryLocalFragment(), createStateFragment(state)),
            type = GalleryConnectedProductType.Delhi
        )
        // setupWithViewPager creates the tabs from the adapter, so addProductTab must run after it
        // or getTabAt would find no on-product tab.
        binding.tabLayout.setupWithViewPager(binding.pager)
        addProductTab()
        binding.tabLayout.apply {
            // This also removes the listener that setupWithViewPager registered, so tab taps move
            // the pager only through the selectTab calls below.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(OnTabSelectedListener(onTabSelected = {
                if (it != null) {
                    if (it.position == GalleryTab.OnProduct.position) {
                        when (viewModel.connectionState.getFieldValue()) {
                            ConnectionState.Bluetooth -> {
                                if (viewModel.connectionManager.isBluetoothConnected()) {
                                    // The serial number of the selected model falls back to an
                                    // empty string when no model is selected.
                                    val serialNumber = viewModel.selectedModel.getFieldValue()?.serialNumber ?: ""
                                    viewModel.connectionManager.isAnyOtherWifiDeviceConnected(serialNumber)
                                            .subscribe({ isConnectedElsewhere ->
                                                if (isConnectedElsewhere) {
                                                    // The device is already connected elsewhere over
                                                    // Wi-Fi, so the tab reverts to local and the Wi-Fi
                                                    // connection screen is shown.
                                                    selectTab(GalleryTab.Local.position)
                                                    navigator.showWifiConnection()
                                                } else {
                                                    connectWifi(this@CPDelhiGalleryFragment)
                                                }
                                            }, {
                                                // An error in the check is handled the same as "not
                                                // connected elsewhere": the Wi-Fi connection still
                                                // starts.
                                                connectWifi(this@CPDelhiGalleryFragment)
                                            }).addToDisposeBag(activeStateDisposeBag)
                                } else {
                                    // The state says Bluetooth but no Bluetooth link is up, so the
                                    // tab reverts to local and navigation returns to the overview.
                                    selectTab(GalleryTab.Local.position)
                                    navigator.navigateBackToOverview()
                                }
                            }
                            else -> {
                                // This covers None, BluetoothWifi and a null state. In selection
                                // mode, overview details open and the tab goes back to local;
                                // otherwise the on-product tab stays selected.
                                selectTab(
                                    if (viewModel.selectionEnabled) {
                                        navigator.navigateToOverviewDetails()
                                        GalleryTab.Local.position
                                    } else {
                                        GalleryTab.OnProduct.position
                                    }
                                )
                            }
                        }
                    } else {
                        selectTab(it.position)
                    }
                } else {
                    // A null tab falls back to the local tab.
                    selectTab(GalleryTab.Local.position)
                }
            }))
        }

        binding.pager.addOnPageChangeListener(OnPageSelectedListener(onPageSelectedBlock = {
            viewModel.tabPosition.set(it.toInt())
        }))
    }

    override fun onDestroy() {
        // Detaches the adapter so the pager no longer holds it or its child fragments once the
        // fragment is destroyed.
        binding.pager.adapter = null
        super.onDestroy()
    }

    /**
     * Only BluetoothWifi yields the product fragment; None and Bluetooth both yield the
     * disconnected fragment. The when covers all three states without an else branch.
     */
    private fun createStateFragment(state : ConnectionState) : BaseFragment<*> {
        return when(state) {
            ConnectionState.None -> CPDelhiGalleryDisconnectedFragment()
            ConnectionState.BluetoothWifi -> CPDelhiGalleryProductFragment()
            ConnectionState.Bluetooth -> CPDelhiGalleryDisconnectedFragment()
        }
    }

    /**
     * Inflates a tab view whose selected look comes from bluetoothWifiConnected and whose label is
     * the online string, then places it on the on-product tab. It does nothing if that tab does
     * not exist yet.
     */
    private fun addProductTab() {
        val customView = DataBindingUtil.inflate<CustomviewConnectivityGalleryTabBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.customview_connectivity_gallery_tab,
            binding.tabLayout,
            false,
            null
        )
        customView.setSelectedState(viewModel.bluetoothWifiConnected)
        customView.label = getString(R.string.icm_fragment_gallery_online)
        binding.tabLayout.getTabAt(GalleryTab.OnProduct.position)?.let {
            it.setCustomView(customView.container)
        }
    }

    /**
     * Moves the pager and selects the tab together, because the pager is no longer driven by tab
     * selection on its own.
     */
    private fun CPDelhiGalleryFragment.selectTab(position: Int) {
        binding.pager.currentItem = position
        binding.tabLayout.getTabAt(position)?.select()
    }

    /**
     * Selects the on-product tab first, then opens the connecting dialog at the Wi-Fi step for the
     * selected serial number, which may be null.
     */
    private fun connectWifi(fragment: CPDelhiGalleryFragment) {
        fragment.selectTab(GalleryTab.OnProduct.position)
        navigator.showConnectingDialog(
            connectionStepConfig = CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig.Wifi,
            serialNumber = viewModel.selectedModel.getFieldValue()?.serialNumber
        )
    }

    companion object
}
