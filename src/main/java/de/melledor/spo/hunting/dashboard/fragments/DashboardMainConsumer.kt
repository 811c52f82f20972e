/*
 * Handles two Rx streams for the main dashboard fragment. Kind 0 posts a profile refresh, triggers
 * the voting prompt only once and reloads settings on every emission. Any other kind shows a
 * VotingQuestionDialog for the emitted question.
 */
package de.melledor.spo.hunting.dashboard.fragments

import android.os.Bundle
import de.melledor.spo.hunting.domain.models.voting.VotingQuestionModel
import de.melledor.spo.hunting.profile.tabs.myprofile.events.RefreshMyProfileEvent
import de.melledor.spo.hunting.voting.dialogs.VotingQuestionDialog
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

// kind 0 refreshes the dashboard, any other kind shows a voting question
class DashboardMainConsumer(
    val fragment: DashboardMainFragment,
    val kind: Int
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                o as Unit?
                EventBus.getDefault().post(RefreshMyProfileEvent())
                // Reading and then clearing firstCreation makes showVotingCommand run only on the
                // first emission after the flag was set; later emissions skip it.
                val first = fragment.firstCreation
                fragment.firstCreation = false
                if (first) fragment.dashboardViewModel.showVotingCommand.execute(Unit)
                fragment.dashboardViewModel.loadSettingsCommand.execute(Unit)
            }
            else -> {
                // The dialog is skipped once state is saved, because DialogFragment.show uses a
                // normal commit that would throw; the question is then dropped. A null model is
                // still put into the arguments.
                val model = o as VotingQuestionModel?
                if (!fragment.isStateSaved) {
                    (VotingQuestionDialog()
                        .apply { arguments = (arguments ?: Bundle()).apply { putSerializable(VotingQuestionDialog.questionArgKey, model) } }
                        .apply { listener = fragment }).apply {
                        // The tag is the dialog's class name, and the fragment is set as listener
                        // before the dialog is shown.
                        show(fragment.childFragmentManager, VotingQuestionDialog::class.java.name)
                    }
                }
            }
        }
    }
}
