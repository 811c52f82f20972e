/*
 * Pairs each connected product type with the string resource for its display name and the drawable
 * for its picture. Declaration order matters, because CPTypesViewModel builds its list from
 * values(), which keeps that order.
 */
package de.melledor.spo.hunting.connectivity.viewModels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Adding a product type needs a new constant here with matching string and drawable resources.
 */
enum class CPTypeViewModel(val connectedProductType: ConnectedProductType, @StringRes val connectedProductTypeName: Int, @DrawableRes val imageId: Int) {
    SentosaTypeViewModel(ConnectedProductType.Sentosa, R.string.cp_type_sentosa, R.drawable.img_cp_sentosa),
    SingapurTypeViewModel(ConnectedProductType.Singapur, R.string.cp_type_singapur, R.drawable.img_cp_singapur),
    Dti4TypeViewModel(ConnectedProductType.Dti4, R.string.cp_type_dti4, R.drawable.img_cp_dti4),
    DelhiTypeViewModel(ConnectedProductType.Delhi, R.string.cp_type_delhi, R.drawable.img_cp_delhi),
    ShanghaiTypeViewModel(ConnectedProductType.Shanghai, R.string.cp_type_shanghai, R.drawable.img_cp_shanghai),
    TokioTypeViewModel(ConnectedProductType.Tokio, R.string.cp_type_tokio, R.drawable.img_cp_tokio),
    VictoryRFTypeViewModel(ConnectedProductType.VictoryRF, R.string.cp_type_victory_rf, R.drawable.img_cp_victory_rf)
}
