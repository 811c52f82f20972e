/*
 * Product data linked to a diary entry: an optional rifle plus further items.
 */
package de.melledor.spo.hunting.diary.models

import de.melledor.spo.hunting.products.models.MyProductInfoModel

interface IDiaryProductModel {
    val rifle: MyProductInfoModel?
    val items: List<MyProductInfoModel>
}
