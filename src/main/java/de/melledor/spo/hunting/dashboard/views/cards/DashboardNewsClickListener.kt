/*
 * Handles taps on a news dashboard card. For the item at the owner's current page position, it
 * first runs the view model's tracking command and then opens the item's content URL with its
 * content type through the owner.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import android.view.View

import de.melledor.spo.hunting.dashboard.models.cards.DashboardNewsCardModel
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel

class DashboardNewsClickListener(private val owner: DashboardNewsCardView, private val model: IDashboardCardModel,private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both branches run the same steps, so the action value has no effect on the result.
        when (action) {
            0 -> {
                // The cast throws if the model is not a DashboardNewsCardModel. Once it succeeds,
                // the smart cast lets the next line read newsFeed without casting again.
                owner.viewModel.trackNewsCommand.execute((model as DashboardNewsCardModel).newsFeed.get(owner.position))
                owner.openLink(model.newsFeed.get(owner.position).contentUrl, model.newsFeed.get(owner.position).contentType)
            }
            else -> {
                owner.viewModel.trackNewsCommand.execute((model as DashboardNewsCardModel).newsFeed.get(owner.position))
                owner.openLink(model.newsFeed.get(owner.position).contentUrl, model.newsFeed.get(owner.position).contentType)
            }
        }
    }
}
