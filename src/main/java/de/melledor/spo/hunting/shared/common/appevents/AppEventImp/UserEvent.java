/*
 * Analytics event names for account actions: registering, logging in, resetting a password,
 * deleting the account and using the app anonymously. getNameValue returns each string.
 */
package de.melledor.spo.hunting.shared.common.appevents.AppEventImp;

import de.melledor.spo.hunting.domain.models.analytics.IAppEvent;

public enum UserEvent implements IAppEvent {
    Register("user_register"),
    Login("user_login"),
    ForgotPassword("user_forgot_password"),
    DeleteAccount("user_delete_account"),
    Anonymous("user_anonymous");


    private String event;

    @Override
    public String getNameValue() {
        return event;
    }

    UserEvent(String event) {
        this.event = event;
    }
}
