/*
 * Holds the editing state for one diary entry on top of DiaryBaseEntryViewModel, and exposes each
 * user action as a PromiseCommand or RxCommand that wraps one private method. Coordinates go
 * through coordinatesCommand into the start or end marker and then trigger updateWeather. A change
 * to created also triggers updateWeather. Saving builds the model and submits it, maps the result
 * to a hunting-ground diary using the cached profile's user info, and then passes it to the
 * SelteRia service. Loading an entry fills the fields and snapshots its JSON as savedJson; the
 * first weather that arrives when none was present refreshes that snapshot. Media is prepared as a
 * resized image, or as a video plus a thumbnail frame, before it joins images, which holds at most
 * four items.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs.entry

import android.media.MediaMetadataRetriever
import androidx.databinding.Observable
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.asPromise
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.exceptions.FileToBigException
import de.melledor.spo.hunting.diary.helpers.DiaryEditMapper
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.DiaryWeatherModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel
import de.melledor.spo.hunting.diary.viewmodels.MyProductInfoViewModel
import de.melledor.spo.hunting.forecast.models.MainForecastModel
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.products.models.SupportedCategoryName
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiWeatherService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.subscribeSafe
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.models.media.DeviceImageFileModel
import de.melledor.spo.hunting.shared.models.media.DeviceVideoFileModel
import de.melledor.spo.hunting.shared.models.media.IMediaFileModel
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import de.melledor.spo.hunting.shared.models.media.VideoFileModel
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.providers.VideoProvider
import io.reactivex.Single
import java.io.File
import java.util.UUID
import org.jdeferred.Promise
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.format.DateTimeFormat

open class DiaryEntryEditViewModel(
        selteRiaService: ISelteRiaService,
        profileMapper: MyProfileMapper,
        myProfileService: IMyProfileService,
        apiWeatherService: IApiWeatherService,
        service: IConnectedProductService,
        diaryService: IDiaryService,
        settings: IGlobalSettings,
        productsDatabase: IProductsDatabase,
        preferenceHelper: PreferenceHelper,
        imageProvider: ImageProvider,
        videoProvider: VideoProvider
) : DiaryBaseEntryViewModel(settings, diaryService, productsDatabase)
{

    /**
     * Last coordinates passed to coordinatesCommand. While it is null, the next coordinates fill
     * the start marker; once it is set, they fill the end marker. The created callback also reuses
     * it to refetch weather.
     */
    var currentLocation: LatLng? = null
    /**
     * Reference value for the dirty flag in the created callback. It is captured in init and reset
     * in loadEntry, so the flag compares against the date the entry started or was loaded with.
     */
    private var originalCreated: DateTime? = null

    private val apiWeatherService = apiWeatherService
    val selteRiaService = selteRiaService
    private val myProfileService = myProfileService
    private val imageProvider = imageProvider
    private val videoProvider = videoProvider
    val preferenceHelper = preferenceHelper
    private val profileMapper = profileMapper
    val connectedProductService = service

    // region Commands

    // Command for saving coordinates of current entry location
    override val coordinatesCommand = RxCommand<LatLng, Unit> { coordinates ->
        // Check if there is no current location set
        if (this.currentLocation == null) {
            // If yes, autofill new start location
            val newStartLocation = LatLng(coordinates.latitude, coordinates.longitude)
            // First coordinates of a session: for example, the first tap sets startLocation, and
            // every later tap overwrites endLocation instead.
            this.startLocation.set(newStartLocation)
        } else {
            // If no, autofill end location
            val newEndLocation = LatLng(coordinates.latitude, coordinates.longitude)
            this.endLocation.set(newEndLocation)
        }
        // Save coordinates as the currently set location
        this.currentLocation = coordinates
        // Try to fetch weather for selected date
        getWeatherForCoordinatesCommand.execute(coordinates)
    }

    /**
     * Runs updateWeather. It is executed both from coordinatesCommand and from the created
     * callback when a location is known.
     */
    val getWeatherForCoordinatesCommand = PromiseCommand<LatLng, Unit>(this::updateWeather)

    override val saveCommand = PromiseCommand<Unit, IDiaryEntryModel>(this::save)

    val deleteCommand = PromiseCommand<Unit, IDiaryEntryModel>(this::delete)

    val loadEntryCommand = PromiseCommand<IDiaryEntryModel, Unit>(this::loadEntry)

    val removeAllMarkersCommand = PromiseCommand<Unit, Unit>(this::removeAllMarkers)

    val addMediaCommand = PromiseCommand<IMediaFileModel, DiaryUploadMediaModel>(this::addMedia)

    val removeImageCommand = PromiseCommand<Int, Unit>(this::removeImage)

    val loadProductsCommand = PromiseCommand<List<MyProductInfoModel>, Unit>(this::loadProducts)

    /**
     * Emits the display names of connected products, filtered by loadConnectedDevicesNames; the
     * list is empty when none match.
     */
    val loadConnectedDevicesNamesCommand: RxCommand<Unit, List<String>> = RxCommand<Unit, List<String>> {
        loadConnectedDevicesNames()
    }

    val loadConnectedDevicesNamesProgress = RxCommandProgress(loadConnectedDevicesNamesCommand)

    // endregion

    init {
        // Defaults for a new entry: kind Kill, hunting type Other, created now. These are set
        // before the callbacks below are registered, so these initial assignments do not fire
        // them.
        entryType.value = DiaryEntryType.Kill
        huntingType.value = JournalEntryHuntingType.Other
        created.value = DateTime.now()
        // Captured right after created is set, so the dirty flag stays false until the user picks
        // a different date.
        originalCreated = created.value

        // Any change of entry type clears both markers. The user-entered location is then restored
        // as the start marker when it exists and the new type is not null.
        entryType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                startLocation.set(null)
                endLocation.set(null)

                // Check if user entered location
                val userEnteredLocation = location.get()
                if (userEnteredLocation != null) {
                    // Check if selected diary type is null
                    if (entryType.get() != null) {
                        // If no set user entered location as start location
                        startLocation.set(userEnteredLocation)
                    }
                }
            }
        })

        created.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val date = created.get()
                val minDate = DateTime.now().minusYears(1)

                // Date-only comparison with a cutoff one year before now. A creation date a year
                // and a day ago compares below zero, so the weather is cleared. A more recent date
                // refetches weather, but only if a location has already been set.
                if (DateTimeComparator.getDateOnlyInstance().compare(created.value, minDate) < 0) {
                    weather.value = null
                } else if (currentLocation != null) {
                    getWeatherForCoordinatesCommand.execute(currentLocation!!)
                }

                // Check if user changed created date
                dirty = (date == null) || !date.isEqual(originalCreated)
            }
        })

        // Category ids are looked up as the enum ordinal plus one, so the enum's first constant
        // maps to id 1.
        category = productsDatabase.getCategory(SupportedCategoryName.Rifles.ordinal + 1L)
    }

    /**
     * Each image gets a fresh UUID that names the resized file and serves as both the upload id
     * and the uploadImageId. deleteSource is passed through to the provider.
     */
    private fun prepareImage(model: IMediaFileModel, deleteSource: Boolean) : Promise<DiaryUploadMediaModel, Throwable, Int> {
        val imageUuid: String = UUID.randomUUID().toString()

        return imageProvider.resizeImageAsync(model.file, imageUuid, deleteSource)
                .thenMap{
                    file: File ->
                    val uploadImage = DiaryUploadMediaModel(imageUuid, MediaTypeApiModel.Image).apply {
                        uploadImageId = imageUuid
                        uploadImage = file
                    }

                    uploadImage
                }
    }

    /**
     * Requests the forecast for the coordinates at the entry's creation time, sets weather from
     * the matching hourly slot, and resolves with Unit once that is done.
     */
    fun updateWeather(coordinates: LatLng) : Promise<Unit, Throwable, Int> {
        // Converts the creation time from milliseconds to whole seconds by integer division, so
        // 5,500 ms becomes 5. It is null when created is unset.
        val timeStamp = this.created.value?.millis?.div(1000)

        @Suppress("UNCHECKED_CAST")
        return (apiWeatherService.fetchWeather(coordinates, timeStamp) as Promise<MainForecastModel, Throwable, Int>)
                .onDone {
                    forecast ->
                    val prevWeather = this.weather.value
                    val createdDate = this.created.value

                    this.weather.set(DiaryWeatherModel().apply {
                        // Each return@apply exits only the apply block, so weather is still set,
                        // just without the fields below, when the forecast has no days or no entry
                        // for the date.
                        val forecastDays = forecast.forecast?.days ?: return@apply
                        var formatter = DateTimeFormat.forPattern("dd-MM-yyyy")
                        val datePart = formatter.print(createdDate)
                        // Printing and reparsing with a day pattern drops the time of day. The
                        // result is midnight of the creation date, which is the key used to look
                        // up forecastDays.
                        val date = formatter.parseDateTime(datePart)
                        val days = forecastDays[date] ?: return@apply

                        // Takes the first slot whose hour equals the creation hour; an entry
                        // created at 14:35 matches the 14:00 slot. When no slot matches, the
                        // fields stay at the model's defaults.
                        days.firstOrNull {
                            createdDate != null && it.date.hourOfDay == createdDate.hourOfDay
                        }?.also {
                            this.date = date
                            this.temperature = it.temperature?.currentTemp?.c
                            this.wind = it.wind
                            this.humidity = it.weather?.humidity
                            this.sun = it.sun
                            this.moon = it.moon
                            this.weatherCode = it.weather?.code?.toString()
                        }
                    })

                    // If there was no previous weather saved mark as diary model has not been modified.
                    if (prevWeather == null) {
                        val diaryBaseModel = this.buildModel()
                        val jsonString = GsonFactory.gson.toJson(diaryBaseModel, IDiaryEntryModel::class.java)

                        this.savedJson = DiaryBaseEntryViewModel.stripVolatileFields(jsonString)
                    }

                }
                .thenMap { }
    }

    /**
     * Resolves with the HuntingGroundDiaryModel built from the submitted entry. The hunting-ground
     * update below runs on its own subscription, and the result does not wait for it.
     */
    private fun save(p: Unit): Promise<IDiaryEntryModel, Throwable, Int> {
        val diaryEntryModel = this.buildModel()

        return diaryService.submitDiaryEntry(diaryEntryModel).then(EditDoneCallback(this, 0))
            .thenPipe { createdDiary ->
                myProfileService.getCachedProfile()
                        .map<Any?> { myProfile ->
                            val loggedUser = myProfile.asLoggedUser()
                            // userInfo is null when the cached profile has no logged user, and the
                            // mapper receives it as null.
                            val userInfo = loggedUser?.let { profileMapper.mapToUserInfo(it) }

                            val huntingGrounDiaryModel = DiaryEditMapper.toHuntingGroundDiary(createdDiary, userInfo)
                            huntingGrounDiaryModel
                        }
                        .asPromise()
            }
            .thenMap { diary ->
                updateHuntingGroundWithDiary(diary as HuntingGroundDiaryModel)

                diary
            }
    }

    /**
     * If this view model has a hunting ground, its images for the diary are fetched first. Then
     * the entry is added to the diary's own hunting ground, if it has one. Either missing ground
     * is replaced by Single.just(Unit), so the chain still completes.
     */
    private fun updateHuntingGroundWithDiary(diary: HuntingGroundDiaryModel) {
        (huntingGround?.let { selteRiaService.getHuntingGroundImages(it.id, diary.id) } ?: Single.just(Unit))
            .flatMap {
                diary.huntingGround?.let {
                    selteRiaService.addDiaryEntry(it.id, diary)
                } ?: Single.just(Unit)
            }
            .subscribeSafe()
    }

    /**
     * Wraps the freshly built model in a resolved promise, passes it to deleteDiaryEntry, and
     * resolves with the same model that was sent for deletion.
     */
    private fun delete(p: Unit): Promise<IDiaryEntryModel, Throwable, Int> {
        return buildModel().toDeferred()
            .thenPipe { deleting: IDiaryEntryModel ->
                diaryService.deleteDiaryEntry(deleting).then(DeleteEntryDoneCallback(deleting, this))
                    .thenMap{ _ ->
                        deleting
                    }
            }
    }

    /**
     * Image models go straight to prepareImage, while video models go through prepareVideo. The
     * File variants pass deleteSource true and the Device variants pass false. Any other type
     * rejects with IllegalArgumentException.
     */
    private fun addMedia(media: IMediaFileModel): Promise<DiaryUploadMediaModel, Throwable, Int> = when (media) {
        is ImageFileModel -> prepareImage(media, true)
        is VideoFileModel -> media.toDeferred().thenPipe { media -> prepareVideo(media, true) }
        is DeviceImageFileModel -> prepareImage(media, false)
        is DeviceVideoFileModel -> media.toDeferred().thenPipe { media -> prepareVideo(media, false) }
        else -> Deferred<DiaryUploadMediaModel, Throwable, Int>().reject(IllegalArgumentException("Unsupported name"))
    }
    .onDoneOnUiThread {
        // The prepared item is added on the UI thread only while images holds fewer than four. A
        // fifth item is prepared but not added.
        val maxMediaCount = 4

        if( images.size < maxMediaCount)
            images.add(it)
    }

    private fun prepareVideo(c: IMediaFileModel, deleteSource: Boolean): Promise<DiaryUploadMediaModel, Throwable, Int> {
        // Limit of 50 MiB, which is 52,428,800 bytes. A file of exactly that size passes; one byte
        // more rejects with FileToBigException before any processing starts.
        val maxSize = 50 * 1024 * 1024
        val videoUuid: String = UUID.randomUUID().toString()
        return if (c.file.length() > maxSize) {
            Deferred<DiaryUploadMediaModel, Throwable, Int>().reject(FileToBigException())
        } else {
            // A separate UUID names the thumbnail, so the video and its preview image upload under
            // different ids.
            val screenshotUuid: String = UUID.randomUUID().toString()

            return videoProvider.prepareVideoFile(c.file, videoUuid, deleteSource)
                    .thenPipe { videoFile: File ->
                        val mmr = MediaMetadataRetriever()
                        // Grabs the sync frame closest to 10 microseconds, which is effectively
                        // the first keyframe. The finally block releases the retriever even when
                        // setDataSource throws.
                        val frameAt = try {
                            mmr.setDataSource(videoFile.path)
                            mmr.getFrameAtTime(10, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        } finally {
                            mmr.release()
                        }
                        // The saved frame becomes uploadImage of the video model, so one
                        // DiaryUploadMediaModel carries both files.
                        imageProvider.saveBitmapAsync(frameAt, screenshotUuid).thenPipe { file: File ->
                            DiaryUploadMediaModel(videoUuid, MediaTypeApiModel.Video).apply {
                                uploadVideoId = videoUuid
                                uploadVideo = videoFile

                                uploadImageId = screenshotUuid
                                uploadImage = file
                            }.toDeferred()
                        }.fail {
                        }
                    }
                    .fail {
                    }
        }
    }

    /**
     * Fills the fields from the entry on the UI thread; the JSON of the filled model is kept so
     * that hasChanges reports only later edits.
     */
    private fun loadEntry(entry: IDiaryEntryModel): Promise<Unit, Throwable, Int> {
        return entry.toDeferred()
            .onDoneOnUiThread {
                DiaryEditMapper.fillViewModel(this, it)
                // Resetting originalCreated here makes the dirty flag compare against the loaded
                // date instead of the time this view model was constructed.
                originalCreated = created.value
                savedJson = DiaryBaseEntryViewModel.stripVolatileFields(
                    GsonFactory.gson.toJson(buildModel(), IDiaryEntryModel::class.java))
            }
            .thenMap { }
    }

    /**
     * Clears both markers on the promise's callback thread. currentLocation is left unchanged.
     */
    private fun removeAllMarkers(unit: Unit): Promise<Unit, Throwable, Int> {
        return unit.toDeferred().onDone {
            endLocation.value = null
            startLocation.value = null
        }
    }

    /**
     * Removes the item at the given position in images on the UI thread.
     */
    private fun removeImage(index: Int): Promise<Unit, Throwable, Int> {
        return index.toDeferred()
            .onDoneOnUiThread { index -> this.images.removeAt(index) }
            .thenMap { i -> }
    }

    /**
     * Replaces the whole productViewModels list on the UI thread, wrapping each product with the
     * shared product database.
     */
    private fun loadProducts(products: List<MyProductInfoModel>): Promise<Unit, Throwable, Int> {
        return products.toDeferred()
                .onDoneOnUiThread { products ->
                    this.productViewModels.replaceAll(products.map { product ->
                        MyProductInfoViewModel(product, this.productDatabase)
                    })
                }.thenMap {  }
    }

    /**
     * Keeps only products of type Singapur or Delhi and maps them to their names, preserving the
     * service's order.
     */
    private fun loadConnectedDevicesNames() = connectedProductService.fetchConnectedProducts()
            .map { products: List<ConnectedProductModel> ->
                products
                        .filter {
                            it.type == ConnectedProductType.Singapur || it.type == ConnectedProductType.Delhi
                        }
                        .map { it.name }
            }

    companion object {}
}
