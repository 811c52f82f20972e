/*
 * Fetches the firmware list through the bound AssetsUpdater's connection service whenever it is
 * invoked with Unit. The Unit argument is ignored, and the service's promise is chained into a
 * ServiceCallbackDispatcher built with 3.
 */
package de.melledor.spo.hunting.shared.data

import de.melledor.spo.hunting.shared.api.services.ServiceCallbackDispatcher
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import org.jdeferred.Promise

internal class GetFirmwareListCommand(updater: AssetsUpdater) :
	FunctionReferenceImpl(1, updater, AssetsUpdater::class.java, "getFirmwareList", "getFirmwareList(Lkotlin/Unit;)Lorg/jdeferred/Promise;", 0), Function1<Unit, Any?> {

	override fun invoke(p1: Unit): Promise<*, *, *> {

		val self = receiver as AssetsUpdater

		@Suppress("UNCHECKED_CAST")
		return (self.apiConnService.getFirmwareList() as Promise<Any, Any, Any>).then(ServiceCallbackDispatcher(3))
	}

}
