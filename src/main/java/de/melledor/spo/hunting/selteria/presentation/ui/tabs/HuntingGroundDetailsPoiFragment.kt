/*
 * Lists the points of interest of a hunting ground and lets users with edit permission open one in
 * edit mode. The injected view model is bound to the fragment's disposeBag in onCreate. It
 * supplies the poi items for the adapter and the ground whose name becomes the toolbar title on
 * each resume. Item clicks come back through the adapter callback to onItemClick, which checks
 * permission, the ground and network state before navigating.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundDetailsPoiBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundPoiAdapter
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundDetailsPoiNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsPoiViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import javax.inject.Inject

class HuntingGroundDetailsPoiFragment : BaseFragment<FragmentHuntingGroundDetailsPoiBinding>(), SimpleRecyclerViewAdapter.Callback<HuntingGroundPoiViewModel> {

    @Inject
    lateinit var viewModel: HuntingGroundDetailsPoiViewModel

    @Inject
    lateinit var navigator: IHuntingGroundDetailsPoiNavigator

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_details_poi

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Tied to disposeBag right after injection, so the view model is disposed together with
        // the fragment's other disposables.
        viewModel.disposeWith(disposeBag)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Passing this as the callback sends item clicks to onItemClick.
        binding.poiList.adapter = HuntingGroundPoiAdapter(viewModel.poiItems,  this)
        binding.poiList.isNestedScrollingEnabled = false
        binding.poiList.layoutManager = LinearLayoutManager(context)
        binding.poiList.addItemDecoration(ShadowItemDecoration(context))
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If the ground is not loaded yet, the title posted is null.
        val title = viewModel.ground.getFieldValue()?.name
        postToolbarTitle(title)
    }

    override fun onItemClick(item: HuntingGroundPoiViewModel?) {
        // Without edit permission a click does nothing at all.
        if (viewModel.permissionHelper.canEdit.getBooleanValue()) {
            // The lambda reads the ground again when called and does nothing if either the ground
            // or the clicked item is null.
            val openPoi = {
                val ground = viewModel.ground.get()
                if (ground != null && item != null) {
                    navigator.showPoi(ground, item.model, PoiMode.Edit)
                }
            }
            val ground = viewModel.ground.get()
            if (ground != null) {
                // For example, a shared ground while offline sends the user back instead of
                // opening the editor, while a ground that is not shared opens even without
                // network.
                if (ground.isShared && !SystemServiceHelper.isNetworkAvailable(context)) {
                    navigator.goBack()
                } else {
                    openPoi()
                }
            }
        }
    }
}
