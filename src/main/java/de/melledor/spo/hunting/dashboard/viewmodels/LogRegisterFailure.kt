package de.melledor.spo.hunting.dashboard.viewmodels

import timber.log.Timber

object LogRegisterFailure : (Throwable) -> Unit {
	/**
	 * Failure handler. It logs a fixed message, and the throwable's details are not included.
	 */
	override fun invoke(error: Throwable): Unit =
		Timber.d("Notification register failed.")
}
