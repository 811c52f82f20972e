/*
 * Builds the three default user colour schemes that DelhiSettingsData uses for customColorSchemes,
 * and turns a settings profile into a save-profile entry.
 */
@file:JvmName("DelhiSettingsDataKt")

package de.melledor.spo.hunting.connectivity.models.delhi.api

import android.graphics.Color
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel
import de.melledor.spo.hunting.connectivity.models.delhi.SelectedColorScheme

fun getDefaultCustomColorSchemes(): List<CustomColorScheme> {
    // Each colour int is split into its red, green and blue channels (alpha is dropped), and its
    // list position becomes order, so the first colour gets order 0.
    val defaultSelectedColorScheme = SelectedColorScheme().colors.mapIndexed { index, color ->
        ColorModel(
            blue = Color.blue(color),
            green = Color.green(color),
            order = index,
            red = Color.red(color)
        )
    }

    // All three schemes share this one ColorModel list and differ only in name and in ids 0 to 2.
    return listOf(
        CustomColorScheme(defaultSelectedColorScheme, "User1", 0),
        CustomColorScheme(defaultSelectedColorScheme, "User2", 1),
        CustomColorScheme(defaultSelectedColorScheme, "User3", 2)
    )
}

/**
 * The id comes from profileOrder, and isSelected is always false.
 */
fun DelhiSettingsData.toDelhiSaveProfileModel() = DelhiSaveProfileModel(
    id = this.profileOrder,
    name = this.name,
    isSelected = false
)
