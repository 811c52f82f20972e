/*
 * Shows the Shanghai product's information tab. After injection it sets the toolbar title, binds
 * the injected view model and its product to the layout, and then initializes the view model.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.data

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPDataShanghaiViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiDataBinding
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class CPDataShanghaiFragment : BaseFragment<FragmentConnectedProductsShanghaiDataBinding>() {

    @Inject
    lateinit var viewModel: CPDataShanghaiViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_shanghai_data

    override fun onAttach(context: Context) {
        // The view model must be injected before super.onAttach so it is present when the base
        // class sets up the view.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postToolbarTitle(getString(R.string.connected_product_tab_information_title))

        binding.setDataViewModel(viewModel)
        binding.setModelField(viewModel.product)
        // Init runs only after both binding variables are set.
        viewModel.init()
        // tie the view model's subscriptions to the fragment's disposables
        disposeBag.add(viewModel.disposables)
   }

    companion object
}
