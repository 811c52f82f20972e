/*
 * Feed cell for a shared product that wraps it in an MPCellViewModel given the products database
 * and shows the product news icon.
 */
package de.melledor.spo.hunting.news.viewmodels

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.viewModels.cell.MPCellViewModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

class NewsFeedProductCellViewModel(feedModel: NewsFeedModel, db: IProductsDatabase) : NewsFeedCellViewModel(feedModel) {
    /**
     * Throws at construction unless myProduct is a non-null MPProductModel.
     */
    val productCell = MPCellViewModel(feedModel.myProduct as MPProductModel, db)

    override val iconResId: Int get() = R.drawable.ic_news_product
}
