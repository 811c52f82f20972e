/*
 * Adapts one stored object to five callback interfaces, each casting it to the type that interface
 * needs: as an EventHandler it refreshes a CPOverviewShanghaiViewModel, as Function3 or Function4
 * it invokes a Kotlin function of that arity, as SingleOnSubscribe it resets a
 * HuntingWifiManager's model and keeps the emitter, and as a ComponentFactory it returns the
 * object unchanged. A target of the wrong type fails with ClassCastException only when that
 * interface is called.
 */
package com.google.firebase.components

import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.HuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiViewModel
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

/**
 * Wraps a single target object; the interface it is used through decides what the target must be.
 */
public class a_2(
    val function: Any?
) : ComponentFactory<Any?>, Function3<Any, Any, Any, ConnectionState>, SingleOnSubscribe<Any>, Function4<Any, Any, Any, Any, Unit>, EventHandler<Any?>
{
    // The kind argument is not used.
    constructor(kind: Int, function: Any?) : this(function)

    public override fun handle(args: Any?) {
        val viewModel = function as CPOverviewShanghaiViewModel
        viewModel.refresh()
        viewModel.updateState()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun apply(t1: Any, t2: Any, t3: Any): ConnectionState =
        (function as (Any, Any, Any) -> ConnectionState)(t1, t2, t3)

    @Suppress("UNCHECKED_CAST")
    public override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Unit =
        (function as (Any, Any, Any, Any) -> Unit)(t1, t2, t3, t4)

    public override fun subscribe(emitter: SingleEmitter<Any>) {
        val wifiManager = function as HuntingWifiManager
        wifiManager.updateWifiModel(WifiCPModel.None)
        wifiManager.isConnecting = true
        // The emitter is stored rather than signalled, so this subscribe emits no result itself.
        wifiManager.emitterHolder.set(emitter)
    }

    public override fun create(container: ComponentContainer): Any? = function
}
