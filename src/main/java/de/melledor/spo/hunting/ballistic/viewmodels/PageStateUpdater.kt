/*
 * Sets the main view model's page state to Normal or Empty once a jdeferred promise resolves. Kind
 * 0 ignores the result and checks viewModel.profiles. Other kinds check the resolved list itself,
 * so an empty list gives Empty.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.models.global.PageState

import org.jdeferred.DoneCallback

// Shows the empty page state when there are no profiles.
class PageStateUpdater(val viewModel: BallisticMainViewModel, val kind: Int) : DoneCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onDone(result: Any?) {
        when (kind) {
            0 -> {
                // The cast only asserts the result type; a value that is not a TaskResult throws.
                result as TaskResult<*>?
                
                viewModel.pageState.set(if (viewModel.profiles.size > 0) PageState
                                                  .Normal else PageState.Empty)
            }
            
            else -> {
                result as List<IBallisticProfileModel>
                
                viewModel.pageState.set(
                        if (result.isNotEmpty()) PageState
                                .Normal else PageState.Empty
                )
            }
        }
    }
}
