/*
 * Writes the selected profile index through the controller. The Boolean argument is ignored.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class SelectedProfileIndexWriter(
    private val controller: DelhiBleController,
    private val index: Int
) : (Boolean) -> Single<Boolean> {
    /**
     * The stored index counts from one, so index 3 is written as 2.
     */
    override operator fun invoke(i: Boolean): Single<Boolean> = controller.writeSelectedProfileIndex(index - 1)
}
