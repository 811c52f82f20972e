/*
 * Declares the product data lookups: a provider, one category by id, a map from id to category,
 * and lists of dealer, brand or product models for all data, for one category, or for a category
 * and manufacturer.
 */
package de.melledor.spo.hunting.shared.data.database.interfaces

import de.melledor.spo.hunting.products.models.db.MPDatabaseBrandModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseCategoryModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseDealerModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseProductModel
import de.melledor.spo.hunting.shared.data.database.providers.ProductDbProvider

interface IProductsDatabase {
    fun getProductDbProvider(): ProductDbProvider
    /**
     * Nullable, so callers must handle an id with no matching category.
     */
    fun getCategory(categoryId: Long): MPDatabaseCategoryModel?
    fun getAllProducts(): ArrayList<MPDatabaseDealerModel>
    fun getProductsByCategory(categoryId: Long): ArrayList<MPDatabaseBrandModel>
    fun getProductsInRange(categoryId: Long, manufacturerId: Long): ArrayList<MPDatabaseProductModel>
    fun getProductMap(): HashMap<Long, MPDatabaseCategoryModel>
}
