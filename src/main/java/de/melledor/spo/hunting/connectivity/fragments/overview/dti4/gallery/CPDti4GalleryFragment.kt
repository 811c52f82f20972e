/*
 * Hosts a two-page gallery in a ViewPager with tabs. Page 0 is always the local gallery, and page
 * 1 shows either a product gallery or a disconnected view, depending on the view model's
 * deviceAdded flag. Whenever deviceAdded changes, page 1's fragment is swapped in the adapter, the
 * custom tab is rebuilt, and the previously shown page is restored. The fragment also acts as the
 * Dagger injector for its child fragments, and on each page change it tells two externally
 * assigned listeners which page is visible.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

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
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.CustomviewConnectivityGalleryTabBinding
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryBinding
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

/**
 * This fragment represents the dti4 gallery tab
 */
class CPDti4GalleryFragment : BaseFragment<FragmentConnectedProductsGalleryBinding>(), HasAndroidInjector {

    @Inject
    lateinit var viewModel: CPDti4GalleryViewModel

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun getLayoutResId() = R.layout.fragment_connected_products_gallery

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun getToolbarTitle(): String {
        return getString(R.string.connected_products_your_gallery_toolbar_title)
    }

    /**
     * Both listeners are public and are only called here, each receiving true when its own page is
     * selected.
     */
    lateinit var productFragmentListener: (Boolean) -> Unit

    lateinit var localFragmentListener: (Boolean) -> Unit

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    fun inflateCustomTab() {
        val layoutInflater = LayoutInflater.from(requireContext())
        // Inflating with the tab layout as parent but attachToRoot false gives the view matching
        // layout params without adding it to the tab layout. The tab then takes the view as its
        // custom view.
        val tabBinding = DataBindingUtil.inflate<CustomviewConnectivityGalleryTabBinding>(
            layoutInflater, R.layout.customview_connectivity_gallery_tab, binding.tabLayout, false)
        tabBinding.setSelectedState(viewModel.deviceAdded)
        tabBinding.setLabel(getString(R.string.device_gallery))

        // If the pager has no second tab yet, the safe call skips this step and the tab keeps its
        // default look.
        binding.tabLayout.getTabAt(1)?.setCustomView(tabBinding.container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.deviceAdded.observe {
            if (isAdded) {
                // The page index is read before the swap so that the same page can be shown again
                // afterwards; for example, a user on page 1 stays on page 1.
                val currentItem = binding.pager.currentItem
                val connectedFragment: BaseFragment<*> = when {
                    it -> CPDti4GalleryProductFragment()
                    else -> CPDti4GalleryDisconnFragment()
                }

                (binding.pager.adapter as? CPGalleryPageAdapter)?.setGalleryFragment(connectedFragment)
                inflateCustomTab()
                binding.pager.setCurrentItem(currentItem)
            }
        }

        // Picks the initial second page from the flag's current value; later changes go through
        // the observer above.
        val connectedFragment = when {
            viewModel.deviceAdded.getBooleanValue() -> CPDti4GalleryProductFragment()
            else -> CPDti4GalleryDisconnFragment()
        }

        binding.pager.setAdapter(
            CPGalleryPageAdapter(
                childFragmentManager,
                requireContext(),
                listOf(
                    CPDti4GalleryLocalFragment(),
                    connectedFragment
                ),
                GalleryConnectedProductType.Dti4
            )
        )
        // Tabs are created from the adapter here, so inflateCustomTab must run after this call to
        // find tab 1.
        binding.tabLayout.setupWithViewPager(binding.pager)

        inflateCustomTab()

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Both lateinit listeners are checked first because reading an unassigned one
                // throws. Until both are set, page changes notify nobody.
                if (this@CPDti4GalleryFragment::localFragmentListener.isInitialized &&
                    this@CPDti4GalleryFragment::productFragmentListener.isInitialized
                ) {
                    localFragmentListener(position == 0)
                    productFragmentListener(position == 1)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    companion object
}
