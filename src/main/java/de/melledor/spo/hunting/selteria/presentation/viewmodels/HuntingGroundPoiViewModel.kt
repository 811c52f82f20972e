/*
 * Copies a HuntingGroundPoiModel's id, name, category and notes into observable fields once, at
 * construction, for data binding. Later changes to the model are not pushed into these fields.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class HuntingGroundPoiViewModel(val model: HuntingGroundPoiModel) : BaseViewModel() {
    val id = ObservableLong()
    val name = ObservableField<String>()
    val category = ObservableField<HuntingGroundPoiCategory?>()
    val notes = ObservableField<String>()
    val imageId = ObservableInt()

    init {
        this.id.set(this.model.id)
        this.name.set(this.model.name)
        this.category.set(this.model.category)
        this.notes.set(this.model.notes)

        // imageId is set only when the model has a category. With a null category it keeps the
        // ObservableInt default of 0.
        val category = this.model.category

        if (category != null) {
            imageId.set(category.imageId)
        }
    }
}
