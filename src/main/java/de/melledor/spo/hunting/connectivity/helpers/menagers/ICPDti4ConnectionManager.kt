/*
 * Adds to the base contract a check that yields the connected device's serial number.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.Single

interface ICPDti4ConnectionManager : ICPBaseConnectionManager {

    fun verifyDeviceNetwork(): Single<String>
}
