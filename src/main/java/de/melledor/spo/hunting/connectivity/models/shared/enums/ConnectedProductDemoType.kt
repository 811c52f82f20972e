/*
 * Gives each demo product a display title and a background image as annotated resource ids, so
 * screens can show a demo without a real device.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import java.io.Serializable

enum class ConnectedProductDemoType(
    @StringRes val titleRes: Int,
    @DrawableRes val drawableRes: Int
) : Serializable {
    VictoryRF(R.string.demo_victory_rf, R.drawable.background_victory_rf),
    Singapur(R.string.demo_gf2, R.drawable.background_gf2),
    /**
     * Dti4 shares the Singapur background drawable, so replacing that image changes both demos.
     */
    Dti4(R.string.demo_dti4, R.drawable.background_gf2),
    Shanghai(R.string.demo_mk1, R.drawable.background_mk1),
    Delhi(R.string.demo_gf3, R.drawable.background_gf3),
    Sentosa(R.string.demo_mk2, R.drawable.background_mk2),
    Tokio(R.string.demo_mk3, R.drawable.background_mk3)
}
