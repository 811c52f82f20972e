/*
 * A card view built on a null context, with no layout and no model.
 */
package de.melledor.spo.hunting.dashboard.views.cards

import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel

/**
 * Empty card without a model.
 */
class EmptyDashboardCardView protected constructor() : BaseCardView(null) {

    override fun getModel(): IDashboardCardModel? {
        return null
    }

    /**
     * Ignores the model, so getModel stays null.
     */
    override fun setModel(model: IDashboardCardModel?) {}
}
