/*
 * Event carrying a DayNightMode. The field is not final, yet only the constructor sets it, so the
 * value never changes after creation.
 */
package de.melledor.spo.hunting.shared.events;

import de.melledor.spo.hunting.GlobalConstants;

public class DayNightModeChangedEvent {
    private GlobalConstants.Settings.DayNightMode theme;

    public DayNightModeChangedEvent(GlobalConstants.Settings.DayNightMode theme) {
        this.theme = theme;
    }

    public GlobalConstants.Settings.DayNightMode getTheme() {
        return theme;
    }
}
