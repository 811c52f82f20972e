/*
 * Analytics event names for app-wide actions; each constant carries the fixed string that
 * getNameValue returns for reporting.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp;

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent;

public enum AppEvent implements IAppEvent {
    Open("app_open"),
    Language("app_language_changed"),
    Unit("app_unit_changed");

    private String event;

    @Override
    public String getNameValue() {
        return event;
    }

    AppEvent(String event) {
        this.event = event;
    }


}
