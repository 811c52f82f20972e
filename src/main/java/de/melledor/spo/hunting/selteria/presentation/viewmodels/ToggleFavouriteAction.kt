/*
 * Runs unmarkFavouriteCommand for a ground that is already a favourite and markFavouriteCommand
 * otherwise, the same choice onFavoriteToggled makes. It passes the groundId it was built with,
 * not the ground's own id.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getBooleanValue

internal class ToggleFavouriteAction(private val viewModel: HuntingGroundSharedEntriesViewModel, private val groundId: Long) : (HuntingGroundViewModel) -> Unit {
    override fun invoke(huntingGround: HuntingGroundViewModel) {
        if (huntingGround.favourite.getBooleanValue()) viewModel.unmarkFavouriteCommand.execute(groundId)
        else viewModel.markFavouriteCommand.execute(groundId)
    }
}
