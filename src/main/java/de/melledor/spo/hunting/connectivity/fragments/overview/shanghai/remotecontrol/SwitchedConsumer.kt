/*
 * An RxJava Consumer that passes each event it receives, unchanged, to the handler lambda supplied
 * at construction. Whatever the kind value, the event goes to handler, so it is the handler, not
 * kind, that decides what is done with the event.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol

import io.reactivex.functions.Consumer

/**
 * Both constructor values are fixed for the consumer's lifetime, so one instance always routes to
 * the same handler.
 */
class SwitchedConsumer(
    val kind: Int,
    val handler: (Any) -> Unit
) : Consumer<Any> {

    // kind only tells which fragment subscribed; every event is forwarded to handler
    override fun accept(it: Any) {
        // Every branch calls handler with the same value, and the else branch also catches
        // negative kinds and kinds above 26. A subscriber with kind 42 therefore behaves exactly
        // like one with kind 0, and giving one kind its own behaviour means changing only that
        // branch.
        when (kind) {
            // CPShanghaiRemoteControlFragment
            0 -> handler(it)
            1 -> handler(it)

            // CPShanghaiZeroingProfilesFragment
            2 -> handler(it)

            // CPShanghaiZeroingProfilesRootFragment
            3 -> handler(it)
            4 -> handler(it)
            5 -> handler(it)
            6 -> handler(it)

            // CPShanghaiZeroingProfileFragment
            7 -> handler(it)
            8 -> handler(it)

            // CPOverviewSingapurFragment
            9 -> handler(it)
            10 -> handler(it)

            11 -> handler(it)
            12 -> handler(it)
            13 -> handler(it)
            14 -> handler(it)
            15 -> handler(it)
            16 -> handler(it)
            17 -> handler(it)

            // CPOverviewSingapurRootFragment
            18 -> handler(it)

            // CPSingapurGalleryDisconnFragment
            19 -> handler(it)
            20 -> handler(it)
            21 -> handler(it)
            22 -> handler(it)
            23 -> handler(it)

            // CPSingapurGalleryLocalFragment
            24 -> handler(it)
            25 -> handler(it)

            // CPSingapurGalleryPreviewRootFragment
            26 -> handler(it)

            // CPSingapurGalleryProductFragment
            else -> handler(it)
        }
    }
}
