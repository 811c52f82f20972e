/*
 * Shows the product's display settings and reports edits back through a dialog. Injection in
 * onAttach comes before super so the lateinit view model and navigator are set before the view
 * exists. onViewCreated binds the view model and this fragment as the layout's handler, then loads
 * the settings and ties the view model to disposeBag. When the layout calls
 * onDisplaySettingsChanged through the handler interface, the navigator shows the display dialog.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiDisplaySettingsNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiDisplaySettingsHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiDisplaySettingsViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiDisplaySettingsBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import javax.inject.Inject

class CPDelhiDisplaySettingsFragment : BaseFragment<FragmentConnectedProductsDelhiDisplaySettingsBinding>(), CPDelhiDisplaySettingsHandler {

    @Inject
    lateinit var viewModel: CPDelhiDisplaySettingsViewModel

    @Inject
    lateinit var navigator: ICPDelhiDisplaySettingsNavigator

    override fun getLayoutResId() = R.layout.fragment_connected_products_delhi_display_settings
    override fun getToolbarTitle() = getString(R.string.cp_delhi_features_product_settings_title)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding happens before loadSettings, so the layout already holds the view model whose
        // values are being loaded.
        binding.viewModel = viewModel
        binding.handler = this

        viewModel.apply {
            loadSettings()
            disposeWith(disposeBag)
        }
    }

    /**
     * Called from the layout through the handler interface; it only opens the dialog and changes
     * no settings itself.
     */
    override fun onDisplaySettingsChanged() {
        navigator.showDisplayDialog()
    }

    companion object {
    }
}
