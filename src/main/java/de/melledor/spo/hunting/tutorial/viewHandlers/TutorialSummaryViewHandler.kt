/*
 * Callback contract for actions raised from the tutorial summary view, identified by string.
 */
package de.melledor.spo.hunting.tutorial.viewHandlers

interface TutorialSummaryViewHandler {

    fun onSummaryAction(action: String)
}
