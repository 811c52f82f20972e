/*
 * A callback with no arguments that does nothing when invoked.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

class NoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}
