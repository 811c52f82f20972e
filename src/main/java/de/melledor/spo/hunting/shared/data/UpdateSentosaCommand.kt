/*
 * Starts the Sentosa firmware update for one SyncCPFirmwareApiModel, but only if the app's files
 * directory has room for it. The work goes through checkBluetoothAccess on the connection service,
 * with done and progress callbacks both built from the updater, the model and 9, and no fail
 * handler.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import java.io.File
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.jdeferred.Promise

internal class UpdateSentosaCommand(updater: AssetsUpdater) : FunctionReferenceImpl(1, updater, AssetsUpdater::class.java, "updateSentosaLocalFirmware", "updateSentosaLocalFirmware(Lde/melledor/spo/hunting/dashboard/models/SyncApiModel;)Lorg/jdeferred/Promise;", 0),
    Function1<SyncApiModel?, Any?> {

	override fun invoke(packed: SyncApiModel?): Promise<Boolean, *, *> {

		val self = receiver as AssetsUpdater
		AssetsUpdater.maxParallelTasks

		// Null or any non-firmware model resolves false at once, without checking storage or
		// calling the service.
		return if (packed is SyncCPFirmwareApiModel) {

			// If the free space on the device is not more than the model length return [false]
			if (File(self.context.filesDir.absoluteFile.toString()).freeSpace <= packed.length) return Deferred<Boolean>().resolve(false)

			// This is reached only when File.freeSpace exceeds packed.length. For example, with
			// 2048 free, a length of 2048 resolves false above, while 2047 gets here.
			self.apiConnService.checkBluetoothAccess(self.context, packed.uri)
				.then(FirmwareDoneCallback(self, packed, 9), null, AssetsProgressCallback(self, packed, 9))

		} else Deferred<Boolean>().resolve(false)
	}

}
