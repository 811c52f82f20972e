/*
 * Loads catalogue data (categories, dealers, manufacturers and products) from the document
 * database held by a ProductDbProvider and turns the raw query rows into model objects. Each
 * public method runs one query through the provider's database using the queryView or
 * queryProducts extensions. It turns every row into a map with resultToMap, skips rows that yield
 * no map, and converts the rest with a private companion converter. Any exception thrown during
 * the query or a conversion is logged with Timber. The method then returns whatever it had
 * collected up to that point, or null for getCategory. Apart from the provider, no state is kept
 * between calls.
 */
package de.melledor.spo.hunting.shared.data.database

import de.melledor.spo.hunting.products.models.api.ProductPositionModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseBrandModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseCategoryModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseDealerModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseProductModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.data.database.providers.ProductDbProvider
import de.melledor.spo.hunting.shared.extensions.equalTo
import de.melledor.spo.hunting.shared.extensions.queryProducts
import de.melledor.spo.hunting.shared.extensions.queryView
import de.melledor.spo.hunting.shared.extensions.resultToMap
import timber.log.Timber

class ProductsDatabase(val provider: ProductDbProvider) : IProductsDatabase {

  override fun getProductDbProvider() = provider

  /**
   * Categories are keyed by id, so a row whose id is missing is dropped, and a later row with the
   * same id replaces the earlier one.
   */
  override fun getProductMap(): HashMap<Long, MPDatabaseCategoryModel> {
    val map = HashMap<Long, MPDatabaseCategoryModel>()
    try {
      provider.database.queryView("category").execute().forEach {
        val entry = it.resultToMap()?.toCategoryModel() ?: return@forEach
        entry.id?.let { id -> map[id] = entry }
      }
    } catch (e: Exception) {
      Timber.e(e.message)
    }
    return map
  }

  /**
   * The result holds dealers. The view is queried with "name" as a second argument, and rows are
   * added in the order the query returns them.
   */
  override fun getAllProducts(): ArrayList<MPDatabaseDealerModel> {
    val list = arrayListOf<MPDatabaseDealerModel>()
    try {
      provider.database.queryView("dealer", "name")
          .execute()
          .forEach {
            val entry = it.resultToMap()?.toDealerModel() ?: return@forEach
            list.add(entry)
          }
    } catch (e: Exception) {
      Timber.e(e.message)
    }

    return list
  }

  /**
   * Every manufacturer is loaded and filtering happens in memory. For example, a manufacturer with
   * categories [3, 7] is kept for categoryId 7 and dropped for 5. If the query fails partway, only
   * the manufacturers read before the failure are filtered.
   */
  override fun getProductsByCategory(categoryId: Long): ArrayList<MPDatabaseBrandModel> {
    val list = mutableListOf<ManufacturerEntity?>()
    try {
      provider.database.queryView("manufacturer").execute().forEach {
        val entry = it.resultToMap()?.toManufacturer() ?: return@forEach
        list.add(entry)
      }
    } catch (e: Exception) {
      Timber.e(e.message)
    }

    val filteredList =
        list.filterNotNull().filter { model ->
          model.categoryIds.find { cat ->
            cat == categoryId
          } != null
        }

    // The manufacturer id is held as an Int in ManufacturerEntity and is widened back to Long for
    // the brand model.
    return ArrayList(filteredList.map { MPDatabaseBrandModel(id = it.manufacturerId.toLong(), name = it.name) })
  }

  override fun getProductsInRange(categoryId: Long, manufacturerId: Long): ArrayList<MPDatabaseProductModel> {
    val list = arrayListOf<MPDatabaseProductModel>()
    try {
      // A row lacking an id or name makes toProduct throw, which ends the loop and returns the
      // products added so far.
      provider.database.queryProducts("product", equalTo(categoryId, "categoryId"), equalTo(manufacturerId, "manufacturerId")).execute().forEach {
        val entry = it.resultToMap()?.toProduct() ?: return@forEach
        list.add(entry)
      }

    } catch (e: Exception) {
      Timber.e(e.message)
    }
    return list
  }

  /**
   * This is a linear scan over all categories that stops at the first matching id. A row without a
   * Long id throws, which aborts the scan and yields null.
   */
  override fun getCategory(categoryId: Long): MPDatabaseCategoryModel? {
    try {
      provider.database.queryView("category").execute().forEach {
        val entry = it.resultToMap() ?: return@forEach
        if (categoryId == entry["id"] as Long) return entry.toCategoryModel()
      }
    } catch (e: Exception) {
      Timber.e(e.message)
    }

    return null
  }

  companion object {
    /**
     * The id, the name and the coordinates map are required and throw if absent. The optional
     * strings are set only when present, so otherwise the model's own defaults stay.
     */
    private fun Map<String, Any?>.toDealerModel(): MPDatabaseDealerModel {
      return MPDatabaseDealerModel().also {
        it.id = this["id"] as Long
        it.name = this["name"] as String
        (this["address"] as? String)?.let { adr -> it.address = adr }
        (this["country"] as? String)?.let { country -> it.country = country }
        (this["website"] as? String)?.let { web -> it.website = web }
        (this["email"] as? String)?.let { email -> it.email = email }
        // Latitude and longitude accept any Number type and become null when missing.
        it.coordinates = ProductPositionModel(
            ((this["coordinates"] as HashMap<*, *>)["latitude"] as? Number)?.toDouble(),
            ((this["coordinates"] as HashMap<*, *>)["longitude"] as? Number)?.toDouble()
        )
      }
    }

    private fun Map<String, Any?>.toProduct(): MPDatabaseProductModel {
      return MPDatabaseProductModel().apply {
        id = this@toProduct["id"] as Long
        name = this@toProduct["name"] as String
        manualLink = this@toProduct["manualLink"] as? String
        guideLink = this@toProduct["guideLink"] as? String
        imagePath = this@toProduct["imagePath"] as? String
        description = this@toProduct["description"] as? String
        productLine = this@toProduct["productLine"] as? String
        // The category id is stored as text, so a stored 12 becomes "12".
        categoryId = this@toProduct["categoryId"]?.toString()
      }

    }


    /**
     * This converter is lenient: missing fields fall back to a null id, empty strings and order 0.
     * The Long order is narrowed to Int.
     */
    private fun Map<String, Any?>.toCategoryModel() = MPDatabaseCategoryModel().apply {
      id = this@toCategoryModel["id"] as? Long
      name = this@toCategoryModel["name"] as? String ?: ""
      image = this@toCategoryModel["image"] as? String ?: ""
      order = (this@toCategoryModel["order"] as? Long)?.toInt() ?: 0
    }

    /**
     * Returns null when the id is missing or not a Long, which the caller then filters out. A
     * missing categories list becomes empty.
     */
    private fun Map<String, Any?>.toManufacturer(): ManufacturerEntity? {
      (this["id"] as? Long)?.let { manufacturerId ->
        val name = this["name"] as? String ?: ""
        val categories = this["categories"] as? List<Long> ?: emptyList()
        return ManufacturerEntity(categories, name, manufacturerId.toInt())
      }
      return null
    }
  }
}
