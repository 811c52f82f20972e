/*
 * Backs a screen for adding or editing a hunting ground: observable fields hold the name,
 * description, image, area and members, and commands run the work. The screen fills the fields
 * through updateCommand, and initMembers takes a permission snapshot that later saves compare
 * against. Saving goes through reloadCommand into saveGround, which builds a HuntingGroundModel
 * with toGroundModel from the edited fields plus the untouched parts of initialModel. A stored
 * ground (groundId above zero) while connected also updates the hub and uploads members.
 * Subscriptions that go into disposables are released with the view model.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ObservableLong

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfo
import de.melledor.spo.hunting.shared.helpers.NetworkType
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.selteria.domain.services.SelteRiaService
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundMemberViewModelComparator
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission
import de.melledor.spo.hunting.selteria.presentation.models.consts.map
import de.melledor.spo.hunting.selteria.presentation.viewmodels.diff.DiffHuntingGroundMemberViewModel
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.common.units.UnitArea
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.extensions.fireAndForget
import de.melledor.spo.hunting.shared.helpers.FormatHelper
import de.melledor.spo.hunting.shared.helpers.NetworkHelper
import de.melledor.spo.hunting.shared.models.media.ImageFileModel
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.EnumSet

import org.joda.time.DateTime

class HuntingGroundInfoEditViewModel(
        private val analyticsProvider: IAnalyticsProvider,
        private val mapper: SelteRiaMapper,
        val groundInfoHubService: IHuntingGroundInfoHubService,
        private val service: ISelteRiaService,
        private val diaryService: IDiaryService,
        globalSettings: IGlobalSettings,
        val networkHelper: NetworkHelper,
        private val imageProvider: ImageProvider
) : BaseViewModel() {

    /**
     * Source of every field the screen does not edit; toGroundModel falls back to defaults when it
     * is null, which is the case for a ground that was never loaded.
     */
    val initialModel = ObservableField<HuntingGroundModel>()

    val isSaving = ObservableBoolean(false)
    /**
     * Zero means the ground is not stored yet; saveGround sends hub info and members only when
     * this is above zero.
     */
    val groundId = ObservableLong()
    val groundName = ObservableField<String>()
    val groundDescription = ObservableField<String>()
    val image = ObservableField<HuntingGroundImageModel>()

    val memberCount = ObservableInt()
    val members = DiffObservableList(DiffHuntingGroundMemberViewModel())

    /**
     * Snapshot filled by initMembers; trackPermissionChanges compares saved members against it, so
     * an empty snapshot yields no ChangePermission events.
     */
    val initialMembers = ArrayList<HuntingGroundMemberModel>()
    val memberSlots = ObservableInt(1)

    var mode = HuntingGroundInfoMode.ADD

    /** Fills the fields, initialModel and members from the ground the screen opens with. */
    val updateCommand = RxCommand<HuntingGroundModel, Unit>({ model -> Single.create(ViewModelSubscribe(3, this, model)) })

    /**
     * validate runs when the command's lambda is invoked and also refreshes validationErrors as a
     * side effect.
     */
    val validateCommand = RxCommand<Unit, Boolean>({ Single.just(validate()) })

    /**
     * Runs the whole save chain and emits the ground returned by its last step.
     */
    val reloadCommand = RxCommand<Unit, HuntingGroundModel>({ saveGround() })

    // Not added to the dispose bag, unlike the other commands
    val addImageCommand = RxCommand<ImageFileModel, HuntingGroundUploadImageModel> { file ->
        prepareImage(file)
                .doOnSubscribe { isSaving.set(true) }
                .doOnEvent { _, _ -> isSaving.set(false) }
    }

    /**
     * Replaced on each validate call; an empty set means the form is valid.
     */
    val validationErrors = ObservableField<EnumSet<ValidationFields>>()

    val editorMember = ObservableField<HuntingGroundMemberViewModel>()
    val newOwner = ObservableField<HuntingGroundMemberViewModel>()
    val currentOwner = ObservableField<HuntingGroundMemberViewModel>()


    /**
     * Its measurement value becomes groundSizeTotal in toGroundModel and so also the size sent to
     * the hub.
     */
    val totalAreaMeasurement = BindableMeasurement(globalSettings.measurementSystem, UnitArea.Hectare, UnitArea.Acre,
            FormatHelper.createNumberFormat(0))

    val noGoAreaMeasurement = BindableMeasurement(globalSettings.measurementSystem, UnitArea.Hectare,
            UnitArea.Acre, FormatHelper.createNumberFormat(0))

    init {
        members.addOnListChangedCallback(object : ListChangedSingleHandler<HuntingGroundMemberViewModel>() {
            override fun onListChanged(sender: ObservableList<HuntingGroundMemberViewModel>?) {
                // Always one more slot than members, for example 3 members give 4 slots; the
                // initial 1 matches an empty list.
                memberSlots.setIntValue(members.size + 1)
            }
        })

        // groundCreated is a shared stream on SelteRiaService; observing on the main thread keeps
        // the members list, which the screen binds to, updated on the UI thread, and the list is
        // replaced with sorted view models of the created ground's members.
        SelteRiaService.groundCreated
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ground: HuntingGroundModel ->
                    members.setItems(ground.members.map { it.fromModel() }.sortedWith(HuntingGroundMemberViewModelComparator()))
                }
                .addToDisposeBag(disposables)
    }

    /**
     * When enabled, any earlier newOwner drops back to Viewer, the current owner becomes the new
     * owner with Owner permission, and the editor member gets Editor. In both cases currentOwner
     * is cleared; when disabled, newOwner keeps its value, so saveGround still removes that
     * member.
     */
    fun toggleOwnershipTransfer(enabled: Boolean) {
        if (enabled) {
            newOwner.getFieldValue()?.permissionField?.set(HuntingGroundPermission.Viewer)
            newOwner.setFieldValue(currentOwner.getFieldValue())
            newOwner.getFieldValue()?.permissionField?.set(HuntingGroundPermission.Owner)

            editorMember.getFieldValue()?.permissionField?.set(HuntingGroundPermission.Editor)
        }

        currentOwner.setFieldValue(null)
    }

    /**
     * Members without a permission are skipped, since toMemberModel casts the mapped permission to
     * a non-null type and would throw on them.
     */
    fun initMembers() {
        initialMembers.clear()
        initialMembers.addAll(members.asSequence()
                .filter { it.permissionField.getFieldValue() != null }
                .map { toMemberModel(it) })
    }

    fun addImage(file: ImageFileModel) {
        // Failures go to an empty error handler, so a failed resize leaves the current image
        // unchanged.
        prepareImage(file)
                .subscribe({ uploadImage -> image.setFieldValue(uploadImage) }, { })
                .addToDisposeBag(disposables)
    }

    /**
     * The file's own name is reused as the upload name, and the promise from the image provider is
     * adapted to a Single.
     */
    private fun prepareImage(file: ImageFileModel): Single<HuntingGroundUploadImageModel> {
        val imageName = file.file.name
        return imageProvider.resizeImageAsync(file.file, imageName, true).promiseToSingle()
                .map { HuntingGroundUploadImageModel(imageName, it) }
    }

    /**
     * Steps run in order: validation (a missing name fails with ValidationException, which the
     * screen shows on the name), partial hub update, createHuntingGround, diary re-link, optional
     * member upload, permission tracking, then the owner step. An error in any step ends the
     * chain, and later steps do not run.
     */
    private fun saveGround(): Single<HuntingGroundModel> =
            (if (validate()) Single.just(toGroundModel()) else Single.error(ValidationException(validationErrors.get())))
                    .map { HubGroundInfo(groundName.get() ?: "", groundDescription.get() ?: "", it.groundSizeTotal) }
                    // the hub knows only a stored ground: a new one (id 0) is not sent there
                    .flatMap { if (groundId.get() > 0 && networkHelper.isConnected()) groundInfoHubService.updateInfo(it).map { } else Single.just(Unit) }
                    .flatMap { _: Unit ->
                        service.createHuntingGround(toGroundModel())
                                .map { ground ->
                                    // Re-link every diary entry of the ground to the saved ground
                                    for (diaryEntry in ground.diaryFeed) {
                                        // Each assignment is started without waiting for it, so
                                        // the chain moves on before the diary updates finish and
                                        // their errors do not reach it.
                                        diaryService.assignHuntingGround(diaryEntry.id, mapper.toDiaryGround(ground)).fireAndForget()
                                    }
                                    ground
                                }
                                .flatMap { updatedGround ->
                                    if (groundId.get() > 0 && networkHelper.isConnected())
                                        // Members are sent only for a ground with an id above zero
                                        // and only while connected. Otherwise the ground passes
                                        // through without sending members.
                                        service.addMembers(updatedGround, members.map { toMemberModel(it) })
                                    else Single.just(updatedGround)
                                }
                                .flatMap {
                                    trackPermissionChanges(it.members)
                                    // With a new owner set, a TransferOwnership event is tracked
                                    // and the ground returned by removeMember for that member
                                    // becomes the result; otherwise the ground passes on
                                    // unchanged.
                                    newOwner.getFieldValue()?.let { owner ->
                                        analyticsProvider.trackEvent(HuntingGroundEvent.TransferOwnership)
                                        service.removeMember(it, toMemberModel(owner))
                                    } ?: Single.just(it)
                                }
                    }

    /**
     * Matches members by member id against the snapshot: one ChangePermission event per member
     * whose permission differs, for example member 7 going from Viewer to Editor gives one event,
     * while members absent from the snapshot give none.
     */
    private fun trackPermissionChanges(members: List<HuntingGroundMemberModel>) {
        for (member in members) {
            val initialMember = initialMembers.firstOrNull { it.member.id == member.member.id }
            if (initialMember != null && initialMember.permission != member.permission) {
                analyticsProvider.trackEvent(HuntingGroundEvent.ChangePermission)
            }
        }
    }

    /**
     * The view model's presentation permission is mapped to the domain permission; a member with
     * no permission set makes the cast fail.
     */
    private fun toMemberModel(member: HuntingGroundMemberViewModel): HuntingGroundMemberModel {
        return HuntingGroundMemberModel(member.member,
                member.permissionField.getFieldValue()?.map() as HuntingGroundPermissionModel)
    }

    /**
     * Only the name is checked: null, empty or whitespace-only adds Name, so "  " fails while
     * "Forest" passes.
     */
    private fun validate(): Boolean {
        val errors: EnumSet<ValidationFields> = EnumSet.noneOf(ValidationFields::class.java)

        if (groundName.get().isNullOrBlank())
            errors.add(ValidationFields.Name)

        validationErrors.set(errors)

        return !validationErrors.has()
    }

    /**
     * True when the field holds a non-empty set; a null field counts as no errors.
     */
    private fun ObservableField<EnumSet<ValidationFields>>.has() = !this.get().isNullOrEmpty()

    /**
     * Edited values come from the observable fields; the rest is copied from initialModel, or for
     * a new ground defaults to created now, own ground and not shared. modified is always now, and
     * points use sortedPoints. saveGround calls this twice, so each call gets its own timestamps.
     */
    fun toGroundModel(): HuntingGroundModel = with(initialModel.get()) {
        HuntingGroundModel(
                id = groundId.get(),
                created = this?.created ?: DateTime.now(),
                modified = DateTime.now(),
                name = groundName.getFieldValue() ?: "",
                isFavourite = this?.isFavourite ?: false,
                groundSizeTotal = totalAreaMeasurement.measurement.value,
                noGoSizeTotal = this?.noGoSizeTotal ?: 0.toDouble(),
                notes = groundDescription.getFieldValue(),
                images = image.getFieldValue()?.let { listOf(it) } ?: listOf(),
                diaryFeed = this?.diaryFeed ?: listOf(),
                pois = this?.pois ?: listOf(),
                points = this?.sortedPoints ?: listOf(),
                fiters = this?.fiters ?: listOf(),
                areas = this?.areas ?: listOf(),
                members = this?.members ?: listOf(),
                owner = this?.owner,
                isOwnGround = this?.isOwnGround ?: true,
                isShared = this?.isShared ?: false
        )
    }

    /**
     * The only field validate reports; it fills validationErrors and the ValidationException
     * thrown by saveGround.
     */
    enum class ValidationFields {
        Name
    }
}
