/*
 * Extends the question callback with a dismissal notice carrying the request code.
 */
package de.melledor.spo.hunting.shared.dialogs

interface DoubleAnswerQuestionDialogCallback: QuestionDialogCallback {
    fun onDismissed(requestCode: Long)
}
