@file:JvmName("IDiaryEntryModelKt")

package de.melledor.spo.hunting.diary.models

import de.melledor.spo.hunting.shared.helpers.StringProvider
import java.util.Locale

/**
 * The display name is localized with the given locale.
 */
fun IDiaryEntryModel.mapToDiarySelectModel(stringProvider: StringProvider, locale: Locale): DiarySelectModel {
    return DiarySelectModel(id, getName(stringProvider, locale), date, image, type)
}

// Localized species name; falls back to the raw species value when it cannot be resolved.
private fun IDiaryEntryModel.getName(stringProvider: StringProvider, locale: Locale): String {
    // An entry without a species gets an empty name.
    val species = animal.species ?: return ""

    return AnimalSpecies.fromString(species, locale)?.let {
        stringProvider.getString(it.stringRes)
    } ?: species
}
