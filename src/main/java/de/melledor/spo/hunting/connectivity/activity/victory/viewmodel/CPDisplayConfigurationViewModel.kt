/*
 * Keeps one device's two display results and turns them into a list of drawable ids for a preview
 * image that the user can step through. initModelCommand copies the device position and both
 * results on the UI thread and rebuilds imageIds. Later changes to either result also rebuild the
 * list, and a change to imageIndex sets imageResId from the list. Setting units through
 * initUnitCommand does not rebuild the list, so a new unit shows only at the next rebuild.
 */
package de.melledor.spo.hunting.connectivity.activity.victory.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult
import de.melledor.spo.hunting.core.extensions.fieldValue
import java.util.LinkedList

class CPDisplayConfigurationViewModel {
    var devicePosition = 0
    var units = ConnectedProductUnitsInDeviceRes.Meter
    val firstDisplayResult = ObservableField<VictoryDisplayResult>(VictoryDisplayResult.None)
    val secondDisplayResult = ObservableField<VictoryDisplayResult>(VictoryDisplayResult.None)


    val imageIndex = ObservableField<Int>(0)
    val imageResId = ObservableField<Int>()
    /**
     * True only when the first result is not None; the second result is not checked.
     */
    val hasDisplayResult = ObservableField<Boolean>(false)

    /**
     * Holds three fixed ids plus one id for each result that is not None, so three to five
     * entries.
     */
    val imageIds = LinkedList<Int>()

    val initModelCommand = PromiseCommand(::initModel)
    val initUnitCommand = PromiseCommand(::initUnit)

    /**
     * The body runs in the done callback of an already-resolved deferred, on the UI thread.
     */
    private fun initModel(model: VictoryUserConfigurationsModel) = Unit.toDeferred().onDoneOnUiThread {
        devicePosition = model.positionInDevice
        firstDisplayResult.fieldValue = model.setting2
        secondDisplayResult.fieldValue = model.setting3

        rebuildImages()

        hasDisplayResult.fieldValue = firstDisplayResult.fieldValue != VictoryDisplayResult.None
    }

    private fun initUnit(unit: ConnectedProductUnitsInDeviceRes) = Unit.toDeferred().onDoneOnUiThread {
        units = unit
    }

    init {
        firstDisplayResult.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                val first = firstDisplayResult.get()

                rebuildImages()

                hasDisplayResult.fieldValue = firstDisplayResult.fieldValue != VictoryDisplayResult.None
            }
        })

        secondDisplayResult.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                val second = secondDisplayResult.get()

                rebuildImages()
            }
        })

        imageIndex.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                val index = imageIndex.get()

                // Index 0 shows the first fixed frame.
                imageIndex.fieldValue?.let {
                    imageResId.fieldValue = imageIds[it]
                }
            }
        })
    }

    /**
     * For example, with four ids and index 3, newIndex becomes 4, which is not below the size, so
     * it wraps to 0.
     */
    fun advanceImage() {
        imageIndex.fieldValue?.let {
            var newIndex = it + 1

            if (newIndex >= imageIds.size) {
                newIndex = 0
            }

            imageIndex.fieldValue = newIndex
        }
    }

    /**
     * Does not touch imageIndex or imageResId, so the shown image stays the same until the index
     * changes.
     */
    fun rebuildImages() {
        imageIds.clear()

        imageIds += R.drawable.backligt_victory_hs_selection_disabled

        imageIds += R.drawable.victory_hs_selection_disabled

        // Any unit other than Meter gets the yard symbol.
        imageIds += if(units == ConnectedProductUnitsInDeviceRes.Meter) R.drawable.backlight_m_symbol else R.drawable.backlight_yd_symbol

        // A None result is skipped. If the first result is None and the second is set, the
        // second's image lands at index 3.
        if (firstDisplayResult.fieldValue != VictoryDisplayResult.None)
            firstDisplayResult.fieldValue?.let {
                imageIds += it.getImageDrawableId(units)
            }

        if (secondDisplayResult.fieldValue != VictoryDisplayResult.None)
            secondDisplayResult.fieldValue?.let {
                imageIds += it.getImageDrawableId(units)
            }
    }
}
