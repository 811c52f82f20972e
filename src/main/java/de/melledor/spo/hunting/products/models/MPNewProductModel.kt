/*
 * Builds a product model that passes fixed values (true, false, an empty list, false, an empty
 * list) to MPProductModel beyond the given fields. The secondary constructor starts one from only
 * a category.
 */
package de.melledor.spo.hunting.products.models

import de.melledor.spo.hunting.products.models.api.MPDealerModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.extensions.toTimestamp
import de.melledor.spo.hunting.shared.models.UserInfoModel

import org.joda.time.DateTime

class MPNewProductModel(id: Long, created: DateTime?,
                        modified: DateTime?,
                        serialNumber: String?,
                        purchaseDate: DateTime?,
                        notes: String?,
                        productDetails: MPProductDetailsModel?,
                        dealer: MPDealerModel?,
                        receipt: MyProductReceiptImageModel?,
                        ballisticAmmunitionModel: MPAmmunitionModel?,
                        owner: UserInfoModel?): MPProductModel(id, created, modified, serialNumber, purchaseDate, notes, productDetails, dealer, receipt, ballisticAmmunitionModel, owner, true, false, emptyList(), false, emptyList()) {
  /**
   * The id is the negated current timestamp, so it is negative, for example a timestamp of 1000
   * gives -1000, and two products made at the same timestamp share an id. Only the category is set
   * in fresh details.
   */
  constructor(category: MyProductsCategoryModel) : this(-DateTime.now().toTimestamp(), null, null, null, null, null, MPProductDetailsModel().apply {
    this.category = category }, null, null, null, null)

}
