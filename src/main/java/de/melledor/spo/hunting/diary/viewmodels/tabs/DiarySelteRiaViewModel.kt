/*
 * Backs a diary tab that shows hunting grounds on a map next to the diary's visible entries. It
 * builds on the shared map view model, turns location tracking off at start and keeps the parent's
 * table visibility opposite to the heading lock. The grounds list fills only when initCommand
 * runs. selectCommand just echoes the chosen ground, so listeners of that command receive the
 * selection.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList

import com.patloew.rxlocation.RxLocation

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.models.map.TrackingMode
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract

import io.reactivex.Single

class DiarySelteRiaViewModel(root: DiaryTabsViewModel,
                                   azimuthProvider: IAzimuthProvider,
                                   rxLocation: RxLocation,
                                   locationProvider: ILocationProvider,
                                   analyticsProvider: IAnalyticsProvider,
                                   globalSettings: IGlobalSettings,
                                   huntingGroundService: ISelteRiaService)
    : MapViewModelAbstract(azimuthProvider, rxLocation, locationProvider, analyticsProvider, globalSettings) {

    @JvmField
    val diaryEntries: ObservableArrayList<IDiaryEntryModel> = root.visibleEntries
    val selteRia: ObservableArrayList<HuntingGroundModel> = ObservableArrayList()

    // Loads all hunting grounds and replaces the list contents with them
    val initCommand: RxCommand<Unit, Unit> = RxCommand {
        // The list is only filled through this command, so it stays empty until initCommand is
        // executed.
        huntingGroundService.getSelteRia(true).map {
            selteRia.replaceAll(it)
        }
    }
    val selectCommand: RxCommand<HuntingGroundModel, HuntingGroundModel> = RxCommand { Single.just(it) }

    init {
        // Tracking is disabled at construction, before any view binds.
        trackingMode.setFieldValue(TrackingMode.Disable)
        // The table is shown only while headingLocked is false
        headingLocked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Reads the current value rather than using propertyId, so any change notification
                // resyncs showTable.
                val locked = headingLocked.get()
                root.showTable.setBooleanValue(!locked)
            }
        })
    }

}
