/*
 * Static helper that closes a Dti4 livestream screen by calling the navigator's navigateClose with
 * a shared singleton argument.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream;

public final class Dti4LivestreamNavigationKt {
   public static void navigateClose(ICPDti4LivestreamFragmentNavigator navigator) {
      navigator.navigateClose(ICPDti4LivestreamFragmentNavigator$navigateClose$1.INSTANCE);
   }
}
