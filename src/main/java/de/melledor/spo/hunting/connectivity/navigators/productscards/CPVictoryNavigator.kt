/*
 * Navigation for the Victory product card, holding its fragment only through a WeakReference so
 * this navigator does not keep it alive. Each fragment-based action first resolves that reference
 * and quietly does nothing once the fragment is gone. The timeout, close-mission question and
 * permission info dialogs are shown through the fragment's child fragment manager. navigateBack
 * and showConnected go to the root navigator, and showConnected passes the result on as a
 * VictoryModel.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPVictoryFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.helpers.openUrlInCustomTab
import java.lang.ref.WeakReference

class CPVictoryNavigator(
    fragment: CPVictoryFragment,
    private val root: ICPRootNavigator
) : ICPVictoryNavigator {

    private val fragmentRef = WeakReference(fragment)

    override fun openFindOutMore() {
        fragmentRef.get()?.let { fragment ->
            if (SystemServiceHelper.isNetworkAvailable(fragment.context)) {
                val context = fragment.requireContext()
                openUrlInCustomTab(
                    context,
                    fragment.getString(R.string.cp_victory_overview_find_out_more_url)
                )
            } else {
                // When offline, the fragment's binding root hosts a long snackbar in place of the
                // Victory info link.
                Snackbar.make(
                    fragment.binding.root,
                    R.string.network_need_network,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun showTimeout(type: CPTimeoutDialogFragment.Type) {
        fragmentRef.get()?.let { fragment ->
            if (fragment.isAdded && !fragment.isStateSaved) {
                CPTimeoutDialogFragment().apply {
                    arguments = Bundle().apply {
                        // The type travels as a Serializable argument under this exact key, so
                        // anything reading it back has to use the same string.
                        putSerializable("ConnectionTimeoutDialogFragment.Type", type)
                    }
                }.show(
                    fragment.childFragmentManager,
                    this.getClassName()
                )
            }
        }
    }

    override fun showQuestionDialog() {
        fragmentRef.get()?.let { fragment ->
            val tag = this.getClassName()
            // The question dialog is shown whenever the fragment is still reachable; it takes its
            // texts as resource ids, and 4L is handed through as the first argument.
            QuestionDialogFragment.newInstance(
                4L,
                data = QuestionDataModel(
                    titleRes = R.string.alert_dialog_title_close_mission_confirmation_title_quotes,
                    messageRes = R.string.alert_dialog_title_close_mission_confirmation_message,
                    imageSubtitleRes = R.string.mission_complete_mission_button,
                    buttonTextRes = R.string.common_cancel
                ),
                alternativeLayout = false
            ).show(
                fragment.childFragmentManager,
                tag
            )
        }
    }

    override fun navigateBack() {
        root.showHelp()
    }

    override fun refreshVictory() {
        // Re-runs the fragment's permission check; if the fragment has already been collected,
        // this call does nothing.
        fragmentRef.get()?.recheckPermissions()
    }

    override fun showMissionRequired() {
        fragmentRef.get()?.let { fragment ->
            val messageDataModel = MessageDataModel(
                title = fragment.getString(R.string.conn_permission_required_title),
                message = fragment.getString(R.string.conn_permission_required_message),
                iconRes = R.string.common_ok
            )
            // The message strings are resolved through the fragment first, and the dialog's own
            // class name becomes its tag.
            val dialog = InfoDialogFragment.newInstance(messageDataModel)
            dialog.show(
                fragment.childFragmentManager,
                dialog.getClassName()
            )
        }
    }

    override fun showConnected(model: ConnectedProductModel) {
        // The cast assumes every model reaching this navigator is a VictoryModel; any other
        // ConnectedProductModel throws ClassCastException here.
        root.showVictoryResult(model as VictoryModel)
    }
}
