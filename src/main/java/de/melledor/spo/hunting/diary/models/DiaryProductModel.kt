/*
 * Implements IDiaryProductModel with an optional rifle and a list of product items.
 */
package de.melledor.spo.hunting.diary.models

import de.melledor.spo.hunting.products.models.MyProductInfoModel

class DiaryProductModel(
    override val rifle: MyProductInfoModel?,
    override val items: List<MyProductInfoModel>
) : IDiaryProductModel
