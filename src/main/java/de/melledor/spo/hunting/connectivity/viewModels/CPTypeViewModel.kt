package de.melledor.spo.hunting.connectivity.viewModels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Declaration order sets the order of CPTypesViewModel.types. The two Int columns are literal
 * string and drawable resource IDs, so they must match the generated resources.
 */
enum class CPTypeViewModel(val connectedProductType: ConnectedProductType, @StringRes val connectedProductTypeName: Int, @DrawableRes val imageId: Int) {
    SentosaTypeViewModel(ConnectedProductType.Sentosa, 2132017922, 2131231848),
    SingapurTypeViewModel(ConnectedProductType.Singapur, 2132017924, 2131231852),
    Dti4TypeViewModel(ConnectedProductType.Dti4, 2132017921, 2131231846),
    DelhiTypeViewModel(ConnectedProductType.Delhi, 2132017996, 2131231845),
    ShanghaiTypeViewModel(ConnectedProductType.Shanghai, 2132017923, 2131231850),
    TokioTypeViewModel(ConnectedProductType.Tokio, 2132017926, 2131231854),
    VictoryRFTypeViewModel(ConnectedProductType.VictoryRF, 2132017927, 2131231856)
}
