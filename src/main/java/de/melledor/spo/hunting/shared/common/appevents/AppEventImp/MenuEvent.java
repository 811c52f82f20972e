/*
 * Analytics event names for opening each menu section; each constant holds the string that
 * getNameValue returns.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp;

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent;

public enum MenuEvent implements IAppEvent{
    Dashboard("menu_dashboard"),
    Ballistic("menu_ballistic"),
    Diary("menu_diary"),
    Forecast("menu_forecast"),
    /**
     * Only this name keeps camel case; every other menu string is all lower case, so the strings
     * follow no single casing rule.
     */
    ConnectedProducts("menu_connectedProducts"),
    MyProducts("menu_myproducts"),
    News("menu_news"),
    Profile("menu_profile"),
    SelteRia("menu_selteria");


    private String event;

    @Override
    public String getNameValue() {
        return event;
    }

    MenuEvent(String event) {
        this.event = event;
    }


}
