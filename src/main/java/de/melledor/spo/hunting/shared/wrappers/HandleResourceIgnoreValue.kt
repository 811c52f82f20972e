/*
 * Callback that accepts any value, including null, and does nothing with it.
 */
package de.melledor.spo.hunting.shared.wrappers

class HandleResourceIgnoreValue : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
