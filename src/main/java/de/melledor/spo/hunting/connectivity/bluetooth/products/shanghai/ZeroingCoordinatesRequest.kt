/*
 * Ignores the incoming CommandValue and builds a GetCoordinates frame with a null argument. It
 * sends the frame through controller.getCommandResult with the arguments 5L and 23, then parses
 * the returned bytes with ZeroingCoordinatesParser.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates

import io.reactivex.Single

class ZeroingCoordinatesRequest(private val controller: ShanghaiBleController) : (CommandValue) -> Single<List<ZeroingProfileCoordinates>> {
    override fun invoke(it: CommandValue): Single<List<ZeroingProfileCoordinates>> {
        return controller.getCommandResult(
            controller.commandBuilder.buildFrame(CPShanghaiCommand.ZeroingProfilesInfo.GetCoordinates(), null),
            5L,
            23
        ).map(ZeroingCoordinatesParser(controller))
    }
}
