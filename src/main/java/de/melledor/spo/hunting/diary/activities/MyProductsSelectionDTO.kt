/*
 * Wraps a list of MyProductInfoModel so that Gson writes it under one items field.
 */
package de.melledor.spo.hunting.diary.activities

import de.melledor.spo.hunting.products.models.MyProductInfoModel

import java.util.ArrayList

class MyProductsSelectionDTO(data: ArrayList<MyProductInfoModel>) {

    val items: List<MyProductInfoModel> = data

}
