/*
 * loadCommand, selectGroundCommand and refreshCommand run SelteRiaRootFunction with the indices 0,
 * 1 and 2. mapSelteRia turns loaded grounds into sorted item view models, marking each unread from
 * preferences. onSelteRiaLoaded puts those items into selteRia, sets pageState and recomputes the
 * indicators. The unread ground ids live in preferences under one key and are read again on every
 * mapping and publish.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundViewModelComparator
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.models.global.PageState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

/**
 * Holds the ground list shared by the hunting ground tabs, and the unread indicators.
 */
class SelteRiaRootViewModel(
    val selteRiaService: ISelteRiaService,
    val settings: IGlobalSettings,
    private val preferences: PreferenceHelper,
    private val notificationHubService: ICommonNotificationHubService
) : BaseViewModel() {

    val selteRia = ObservableArrayList<HuntingGroundViewModel>()

    /**
     * Initial until the first load ends, then Empty or Normal.
     */
    val pageState = ObservableField(PageState.Initial)

    val hasUnreadOwnGround = ObservableBoolean(false)

    val hasUnreadMember = ObservableBoolean(false)

    val eventSystem = UnreadEvents()

    /**
     * Each command is added to disposables so it is disposed with the view model.
     */
    val loadCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(SelteRiaRootFunction(this, 0)).also { disposables.add(it) }

    val selectGroundCommand: RxCommand<HuntingGroundModel, Unit> = RxCommand<HuntingGroundModel, Unit>(SelteRiaRootFunction(this, 1)).also { disposables.add(it) }

    val refreshCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(SelteRiaRootFunction(this, 2)).also { disposables.add(it) }

    /**
     * Tracks loadCommand only; refresh and select show no progress through it.
     */
    val loadProgress = RxCommandProgress(loadCommand).also { it.addTo(disposables) }

    fun mapSelteRia(grounds: List<HuntingGroundModel>): List<HuntingGroundViewModel> {
        // Read once per call; a missing list counts as no unread grounds.
        val unread = unreadGroundIds()
        return grounds.map { HuntingGroundViewModel(it, settings, unread.contains(it.id)) }
            .sortedWith(HuntingGroundViewModelComparator())
    }

    fun onSelteRiaLoaded(grounds: List<HuntingGroundViewModel>) {
        // The list is replaced first and publish runs after it, so the indicators reflect the new
        // entries.
        selteRia.replaceAll(grounds)
        pageState.set(if (grounds.isEmpty()) PageState.Empty else PageState.Normal)
        eventSystem.publish()
    }

    /**
     * Replaces the list entry of the given ground; an unknown id is ignored.
     */
    fun subscribe(model: HuntingGroundModel) {
        // Matched by ground id. The new item keeps the old unread flag, while editing, busy and
        // selected start false again.
        val index = selteRia.indexOfFirst { it.groundId == model.id }
        if (index >= 0) {
            selteRia[index] = HuntingGroundViewModel(model, settings, selteRia[index].unread.get())
        }
    }

    /**
     * A missing preference gives an empty list.
     */
    private fun unreadGroundIds(): List<Long> =
        preferences.getList(Long::class.javaObjectType, "huntingapp:common.unread_hunting_ground_messages") ?: listOf()

    /**
     * Re-reads the unread ground ids and updates the entries and the own/other indicators.
     */
    inner class UnreadEvents {
        fun publish() {
            val unread = unreadGroundIds()
            selteRia.forEach { it.unread.set(unread.contains(it.groundId)) }
            // Own grounds and other grounds get separate indicators; with ids [5] unread and
            // ground 5 not own, only hasUnreadMember becomes true.
            hasUnreadOwnGround.set(selteRia.any { it.groundModel.isOwnGround && it.unread.get() })
            hasUnreadMember.set(selteRia.any { !it.groundModel.isOwnGround && it.unread.get() })
        }
    }
}
