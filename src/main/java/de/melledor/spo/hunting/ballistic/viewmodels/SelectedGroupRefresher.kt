/*
 * Points currentGroup at the group stored at currentGroupIndex, and does nothing when there are no
 * groups.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

class SelectedGroupRefresher(val viewModel: BallisticGroupsViewModel) : Runnable {
    override fun run() {
        if (viewModel.groups.size > 0) {
            with(viewModel) { currentGroup.set(groups[currentGroupIndex.get()]) }
        }
    }
}
