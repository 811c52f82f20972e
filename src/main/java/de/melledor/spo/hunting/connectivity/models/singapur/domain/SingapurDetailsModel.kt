/*
 * Bundles the version, product, password and SSID info models into one details value, with no
 * logic of its own.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel

data class SingapurDetailsModel(
    val version: SingapurVersionModel,
    val productInfo: SingapurProductInfoModel,
    val passwordInfo: SingapurPasswordModel,
    val ssidInfo: SingapurSSidModel,
)
