/*
 * Shows the data of the Delhi device held by the view model as `selectedDelhi`, binding the view
 * model and that model into the layout. When the view is created, it sets the toolbar title, fills
 * the binding and starts loading. Loading is started only after the binding is set.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.data

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPDataDelhiViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiDataBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

/**
 * Shows the data of a connected Delhi device
 */
class CPDataDelhiFragment : BaseFragment<FragmentConnectedProductsDelhiDataBinding>() {

    @Inject
    lateinit var viewModel: CPDataDelhiViewModel


    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_delhi_data

    override fun onAttach(context: Context) {
        // Injection has to happen before `super.onAttach` so `viewModel` is set before any
        // lifecycle code reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postToolbarTitle(getString(R.string.data))

        binding.viewModel = viewModel
        // The model is bound as it is now; the layout only sees later changes if `selectedDelhi`
        // itself is observable.
        binding.setModel(viewModel.selectedDelhi)

        // Called on every view creation, so each return to this screen loads again.
        viewModel.loadData()
        // hands the view model's subscriptions to the fragment's disposables
        disposeBag.add(viewModel.disposeBag)
    }

    companion object {
    }
}
