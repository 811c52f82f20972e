/*
 * Gives the Shanghai and Delhi families a pair of drawables showing the sync direction, one for
 * app to product and one for product to app.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

import androidx.annotation.DrawableRes
import de.melledor.spo.hunting.R

/**
 * Only these two families have sync illustrations, so another product needs a new entry here
 * before its sync settings can show images.
 */
enum class SyncSettingsProductType(
    @DrawableRes val appToProductResId: Int,
    @DrawableRes val productToAppResId: Int
) {
    Shanghai(
        appToProductResId = R.drawable.sync_settings_mk1_app_to_product,
        productToAppResId = R.drawable.sync_settings_mk1_product_to_app
    ),
    Delhi(
        appToProductResId = R.drawable.sync_settings_gf3_app_to_product,
        productToAppResId = R.drawable.sync_settings_gf3_product_to_app
    )
}
