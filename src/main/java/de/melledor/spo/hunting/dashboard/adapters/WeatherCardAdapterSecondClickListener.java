/*
 * A click listener for views, visible only within the adapters package.
 */
package de.melledor.spo.hunting.dashboard.adapters;

import android.view.View;

class WeatherCardAdapterSecondClickListener implements View.OnClickListener {
  public WeatherCardAdapterSecondClickListener() {throw null;}

  @Override
  public final void onClick(final View v) {throw null;}
}
