package de.melledor.spo.hunting.dashboard.models.cards

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.viewModels.cell.MPCellViewModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

/**
 * [IDashboardCardModel] implementation for a MyProducts card in section Dashboard.
 *
 * @param list Products shown as cells on the card.
 * @param userHasEntries Whether data exists that we would want to show.
 * @param productsDatabase Database handed to each product cell.
 */
class DashboardMyProductCardModel(
    list: List<MPProductModel>,
    productsDatabase: IProductsDatabase,
    var userHasEntries: Boolean
) : IDashboardCardModel {
    var feed: ObservableArrayList<MPCellViewModel> = ObservableArrayList()

    override val type: DashboardSectionType = DashboardSectionType.MyProducts

    init {
        if (list.any())
            // One cell per product, in list order, all sharing the same database.
            this.feed.addAll(list.map { MPCellViewModel(it, productsDatabase) })
    }

    /**
     * Visible when the user has no entries, so the empty state can be shown, or when there are
     * cells; hidden only if entries exist but the feed is empty.
     */
    override fun isCardVisible(): Boolean = !userHasEntries || feed.any()
    override fun size(): Int = feed.size
}
