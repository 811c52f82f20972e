/*
 * Exposes an injected advertisement model and navigator to a view, plus a command whose handler
 * opens the model's more-info URL through that navigator.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import de.melledor.spo.hunting.ballistic.models.calculations.IAdvertisementModel
import de.melledor.spo.hunting.ballistic.navigation.AdvertisementNavigator
import de.melledor.spo.hunting.ballistic.navigation.IAdvertisementNavigator
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred

import javax.inject.Inject

class AdvertisementViewModel @Inject constructor(data: IAdvertisementModel, navigator: AdvertisementNavigator) {

    val model: IAdvertisementModel = data
    /**
     * Injected as the concrete AdvertisementNavigator but exposed only through the interface type.
     */
    val navigator: IAdvertisementNavigator = navigator

    /**
     * The handler reads model.moreInfoUrl each time the command runs, not when the view model is
     * built, and yields Unit through toDeferred.
     */
    val moreInfoCommand: PromiseCommand<Unit, Unit> =
        PromiseCommand {
            this.navigator.openLink(model.moreInfoUrl)
            Unit.toDeferred()
        }
}
