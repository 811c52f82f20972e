/*
 * Static helper that closes the Singapur livestream screen by handing a shared singleton argument
 * to the navigator's navigateClose.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream;

public final class SingapurLivestreamNavigationKt {
   public static void navigateClose(ICPSingapurLivestreamFragmentNavigator navigator) {
      navigator.navigateClose(ICPSingapurLivestreamFragmentNavigator$navigateClose$1.INSTANCE);
   }
}
