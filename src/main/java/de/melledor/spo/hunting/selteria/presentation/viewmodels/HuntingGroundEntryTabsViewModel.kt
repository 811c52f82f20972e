/*
 * Holds the state of one hunting ground screen as data-binding fields and keeps it in step with
 * the server. Commands load the ground (profile first, then the ground, then setGround), reload,
 * add POIs, delete or leave it, and hub streams subscribed in init push live changes to POIs,
 * diary entries, members and stats. Most paths either end in setGround or copy ground with one
 * list changed and write it back, so ground holds the model that pois, diaryFeed and the size
 * fields mirror. Three subjects expose reload, ground-update and change events to the view.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ObservableLong

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.helpers.DiaryEntryComparator
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.hubs.IHuntingGroundHub
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundDiaryHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundMembersHubService
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundAreaType
import de.melledor.spo.hunting.selteria.domain.services.SelteRiaService
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.diff.DiffHuntingGroundPoiViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.UnitArea
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.extensions.toAsync
import de.melledor.spo.hunting.shared.helpers.FormatHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class HuntingGroundEntryTabsViewModel(huntingGroundHub: IHuntingGroundHub,
                                      private val diaryHubService: IHuntingGroundDiaryHubService,
                                      groundInfoHubService: IHuntingGroundInfoHubService,
                                      membersHubService: IHuntingGroundMembersHubService,
                                      poiHubService: IPoiHubService,
                                      val service: ISelteRiaService,
                                      val permissions: HuntingGroundPermissionHelper,
                                      profileService: IMyProfileService,
                                      val diaryService: IDiaryService,
                                      globalSettings: IGlobalSettings,
                                      preferenceHelper: PreferenceHelper,
                                      commonNotificationHubService: ICommonNotificationHubService) : BaseViewModel() {
    // Reactive Properties
    val ground = ObservableField<HuntingGroundModel?>()
    /**
     * Id of the loaded ground, set by setGround; reloadCommand and updateUnreadMessages read it,
     * so both see 0 until a ground has been set.
     */
    val groundId = ObservableLong()
    val groundName = ObservableField<String?>()
    val notes = ObservableField<String?>()
    val image = ObservableField<HuntingGroundImageModel?>()

    /**
     * Rebuilt by setPois, which passes a fresh HuntingGroundPoiViewModel for each POI on every
     * change.
     */
    val pois = DiffObservableList<HuntingGroundPoiViewModel>(DiffHuntingGroundPoiViewModel())
    /**
     * All diary entries of the ground; each change re-derives userDiaryFeed through the callback
     * registered in init.
     */
    val diaryFeed = ObservableArrayList<HuntingGroundDiaryModel>()
    /**
     * Sorted view of diaryFeed: every entry when the member may edit holders, otherwise only the
     * entries the current member owns.
     */
    val userDiaryFeed = ObservableArrayList<HuntingGroundDiaryModel>()
    /**
     * Number of areas of type NoGoArea in the ground, counted again by setGround.
     */
    val noGoAreaCount = ObservableField<Int>()
    val showOwnEntries = ObservableBoolean(true)
    val myProfile = ObservableField<MyProfileModel?>()
    /**
     * Member view model of the signed-in user, or null when they are neither the owner of an own
     * ground nor a listed member.
     */
    val currentMember = ObservableField<HuntingGroundMemberViewModel?>()
    val hasUnreadMessages = ObservableBoolean(false)

    // Subscriptions
    val groundIdEvents: Observable<Long> = groundInfoHubService.observeGroundStatus()
    /**
     * Fires when the server reports a change to this ground, or to any ground while none is
     * loaded; exposed as reloads.
     */
    private val reloadSubject = PublishSubject.create<Unit>()
    /**
     * Emits a ground refreshed after a stats change, after setGround has already applied it.
     */
    private val groundUpdatedSubject = PublishSubject.create<HuntingGroundModel>()
    /**
     * Signals that POIs or diary entries changed; fed by the POI hub handlers, diary updates and
     * deletePoiCommand.
     */
    private val poiChangedSubject = PublishSubject.create<Unit>()

    // Commands
    val loadCommand: RxCommand<HuntingGroundStateModel, Unit>
    val refreshCommand: RxCommand<Unit, Unit>
    val deleteCommand: RxCommand<Unit, Unit>
    val addPoiCommand: RxCommand<HuntingGroundPoiModel, HuntingGroundModel>
    val updateCommand: RxCommand<HuntingGroundModel, Unit>
    val reloadCommand: RxCommand<Unit, Unit>
    val deletePoiCommand: RxCommand<Unit, Unit>

    // Reactive Fields
    val reloads: Observable<Unit> = reloadSubject.hide()
    /**
     * hide() hands the view plain observables, so it can listen but not push into the subjects.
     */
    val groundUpdates: Observable<HuntingGroundModel> = groundUpdatedSubject.hide()
    val poiChanges: Observable<Unit> = poiChangedSubject.hide()

    // Services
    private val notificationHubService = commonNotificationHubService
    val profileService: IMyProfileService = profileService
    private val poiHubService = poiHubService
    private val preferences: PreferenceHelper = preferenceHelper
    private val membersHubService = membersHubService
    private val groundInfoHubService: IHuntingGroundInfoHubService = groundInfoHubService
    val huntingGroundHub = huntingGroundHub
    // Bindabled
    val groundSize: BindableMeasurement<UnitArea>
    val noGoSize: BindableMeasurement<UnitArea>

    /**
     * Reads the stored list of ground ids with unread messages and sets the flag when this
     * ground's id is in it; a missing list counts as no unread messages.
     */
    fun updateUnreadMessages() {
        val unreadGrounds = preferences.getList(Long::class.javaObjectType, "huntingapp:common.unread_hunting_ground_messages")
        hasUnreadMessages.set(unreadGrounds?.contains(groundId.get()) ?: false)
    }

    /**
     * For an own ground the membership is a model built from the owner; otherwise it is the member
     * whose id equals myProfile's id, so myProfile must be set first, which loadCommand does
     * before setGround.
     */
    fun updateCurrentMember(model: HuntingGroundModel) {
        val currentMember = if (model.isOwnGround) {
            model.owner?.let { HuntingGroundMemberModel.owner(it) }
        } else {
            model.members.firstOrNull { it.member.id == myProfile.getFieldValue()?.id }
        }
        // True only for a ground with no owner that is not shared; for example owner null and
        // isShared false gives true, any owner gives false.
        val shouldUpdatePermissions = (model.owner == null) && !model.isShared
        permissions.updatePermissions(currentMember, shouldUpdatePermissions)
        // fromModel turns the membership into its view model; null stays null when no membership
        // was found.
        this.currentMember.setFieldValue(currentMember?.fromModel())
    }

    init {
        // Order matters: the profile is stored first so that setGround, through
        // updateCurrentMember, can match the user against the members.
        loadCommand = RxCommand<HuntingGroundStateModel, Unit> { state ->
            profileService.fetchProfile()
                    .doOnSuccess(LoadProfileAction(this)::invoke)
                    .flatMap(InitializeAction(state, this)::invoke)
                    .map(SetGroundCallback(this)::invoke)
        }.also { disposables.add(it) }

        // Only fetches and stores the profile again; the ground itself is not reloaded here.
        refreshCommand = RxCommand<Unit, Unit> {
            profileService.fetchProfile()
                    .map(LoadProfileAction(this)::invoke)
        }.also { disposables.add(it) }

        // The Single succeeds from DeleteGroundAction after the server deletion, or fails with the
        // deletion's error; the inner subscription is tied to disposables.
        deleteCommand = RxCommand<Unit, Unit> {
            Single.create<Unit> { emitter ->
                val ground = ground.getFieldValue()
                if (ground != null) {
                    service.deleteHuntingGround(ground)
                            .map(DeleteGroundAction(ground, this, emitter)::invoke)
                            .subscribe({}, { emitter.onError(it) })
                            .addToDisposeBag(disposables)
                }
            }
        }.also { disposables.add(it) }

        RxCommand<HuntingGroundPoiModel, HuntingGroundModel> { poi ->
            val current = ground.getFieldValue()!!
            service.removePoi(current, poi.id)
                    .map(DeletePoiAction(current, this, poi)::invoke)
        }.also { disposables.add(it) }

        // Sends the POI to the server, then UpdatePoiAction links the stored POI to the ground's
        // diary entries; needs a loaded ground, since with none the !! throws a
        // NullPointerException.
        addPoiCommand = RxCommand<HuntingGroundPoiModel, HuntingGroundModel> { poi ->
            service.addPoi(ground.getFieldValue()!!, poi)
                    .doOnSuccess { UpdatePoiAction(poi, this)(it) }
        }.also { disposables.add(it) }

        // Applies a ground handed in by the caller, with no server call.
        updateCommand = RxCommand<HuntingGroundModel, Unit> { model ->
            Single.just(model)
                    .map { setGround(it) }
        }.also { disposables.add(it) }

        // Same choice as InitializeAction: own grounds go through updateSharedState, others
        // through setHuntingGroundVisibility, both with true, and the result goes through
        // setGround.
        reloadCommand = RxCommand<Unit, Unit> {
            val single = if (ground.getFieldValue()?.isOwnGround == true) {
                service.updateSharedState(groundId.get(), true)
            } else {
                service.setHuntingGroundVisibility(groundId.get(), true)
            }
            single.map { setGround(it) }
        }.also { disposables.add(it) }

        // Only raises the change signal on poiChanges; no server call is made.
        deletePoiCommand = RxCommand<Unit, Unit> {
            Single.fromCallable { poiChangedSubject.onNext(Unit) }
        }.also { disposables.add(it) }

        groundSize = BindableMeasurement(globalSettings.measurementSystem, UnitArea.Hectare, UnitArea.Acre, FormatHelper.createNumberFormat(0))
        noGoSize = BindableMeasurement(globalSettings.measurementSystem, UnitArea.Hectare, UnitArea.Acre, FormatHelper.createNumberFormat(0))

        // ground is still null while the constructor runs, so these start at 0.0 and 0 until
        // setGround writes the real values.
        groundSize.setValueInDefaultUnit(ground.get()?.groundSizeTotal ?: 0.0)
        noGoSize.setValueInDefaultUnit(ground.get()?.noGoSizeTotal ?: 0.0)
        noGoAreaCount.set(ground.get()?.areas?.count { it.type == HuntingGroundAreaType.NoGoArea } ?: 0)

        // Runs on every change of diaryFeed; the filter reads permissions and currentMember, which
        // is why setGround calls updateCurrentMember before it replaces diaryFeed.
        diaryFeed.addOnListChangedCallback(object : ListChangedSingleHandler<HuntingGroundDiaryModel>() {
            override fun onListChanged(sender: ObservableList<HuntingGroundDiaryModel>) {
                userDiaryFeed.clear()
                userDiaryFeed.replaceAll(if (permissions.canEditHolders.getBooleanValue()) {
                    diaryFeed.sortedWith(DiaryEntryComparator())

                } else {
                    // Example: entries owned by ids 1, 2 and 1 with current member id 1 leave two
                    // entries, sorted by DiaryEntryComparator.
                    diaryFeed
                            .filter { it.owner?.id == currentMember.getFieldValue()?.member?.id }
                            .sortedWith(DiaryEntryComparator())
                })
            }
        })

        // An emission replaces the shown ground only when its id matches, or when no ground is
        // loaded yet. groundCreated is the stream that every save of a stored ground feeds
        // (update, members, transfer).
        SelteRiaService.groundCreated
                .filter { ground.getFieldValue() == null || ground.getFieldValue()?.id == it.id }
                .subscribe { setGround(it) }
                .addToDisposeBag(disposables)

        // On any hub event the loaded ground is subscribed with the hub again; with no ground
        // loaded nothing happens.
        huntingGroundHub.events
                .subscribe {
                    ground.getFieldValue()?.let { huntingGroundHub.subscribeHuntingGround(it) }
                }
                .addToDisposeBag(disposables)

        // Only pushes a reload signal for the view; once a ground is loaded, ids of other grounds
        // are ignored.
        groundInfoHubService.observeGroundInfo()
                .subscribe { groundId ->
                    if (ground.getFieldValue()?.id == groundId || ground.getFieldValue() == null) {
                        reloadSubject.onNext(Unit)
                    }
                }
                .addToDisposeBag(disposables)

        // For the loaded ground only, the ground is fetched again, this time with false, through
        // updateSharedState when the signed-in user is its owner and through
        // setHuntingGroundVisibility otherwise; the result is applied and then announced on
        // groundUpdates.
        groundInfoHubService.onGroundStatsChanged()
                .subscribe { huntingGround ->
                    if ((ground.getFieldValue()?.id == huntingGround.id)) {
                        val single = if (myProfile.getFieldValue()?.id == huntingGround.owner?.id) {
                            service.updateSharedState(huntingGround.id, false)
                        } else {
                            service.setHuntingGroundVisibility(huntingGround.id, false)
                        }

                        single.doOnSuccess {
                            setGround(it)
                            groundUpdatedSubject.onNext(it)
                        } // Update model and ui
                                .observeOn(Schedulers.io())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .toAsync()
                                .addToDisposeBag(disposables)
                    }
                }
                .addToDisposeBag(disposables)

        // Adds the POI only when the ground's list holds no equal one; with no ground loaded the
        // contains check yields null, which is not false, so nothing happens.
        poiHubService.onPoisChanged()
                .subscribe { poi ->
                    if (ground.getFieldValue()?.pois?.contains(poi) == false) {
                        // The list is copied and the model replaced through copy(), and both pois
                        // and ground are updated before the change signal fires.
                        val pois = ground.getFieldValue()?.pois.orEmpty().toMutableList().apply { add(poi) }

                        setPois(pois)
                        ground.setFieldValue(ground.getFieldValue()?.copy(pois = pois))

                        poiChangedSubject.onNext(Unit)
                    }
                }
                .addToDisposeBag(disposables)

        // An unknown id leaves the list as it is, yet setPois, the write-back and the signal still
        // run; with no ground loaded, ground stays null because copy is called on null.
        poiHubService.onPoiRemoved()
                .subscribe { poiId ->
                    val pois = ground.getFieldValue()?.pois.orEmpty().toMutableList()

                    pois.find { it.id == poiId }?.let { poi -> pois.remove(poi) }

                    setPois(pois)
                    ground.setFieldValue(ground.getFieldValue()?.copy(pois = pois))

                    poiChangedSubject.onNext(Unit)
                }
                .addToDisposeBag(disposables)

        // Replaces a POI with the same id in place and keeps its position; an id not in the list
        // is ignored. Example: ids [4, 7, 9] and an update for 7 give [4, 7 (new), 9].
        poiHubService.onPoiAdded()
                        .subscribe { poi ->
                            val pois = ground.getFieldValue()?.pois.orEmpty().toMutableList()
                            val index = pois.indexOfFirst { it.id == poi.id }
                            if (index >= 0) {
                                pois.removeAt(index)
                                pois.add(index, poi)

                                setPois(pois)
                                ground.setFieldValue(ground.getFieldValue()?.copy(pois = pois))

                                poiChangedSubject.onNext(Unit)
                            }
                        }
                .addToDisposeBag(disposables)

        // Appends the entry unless one with the same id exists; with no ground loaded the check
        // yields null, so diaryFeed shows the entry while ground stays null.
        diaryHubService.addedObservable
                .subscribe { entry ->
                    if (ground.getFieldValue()?.diaryFeed?.firstOrNull { entry.id == it.id } == null) {
                        val diaryFeed = ground.getFieldValue()?.diaryFeed.orEmpty().toMutableList().apply { add(entry) }

                        this.diaryFeed.replaceAll(diaryFeed)
                        ground.set(ground.get()?.copy(diaryFeed = diaryFeed))
                    }
                }
                .addToDisposeBag(disposables)

        // Replaces the entry at its index and also raises the change signal; ids not in the feed
        // are ignored.
        diaryHubService.updatedObservable
                .subscribe { entry ->
                    val diaryEntries = ground.getFieldValue()?.diaryFeed.orEmpty().toMutableList()

                    diaryEntries.indexOfFirst { it.id == entry.id }.let { index ->
                        if (index >= 0) {
                            diaryEntries.removeAt(index)
                            diaryEntries.add(index, entry)

                            diaryFeed.replaceAll(diaryEntries)
                            ground.set(ground.getFieldValue()?.copy(diaryFeed = diaryEntries))

                            poiChangedSubject.onNext(Unit)
                        }
                    }
                }
                .addToDisposeBag(disposables)

        // Removes the entry with that id if present; the feed and ground are written back either
        // way.
        diaryHubService.deletedIdObservable
                .subscribe { entryId ->
                    val diaryEntries = ground.getFieldValue()?.diaryFeed.orEmpty().toMutableList()

                    diaryEntries.find { it.id == entryId }?.let { entry -> diaryEntries.remove(entry) }

                    diaryFeed.replaceAll(diaryEntries)
                    ground.set(ground.getFieldValue()?.copy(diaryFeed = diaryEntries))
                }
                .addToDisposeBag(disposables)

                // Keeps entries with no owner and entries owned by a listed member or by the
                // ground owner. Example: members 2 and 3 with owner 1 keep entries by 1, 2 and
                // without owner, and drop entries by 5.
                membersHubService.onMembersChanged()
                        .subscribe { members ->
                            val memberIds = members.map { it.member.id }

                            val diaryFeed = ground.getFieldValue()?.diaryFeed.orEmpty().filter {
                                val owner = it.owner
                                !(owner != null && !memberIds.contains(owner.id) && owner.id != ground.getFieldValue()?.owner?.id)
                            }
                            // isShared follows whether any members remain, and currentMember and
                            // permissions are recomputed before diaryFeed is replaced so the
                            // userDiaryFeed filter uses them.
                            val ground = ground.getFieldValue()?.copy(isShared = members.isNotEmpty(), diaryFeed = diaryFeed, members = members)?.also {
                               updateCurrentMember(it)
                            }

                            this.diaryFeed.replaceAll(diaryFeed)
                            this.ground.set(ground)

                        }
                        .addToDisposeBag(disposables)

        // Any notification re-checks the unread flag for this ground.
        notificationHubService.observeNotifications().subscribe { updateUnreadMessages() }.addToDisposeBag(disposables)
    }

    /**
     * Leaves the loaded ground (a ground shared with the user).
     */
    val cancelMembershipCommand = RxCommand<Unit, Unit> {
        // Needs a loaded ground; with none the !! throws a NullPointerException.
        service.leaveHuntingGround(ground.getFieldValue()!!)
    }.also { disposables.add(it) }

    val refreshHasUnreadMessagesCommand = RxCommand<Unit, Unit> {
        Single.fromCallable { updateUnreadMessages() }
    }.also { disposables.add(it) }

    val startHubConnectionCommand = RxCommand<Unit, Unit> {
        // start and stop give Completables, which toSingleDefault turns into Unit so they fit
        // RxCommand; the same applies to the stop command below.
        huntingGroundHub.start().toSingleDefault(Unit)
    }.also { disposables.add(it) }

    val stopHubConnectionCommand = RxCommand<Unit, Unit> {
        huntingGroundHub.stop().toSingleDefault(Unit)
    }.also { disposables.add(it) }

    /**
     * Wraps each POI in a new HuntingGroundPoiViewModel and keeps the order of the list.
     */
    fun setPois(list: List<HuntingGroundPoiModel>) {
        pois.setItems(list.map { HuntingGroundPoiViewModel(it) })
    }
    /**
     * Applies a whole ground model to the bound fields. updateCurrentMember runs before diaryFeed
     * is replaced, so the userDiaryFeed callback filters with the new member and permissions.
     */
    fun setGround(model: HuntingGroundModel) {
        setPois(model.pois)
        updateCurrentMember(model)
        diaryFeed.replaceAll(model.diaryFeed)
        ground.setFieldValue(model)
        groundId.set(model.id)
        groundName.set(model.name)
        noGoSize.setValueInDefaultUnit(model.noGoSizeTotal)
        groundSize.setValueInDefaultUnit(model.groundSizeTotal)
        noGoAreaCount.set(model.areas.count { it.type == HuntingGroundAreaType.NoGoArea })
        notes.set(model.notes)
        // A model without images keeps the image shown before.
        model.images.firstOrNull()?.let { image.set(it) }
        // groundId is set above, so the unread check uses the new ground's id.
        updateUnreadMessages()
    }
}
