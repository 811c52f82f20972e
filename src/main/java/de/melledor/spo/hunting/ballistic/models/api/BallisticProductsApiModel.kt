/*
 * Pairs optional ammunition and riflescope product info; each stays null until set or
 * deserialized.
 */
package de.melledor.spo.hunting.ballistic.models.api

import de.melledor.spo.hunting.products.models.api.MyProductInfoApiModel

@Suppress("unused")
class BallisticProductsApiModel {
    var ammunition: MyProductInfoApiModel? = null
    var riflescope: MyProductInfoApiModel? = null
}
