/*
 * Declares one callback, onAcceptClick, for the accept action of a terms screen.
 */
package de.melledor.spo.hunting.login.handlers

interface TermsAndPrivacyPolicyHandler {

    fun onAcceptClick()

}
