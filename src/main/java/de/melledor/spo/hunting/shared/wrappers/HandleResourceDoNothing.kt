/*
 * No-op callback for places that expect a function taking no arguments.
 */
package de.melledor.spo.hunting.shared.wrappers

class HandleResourceDoNothing : () -> Unit {
    override fun invoke() {
    }
}
