/*
 * Edit view model used for a new diary entry. It hands every dependency to DiaryEntryEditViewModel
 * and keeps only the weather service as its own property. It replaces the coordinates command with
 * one built from EditViewModelFunction kind 2, which stores the location and then updates the
 * weather. At construction it also records a stripped JSON snapshot of the freshly built model in
 * savedJson.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs.entry

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiWeatherService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.providers.VideoProvider
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.Unit

/**
 * The trailing commas in both parameter lists are allowed by Kotlin. The order of the arguments
 * passed to the base constructor must match DiaryEntryEditViewModel's parameter order, since they
 * are passed by position.
 */
internal class DiaryEntryCreateViewModel(huntingGroundService: ISelteRiaService,
                                         profileMapper: MyProfileMapper,
                                         profileService: IMyProfileService,
                                         private val apiWeatherService: IApiWeatherService,
                                         connectedProductService: IConnectedProductService,
                                         diaryService: IDiaryService,
                                         settings: IGlobalSettings,
                                         productsDatabase: IProductsDatabase,
                                         preferenceHelper: PreferenceHelper,
                                         imageProvider: ImageProvider,
                                         videoProvider: VideoProvider,
) : DiaryEntryEditViewModel(huntingGroundService,
                            profileMapper,
                            profileService,
                            apiWeatherService,
                            connectedProductService,
                            diaryService,
                            settings,
                            productsDatabase,
                            preferenceHelper,
                            imageProvider,
                            videoProvider,
) {

  // Kind 2 stores the location and loads the weather for it
  @Suppress("UNCHECKED_CAST")
  private val locationCommand: RxCommand<LatLng, Unit> =
      RxCommand(EditViewModelFunction(this, 2) as Function<LatLng, Single<Unit>>)

  /**
   * Each read returns the same locationCommand instance created at construction. A 0,0 coordinate
   * makes the command fail with IllegalArgumentException before currentLocation is touched. Any
   * other coordinate is stored, and the weather update starts.
   */
  override val coordinatesCommand: RxCommand<LatLng, Unit>
    get() = locationCommand

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so locationCommand
   * already exists here. The base class constructor has also finished before this block runs.
   * savedJson receives the model as it is right after creation, serialized through
   * IDiaryEntryModel and passed through stripVolatileFields.
   */
  init {
    savedJson = DiaryBaseEntryViewModel.stripVolatileFields(
        GsonFactory.gson.toJson(buildModel(), IDiaryEntryModel::class.java))
  }

}
