package de.melledor.spo.hunting.diary.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.thenPipe
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryEntryStateModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.diary.models.DiaryProfileModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.services.SelteRiaService
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.models.SharedLinkModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.BR
import org.jdeferred.Promise

/**
 * ViewModel for a single [DiaryEntryModel]
 */
class DiaryEntryOverviewViewModel(
        val selteRiaService: ISelteRiaService,
        val profileService: IMyProfileService,
        val diaryService: IDiaryService,
        val settings: IGlobalSettings,
        private val productDatabase: IProductsDatabase,
        val networkHelper: NetworkHelper
) : BaseObservable(), Disposable {

    /**
     * Holds the commands and the hunting-ground subscription, so dispose stops all of them
     * together.
     */
    private val disposables = CompositeDisposable()

    val pendingCount = ObservableInt()

    val entry = ObservableField<IDiaryEntryModel>()

    /**
     * Command for deleting the diary entry
     */
    val deleteCommand = PromiseCommand<Unit, Unit>(::delete)

    /**
     * Command that initializes the entire diary entry to be presented
     */
    val initializeCommand = RxCommand<DiaryEntryStateModel, Unit> { initialize(it) }.also { disposables.add(it) }

    /**
     * Command that resolves the hunting ground for the given [DiaryHuntingGroundModel]
     */
    val huntingGroundCommand = RxCommand<DiaryHuntingGroundModel, HuntingGroundModel> {
        selteRiaService.updateSharedState(it.id, true)
    }.also { disposables.add(it) }

    /**
     * Command to create a shared link with the viewed [DiaryEntryModel]
     */
    val shareCommand = RxCommand<Unit, SharedLinkModel> {
        diaryService.createSharedLink(entry.get()!!.id)
    }.also { disposables.add(it) }

    val hasAmmunitionProfile = ObservableBoolean(false)

    val isOwn = ObservableBoolean(false)

    /**
     * All images of the [DiaryEntryModel]
     */
    val images = ObservableArrayList<DiaryImageModel>()

    /**
     * The wrapped information of all used products from the user's profile
     */
    val products = ObservableArrayList<MyProductInfoViewModel>()

    /**
     * All groups of the [DiaryEntryModel]
     */
    val groups = ObservableArrayList<DiaryGroupModel>()

    /**
     * The location of the hunted animal
     */
    val targetLocation = ObservableField<LatLng?>()

    /**
     * The location of the shooter
     */
    val shooterLocation = ObservableField<LatLng?>()

    /**
     * The hunting ground the entry was assigned to
     */
    val huntingGround = ObservableField<DiaryHuntingGroundModel?>()

    /**
     * The pois of the [huntingGround] that were selected to also be associated with this entry
     */
    val huntingGroundPois = ObservableArrayList<HuntingGroundPoiModel>()

    /**
     * The ammunition profile used for the shot
     */
    val ammunitionProfile = ObservableField<DiaryProfileModel>()

    /**
     * Flag indicating whether the entry has already been shared or not
     */
    val isShared = ObservableBoolean()

    val profile = ObservableField<MyProfileModel>()

    init {
        entry.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val value = entry.get()
                // Captures the value before posting so the main-thread update uses the entry as it
                // was when this change fired. Posting is needed because entry may be set off the
                // main thread (for example from initialize), and bound lists and fields must
                // change on the main thread.
                Handler(Looper.getMainLooper()).post {
                    // Notify dependent bindable properties
                    notifyPropertyChanged(BR.hasNoPhotos)
                    notifyPropertyChanged(BR.animalWeight)
                    notifyPropertyChanged(BR.shotDistance)
                    notifyPropertyChanged(BR.shotEscapeDistance)
                    notifyPropertyChanged(BR.shotTakenContainerVisible)
                    notifyPropertyChanged(BR.huntingTypeContainerVisible)
                    notifyPropertyChanged(BR.speciesContainerVisible)
                    notifyPropertyChanged(BR.placementAndRecoveryVisible)

                    // Images
                    val images = value?.animal?.images ?: emptyList()
                    // Qualified with this@ because the local images list above shadows the
                    // property.
                    this@DiaryEntryOverviewViewModel.images.replaceAll(images)

                    // Target location
                    targetLocation.setFieldValue(value?.targetLatLng)

                    // Shooter location
                    shooterLocation.setFieldValue(value?.shooterLatLng)

                    // Products
                    val productModels = value?.myProducts?.items?.map { MyProductInfoViewModel(it, productDatabase) } ?: emptyList()
                    // Product wrappers are rebuilt on every entry change, and the old instances
                    // are replaced.
                    products.replaceAll(productModels)

                    // Groups
                    val groupModels = value?.groups ?: emptyList()
                    groups.replaceAll(groupModels)

                    // Hunting ground
                    huntingGround.setFieldValue(value?.huntingGround)

                    // Hunting ground pois
                    huntingGroundPois.replaceAll(value?.huntingGroundPois ?: emptyList())

                    // Ammunition profile
                    ammunitionProfile.setFieldValue(value?.ammunitionProfile)
                    // Kept in step with ammunitionProfile so bindings can use a plain boolean.
                    hasAmmunitionProfile.setBooleanValue(value?.ammunitionProfile != null)

                    // Flags
                    isShared.setBooleanValue(value?.isShared ?: false)
                }
            }
        })

        // Refreshes the hunting ground and its POIs of the entry whenever a hunting ground update is emitted
        val subscription = SelteRiaService.groundUpdated.subscribe {

            // Replaces the stored POIs with their instances from the updated hunting ground
            val pois = entry.get()?.huntingGroundPois
                    ?.mapNotNull { stored -> it.pois.firstOrNull { it.id == stored.id } }
                    .orEmpty()

            // Only a DiaryEntryModel can be copied. If entry is null or another IDiaryEntryModel,
            // the cast yields null and entry is set to null. POIs missing from the updated ground
            // are dropped by mapNotNull above.
            entry.set((entry.get() as? DiaryEntryModel)
                    ?.copy(huntingGround = SelteRiaMapper().toDiaryGround(it),
                            huntingGroundPois = pois))
        }
        // Tied to disposables so the static update stream stops calling into this instance after
        // dispose.
        subscription.addToDisposeBag(disposables)
    }

    /**
     * Deletes whatever entry is current when the command runs, not the one loaded at initialize.
     */
    private fun delete(unit: Unit): Promise<Unit, Throwable, Int> =
            entry.getFieldValue()
                    .toDeferred()
                    .thenPipe { it: IDiaryEntryModel ->
                        diaryService.deleteDiaryEntry(it)
                    }

    /**
     * The profile is fetched first and stored before the entry is requested. If the profile fetch
     * fails, the whole Single fails and entry keeps its previous value.
     */
    private fun initialize(state: DiaryEntryStateModel): Single<Unit> =
            profileService.fetchProfile(false)
                    .flatMap { profile: MyProfileModel ->
                        this.profile.setFieldValue(profile)
                        // Branch order matters: own entries are handled first, even if they come
                        // from a hunting ground. Each branch must emit an IDiaryEntryModel for the
                        // next flatMap.
                        when {
                            // Own entries are made public only when not opened from a hunting
                            // ground. The id must be non-null here, or this throws.
                            state.isOwn == true -> diaryService.setEntryVisibility(state.id!!, isPublic = !state.isFromHuntingGround)
                            // Without a huntingGroundId, hunting-ground entries fall back to the
                            // plain diary fetch below.
                            state.isFromHuntingGround && state.huntingGroundId != null -> selteRiaService.fetchDiaryEntry(state.huntingGroundId, state.id)
                            else -> diaryService.fetchDiaryEntry(state.id)
                        }
                    }
                    .flatMap { diaryEntry: IDiaryEntryModel ->
                        isOwn.setBooleanValue(diaryEntry.isOwn)
                        // Setting entry fires the callback registered in init, which fills images,
                        // locations, products, groups, hunting ground data and flags.
                        entry.setFieldValue(diaryEntry)

                        // Completes the operation immediately
                        Unit.createSingleWithSchedulers(null, null)
                    }

    /**
     * Reports disposed once dispose has run on the shared container.
     */
    /**
     * The shot taken section belongs to the entry types that record a shot, as in the edit form.
     */
    fun isTypeSectionVisible(type: DiaryEntryType?): Boolean = when (type) {
        DiaryEntryType.Kill, DiaryEntryType.Shot, DiaryEntryType.Shooting -> true
        else -> false
    }

    override fun isDisposed() = disposables.isDisposed

    /**
     * Disposes every command and subscription added to disposables.
     */
    override fun dispose() = disposables.dispose()
}
