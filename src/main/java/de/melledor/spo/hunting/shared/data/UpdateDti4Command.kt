/*
 * Starts the Dti4 firmware update for one SyncCPFirmwareApiModel, choosing one of two
 * connection-service calls by the model's isNewUpdateFlow flag. Unlike the Delhi, Sentosa and
 * Shanghai updates, it makes no free-space check before calling the service.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.jdeferred.Promise

internal class UpdateDti4Command(updater: AssetsUpdater) : FunctionReferenceImpl(1, updater, AssetsUpdater::class.java, "updateDti4LocalFirmware", "updateDti4LocalFirmware(Lde/melledor/spo/hunting/dashboard/models/SyncApiModel;)Lorg/jdeferred/Promise;", 0),
    Function1<SyncApiModel?, Any?> {

	override fun invoke(packed: SyncApiModel?): Promise<Boolean, *, *> {

		val self = receiver as AssetsUpdater
		AssetsUpdater.maxParallelTasks

		// Null or any non-firmware model resolves false without calling the service.
		return if (packed is SyncCPFirmwareApiModel) {

			// The flag is compared with true, so both null and false take the
			// checkStoragePermission branch.
			val newUpdateFlow = packed.isNewUpdateFlow == true

			if (newUpdateFlow) {

				// The new flow uses checkLocationAccess, with done and progress callbacks built
				// with 5.
				self.apiConnService.checkLocationAccess(self.context, packed.uri)
					.then(FirmwareDoneCallback(self, packed, 5), null, AssetsProgressCallback(self, packed, 5))

			} else {

				// The other flow uses checkStoragePermission, with callbacks built with 6.
				self.apiConnService.checkStoragePermission(self.context, packed.uri)
					.then(FirmwareDoneCallback(self, packed, 6), null, AssetsProgressCallback(self, packed, 6))
			}

		} else Deferred<Boolean>().resolve(false)
	}

}
