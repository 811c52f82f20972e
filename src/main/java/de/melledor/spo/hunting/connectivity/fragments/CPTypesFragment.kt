/*
 * Shows the available connected product types in a list and opens the one the user taps. The view
 * model's typesAlias feeds a CPTypesAdapter, which reports taps back through onTypeClick. The
 * fragment then passes each chosen type to the navigator's openType.
 */
package de.melledor.spo.hunting.connectivity.fragments

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.CPTypesAdapter
import de.melledor.spo.hunting.connectivity.navigators.ICPTypesNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPViewHandler
import de.melledor.spo.hunting.connectivity.viewModels.CPTypesViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTypesBinding
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

class CPTypesFragment : BaseFragment<FragmentConnectedProductsTypesBinding>(), CPViewHandler, CPTypesAdapter.OnTypeClickListener {

    @Inject
    lateinit var viewModel: CPTypesViewModel

    @Inject
    lateinit var navigator: ICPTypesNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_types
    override fun onBackPressed(): Boolean = resources.getBoolean(R.bool.navigationCloseIcon)

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes viewModel and navigator ready before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onTypeClick(type: ConnectedProductType) {
        navigator.openType(type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(ShadowItemDecoration(context))
        // The fragment itself is the click listener, so a tapped type reaches the navigator
        // through onTypeClick.
        binding.recyclerView.adapter = CPTypesAdapter(viewModel.typesAlias, this)
    }

    companion object
}
