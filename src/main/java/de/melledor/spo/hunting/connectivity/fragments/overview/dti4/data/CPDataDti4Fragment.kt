/*
 * Shows the DTI4 data screen, binding its injected view model and the fragment itself, as error
 * handler, to the layout. The layout can then ask getErrorMessage for text, which depends on
 * whether the view model's diagnosticData holds an error and which exception it carries. Injection
 * happens in onAttach, so both injected fields are set before onViewCreated uses them.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.data

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPDataDti4Navigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.data.CPDataDti4ViewModel
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4DataBinding
import de.melledor.spo.hunting.domain.models.connectivity.Dti4ToDataModel
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.wrappers.Resource

import javax.inject.Inject

class CPDataDti4Fragment : BaseFragment<FragmentConnectedProductsDti4DataBinding>(),
    DataScreenErrorHandler<Dti4ToDataModel> {

    @Inject
    lateinit var viewModel: CPDataDti4ViewModel

    @Inject
    lateinit var navigator: ICPDataDti4Navigator

    override fun getLayoutResId() = R.layout.fragment_connected_products_dti4_data
    /**
     * Returns an empty string while diagnosticData is not an error. For an error, a
     * NoCacheDataException yields the no-diagnostic-data text and any other error yields the
     * no-connection text.
     */
    override fun getErrorMessage(): String {
        return if (viewModel.diagnosticData.value !is Resource.Error<*>) {
            ""
        } else {
            val error = viewModel.diagnosticData.value as Resource.Error<Dti4ToDataModel>
            if (error.error is NoCacheDataException)
                resources.getString(R.string.noDiagnosticDataAvailable)
            else resources.getString(R.string.noConnectionWithProduct)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postToolbarTitle(getString(R.string.dataTab))

        binding.viewModel = viewModel
        binding.errorHandler = this

        // Tapping the image opens the data settings through the navigator.
        binding.imageView.setOnClickListener {
            navigator.navigateDataSettings()
        }

        // Links the view model's subscriptions to the fragment's dispose bag
        disposeBag.add(viewModel.disposables)
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so viewModel and navigator are ready for every later
        // lifecycle call.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}
