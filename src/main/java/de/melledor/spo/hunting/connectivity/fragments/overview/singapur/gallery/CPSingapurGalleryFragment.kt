/*
 * Shows a two-page tabbed gallery: a local page first and a second page that is either a product
 * view or a disconnected view, depending on the view model's connection flag. onAttach injects
 * dependencies, and onViewCreated builds the pager adapter, links the tabs and observes the flag
 * to swap the second page. Page changes tell two listeners which page is visible.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.CPGalleryPageAdapter
import de.melledor.spo.hunting.connectivity.adapter.GalleryConnectedProductType
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.CustomviewConnectivityGalleryTabBinding
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryBinding
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class CPSingapurGalleryFragment : BaseFragment<FragmentConnectedProductsGalleryBinding>(), HasAndroidInjector {
    @Inject
    lateinit var viewModel: CPSingapurGalleryViewModel

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector() = fragmentInjector

    override fun getLayoutResId() = R.layout.fragment_connected_products_gallery

    override fun getToolbarTitle() = getString(R.string.gallery)

    /**
     * These are set from outside and are only called once both are initialized.
     */
    lateinit var productFragmentListener: (Boolean) -> Unit
    lateinit var localFragmentListener: (Boolean) -> Unit

    // Custom view of the products tab, bound to the connection state
    fun inflateTabView() {
        val inflater = LayoutInflater.from(requireContext())
        // The tab view is bound to the connection flag itself, so its selected state follows the
        // flag.
        val tabBinding = DataBindingUtil.inflate<CustomviewConnectivityGalleryTabBinding>(inflater, R.layout.customview_connectivity_gallery_tab, binding.tabLayout, false)
        tabBinding.selectedState = viewModel.isConnecting
        tabBinding.label = getString(R.string.products)
        // Index 1 is the second adapter page, the one that depends on the connection.
        binding.tabLayout.getTabAt(1)?.customView = tabBinding.container
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        viewModel.isConnecting.observeBoolean {
            // This skips the update while the fragment is detached, because inflateTabView calls
            // requireContext, which throws when there is no context.
            if (isAdded) {
                // The page is saved before the swap and restored afterwards, so a change of
                // connection does not move the user to another page.
                val selectedTab = binding.pager.currentItem
                val fragment = when {
                    it -> CPSingapurGalleryProductFragment()
                    else -> CPSingapurGalleryDisconnFragment()
                }

                (binding.pager.adapter as? CPGalleryPageAdapter)?.setGalleryFragment(fragment)
                inflateTabView()

                binding.pager.currentItem = selectedTab
            }
        }

        val fragment = when {
            // Reads the current flag so the first page set matches what the observer would choose.
            viewModel.isConnecting.getBooleanValue() -> CPSingapurGalleryProductFragment()
            else -> CPSingapurGalleryDisconnFragment()
        }

        // List order sets the positions: the local page is 0 and the connection-dependent page is
        // 1, which the tab index and the listener checks rely on.
        binding.pager.adapter = CPGalleryPageAdapter(childFragmentManager, requireContext(), listOf(CPSingapurGalleryLocalFragment(), fragment), GalleryConnectedProductType.Singapur)
        binding.tabLayout.setupWithViewPager(binding.pager)
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab view must be
        // set after it.
        inflateTabView()

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (::localFragmentListener.isInitialized && ::productFragmentListener.isInitialized) {
                    localFragmentListener.invoke(position == 0)
                    // For example, selecting position 1 sends false to the local listener and true
                    // to the product listener.
                    productFragmentListener.invoke(position == 1)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel is set before the view is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    companion object {
    }
}
