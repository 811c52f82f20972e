/*
 * An immutable holder for riflescope and ammunition product info, either of which may be null.
 */
package de.melledor.spo.hunting.ballistic.models

import de.melledor.spo.hunting.products.models.MyProductInfoModel

class BallisticProductsModel(override val riflescope: MyProductInfoModel?, override val ammunition: MyProductInfoModel?) : IBallisticProductsModel
