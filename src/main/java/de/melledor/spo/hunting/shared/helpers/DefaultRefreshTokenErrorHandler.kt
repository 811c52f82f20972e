package de.melledor.spo.hunting.shared.helpers

import de.melledor.spo.hunting.shared.api.callbacks.RefreshTokenErrorCallback
import de.melledor.spo.hunting.shared.events.RefreshTokenErrorEvent

import org.greenrobot.eventbus.EventBus

/**
 * RefreshTokenErrorCallback can be set to react on errors when refreshing the token.
 * This refresh token error handler sends a RefreshTokenErrorEvent to the event bus.
 */
object DefaultRefreshTokenErrorHandler : RefreshTokenErrorCallback {

    /**
     * Creates a fresh RefreshTokenErrorEvent on every failure and passes it to the default
     * EventBus instance.
     */
    override fun onRefreshTokenError() {
        EventBus.getDefault().post(RefreshTokenErrorEvent())
    }
}
