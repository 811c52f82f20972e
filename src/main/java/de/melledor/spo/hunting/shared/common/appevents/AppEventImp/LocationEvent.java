/*
 * Analytics event name for locations; its single constant New maps to the string that getNameValue
 * returns.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp;

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent;

public enum LocationEvent implements IAppEvent {
    New("location_new");

    private String event;

    @Override
    public String getNameValue() {
        return event;
    }

    LocationEvent(String event) {
        this.event = event;
    }
}
