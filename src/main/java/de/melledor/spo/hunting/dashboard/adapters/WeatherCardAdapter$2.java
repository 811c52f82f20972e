package de.melledor.spo.hunting.dashboard.adapters;

import android.view.View;

class WeatherCardAdapter$2 implements View.OnClickListener {
  public WeatherCardAdapter$2() {throw null;}

  @Override
  public final void onClick(final View v) {throw null;}
}
