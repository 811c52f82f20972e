/*
 * When the promise settles, whether it succeeds or fails, it runs the load-groups command of the
 * owning fragment's view model.
 */
package de.melledor.spo.hunting.diary.fragments

import de.melledor.spo.hunting.shared.extensions.execute

import org.jdeferred.AlwaysCallback
import org.jdeferred.Promise

class DiaryMainAlwaysCallback(private val fragment: DiaryMainFragment) : AlwaysCallback<Unit, Throwable> {
    // region Functions

    override fun onAlways(state: Promise.State, u: Unit?, t: Throwable?) {
        fragment.viewModel.loadGroupsCommand.execute()
    }

    // endregion
}
