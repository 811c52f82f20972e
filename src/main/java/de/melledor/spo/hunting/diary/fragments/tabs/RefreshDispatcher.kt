package de.melledor.spo.hunting.diary.fragments.tabs

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.shared.extensions.executeCommand as executeRxCommand

class RefreshDispatcher(
        val kind: Int,
        val target: Any
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            // Kind 0 needs a DiaryEntriesFragment target, and any other kind a
            // DiaryGroupsFragment. A mismatch throws ClassCastException on refresh.
            0 -> (target as DiaryEntriesFragment).viewModel.reloadCommand.executeCommand()
            else -> (target as DiaryGroupsFragment).viewModel.loadGroupsCommand.executeRxCommand()
        }
    }
}
