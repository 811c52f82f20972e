/*
 * Writes the main zoom behaviour from the settings through the controller. Besides isProfile, it
 * also passes the zoomModeAsString given at construction. The Float argument is ignored and only
 * sets the function type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class MainZoomBehaviourWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val zoomModeAsString: String,
    private val isProfile: Boolean
) : (Float) -> Single<Int> {
    override operator fun invoke(i: Float): Single<Int> = controller.writeZoomBehaviour(
        settings.mainZoomBehaviour,
        zoomModeAsString,
        isProfile
    )
}
