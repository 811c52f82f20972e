/*
 * Static helper that closes the Tokio livestream screen by passing a shared singleton argument to
 * the navigator's navigateClose.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream;

public final class TokioLivestreamNavigationKt {
   public static void navigateClose(ICPTokioLivestreamFragmentNavigator navigator) {
      navigator.navigateClose(ICPTokioLivestreamFragmentNavigator$navigateClose$1.INSTANCE);
   }
}
