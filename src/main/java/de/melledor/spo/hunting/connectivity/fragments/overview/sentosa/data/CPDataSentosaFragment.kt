/*
 * Shows a data screen whose binding is fed by an injected view model, sets the toolbar title, and
 * sends icon clicks to the navigator. Injection in onAttach fills viewModel and navigator before
 * onViewCreated reads them. The view model's disposables and the error subscription both go into
 * the fragment's dispose bag, so they are released together with it. Each Resource.Error from
 * dataResource shows a message to the user.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPDataSentosaNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.CPDataSentosaViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaDataBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.showMessage
import de.melledor.spo.hunting.shared.extensions.toObservable
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.wrappers.Resource
import javax.inject.Inject

class CPDataSentosaFragment : BaseFragment<FragmentConnectedProductsSentosaDataBinding>() {

    @Inject
    lateinit var viewModel: CPDataSentosaViewModel

    @Inject
    lateinit var navigator: ICPDataSentosaNavigator

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_sentosa_data
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postToolbarTitle(getString(R.string.cp_sentosa))
        binding.apply {
            // The qualified this is needed because inside binding.apply the plain name resolves to
            // the binding's own viewModel property, which would assign it to itself.
            viewModel = this@CPDataSentosaFragment.viewModel
            setSentosaModel(this@CPDataSentosaFragment.viewModel.sentosaModel)
            iconView.setOnClickListener {
                this@CPDataSentosaFragment.navigator.showDataFragment()
            }
        }

        // Ties the view model's subscriptions to the fragment's bag so they are disposed along
        // with the fragment's own.
        disposeBag.add(viewModel.disposables)

        // alert user on any error
        viewModel.dataResource.toObservable()
            .subscribe {
                // Only errors trigger a message; any other resource state is ignored here.
                if (it is Resource.Error) {
                    requireContext().showMessage(R.string.sentosa_alert_wishlist)
                }
            }
            .disposeWith(disposeBag)
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills the lateinit fields before any later callback
        // reads them; reading them earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object
}
