/*
 * Starts the products update for one sync model by passing its uri to checkDbStorage on the
 * database settings service. Completion goes to a FirmwareDoneCallback and progress to an
 * AssetsProgressCallback, both built from the updater, the model and 7, with no fail handler.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.jdeferred.Promise

internal class UpdateProductsCommand(updater: AssetsUpdater) : FunctionReferenceImpl(1, updater, AssetsUpdater::class.java, "updateProducts", "updateProducts(Lde/melledor/spo/hunting/dashboard/models/SyncApiModel;)Lorg/jdeferred/Promise;", 0),
    Function1<SyncApiModel?, Any?> {

	override fun invoke(packed: SyncApiModel?): Promise<Boolean, *, *> {

		val self = receiver as AssetsUpdater
		AssetsUpdater.maxParallelTasks

		// Only a SyncDataBaseApiModel is processed. Null or any other model type gets a promise
		// already resolved with false.
		return if (packed is SyncDataBaseApiModel) {
			self.apiDbSettingsService.checkDbStorage(self.context, packed.uri)
				.then(FirmwareDoneCallback(self, packed, 7), null, AssetsProgressCallback(self, packed, 7))

		} else Deferred<Boolean>().resolve(false)
	}

}
