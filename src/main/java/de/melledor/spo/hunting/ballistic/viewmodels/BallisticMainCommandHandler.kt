/*
 * Acts as the jdeferred command handler for BallisticMainViewModel, chosen by kind. Kind 0 loads
 * the profiles from the service, then runs LoadDoneCallback and then PageStateUpdater kind 1 on
 * the loaded result. Any other kind deletes the checked profiles and then runs PageStateUpdater
 * kind 0, which reads the view model's own profile list.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.deferred.CommandHandler

import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

// Kind 0 loads the profiles, any other kind handles a list of checked profiles.
class BallisticMainCommandHandler(val viewModel: BallisticMainViewModel, val kind: Int) : CommandHandler<Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(result: Any?): Promise<*, *, *> {
        return when (kind) {
            0 -> {
                result as Void?
                with(viewModel) { service.loadProfiles() }.then(LoadDoneCallback(viewModel))
                        .then(PageStateUpdater(viewModel, 1))
            }
            
            else -> {
                val checkedProfiles = result as List<IBallisticProfileModel>
                
                (if (checkedProfiles.isEmpty()) {
                    // An empty selection skips the service and resolves at once with null, so the
                    // page state is still refreshed.
                    DeferredObject<Any?, Any?, Any?>().resolve(null)
                } else {
                    with(viewModel) { service.deleteProfiles(checkedProfiles) as Promise<Any?, Any?, Any?> }
                }).then(PageStateUpdater(viewModel, 0))
            }
        }
    }
}
