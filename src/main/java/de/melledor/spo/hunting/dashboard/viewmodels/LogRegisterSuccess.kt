/*
 * Logs a debug message when notification registration succeeds and ignores the result value.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import timber.log.Timber

object LogRegisterSuccess : (Any?) -> Unit {
	override fun invoke(all: Any?): Unit =
		Timber.d("Notification register succeded.")
}
