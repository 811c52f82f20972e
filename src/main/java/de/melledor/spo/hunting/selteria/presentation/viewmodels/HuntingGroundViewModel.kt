/*
 * Every value is read from groundModel once, at construction, so a changed ground needs a new
 * instance; SelteRiaRootViewModel.subscribe builds one for that reason. Flags such as editing,
 * busy and selected start false in every new instance. The @JvmField members are exposed as plain
 * fields. Both sizes use BindableMeasurement with hectare and acre, chosen by the settings'
 * measurement system.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundAreaType
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.UnitArea
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.FormatHelper

/**
 * One hunting ground in a list: the ground's name, first image, sizes and no-go count, plus the
 * list state (editing, busy, unread).
 */
class HuntingGroundViewModel(@JvmField val groundModel: HuntingGroundModel,
                             val settings: IGlobalSettings,
                             unread: Boolean) {

    val groundId: Long = groundModel.id
    /**
     * Taken from the model once at construction.
     */
    val sortedPoints = groundModel.sortedPoints

    @JvmField val name = ObservableField<String>(groundModel.name)
    @JvmField val image = ObservableField<HuntingGroundImageModel>()
    @JvmField val favourite = ObservableBoolean(groundModel.isFavourite)
    @JvmField val unread = ObservableBoolean(unread)
    @JvmField val editing = ObservableBoolean(false)
    @JvmField val busy = ObservableBoolean(false)
    val selected = ObservableBoolean(false)
    /**
     * Counts only areas of type NoGoArea; 0 when there are none.
     */
    @JvmField val noGoAreaCount = ObservableField<Int>(groundModel.areas.count { it.type == HuntingGroundAreaType.NoGoArea })
    @JvmField val groundSize = BindableMeasurement(settings.measurementSystem, UnitArea.Hectare, UnitArea.Acre, FormatHelper.createNumberFormat(0))
    @JvmField val noGoSize = BindableMeasurement(settings.measurementSystem, UnitArea.Hectare, UnitArea.Acre, FormatHelper.createNumberFormat(0))

    init {
        // Only the first image is shown; without images, image stays null.
        groundModel.images.firstOrNull()?.let { image.set(it) }
        // The totals are passed in the measurement's default unit.
        groundSize.setValueInDefaultUnit(groundModel.groundSizeTotal)
        noGoSize.setValueInDefaultUnit(groundModel.noGoSizeTotal)
    }
}
