/*
 * Routes navigation requests from the hunting-ground entry tabs screen, mostly by passing the
 * arguments unchanged to the shared root navigator. openMapEdit and openMembersEdit are the
 * exceptions: they stay inside this screen and add an info dialog to the tabs fragment's child
 * fragment manager. The fragment is held only weakly. When it has been collected or is not
 * currently added, those two calls do nothing, while every forwarding call still reaches the root
 * navigator. No other state is kept, so calls may come in any order.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundInfoMode
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import java.lang.ref.WeakReference

class HuntingGroundEntryTabsNavigator(fragment: HuntingGroundEntryTabsFragment, private val rootNavigator: ISelteRiaNavigator) : IHuntingGroundEntryTabsNavigator {
    /**
     * A weak reference means this navigator does not keep the tabs fragment alive after the screen
     * is gone. Every use must handle get() returning null.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun openMap() {
        rootNavigator.openMap()
    }

    override fun showPoi(groundModel: HuntingGroundModel, poiModel: HuntingGroundPoiModel, mode: PoiMode) {
        rootNavigator.showPoi(groundModel, poiModel, mode)
    }

    override fun openEdit(groundModel: HuntingGroundModel) {
        rootNavigator.openInfoEdit(groundModel)
    }

    override fun openMembers() {
        rootNavigator.openMapEdit()
    }

    override fun openLocation(huntingGroundModel: HuntingGroundModel, position: LatLng) {
        rootNavigator.openLocation(huntingGroundModel, position)
    }

    override fun openShare(huntingGroundModel: HuntingGroundModel) {
        rootNavigator.openEdit(huntingGroundModel)
    }

    override fun openDiaryEntry(diary: IDiaryEntryModel) {
        rootNavigator.openDiaryEntry(diary)
    }

    override fun openEntryAt(huntingGroundModel: HuntingGroundModel, index: Int) {
        rootNavigator.openEntryAt(huntingGroundModel, index)
    }

    override fun openDetails(huntingGroundModel: HuntingGroundModel) {
        rootNavigator.openShare(huntingGroundModel)
    }

    override fun openHuntingGroundById(id: Long) {
        rootNavigator.openHuntingGroundById(id)
    }

    override fun openCreateArea() {
        rootNavigator.openMembersEdit()
    }

    override fun openInfo(groundModel: HuntingGroundModel) {
        rootNavigator.openMembers(groundModel)
    }

    override fun openPoiEdit() {
        rootNavigator.openCreateArea()
    }

    override fun openMapEdit() {
        // The chain stops at the first null: a collected fragment, or one that is not added. In
        // that case no transaction is begun and no dialog appears. Checking isAdded first also
        // avoids asking a detached fragment for its child fragment manager.
        fragmentRef.get()?.takeIf { it.isAdded }?.let {
            it.childFragmentManager.beginTransaction().apply {
                // The reference is read again here. If it has cleared by now, the message falls
                // back to an empty string.
                val model = MessageDataModel(fragmentRef.get()?.getString(R.string.hunting_grounds_map_edit_success) ?: "", "")
                val infoDialog = InfoDialogFragment.newInstance(model)
                // This is the container-less add(Fragment, String) form, so the dialog is not
                // placed in any view and is found only by its tag. getClassName supplies that tag.
                add(infoDialog, infoDialog.getClassName())
            }.commit()
        }
    }

    /**
     * Differs from openMapEdit only in the string resource used for the message text.
     */
    override fun openMembersEdit() {
        fragmentRef.get()?.takeIf { it.isAdded }?.let {
            it.childFragmentManager.beginTransaction().apply {
                // This uses the same pattern as openMapEdit.
                val model = MessageDataModel(fragmentRef.get()?.getString(R.string.hunting_grounds_members_edit_success) ?: "", "")
                val infoDialog = InfoDialogFragment.newInstance(model)
                add(infoDialog, infoDialog.getClassName())
            }.commit()
        }
    }

    override fun closeTabs() {
        rootNavigator.openCreateArea()
    }

    override fun openEntries(huntingGroundModel: HuntingGroundModel) {
        rootNavigator.openInfo(huntingGroundModel, HuntingGroundInfoMode.EDIT)
    }
}
