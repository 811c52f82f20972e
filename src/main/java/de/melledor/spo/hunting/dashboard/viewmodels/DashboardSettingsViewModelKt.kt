/*
 * Sets every entry's visible flag to one value; an empty list stays unchanged.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel

fun ObservableArrayList<EntrySettingsModel>.setAllVisible(isVisible: Boolean) =
    forEach { it.isVisible.set(isVisible) }
