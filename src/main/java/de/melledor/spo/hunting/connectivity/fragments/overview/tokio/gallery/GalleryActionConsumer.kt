package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

import io.reactivex.functions.Consumer

// Every kind forwards the received value to the callback.
class GalleryActionConsumer(
    val kind: Int,
    val callback: (Any) -> Unit
) : Consumer<Any> {

    /**
     * Whatever callback throws propagates out of accept unchanged.
     */
    override fun accept(arg: Any) = callback(arg)

}
