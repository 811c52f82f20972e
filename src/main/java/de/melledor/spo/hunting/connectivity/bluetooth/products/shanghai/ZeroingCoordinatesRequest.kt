package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

class ZeroingCoordinatesRequest(private val controller: ShanghaiBleController) : (CommandValue) -> Any {
    /**
     * The incoming value is ignored; every call sends a new GetCoordinates request and parses the
     * reply.
     */
    override fun invoke(it: CommandValue): Any {
        return controller.sendAndAwaitResponse(
            controller.commandFactory.build(CPShanghaiCommand.ZeroingProfilesInfo.GetCoordinates(), null),
            5L,
            23
        ).map(ZeroingCoordinatesParser(controller))
    }
}
