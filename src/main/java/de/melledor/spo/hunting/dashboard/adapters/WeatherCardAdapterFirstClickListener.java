/*
 * A click listener for views, visible only within the adapters package.
 */
package de.melledor.spo.hunting.dashboard.adapters;

import android.view.View;

class WeatherCardAdapterFirstClickListener implements View.OnClickListener {
  public WeatherCardAdapterFirstClickListener() {throw null;}

  @Override
  public final void onClick(final View v) {throw null;}
}
