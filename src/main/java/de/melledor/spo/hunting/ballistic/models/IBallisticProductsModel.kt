/*
 * Exposes the optional riflescope and ammunition product entries.
 */
package de.melledor.spo.hunting.ballistic.models

import de.melledor.spo.hunting.products.models.MyProductInfoModel

interface IBallisticProductsModel {
	val riflescope: MyProductInfoModel?
	val ammunition: MyProductInfoModel?
}
