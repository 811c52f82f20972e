/*
 * Reacts to settings events by kind: kind 0 expects an AppLanguage argument, posts it on the
 * default EventBus and reloads through the fragment's navigator, while any other kind sends a
 * MainActivity host to login.
 */
package app.settings

import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.settings.fragments.SettingsFragment
import de.melledor.spo.hunting.shared.events.LanguageChangedEvent
import org.greenrobot.eventbus.EventBus

class SettingsEventHandler(val fragment: SettingsFragment,
                           val kind: Int) : EventHandler<Any>
{
    override fun handle(args: Any) {
        when (kind) {
            0 -> {
                // Any other argument type throws ClassCastException here.
                val language = args as GlobalConstants.Settings.AppLanguage
                EventBus.getDefault().post(LanguageChangedEvent(language))
                fragment.navigator.reload()
            }
            else -> {
                (fragment.activity as? MainActivity)?.navigateToLogin()
            }
        }
    }
}
