package de.melledor.spo.hunting.shared.dialogs

/**
 * Implemented by a parent fragment, the activity or the application to receive the result of an [ImageTextQuestionDialog].
 */
interface ImageTextQuestionDialogCallback {
    /**
     * Both receive the request code given to newInstance, or -1 when it is absent.
     */
    fun onAccepted(requestCode: Long)
    fun onDismissed(requestCode: Long)
}
