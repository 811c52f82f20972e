/*
 * Wraps a two-argument lambda as an RxJava BiFunction that runs it on both inputs and checks the
 * result against a class chosen by branch.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomSettings
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials

import io.reactivex.functions.BiFunction

class BranchingBiFunction(
        private val function: (Any, Any) -> Any,
        private val branch: Int
) :
        BiFunction<Any, Any, Any> {

    /**
     * Class.cast hands the result back unchanged or throws ClassCastException. Branch 6 checks the
     * boxed java.lang.Boolean, and any value outside 0..6, such as 7 or -1, expects
     * WlanCredentials.
     */
    @Throws(Exception::class)
    override fun apply(t1: Any, t2: Any): Any = when (branch) {
        0 -> DelhiBluetoothModel::class.java
        1 -> DelhiBluetoothModel::class.java
        2 -> DelhiBluetoothModel::class.java
        3 -> DelhiBluetoothModel::class.java
        4 -> DelhiZoomSettings::class.java
        5 -> DelhiZoomSettings::class.java
        6 -> Boolean::class.javaObjectType
        else -> WlanCredentials::class.java
    }.cast(function(t1, t2))
}
