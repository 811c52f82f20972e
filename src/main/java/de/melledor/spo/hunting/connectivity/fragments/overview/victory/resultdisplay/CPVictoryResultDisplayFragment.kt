/*
 * Base fragment for both result-display screens: it fixes the layout and the toolbar title as
 * final, and gives empty showResult, dismiss and onConfirmed bodies for subclasses to override.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.resultdisplay

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewHandlers.CPResultDisplayHandler
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryResultDisplayBinding
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.fragments.BaseFragment

open class CPVictoryResultDisplayFragment : BaseFragment<FragmentConnectedProductsVictoryResultDisplayBinding>(), CPResultDisplayHandler, QuestionDialogCallback {
    final override fun getLayoutResId(): Int = R.layout.fragment_connected_products_victory_result_display
    override fun showResult() {
    }

    override fun dismiss() {
    }

    /**
     * Final, so every subclass shows the dial_result string as its title.
     */
    final override fun getToolbarTitle(): String? = getString(R.string.dial_result)

    /**
     * Every dialog id is ignored unless a subclass overrides this.
     */
    override fun onConfirmed(id: Long) {}
}
