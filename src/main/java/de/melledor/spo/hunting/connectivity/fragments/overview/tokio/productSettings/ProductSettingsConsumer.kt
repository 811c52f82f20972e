package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.productSettings

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin callback to an RxJava Consumer so it can be passed to subscribe.
 */
class ProductSettingsConsumer(
    val action: Int,
    private val callback: (config: Any) -> Unit
) : Consumer<Any> {
    // Every action hands the emitted value unchanged to the callback.
    override fun accept(o: Any) {
        callback(o)
    }
}
