/*
 * Callback contract a Tokio password-change view uses to report completion.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers;

public interface CPChangePasswordTokioHandler {
    void onPasswordChanged();
}
