/*
 * Declares the two callbacks for continuing past or skipping a welcome screen.
 */
package de.melledor.spo.hunting.login.handlers

interface WelcomeScreenHandler {

    fun onContinue()

    fun onSkip()
}
