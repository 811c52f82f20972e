/*
 * Holds the editable state of one diary entry as data-binding observables and builds a
 * DiaryEntryModel from it. Callbacks registered in init keep dependent fields in step: toggling
 * speciesSelected or noProduct clears related fields, setting location copies it into
 * startLocation, and a change to either endpoint recomputes distance. buildModel reads every
 * observable plus the carried-over values such as timestamp, uuid and owner. hasChanges serializes
 * a fresh model, strips the fields that change on every build, and compares the result with
 * savedJson, so a match is only possible if savedJson was produced with the same serialization and
 * stripping.
 */
package de.melledor.spo.hunting.diary.viewmodels

import android.location.Location
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.models.AnimalSex
import de.melledor.spo.hunting.diary.models.AnimalSpecies
import de.melledor.spo.hunting.diary.models.DiaryAnimalModel
import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryProductModel
import de.melledor.spo.hunting.diary.models.DiaryProfileModel
import de.melledor.spo.hunting.diary.models.DiaryShotModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.IDiaryWeatherModel
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.products.models.db.MPDatabaseCategoryModel
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.toEpochMillis
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberModel
import java.text.NumberFormat
import java.util.UUID
import org.joda.time.DateTime

/**
 * The constructor is protected and the two commands are abstract, so only subclasses are
 * instantiated and each must supply its own save and coordinates behaviour.
 */
