/*
 * Static helper that closes the Sentosa livestream by passing a shared singleton argument to the
 * navigator's navigateClose.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator;

public final class SentosaLivestreamNavigationKt {
   public static void navigateClose(ICPSentosaLivestreamNavigator navigator) {
      navigator.navigateClose(ICPSentosaLivestreamNavigator$navigateClose$1.INSTANCE);
   }
}
