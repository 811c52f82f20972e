/*
 * Logs a debug message when notification registration fails and ignores the error value.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import timber.log.Timber

object LogRegisterFailure : (Any?) -> Unit {
	override fun invoke(error: Any?): Unit =
		Timber.d("Notification register failed.")
}
