/*
 * Runs the single Dti4 update for each SyncApiModel in a list. It calls the updater's
 * updateDti4Command once per element and attaches a CompletionDoneCallback built with 12 to each
 * call.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.models.SyncApiModel
import de.melledor.spo.hunting.shared.api.services.CompletionDoneCallback
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.jdeferred.Promise

internal class UpdateAllDti4Command(updater: AssetsUpdater) : FunctionReferenceImpl(1, updater, AssetsUpdater::class.java, "updateAllDti4LocalFirmware", "updateAllDti4LocalFirmware(Ljava/util/List;)Lorg/jdeferred/Promise;", 0),
    Function1<List<SyncApiModel>?, Any?> {

	override fun invoke(packed: List<SyncApiModel>?): Promise<Boolean, *, *> {

		val self = receiver as AssetsUpdater
		AssetsUpdater.maxParallelTasks

		// A null list resolves false. Any other list, even an empty one, resolves true as soon as
		// each element's update has been started, whatever those updates later report.
		return packed?.let {

			val chunks = packed.map { self.updateDti4Command.execute(it).done(CompletionDoneCallback(12)::onDone) }

			Deferred<Boolean>().resolve(true)

		} ?: Deferred<Boolean>().resolve(false)
	}


}
