/*
 * Immutable event that carries the AppLanguage given at construction; receivers read it through
 * getAppLanguage, and a null value passes through unchecked.
 */
package de.melledor.spo.hunting.shared.events;

import de.melledor.spo.hunting.GlobalConstants;

public class LanguageChangedEvent {

    private final GlobalConstants.Settings.AppLanguage appLanguage;

    public LanguageChangedEvent(GlobalConstants.Settings.AppLanguage appLanguage) {
        this.appLanguage = appLanguage;
    }

    public GlobalConstants.Settings.AppLanguage getAppLanguage() {
        return appLanguage;
    }
}