abstract class DiaryBaseEntryViewModel
protected constructor(@JvmField val settings: IGlobalSettings,
                      @JvmField val diaryService: IDiaryService,
                      val productDatabase: IProductsDatabase) {

    val created: ObservableField<DateTime>
    val entryType: ObservableField<DiaryEntryType>
    val huntingType: ObservableField<JournalEntryHuntingType>

    val occurredAt: ObservableField<DateTime>
    val modifiedTime: ObservableField<DateTime>

    val species: ObservableField<String>
    val sex: ObservableField<AnimalSex>
    val age: BindableNumeric
    val trophy: ObservableField<String>
    val description: ObservableField<String>
    val images: ObservableArrayList<DiaryUploadMediaModel>

    val distance: BindableMeasurement<UnitDistance>
    val shotDistance: BindableMeasurement<UnitDistance>
    val shotNotes: ObservableField<String>
    val shotComment: ObservableField<String>
    val product: ObservableField<MyProductInfoModel>
    val shotLocation: ObservableField<String>
    val weather: ObservableField<IDiaryWeatherModel>
    val location: ObservableField<LatLng>

    // Nullable because distance is recomputed only once both endpoints are set; while either is
    // null, distance keeps whatever value it had.
    val startLocation: ObservableField<LatLng?>
    val endLocation: ObservableField<LatLng?>
    // Starts true; each change runs a callback that clears shotLocation and otherSpecies when it
    // becomes true, or profile when it becomes false.
    val speciesSelected: ObservableBoolean
    val noProduct: ObservableBoolean
    val profile: ObservableField<DiaryProfileModel>
    val otherSpecies: ObservableField<String>
    // This and the other show flags below are written only by the entryType callback, so they all
    // stay false until entryType first changes.
    @JvmField
    val showShotFields: ObservableBoolean
    @JvmField
    val showHuntFields: ObservableBoolean
    @JvmField
    val showDistance: ObservableBoolean
    @JvmField
    val showLocation: ObservableBoolean
    @JvmField
    val showSighting: ObservableBoolean
    // Each view model contributes its product to the myProducts list in buildModel, next to the
    // single product field.
    val productViewModels = ObservableArrayList<MyProductInfoViewModel>()
    val shared = ObservableBoolean(false)
    val attachments: ObservableArrayList<DiaryGroupModel>

    val huntingGroundName: ObservableField<String>
    @JvmField
    val selectedHuntingGround: ObservableField<DiaryHuntingGroundModel?>
    // Emptied whenever selectedHuntingGround changes, so points from a previous ground never reach
    // the built model.
    val huntingGroundPois = ObservableArrayList<HuntingGroundPoiModel>()

    //Sharing
    @JvmField
    val sharingEnabled: ObservableBoolean
    val sharingMembers: ObservableField<List<SharingMemberModel>>

    var category: MPDatabaseCategoryModel? = null
    @JvmField
    var huntingGround: DiaryHuntingGroundModel? = null
    // When true, hasChanges reports a change even if the serialized model equals savedJson.
    @JvmField
    protected var dirty = false
    @JvmField
    protected var date: DateTime? = null

    // stored values that are carried over into the built entry model
    var timestamp: Long? = null
    // When null, buildModel generates a new random UUID on every call; hasChanges still works
    // because stripVolatileFields removes syncId.
    var uuid: String? = null
    var comments: List<NewsCommentModel?> = listOf()
    private var favorite: Boolean? = null
    var owner: UserInfoModel? = null
    // Compared against the stripped JSON of a freshly built model in hasChanges.
    var savedJson: String? = null //Used to detect changes
    val weight: BindableMeasurement<UnitWeight>

    init {
        // Grouping is turned off so a value like 1500 is formatted without separators; before
        // weight is created, the fraction limit on this same object is raised from 0 to 2.
        val numberFormat = NumberFormat.getNumberInstance()
        numberFormat.isGroupingUsed = false
        numberFormat.maximumFractionDigits = 0
        speciesSelected = ObservableBoolean(true)
        noProduct = ObservableBoolean(false)

        created = ObservableField()
        entryType = ObservableField()
        huntingType = ObservableField()
        occurredAt = ObservableField()
        modifiedTime = ObservableField()
        species = ObservableField()
        sex = ObservableField()
        age = BindableNumeric()
        trophy = ObservableField()
        description = ObservableField()
        images = ObservableArrayList()
        distance = BindableMeasurement(settings.measurementSystem, UnitDistance.Meter, UnitDistance.Yard, numberFormat)
        shotNotes = ObservableField()
        shotComment = ObservableField()
        product = ObservableField()
        shotLocation = ObservableField()
        weather = ObservableField()
        location = ObservableField()

        startLocation = ObservableField()
        endLocation = ObservableField()

        profile = ObservableField()
        otherSpecies = ObservableField()
        showShotFields = ObservableBoolean()
        showHuntFields = ObservableBoolean()
        showDistance = ObservableBoolean()
        showLocation = ObservableBoolean()
        showSighting = ObservableBoolean()
        attachments = ObservableArrayList<DiaryGroupModel>()
        huntingGroundName = ObservableField()
        selectedHuntingGround = ObservableField()

        sharingEnabled = ObservableBoolean()
        sharingMembers = ObservableField()

        // The callback checks the new value rather than reacting to every change, so each
        // direction clears a different set of fields.
        speciesSelected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (speciesSelected.get()) {
                    shotLocation.set(null)
                    otherSpecies.set(null)
                } else {
                    profile.set(null)
                }
            }
        })

        // Fires on any change in either direction, so switching noProduct on or off always
        // discards shotComment and product.
        noProduct.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                shotComment.setFieldValue(null)
                product.setFieldValue(null)
            }
        })

        // Shared by both endpoints so a change to either one recomputes the distance from the
        // current pair.
        val distanceUpdatingOberservable: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val startLatLng = startLocation.get()
                val endLatLng = endLocation.get()

                if (endLatLng != null && startLatLng != null) {
                    val results = FloatArray(1)
                    // Location.distanceBetween writes the distance in meters into results[0]; for
                    // example, two points about 150 m apart set distance to roughly 150.
                    Location.distanceBetween(startLatLng.latitude, startLatLng.longitude, endLatLng.latitude, endLatLng.longitude, results)
                    val distanceBetweenPoints = results[0].toDouble()
                    distance.setValueInDefaultUnit(distanceBetweenPoints)

                }
            }
        }

        endLocation.addOnPropertyChangedCallback(distanceUpdatingOberservable)

        startLocation.addOnPropertyChangedCallback(distanceUpdatingOberservable)

        // Example: Shooting shows shot fields and sighting but hides hunt fields, distance and
        // location; Fallen hides shot, hunt and sighting fields; Sighting hides only shot and
        // sighting fields; a null type hides shot fields and shows the rest.
        entryType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val showFields = when (entryType.get()) {

                    DiaryEntryType.Kill,
                    DiaryEntryType.Shot,
                    DiaryEntryType.Shooting -> true
                    else -> false

                }
                showShotFields.set(showFields)

                val hideHuntFields = listOf(DiaryEntryType.Shooting, DiaryEntryType.Fallen).contains(entryType.get())
                showHuntFields.set(!hideHuntFields)

                val hideDistance = listOf(DiaryEntryType.Shooting).contains(entryType.get())
                showDistance.set(!hideDistance)

                val hideLocations = listOf(DiaryEntryType.Shooting).contains(entryType.get())
                showLocation.set(!hideLocations)

                val hideSighting = listOf(DiaryEntryType.Fallen, DiaryEntryType.Sighting).contains(entryType.get())
                showSighting.set(!hideSighting)
            }
        })

        selectedHuntingGround.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                huntingGroundPois.clear()
            }
        })

        // Mirroring into startLocation also triggers the distance callback, so setting location
        // alone recomputes distance when an end location exists.
        location.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                startLocation.set(location.get())
            }
        })

        // Created before the fraction limit is raised on the shared format, like distance.
        shotDistance = BindableMeasurement(settings.measurementSystem, UnitDistance.Meter, UnitDistance.Yard, numberFormat)
        // the same format instance is shared with the distance measurements
        numberFormat.maximumFractionDigits = 2
        weight = BindableMeasurement(settings.measurementSystem, UnitWeight.Kilograms, UnitWeight.Pound, numberFormat)
    }

    // Called by hasChanges as well as for saving, so every default it fills in (current time,
    // random UUID) differs between calls.
    fun buildModel(): DiaryEntryModel {
        val animal = DiaryAnimalModel()
        var speciesString = species.getFieldValue()
        // A species name that AnimalSpecies.fromString recognizes in the app language is replaced
        // by its serializedName; an unrecognized name is stored unchanged and a missing one
        // becomes an empty string.
        if (speciesString != null) {
            val animalSpecies: AnimalSpecies? = AnimalSpecies.fromString(speciesString, (settings.appLanguage.locale))
            if (animalSpecies != null) {
                val serialized = animalSpecies.serializedName
                if (serialized != null) {
                    speciesString = serialized
                }
            }

        } else {
            speciesString = ""
        }
        animal.species = speciesString

        // An empty weight or age input becomes null in the model rather than zero.
        animal.weight = if (weight.isEmpty2) null else weight.getMeasurement().value
        animal.sex = sex.getFieldValue()
        animal.age = if (age.isEmpty3) null else age.getValue()
        animal.trophy = trophy.getFieldValue() ?: ""
        animal.descriptionText = description.getFieldValue() ?: ""
        animal.specialObservations = ""
        // The same image list also goes to the entry's own images field below.
        animal.images = (images.toList())

        val shot = DiaryShotModel(
                if (distance.isEmpty2) null else distance.getMeasurement().value,
                if (shotDistance.isEmpty2) null else shotDistance.measurement.value,
                shotNotes.getFieldValue() ?: "",
                shotComment.getFieldValue() ?: "",
                shotLocation.getFieldValue() ?: "",
                otherSpecies.getFieldValue() ?: ""

        )

        // Without a stored timestamp, the id is the negated current epoch millis; isOwn is always
        // true and isLiked always null here.
        return DiaryEntryModel(
                id = timestamp ?: -toEpochMillis(DateTime.now()),
                date = occurredAt.getFieldValue() ?: DateTime.now(),
                modified = modifiedTime.getFieldValue() ?: DateTime.now(),
                animal = animal,
                shot = shot,
                weather = weather.getFieldValue(),
                ammunitionProfile = profile.getFieldValue(),
                created = created.getFieldValue() ?: DateTime.now(),
                type = entryType.getFieldValue(),
                images = images.toList(),
                shooterLatLng = startLocation.getFieldValue(),
                targetLatLng = endLocation.getFieldValue(),
                huntingType = huntingType.getFieldValue(),
                syncId = uuid ?: UUID.randomUUID().toString(),
                myProducts = DiaryProductModel(product.getFieldValue(), productViewModels.map { myProductInfoViewModel -> myProductInfoViewModel.product }),
                isShared = shared.getBooleanValue(),
                groups = attachments.toList(),
                notes = huntingGroundName.getFieldValue() ?: "",
                huntingGround = selectedHuntingGround.getFieldValue(),
                huntingGroundPois = huntingGroundPois,
                owner = owner,
                isOwn = true,
                isLiked = null,
                members = sharingMembers.getFieldValue() ?: emptyList<SharingMemberModel>(),
                isFavorite = favorite,
                comments = comments.filterNotNull()
        )
    }

    // Builds the whole model on each call, so it costs a full serialization every time it is
    // checked.
    fun hasChanges(): Boolean {
        val model = buildModel()
        //compare Json
        return savedJson != stripVolatileFields(GsonFactory.gson.toJson(model, IDiaryEntryModel::class.java)) || dirty
    }


    abstract val saveCommand: PromiseCommand<Unit, IDiaryEntryModel>

    abstract val coordinatesCommand: RxCommand<LatLng, Unit>

    companion object {

        val DEFAULT_INT = 0
        // Each pattern removes a key, its value and the following comma wherever the key occurs,
        // nested objects included. Example: {"id":-42,"syncId":"abc","notes":""} becomes
        // {"notes":""}. A key in the last position of an object has no trailing comma and is left
        // in place.
        fun stripVolatileFields(json: String): String {
            val jsonClean = json
                    .replace("\"created\":\".*?\",".toRegex(), "")
                    .replace("\"date\":\".*?\",".toRegex(), "")
                    .replace("\"modified\":\".*?\",".toRegex(), "")
                    .replace("\"syncId\":\".*?\",".toRegex(), "")
                    .replace("\"id\":.*?,".toRegex(), "")
            return jsonClean
        }
    }
}
