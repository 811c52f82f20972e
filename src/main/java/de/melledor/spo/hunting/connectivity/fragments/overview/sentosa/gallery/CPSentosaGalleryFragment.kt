/*
 * Hosts the Sentosa gallery as a two-page pager with tabs: a local page and an on-product page
 * whose fragment depends on whether the product is connected. The view model's connection flag
 * picks the first on-product fragment. A one-second debounced stream on that flag later swaps the
 * fragment when its connected or disconnected type changes. Tab taps go through a custom listener
 * that can refuse the on-product tab while filters are active. Page changes are written back to
 * the view model's selectedTab.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.CPGalleryPageAdapter
import de.melledor.spo.hunting.connectivity.adapter.GalleryConnectedProductType
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.databinding.CustomviewConnectivityGalleryTabBinding
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.OnPageSelectedListener
import de.melledor.spo.hunting.shared.extensions.observeAsRx
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.listeners.OnTabSelectedListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CPSentosaGalleryFragment : BaseFragment<FragmentConnectedProductsGalleryBinding>(),
    HasAndroidInjector {

    /**
     * This injector is returned from androidInjector, so child fragments such as the pager pages
     * can be injected through this fragment.
     */
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var viewModel: CPSentosaGalleryViewModel
    @Inject lateinit var navigator: ICPSentosaGalleryRootNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    /* adds custom designed tab to the gallery overview, bound to the connection state */
    private fun addCustomTab() {
        val tabBinding: CustomviewConnectivityGalleryTabBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.customview_connectivity_gallery_tab, binding.tabLayout, false)
        tabBinding.selectedState = viewModel.isConnected
        tabBinding.label = getString(R.string.connected_products_tab_title)
        binding.tabLayout.getTabAt(SentosaGalleryTab.OnProduct.position)?.setCustomView(tabBinding.container)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is picked from the current value so the first pager content matches the
        // state at once. The debounced stream below reacts only after a second of quiet.
        val tileFragment = if (viewModel.isConnected.getBooleanValue()) CPSentosaGalleryProductFragment() else CPSentosaGalleryDisconnectedFragment()

        // Quick connect and disconnect flips within one second collapse into the last value. The
        // result is handled on the main thread because it touches views.
        viewModel.isConnected.observeAsRx()
            .debounce(1L, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ isConnected ->
                if (isAdded && isConnected != null) {
                    val fragment = if (isConnected) CPSentosaGalleryProductFragment() else CPSentosaGalleryDisconnectedFragment()
                    val adapter = binding.pager.adapter as? CPGalleryPageAdapter

                    // re-create the fragment only when its type changes
                    if (adapter != null && adapter.getItem(SentosaGalleryTab.OnProduct.position).javaClass != fragment.javaClass) {
                        // The page index is saved before the swap, so the pager returns to the
                        // page that was showing.
                        val selectIndex = binding.pager.currentItem
                        adapter.setGalleryFragment(fragment)
                        // The custom tab view is applied again after the swap, so the on-product
                        // tab keeps its connection-bound look.
                        addCustomTab()
                        binding.pager.setCurrentItem(selectIndex)
                    }
                }
            })
            .addToDisposeBag(activeStateDisposeBag)

        // List order sets page order: the local fragment comes first, then the
        // connection-dependent one.
        binding.pager.setAdapter(CPGalleryPageAdapter(childFragmentManager, requireContext(), listOf(CPSentosaGalleryLocalFragment(), tileFragment), GalleryConnectedProductType.Sentosa))
        binding.tabLayout.setupWithViewPager(binding.pager)

        addCustomTab()

        // This removes the listeners present at this point, including the one setupWithViewPager
        // adds to move the pager on tab taps. After that, a tap switches pages only through the
        // listener below and selectTab.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(OnTabSelectedListener { tab: TabLayout.Tab? ->
            if (tab != null) {
                if(tab.position == SentosaGalleryTab.Local.position) {
                    selectTab(tab.position)
                    return@OnTabSelectedListener
                }

                // With hasFilters true, tapping the on-product tab shows the filter warning and
                // selects the local tab and page instead. With hasFilters false, the on-product
                // tab is selected.
                selectTab(if (viewModel.hasFilters) {
                    navigator.showFilterWarning()
                    SentosaGalleryTab.Local.position
                } else SentosaGalleryTab.OnProduct.position)
            } else selectTab(SentosaGalleryTab.Local.position)
        })

        binding.pager.addOnPageChangeListener(OnPageSelectedListener { position: Int ->
            viewModel.selectedTab.set(position)
        })
    }

    /**
     * The pager and the matching tab are moved together, since the tab layout's own pager-sync
     * listener was cleared.
     */
    private fun selectTab(index: Int) = binding.pager.run {
        currentItem = index
        binding.tabLayout.getTabAt(index)?.run {
            select()
        }
    }

    override fun onDestroy() {
        binding.pager.setAdapter(null)
        super.onDestroy()
    }

    override fun getToolbarTitle(): String = getString(R.string.cp_sentosa_features_gallery)

    companion object
}
