/*
 * Turns a category's default name string into a category name type. The string is compared
 * exactly, including case, with each SupportedCategoryName entry's defaultName in the order
 * listed, and the first match is returned. Any other string is wrapped in UnsupportedCategoryName,
 * so callers always get an IMyProductsCategoryName and the unknown text is kept.
 */
package de.melledor.spo.hunting.products

import de.melledor.spo.hunting.products.models.IMyProductsCategoryName
import de.melledor.spo.hunting.products.models.SupportedCategoryName
import de.melledor.spo.hunting.products.models.UnsupportedCategoryName

object MyProductsCategoryNameMapper
{
    // For example, a string equal to Binoculars.defaultName returns the Binoculars object, while
    // any string that matches no entry returns UnsupportedCategoryName holding that same string.
    fun fromDefaultName(defaultName: String): IMyProductsCategoryName
            = when (defaultName)
    {
        SupportedCategoryName.Riflescopes.defaultName -> SupportedCategoryName.Riflescopes
        SupportedCategoryName.Binoculars.defaultName -> SupportedCategoryName.Binoculars
        SupportedCategoryName.SpottingScopes.defaultName -> SupportedCategoryName.SpottingScopes
        SupportedCategoryName.LaserRangefinders.defaultName -> SupportedCategoryName.LaserRangefinders
        SupportedCategoryName.NightVisionDevice.defaultName -> SupportedCategoryName.NightVisionDevice
        SupportedCategoryName.CategoryThermalImagingCameras.defaultName -> SupportedCategoryName.CategoryThermalImagingCameras
        SupportedCategoryName.WildlifeCamera.defaultName -> SupportedCategoryName.WildlifeCamera
        SupportedCategoryName.Accessories.defaultName -> SupportedCategoryName.Accessories
        SupportedCategoryName.Rifles.defaultName -> SupportedCategoryName.Rifles
        SupportedCategoryName.Pistols.defaultName -> SupportedCategoryName.Pistols
        SupportedCategoryName.Clothing.defaultName -> SupportedCategoryName.Clothing
        SupportedCategoryName.Other.defaultName -> SupportedCategoryName.Other
        SupportedCategoryName.Ammunition.defaultName -> SupportedCategoryName.Ammunition
        else -> UnsupportedCategoryName(defaultName)
    }
}
