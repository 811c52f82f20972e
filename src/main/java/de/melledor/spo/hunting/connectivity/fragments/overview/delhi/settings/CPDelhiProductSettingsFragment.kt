/*
 * Shows the product settings and follows the same pattern as the display settings screen.
 * Injection in onAttach sets the view model and navigator, and onViewCreated binds them to the
 * layout, then loads the settings. Unlike the display screen, the navigator itself is handed to
 * the layout, so the layout can call it directly as well as through this fragment. A change
 * reported through the handler interface opens the product dialog.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiProductSettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProductSettingsHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiProductSettingsViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiProductSettingsBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class CPDelhiProductSettingsFragment : BaseFragment<FragmentConnectedProductsDelhiProductSettingsBinding>(), CPDelhiProductSettingsHandler {

    @Inject
    lateinit var viewModel: CPDelhiProductSettingsViewModel

    override fun getLayoutResId() = R.layout.fragment_connected_products_delhi_product_settings
    override fun getToolbarTitle() = getString(R.string.cp_delhi_features_product_settings_title)

    /**
     * Returns the lateinit viewModel, so calling it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    fun getProductViewModel() = viewModel

    @Inject
    lateinit var navigator: ICPDelhiProductSettingsNavigator

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = getProductViewModel()
        // Gives the layout direct access to the navigator, in addition to the handler callback
        // below.
        binding.navigator = navigator
        binding.handler = this

        getProductViewModel().apply {
            // Load first, then tie the view model to disposeBag so its work ends with this
            // fragment.
            loadSettings()

            disposeWith(disposeBag)
        }
    }

    /**
     * Called from the layout through the handler interface; it only asks the navigator for the
     * product dialog.
     */
    override fun onProductSettingsChanged() {
        navigator.showProductDialog()
    }

    companion object {

    }
}
