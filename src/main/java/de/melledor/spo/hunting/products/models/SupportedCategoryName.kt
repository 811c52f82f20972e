/*
 * Defines the fixed set of product categories. Each one pairs an English default name with a
 * string resource, so the name shown through getName follows the app's current language.
 */
package de.melledor.spo.hunting.products.models

import android.content.Context
import androidx.annotation.StringRes
import de.melledor.spo.hunting.R

/**
 * defaultName is a fixed label kept beside the localized text resource, and getName reads only
 * text.
 */
enum class SupportedCategoryName(
    val defaultName: String,
    @StringRes val text: Int,
) : IMyProductsCategoryName {
    Riflescopes("Riflescope", R.string.category_riflescopes),
    Binoculars("Binoculars", R.string.category_binoculars),
    SpottingScopes("Spotting Scopes", R.string.category_spotting_scopes),
    LaserRangefinders("Rangefinder", R.string.category_laser_rangefinders),
    NightVisionDevice("Night Vision", R.string.category_night_vision),
    CategoryThermalImagingCameras(
        "Thermal Imaging Cameras",
        R.string.category_thermal_imaging_cameras
    ),
    WildlifeCamera("Wildlife Cameras", R.string.category_wildlife_camera),
    Accessories("Accessories", R.string.category_accessories),
    Rifles("Rifles", R.string.category_rifles),
    Pistols("Pistols", R.string.category_pistols),
    Clothing("Clothing", R.string.category_clothing),
    Other("Other", R.string.category_other),
    Ammunition("Ammunition", R.string.category_ammunition);

    /**
     * Resolves the label from the Context's resources: for example, Rifles returns the current
     * translation of R.string.category_rifles rather than "Rifles".
     */
    override fun getName(c: Context): String {
        return c.getString(text)
    }
}
