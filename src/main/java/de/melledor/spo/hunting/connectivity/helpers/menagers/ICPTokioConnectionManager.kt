package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.Single

/**
 * Adds only an asynchronously delivered license key to the base manager.
 */
interface ICPTokioConnectionManager : ICPBaseConnectionManager {
    val licenseKey: Single<String>
}
