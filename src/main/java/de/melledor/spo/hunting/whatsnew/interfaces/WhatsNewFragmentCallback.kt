/*
 * Declares one hook, onFinished, for being told the flow has ended.
 */
package de.melledor.spo.hunting.whatsnew.interfaces

public interface WhatsNewFragmentCallback {

    fun onFinished()
}
