/*
 * Decodes the zoom step as a float and guarantees that the returned step is positive, using 1f
 * when it is not.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

internal class ReadZoomStep {

    operator fun invoke(bytes: ByteArray): Float {
        val zoomStep = bytes.bytesToFloat()
        // non-positive steps fall back to a step of 1
        return if (zoomStep > 0) {
            zoomStep
        } else {
            1f
        }
    }

    companion object {
        internal val instance: ReadZoomStep = ReadZoomStep()
    }
}
