/*
 * Shows the Singapur data screen. It injects a view model and a navigator, sets the toolbar title,
 * and binds the view model, with this fragment as error handler, into the layout binding. The
 * binding gets its error text from getErrorMessage, which reads the view model's diagnostics
 * resource. The view model's disposables are added to the fragment's disposeBag, so they are
 * disposed together with it.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.data

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPDataSingapurNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.data.CPDataSingapurViewModel
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurDataBinding
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.wrappers.Resource

import ui.DialogActionClickListener

import javax.inject.Inject

class CPDataSingapurFragment : BaseFragment<FragmentConnectedProductsSingapurDataBinding>(),
    DataScreenErrorHandler<SingapurToDataModel> {
    @Inject
    lateinit var viewModel: CPDataSingapurViewModel

    @Inject
    lateinit var navigator: ICPDataSingapurNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postToolbarTitle(getString(R.string.connected_products_overview_singapur_title))
        binding.viewModel = viewModel
        binding.errorHandler = this

        binding.iconView.setOnClickListener(
            DialogActionClickListener(
                29,
                this
            )
        )

        disposeBag.add(viewModel.disposables)
    }

    override fun getErrorMessage(): String {
        // Any resource that is not an Error, such as a loading or successful one, gives an empty
        // message.
        if (viewModel.diagnosticsResource.fieldValue !is Resource.Error<*>)
            return ""

        val resource = viewModel.diagnosticsResource.fieldValue as Resource.Error<SingapurToDataModel>
        // A NoCacheDataException gives the no-data text, and any other error gives the
        // cannot-fetch text.
        return if (resource.error is NoCacheDataException) {
            resources.getString(R.string.singapur_data_error_no_data)
        }
        else resources.getString(R.string.singapur_data_error_cannot_fetch)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_singapur_data
    }

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach, so viewModel and navigator are set before
        // onViewCreated uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}
