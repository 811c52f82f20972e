package de.melledor.spo.hunting.shared.hub

/**
 * An explicit error consumer keeps RxJava from sending failures to RxJavaPlugins.
 */
object InitializeErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Errors that outlast all reconnect attempts are ignored.
    }
}
