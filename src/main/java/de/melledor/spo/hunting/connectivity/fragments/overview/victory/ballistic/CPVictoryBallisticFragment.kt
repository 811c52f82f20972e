/*
 * Shared base of the Victory ballistic fragments: it fixes the layout and toolbar title for all
 * subclasses and gives empty defaults for the handler and question-dialog callbacks, which
 * subclasses override as needed.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.ballistic

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryBallisticHandler
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryBallisticBinding
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.fragments.BaseFragment

open class CPVictoryBallisticFragment: BaseFragment<FragmentConnectedProductsVictoryBallisticBinding>(),
        CPVictoryBallisticHandler,
        QuestionDialogCallback {

    final override fun getLayoutResId(): Int = R.layout.fragment_connected_products_victory_ballistic

    final override fun getToolbarTitle(): String? = getString(R.string.connect_products_dialog_title)

    override fun onBallisticTableChanged() {

    }

    override fun onBallisticReset() {
    }

    /**
     * Dialog confirmations are ignored unless a subclass overrides this.
     */
    override fun onConfirmed(id: Long) {}
}
