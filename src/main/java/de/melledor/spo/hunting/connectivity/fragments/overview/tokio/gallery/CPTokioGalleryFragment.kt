/*
 * Shows a two-page gallery in a ViewPager with linked tabs. Page 0 is a local gallery, and page 1
 * is either a product page or a disconnected page, chosen from the view model's connected value.
 * onViewCreated builds the adapter, links the tabs to the pager, and only then puts the custom
 * view on tab 1. Each change of connected gives the adapter a fresh page, sets the tab view again
 * and restores the pager position. Tab and page selection are passed to two listener fields that
 * other code assigns, and calls are skipped until those fields are set.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.CPGalleryPageAdapter
import de.melledor.spo.hunting.connectivity.adapter.GalleryConnectedProductType
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.CustomviewConnectivityGalleryTabBinding
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryBinding
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

/**
 * Implements HasAndroidInjector so child fragments can be injected through fragmentInjector.
 */
class CPTokioGalleryFragment : BaseFragment<FragmentConnectedProductsGalleryBinding>(), HasAndroidInjector {

    companion object {
    }

    /**
     * Assigned from outside; reading it before assignment throws, which is why every call site
     * checks isInitialized first.
     */
    lateinit var productFragmentListener: (tabSelected: Boolean) -> Unit
    /**
     * Called only from onPageSelected, and only once productFragmentListener is also set.
     */
    lateinit var localFragmentListener: (selected: Boolean) -> Unit

    @Inject
    lateinit var viewModel: CPTokioGalleryViewModel

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Only the product page assigns productFragmentListener; while the device is not
            // connected the second tab holds the disconnected page, which assigns none, so the
            // tab is skipped as onPageSelected skips it. Only position 1, the product tab,
            // reports true.
            if (this@CPTokioGalleryFragment::productFragmentListener.isInitialized)
                productFragmentListener.invoke(tab != null && tab.position == 1)
        }

    }

    // Puts the custom connection-state view onto the second (connected product) tab.
    private fun addConnectionTab() {
        // The tab layout is passed only for layout parameters; attachToParent is false because the
        // view is handed to the tab instead.
        val tabBinding = CustomviewConnectivityGalleryTabBinding.inflate(LayoutInflater.from(requireContext()), binding.tabLayout, false)
        tabBinding.selectedState = viewModel.connected
        tabBinding.label = getString(R.string.galleryConnected)

        // getTabAt returns null when there are fewer than two tabs, and then no view is set.
        binding.tabLayout.getTabAt(1)?.customView = tabBinding.container
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the listener that onViewCreated registered on the same tab layout.
        binding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.connected) {
            // Skips updates while the fragment is not attached, since addConnectionTab calls
            // requireContext.
            if (isAdded) {
                // Save current position so when product fragment is created, app won't navigate to local tab.
                val currentPosition = binding.pager.currentItem
                val productFragment = if (it) {
                    CPTokioGalleryProductFragment()
                } else {
                    CPTokioGalleryDisconnFragment()
                }
                (binding.pager.adapter as? CPGalleryPageAdapter)?.apply {
                    setGalleryFragment(productFragment)
                }
                addConnectionTab()
                // For example, if the user is on tab 1 when connected turns true, currentPosition
                // is 1 and the pager returns to 1.
                binding.pager.currentItem = currentPosition
            }
        }

        val productFragment = if (viewModel.connected.getBooleanValue()) {
            CPTokioGalleryProductFragment()
        } else {
            CPTokioGalleryDisconnFragment()
        }

        // List order fixes the positions: 0 is local and 1 is product or disconnected, which
        // getTabAt(1) and both listeners depend on.
        binding.pager.adapter = CPGalleryPageAdapter(
                childFragmentManager,
                requireContext(),
                listOf(
                        CPTokioGalleryLocalFragment(),
                        productFragment
                ),
                GalleryConnectedProductType.Tokio
        )
        // setupWithViewPager creates the tabs from the adapter, so addConnectionTab must run after
        // it.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        addConnectionTab()

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // If only one listener is set, neither is called.
                if (this@CPTokioGalleryFragment::localFragmentListener.isInitialized &&
                        this@CPTokioGalleryFragment::productFragmentListener.isInitialized) {
                    // Swiping to page 1 sends false to the local listener and true to the product
                    // listener.
                    localFragmentListener.invoke(position == 0)
                    productFragmentListener.invoke(position == 1)
                }
            }

        })

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_gallery
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.gallery)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Child fragments get their injections through this injector.
        return fragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel and fragmentInjector are ready before
        // the base class and any child fragments use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }
}
