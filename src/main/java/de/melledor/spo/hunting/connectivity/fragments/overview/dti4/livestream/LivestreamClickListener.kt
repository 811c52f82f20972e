/*
 * Dispatches a click to one of the livestream fragment's handlers, chosen by the fixed index the
 * listener was built with, so one class can serve several views.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream

import android.view.View

class LivestreamClickListener(
        val fragment: CPDti4LivestreamBaseFragment,
        val index: Int
): View.OnClickListener {

    private companion object {
        const val PREVIEW_BACK_NAVIGATION = 0
        const val PREVIEW_INFO_NAVIGATION = 1
        const val PREVIEW_NEXT_REQUESTED = 5
        const val CONNECTION_ERROR = 3
        const val CALL_RETRY = 4
        const val CALL_START_STOP = 2
        const val CALL_STOP = 7
        const val AUDIO_CALL = 6
    }

    override fun onClick(view: View?) {
        // Indexes 0 to 7 each map to exactly one handler; any other value, such as 8 or -1, falls
        // through to onStreamStarted.
        when(index) {
            PREVIEW_BACK_NAVIGATION -> fragment.handleBackNavigation()
            PREVIEW_INFO_NAVIGATION -> fragment.showHelp()
            CALL_START_STOP -> fragment.onLivestreamToggleRequested()
            CONNECTION_ERROR -> fragment.onConnectionError()
            CALL_RETRY -> fragment.onRetryRequested()
            PREVIEW_NEXT_REQUESTED -> fragment.onNextRequested()
            AUDIO_CALL -> fragment.onAudioToggleRequested()
            CALL_STOP -> fragment.onStreamStopped()
            else -> fragment.onStreamStarted()
        }
    }
}
