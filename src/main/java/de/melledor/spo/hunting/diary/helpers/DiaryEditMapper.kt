/*
 * Copies a stored diary entry into the editable view model and converts entries into hunting
 * ground diary models. fillViewModel writes the fields in one pass, so calling it again overwrites
 * earlier edits. The lists are replaced whole rather than merged.
 */
package de.melledor.spo.hunting.diary.helpers

import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel
import de.melledor.spo.hunting.diary.viewmodels.MyProductInfoViewModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.shared.models.UserInfoModel

object DiaryEditMapper {

    fun fillViewModel(viewModel: DiaryBaseEntryViewModel, data: IDiaryEntryModel) {
        viewModel.timestamp = data.id
        viewModel.uuid = data.syncId
        viewModel.created.setFieldValue(data.date)
        viewModel.entryType.setFieldValue(data.type)
        viewModel.huntingType.setFieldValue(data.huntingType)
        viewModel.occurredAt.setFieldValue(data.created)
        viewModel.modifiedTime.setFieldValue(data.modified)

        // A null species, image list or notes value falls back to an empty string or an empty
        // list.
        viewModel.species.setFieldValue(data.animal.species ?: "")
        // The stored weight is converted to Double for the unit-aware field. A missing weight
        // clears the text instead of writing 0, which keeps an absent weight distinct from a zero
        // weight.
        val weight = data.animal.weight
        if (weight != null) {
            viewModel.weight.setValueInDefaultUnit(weight.toDouble())
        } else {
            viewModel.weight.setText("")
        }
        viewModel.sex.setFieldValue(data.animal.sex)
        viewModel.age.setValue(data.animal.age)
        viewModel.trophy.setFieldValue(data.animal.trophy)
        viewModel.description.setFieldValue(data.animal.descriptionText)
        viewModel.images.replaceAll(data.animal.images ?: emptyList())

        viewModel.startLocation.setFieldValue(data.shooterLatLng)
        viewModel.endLocation.setFieldValue(data.targetLatLng)
        // This flag is true exactly when a rifle product is present.
        viewModel.noProduct.setBooleanValue(data.myProducts.rifle != null)
        // Without a shot record, none of the distance or shot fields are touched, so they keep
        // whatever values the view model already held.
        data.shot?.let {
            val distance = it.distance
            // Both distances follow the same rule as weight: null clears the text, and a number is
            // set in the default unit.
            if (distance != null) {
                viewModel.distance.setValueInDefaultUnit(distance.toDouble())
            } else {
                viewModel.distance.setText("")
            }
            val escapeDistance = it.escapeDistance
            if (escapeDistance != null) {
                viewModel.shotDistance.setValueInDefaultUnit(escapeDistance.toDouble())
            } else {
                viewModel.shotDistance.setText("")
            }
            viewModel.shotNotes.setFieldValue(it.hitzone)
            viewModel.shotComment.setFieldValue(it.weapon)
            viewModel.shotLocation.setFieldValue(it.ammunition)
            viewModel.otherSpecies.setFieldValue(it.scope)
        }
        viewModel.profile.setFieldValue(data.ammunitionProfile)
        // This flag mirrors whether an ammunition profile exists and is set right after the
        // profile itself.
        viewModel.speciesSelected.setBooleanValue(data.ammunitionProfile != null)

        viewModel.weather.setFieldValue(data.weather)

        // Each product item is wrapped in a new MyProductInfoViewModel that shares the view
        // model's product database, and the previous product view models are dropped.
        viewModel.productViewModels.replaceAll(data.myProducts.items.map {
            MyProductInfoViewModel(it, viewModel.productDatabase)
        })
        viewModel.product.setFieldValue(data.myProducts.rifle)

        viewModel.attachments.replaceAll(data.groups)

        viewModel.huntingGroundName.setFieldValue(data.notes ?: "")
        viewModel.selectedHuntingGround.setFieldValue(data.huntingGround)
        viewModel.huntingGroundPois.replaceAll(data.huntingGroundPois)
        viewModel.shared.setBooleanValue(data.isShared)
        viewModel.sharingMembers.setFieldValue(data.members)
    }

    /**
     * Builds the smaller hunting ground model from a subset of the entry's fields. A non-null
     * userInfo overrides the entry's own owner; otherwise model.owner is kept.
     */
    fun toHuntingGroundDiary(model: IDiaryEntryModel, userInfo: UserInfoModel?): HuntingGroundDiaryModel {
        return HuntingGroundDiaryModel(
            id = model.id,
            animal = model.animal,
            date = model.date,
            type = model.type,
            image = model.image,
            shooterLatLng = model.shooterLatLng,
            targetLatLng = model.targetLatLng,
            huntingType = model.huntingType,
            isFavorite = model.isFavorite,
            huntingGround = model.huntingGround,
            owner = userInfo ?: model.owner,
            isOwn = model.isOwn
        )
    }
}
