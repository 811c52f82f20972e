/*
 * Completes the Single once a language change finishes, and broadcasts a LanguageChangedEvent on
 * the default EventBus only when the resulting language differs from the one recorded beforehand.
 */
package de.melledor.spo.hunting.dashboard.viewmodels

import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.shared.events.LanguageChangedEvent

import io.reactivex.SingleEmitter

import org.greenrobot.eventbus.EventBus
import org.jdeferred.DoneCallback

class LanguageChangeCallback(val emitter:SingleEmitter<Any>, val initialLanguage:GlobalConstants.Settings.AppLanguage):DoneCallback<GlobalConstants.Settings.AppLanguage> {

    override fun onDone(result: GlobalConstants.Settings.AppLanguage?) {
        val newLanguage = result as GlobalConstants.Settings.AppLanguage
        // Success comes before the equality check, so subscribers are notified even when the
        // language is unchanged.
        emitter.onSuccess(Unit)
        if(initialLanguage == newLanguage) return
        EventBus.getDefault().post(LanguageChangedEvent(newLanguage))
    }
}
