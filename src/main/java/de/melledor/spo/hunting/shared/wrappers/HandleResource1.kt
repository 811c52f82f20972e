package de.melledor.spo.hunting.shared.wrappers

/**
 * Zero-argument handler whose invocation has no effect.
 */
class HandleResource1 : () -> Unit {
    override fun invoke() {
    }
}
