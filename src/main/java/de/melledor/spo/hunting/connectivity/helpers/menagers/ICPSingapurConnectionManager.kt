package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.Single

/**
 * Adds only an asynchronously delivered region code to the base manager.
 */
interface ICPSingapurConnectionManager : ICPBaseConnectionManager {
    val regionCode: Single<String>
}
