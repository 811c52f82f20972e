/*
 * Wraps a searchable item with an observable checked flag for binding. Search calls go to the
 * wrapped data, and toggle flips the flag.
 */
package de.melledor.spo.hunting.shared.activities.viewModels

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.core.extensions.booleanValue

class CheckableItemWrapper<out T : ISearchable>(val data: T, initiallyChecked: Boolean) : ISearchable by data {
    val checked = ObservableBoolean(initiallyChecked)

    fun toggle() {
        checked.booleanValue = !checked.booleanValue
    }
}
