/*
 * Adapts an RxJava Consumer to one of many delivery handlers: the index fixed at construction
 * picks the handler, a TCPService or MovementAlertService method, which receives each raw value
 * along with the callback. The index never changes, so every value one instance accepts takes the
 * same path.
 */
package de.melledor.spo.hunting.shared.api.tcp

import de.melledor.spo.hunting.shared.api.udp.services.MovementAlertService
import io.reactivex.functions.Consumer

// Routes each value to the handler selected by index; other indices call the callback directly.
class DispatchConsumer(
    val index: Int,
    val callback: (Any) -> Unit
) : Consumer<Any> {
    override fun accept(value: Any) {
        // Indices 0 to 24 go to TCPService, and 25 and 26 go to MovementAlertService; any other
        // index, such as -1 or 27, passes the value to callback unchanged.
        when(index) {
            // Result and failure handlers do not alternate in a fixed order: 0 has only a failure
            // handler, 9 is the auto-off failure and 10 its result, and 17 and 19 are failures
            // before their results, so check the handler here before picking an index.
            0 -> TCPService.deliverContrastFailure(value, callback)
            1 -> TCPService.deliverDisplayTimeFormat24hResult(value, callback)
            2 -> TCPService.deliverDisplayTimeFormat24hFailure(value, callback)
            3 -> TCPService.deliverDisplayTimeSwitchResult(value, callback)
            4 -> TCPService.deliverDisplayTimeSwitchFailure(value, callback)
            5 -> TCPService.deliverLedSwitchResult(value, callback)
            6 -> TCPService.deliverLedSwitchFailure(value, callback)
            7 -> TCPService.deliverStandbySwitchResult(value, callback)
            8 -> TCPService.deliverStandbySwitchFailure(value, callback)
            9 -> TCPService.deliverAutoOffFailure(value, callback)
            10 -> TCPService.deliverAutoOffResult(value, callback)
            11 -> TCPService.deliverNightEyeSwitchResult(value, callback)
            12 -> TCPService.deliverNightEyeSwitchFailure(value, callback)
            13 -> TCPService.deliverMaxZoomLevelResult(value, callback)
            14 -> TCPService.deliverMaxZoomLevelFailure(value, callback)
            15 -> TCPService.deliverGreenHueSwitchResult(value, callback)
            16 -> TCPService.deliverGreenHueSwitchFailure(value, callback)
            17 -> TCPService.deliverSceneModeFailure(value, callback)
            18 -> TCPService.deliverSceneModeResult(value, callback)
            19 -> TCPService.deliverBrightnessFailure(value, callback)
            20 -> TCPService.deliverBrightnessResult(value, callback)
            21 -> TCPService.deliverCompassSwitchResult(value, callback)
            22 -> TCPService.deliverCompassSwitchFailure(value, callback)
            23 -> TCPService.deliverHotTrackingResult(value, callback)
            24 -> TCPService.deliverHotTrackingFailure(value, callback)
            // The last two indices hand the value and the same callback to MovementAlertService
            // rather than TCPService.
            25 -> MovementAlertService.forwardValue(value, callback)
            26 -> MovementAlertService.forwardToFunction(value, callback)
            else -> callback(value)
        }
    }
}
