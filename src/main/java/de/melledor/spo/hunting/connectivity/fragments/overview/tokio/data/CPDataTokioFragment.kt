/*
 * Shows Tokio diagnostic data through data binding. Dagger injects the view model and navigator in
 * onAttach. When the view is created, the fragment sets the toolbar title, binds the view model,
 * and binds itself as the error handler so the layout can ask it for error text. It also hands the
 * view model's disposables to its own dispose bag. The error text depends on which exception the
 * view model's current diagnostic-data resource holds.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.data

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.GalleryClickListener
import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.dataScreen.ICPDataTokioNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.data.CPDataTokioViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioDataBinding
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.wrappers.Resource

import javax.inject.Inject

class CPDataTokioFragment : BaseFragment<FragmentConnectedProductsTokioDataBinding>(),
    DataScreenErrorHandler<TokioFullDiagnosticDataModel> {

    @Inject
    lateinit var viewModel: CPDataTokioViewModel

    @Inject
    lateinit var navigator: ICPDataTokioNavigator

    override fun getLayoutResId() = R.layout.fragment_connected_products_tokio_data

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BaseFragment.postToolbarTitle(getString(R.string.cp_tokio_data_title))

        binding!!.viewModel = viewModel
        binding!!.errorHandler = this
        // A click on the image is handled by a GalleryClickListener that is built with this
        // fragment.
        binding!!.imageView.setOnClickListener(GalleryClickListener(1, this))

        // Adding the view model's disposables to the fragment's bag disposes of them together with
        // the fragment's own subscriptions.
        disposeBag.add(viewModel.disposables)
    }

    override fun getErrorMessage(): String {
            // When the current value is not a Resource.Error, such as a successful load, no
            // message is shown and an empty string is returned.
            val error = viewModel.diagnosticData.getFieldValue() as? Resource.Error<TokioFullDiagnosticDataModel> ?: return ""
            // A NoCacheDataException selects the second data string; any other error selects the
            // first.
            return if (error.error is NoCacheDataException) {
                resources.getString(R.string.cp_tokio_data_value_second)
            } else resources.getString(R.string.cp_tokio_data_value_first)
        }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields exist before the view is
        // built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}
