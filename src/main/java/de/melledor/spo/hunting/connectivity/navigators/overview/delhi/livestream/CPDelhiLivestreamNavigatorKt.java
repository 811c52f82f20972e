/*
 * Static helper that passes the shared ICPDelhiLivestreamNavigator$navigateClose$1.INSTANCE to the
 * given navigator's navigate method.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream;

public final class CPDelhiLivestreamNavigatorKt {
    public static final void navigateClose(final ICPDelhiLivestreamNavigator navigator) {
        navigator.navigate(ICPDelhiLivestreamNavigator$navigateClose$1.INSTANCE);
    }
}
