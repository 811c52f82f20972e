/*
 * Combines a Singapur version model and product-info model into a Pair, version first, which is
 * the order SingapurStateSync reads through first and second.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel

internal object SingapurStatePair :  (SingapurVersionModel, SingapurProductInfoModel) -> Pair<SingapurVersionModel, SingapurProductInfoModel> {
    override fun invoke(version: SingapurVersionModel, info: SingapurProductInfoModel): Pair<SingapurVersionModel, SingapurProductInfoModel> = version to info
}
