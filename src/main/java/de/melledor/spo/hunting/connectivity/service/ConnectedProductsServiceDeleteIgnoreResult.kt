/*
 * Accepts a nullable Boolean result and ignores it, null included.
 */
package de.melledor.spo.hunting.connectivity.service

object ConnectedProductsServiceDeleteIgnoreResult : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?): Unit {
    }
}
