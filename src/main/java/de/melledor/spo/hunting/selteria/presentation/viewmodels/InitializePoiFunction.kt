/*
 * Loads a point-of-interest state and its hunting ground into the edit view model and records the
 * JSON snapshot that hasUnsavedChanges compares against. It then wires property callbacks into a
 * chain. A category change recomputes categoryValid and the validation errors; categoryValid
 * drives useViewingDirection; and useViewingDirection resets viewingDirection to N or clears it.
 * Because the callbacks are attached after the fields are set, loading itself does not trigger the
 * chain.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.Observable
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundPoiStateModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import java.util.EnumSet

internal class InitializePoiFunction(
    private val viewModel: HuntingGroundPoiEditViewModel,
    private val poiState: HuntingGroundPoiStateModel
) : (HuntingGroundModel) -> Unit {
    override fun invoke(huntingGround: HuntingGroundModel) {
        viewModel.huntingGround.setFieldValue(huntingGround)

        val poiModel = poiState.poi
        viewModel.run {
            // basic information
            poiId.set(poiModel.id)
            poiName.set(
                poiModel.name.let {
                    // When the stored name parses as a category, the localized category name is
                    // shown instead of the raw text; otherwise the stored name is kept as is.
                    HuntingGroundPoiCategory.fromString(it)?.let { category ->
                        stringProvider.getString(category.nameId)
                    } ?: it
                }
            )
            poiCategory.set(poiModel.category)
            // Computed directly here because the callbacks that would normally update
            // categoryValid are registered only further down.
            val isOtherCategory = HuntingGroundPoiEditViewModel.isOtherCategory(this)
            categoryValid.set(isOtherCategory)
            poiNotes.set(poiModel.notes)

            // viewing direction
            useViewingDirection.set(poiModel.useViewingDirection)
            viewingDirection.set(poiModel.viewingDirection)

            // location
            location.set(poiModel.location)

            // initialize snapshot
            snapshotJson = GsonFactory.gson.toJson(buildPoi(), HuntingGroundPoiModel::class.java)

            poiCategory.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val category = poiCategory.get()

                    categoryValid.set(HuntingGroundPoiEditViewModel.isOtherCategory(viewModel))

                    // view validation
                    val errors = EnumSet.noneOf(HuntingGroundPoiEditViewModel.ValidationFields::class.java)
                    if (category == null) {
                        errors.add(HuntingGroundPoiEditViewModel.ValidationFields.Category)
                    }
                    validationErrors.set(errors)
                }
            })

            // ObservableBoolean notifies only on an actual value change. Switching between two
            // categories that are both in the set therefore leaves useViewingDirection untouched.
            categoryValid.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val value = categoryValid.get()
                    useViewingDirection.set(value)
                }
            })

            useViewingDirection.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val value = useViewingDirection.get()
                    // Re-enabling the viewing direction always resets it to N, discarding any
                    // earlier choice. Disabling it clears the direction to null, and buildPoi then
                    // stores that null value.
                    viewingDirection.set(
                        if (value == true) {
                            HuntingGroundViewingDirection.N
                        } else {
                            null
                        }
                    )
                }
            })
        }
    }
}
