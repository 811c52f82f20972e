/*
 * Runs one product request, chosen by a numeric selector, through the view model's performRequest.
 * The Single's emitter is wired into the view model's callback builders. Each branch pairs one
 * product service call with a matching success and error callback pair. Every branch except
 * selector 3 then tracks the TokioSyncToProduct analytics event. The class keeps no state beyond
 * its two constructor values.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.api.tokio.CPTokioCommand
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Branches exist for 0 to 4; any other value, such as 5, falls through to the temperature request,
 * and ProductSettingsFunction decides which number arrives here.
 */
class ProductSettingsEmitter(
        val viewModel: CPTokioProductSettingsViewModel,
        val selector: Int
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (selector) {
            // Sends the add code of the pixel correction command and passes the current
            // pixelSelected as a one-element result list.
            0 -> with(viewModel) {
                performRequest(
                        request = productService.sendPixelCorrectionCommand(CPTokioCommand.PixelCorrectionCommands.AddCancel.addCode),
                        result = listOf(pixelSelected),
                        addSelectedPixel1(emitter),
                        addSelectedPixel2(emitter)
                )
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
            }
            1 -> with(viewModel) {
                // When the selected product lookup or its serial number yields null, an empty
                // serial number is sent instead.
                performRequest(
                        productService.loadProfile(selectedProduct.getFieldValue<TokioModel>()?.serialNumber ?: ""),
                        emitter = factoryReset1(emitter),
                        onError = factoryReset2(emitter)
                )
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
            }
            2 -> with(viewModel) {
                performRequest(
                        request = productService.readHealth(),
                        result = listOf(pixelSelected),
                        repairSelectedPixel1(emitter),
                        repairSelectedPixel2(emitter)
                )
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
            }
            3 -> with(viewModel) {
                // Unlike the other branches, both callbacks are built from the view model rather
                // than from the emitter, and no analytics event follows.
                performRequest(
                        productService.observeEvents(),
                        emitter = loadSettings1(this),
                        onError = loadSettings2(this)
                )
            }
            4 -> with(viewModel) {
                // Same flow as selector 0 but with the cancel code.
                performRequest(
                        request = productService.sendPixelCorrectionCommand(CPTokioCommand.PixelCorrectionCommands.AddCancel.cancelCode),
                        result = listOf(pixelSelected),
                        cancelSelectedPixel1(emitter),
                        cancelSelectedPixel2(emitter)
                )
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
            }
            else -> with(viewModel) {
                // Reached for every selector outside 0 to 4.
                performRequest(
                        productService.getTemperature(),
                        emitter = resetSettings1(emitter),
                        onError = resetSettings2(emitter)
                )
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
            }
        }
    }
}
