package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.Single

/**
 * Adds only the check of the connected device, which emits its serial number, to the base manager.
 */
interface ICPSingapurConnectionManager : ICPBaseConnectionManager {
    fun verifyDeviceNetwork(): Single<String>
}
