/*
 * Callback that accepts a Throwable and discards it, so the error is ignored.
 */
package de.melledor.spo.hunting.shared.wrappers

class HandleResourceIgnoreError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
