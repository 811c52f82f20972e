/*
 * Backs a hunting ground's message screen. getMessagesCommand fetches the ground, splits its
 * messages into newMessages and readMessages sorted newest first, and then runs the profile,
 * mark-as-read and unread-count commands. The profile result resolves the current member and feeds
 * permissionHelper. Hub subscriptions add pushed messages to newMessages and drop messages the hub
 * reports as read. Each message's isSelected flag is watched so that anySelected reflects both
 * lists, and the commands and hub subscriptions are added to disposables.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels.messages

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMessageModel
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.fromModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.diff.DiffHuntingGroundMessageViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBooleanChanges
import de.melledor.spo.hunting.shared.extensions.observeChanges
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HuntingGroundMessagesViewModel(
    messageHubService: IMessageHubService,
    selteRiaService: ISelteRiaService,
    permissionHelper: HuntingGroundPermissionHelper,
    profileService: IMyProfileService,
    preferenceHelper: PreferenceHelper,
    commonNotificationHubService: ICommonNotificationHubService
) : BaseViewModel() {

    /**
     * The constructor arguments are exposed again as public properties; only
     * commonNotificationHubService is kept private.
     */
    val selteRiaService: ISelteRiaService = selteRiaService
    val messageHubService: IMessageHubService = messageHubService
    val profileService: IMyProfileService = profileService
    val permissionHelper: HuntingGroundPermissionHelper = permissionHelper

    private val commonNotificationHubService: ICommonNotificationHubService =
        commonNotificationHubService

    /**
     * listState starts at ListState.Normal and is not changed anywhere in this class.
     */
    val listState: ObservableField<ListState>
    val listMode: ObservableField<ListMode>
    /**
     * anySelected is true while at least one message in either list has isSelected set. It is
     * recomputed by the listeners attached in getMessages and in the onMessageReceived handler.
     */
    val anySelected: ObservableBoolean
    /**
     * newMessages and readMessages each get their own DiffHuntingGroundMessageViewModel. Their
     * contents are replaced whole through setItems rather than edited in place.
     */
    val newMessages: DiffObservableList<HuntingGroundMessageViewModel>
    val readMessages: DiffObservableList<HuntingGroundMessageViewModel>
    val huntingGround: ObservableField<HuntingGroundModel>
    val currentMember: ObservableField<HuntingGroundMemberViewModel>
    val myProfile: ObservableField<MyProfileModel>

    val markMessagesAsReadCommand: RxCommand<Unit, Unit>
    val loadProfileCommand: RxCommand<Unit, MyProfileModel>
    val removeSelectedCommand: RxCommand<Unit, Unit>
    val getMessagesCommand: RxCommand<HuntingGroundModel, Unit>
    /**
     * getMessagesProgress follows getMessagesCommand and is registered in disposables through
     * addTo.
     */
    val getMessagesProgress: RxCommandProgress
    val refreshUnreadMessagesCommand: RxCommand<Unit, Unit>

    /**
     * newMessageSubject only receives messages pushed by the hub, never those loaded by
     * getMessages.
     */
    private val newMessageSubject: PublishSubject<HuntingGroundMessageViewModel>
    /**
     * share multicasts to current subscribers only. Because a PublishSubject does not replay, a
     * subscriber misses any message pushed before it subscribed.
     */
    val sharedNewMessages: Observable<HuntingGroundMessageViewModel>

    init {
        listState = ObservableField(ListState.Normal)
        listMode = ObservableField(ListMode.Normal)
        anySelected = ObservableBoolean(false)
        newMessages = DiffObservableList<HuntingGroundMessageViewModel>(
            DiffHuntingGroundMessageViewModel()
        )
        readMessages = DiffObservableList<HuntingGroundMessageViewModel>(
            DiffHuntingGroundMessageViewModel()
        )
        huntingGround = ObservableField()
        currentMember = ObservableField()
        myProfile = ObservableField()

        // Each command wraps one private method that returns an Observable, and each is added to
        // disposables.
        markMessagesAsReadCommand = RxCommand<Unit, Unit> {
            markMessagesAsRead()
        }.also { disposables.add(it) }
        loadProfileCommand = RxCommand<Unit, MyProfileModel> {
            loadProfile()
        }.also { disposables.add(it) }
        removeSelectedCommand = RxCommand<Unit, Unit> {
            removeSelectedMessages()
        }.also { disposables.add(it) }
        getMessagesCommand = RxCommand<HuntingGroundModel, Unit> {
            getMessages(it)
        }.also { disposables.add(it) }
        getMessagesProgress = RxCommandProgress(getMessagesCommand).also { it.addTo(disposables) }
        refreshUnreadMessagesCommand = RxCommand<Unit, Unit> {
            refreshUnreadMessagesRequests()
        }.also { disposables.add(it) }

        this.newMessageSubject = PublishSubject.create<HuntingGroundMessageViewModel>()
        this.sharedNewMessages = this.newMessageSubject.share()

        // Runs after each profile load. Nothing is updated unless a ground is set, and getMessages
        // sets huntingGround before it triggers loadProfileCommand.
        loadProfileCommand.results.subscribe { myProfileModel ->
            run {
                if (myProfileModel == null) {
                    return@subscribe
                }

                if (huntingGround.getFieldValue() != null) {
                    val actualHuntingGround = huntingGround.getFieldValue()!!

                    var member: HuntingGroundMemberModel? = null
                    // For a ground that is not the user's own, the member is matched against the
                    // id of the stored myProfile, not the emitted model. With no match, member
                    // stays null.
                    if (!actualHuntingGround.isOwnGround) {
                        member = actualHuntingGround.members.firstOrNull { model: HuntingGroundMemberModel ->
                            model.member.id == myProfile.getFieldValue()?.id
                        }
                    } else {
                        // For an own ground, the owner is wrapped through
                        // HuntingGroundMemberModel.owner. With no owner, member stays null.
                        val owner = actualHuntingGround.owner
                        if (owner != null) {
                            member = HuntingGroundMemberModel.owner(owner)
                        }
                    }

                    // A ground counts as a group only when it has no owner and is not shared. For
                    // example, owner null with isShared false gives true, while any ground with an
                    // owner gives false.
                    val isGroup = actualHuntingGround.owner == null && !actualHuntingGround
                        .isShared

                    permissionHelper.updatePermissions(member, isGroup)

                    // A null member clears currentMember, after permissions have already been
                    // updated with null.
                    currentMember.setFieldValue(if (member != null) member.fromModel() else null)
                }
            }
        }.addToDisposeBag(disposables)

        // Edit mode sets isExpanded to true on every item of both lists; any other mode, including
        // null, sets it to false.
        listMode.observeChanges { listMode1: ListMode? ->
            run {
                if (listMode1 == ListMode.Edit) {
                    setAllSelected(this, true)
                } else {
                    setAllSelected(this, false)
                }
            }
        }

        // The pushed message is appended to a copy of newMessages. The copy is re-sorted by
        // created, newest first, and set back; readMessages is left untouched.
        messageHubService.onMessageReceived().subscribe { message: HuntingGroundMessageModel ->
            val listNew: MutableList<HuntingGroundMessageViewModel> =
                newMessages.toMutableList()

            val model = HuntingGroundMessageViewModel(message)

            // The listener reads both lists at the time the flag changes, so it sees the current
            // items.
            model.isSelected.observeBooleanChanges {
                val messages: MutableList<HuntingGroundMessageViewModel> =
                    ArrayList<HuntingGroundMessageViewModel>()
                messages.addAll(newMessages)
                messages.addAll(readMessages)
                anySelected.setBooleanValue(messages.any { msg -> msg.isSelected.getBooleanValue() })
            }

            listNew.add(model)
            newMessages.setItems(listNew.sortedByDescending { x -> x.message.created })

            // Every pushed message triggers the mark-as-read command before it is emitted to
            // sharedNewMessages subscribers.
            markMessagesAsReadCommand.executeCommand()
            newMessageSubject.onNext(model)
        }.addToDisposeBag(disposables)

        // The id is looked up in newMessages first, and readMessages is searched only when no new
        // message matches. An id found in neither list changes nothing, and only the first match
        // is removed.
        messageHubService.onMessageRead().subscribe { aLong: Long ->
            val listNew: MutableList<HuntingGroundMessageViewModel> =
                newMessages.toMutableList()
            val listRead: MutableList<HuntingGroundMessageViewModel> =
                readMessages.toMutableList()

            val model = listNew.firstOrNull { x -> x.message.id == aLong }
            if (model == null) {
                val modelRead = listRead.firstOrNull { x -> x.message.id == aLong }
                if (modelRead != null) {
                    listRead.remove(modelRead)
                    readMessages.setItems(listRead)
                }
            } else {
                listNew.remove(model)
                newMessages.setItems(listNew)
            }
        }.addToDisposeBag(disposables)
    }

    /**
     * The fetched profile is stored in myProfile as each value passes through doOnNext, before it
     * continues downstream.
     */
    private fun loadProfile(): Observable<MyProfileModel> {
        return profileService.fetchProfile().toObservable().doOnNext { model ->
            myProfile.setFieldValue(model)
        }
    }

    private fun markMessagesAsRead(): Observable<Unit> {
        val ids: MutableList<Long> = ArrayList()

        newMessages.forEach { model: HuntingGroundMessageViewModel ->
            ids.add(
                model.message.id
            )
        }
        readMessages.forEach { model: HuntingGroundMessageViewModel ->
            ids.add(
                model.message.id
            )
        }

        // markAllMessagesAsRead is called without ids, and its result is reduced to Unit.
        return messageHubService.markAllMessagesAsRead().toObservable().map { }
    }

    /**
     * Collects the ids of selected messages from both lists, new messages first, and passes a copy
     * to deleteMessages. The local lists are not changed here, and with nothing selected the list
     * passed is empty.
     */
    private fun removeSelectedMessages(): Observable<Unit> {
        val ids: MutableList<Long> = ArrayList()

        newMessages.forEach { x: HuntingGroundMessageViewModel ->
            if (x.isSelected.get()) {
                ids.add(
                    x.message.id
                )
            }
        }
        readMessages.forEach { x: HuntingGroundMessageViewModel ->
            if (x.isSelected.get()) {
                ids.add(
                    x.message.id
                )
            }
        }

        return messageHubService.deleteMessages(ArrayList(ids)).toObservable()
            .map { }
    }

    /**
     * The ground is fetched fresh (an own one as an own ground, any other as a shared ground), and
     * the ground returned replaces huntingGround, even when it has no messages.
     */
    private fun getMessages(model: HuntingGroundModel): Observable<Unit> {
        // Own grounds go through updateSharedState(id, false) and all other grounds through
        // setHuntingGroundVisibility(id, false). Either result is handled the same way below.
        return (if (model.isOwnGround) selteRiaService.updateSharedState(model.id, false) else selteRiaService.setHuntingGroundVisibility(model.id, false))
            .toObservable().map { groundModel: HuntingGroundModel ->
            huntingGround.setFieldValue(groundModel)
            val messages = groundModel.messages
            // When the ground has null or empty messages, both lists keep whatever items they held
            // before.
            if (!messages.isNullOrEmpty()) {
                // Messages are split on isNew, wrapped, and sorted by created, newest first. For
                // example, new messages created at 10, 30 and 20 end up in the order 30, 20, 10.
                val messagesNew = messages.filter { x: HuntingGroundMessageModel -> x.isNew }
                    .map { x -> HuntingGroundMessageViewModel(x) }
                    .toMutableList()
                    .sortedByDescending { x -> x.message.created }

                val messagesRead = messages.filter { x: HuntingGroundMessageModel -> !x.isNew }
                    .map { x -> HuntingGroundMessageViewModel(x) }
                    .toMutableList()
                    .sortedByDescending { x -> x.message.created }

                newMessages.setItems(messagesNew)
                readMessages.setItems(messagesRead)

                val messages1: MutableList<HuntingGroundMessageViewModel> =
                    ArrayList<HuntingGroundMessageViewModel>()
                messages1.addAll(newMessages)
                messages1.addAll(readMessages)

                // Each wrapped message gets an isSelected listener that recomputes anySelected
                // over both lists at the time of the change.
                messages1.forEach { x: HuntingGroundMessageViewModel ->
                    x.isSelected.observeBooleanChanges {
                        val msgs: MutableList<HuntingGroundMessageViewModel> =
                            ArrayList<HuntingGroundMessageViewModel>()
                        msgs.addAll(newMessages)
                        msgs.addAll(readMessages)
                        anySelected.setBooleanValue(msgs.any { msg -> msg.isSelected.getBooleanValue() })
                    }
                }
            }

            // These three commands run on every successful fetch, after huntingGround has been
            // set, so the profile result handler sees the fresh ground.
            loadProfileCommand.executeCommand()

            markMessagesAsReadCommand.executeCommand()
            refreshUnreadMessagesCommand.executeCommand()
            Unit
        }
    }

    /**
     * The notification count is fetched and discarded; the command only emits Unit.
     */
    private fun refreshUnreadMessagesRequests(): Observable<Unit> {
        return commonNotificationHubService.notificationCount.toObservable()
            .map { }
    }

    companion object {
        /**
         * Sets isExpanded on every item of both lists to value. isSelected and anySelected are
         * left unchanged.
         */
        private fun setAllSelected(model: HuntingGroundMessagesViewModel, value: Boolean) {
            model.newMessages.forEach { item: HuntingGroundMessageViewModel ->
                item.isExpanded.setBooleanValue(
                    value
                )
            }
            model.readMessages.forEach { item: HuntingGroundMessageViewModel ->
                item.isExpanded.setBooleanValue(
                    value
                )
            }
        }
    }
}
