/*
 * Data-binding adapters that give an ImageView a day or night weather image, chosen by the current
 * local hour: hours 5 through 20 count as day, all others as night. A null model clears the view
 * to transparent instead.
 */
package de.melledor.spo.hunting.forecast.adapters.bindable;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import de.melledor.spo.hunting.forecast.helpers.codeenums.ForecastImagesAndAnimation;

import org.joda.time.DateTime;

@SuppressWarnings("WeakerAccess")
public class WeatherConditionBindingAdapter {

	@BindingAdapter({"weatherIcon"})
	public static void setWeatherIcon(ImageView view, ForecastImagesAndAnimation model) {
		if (model == null) {
			view.setImageResource(android.R.color.transparent);
			return;
		}

		final int currentHour = DateTime.now().getHourOfDay();

		// At 20:59 the hour is 20, so the day icon shows; from 21:00 until 4:59 the night icon is
		// used.
		int icon = currentHour <= 20 && currentHour >= 5 ?  model.iconDay : model.iconNight;

		view.setImageResource(icon);
	}

	@BindingAdapter({"animatedWeatherIcon"})
	public static void setAnimatedWeatherIcon(ImageView view, ForecastImagesAndAnimation model) {
		if (model == null) {
			view.setImageResource(android.R.color.transparent);
			return;
		}

		final int currentHour = DateTime.now().getHourOfDay();

		// First reset.
		view.setImageResource(android.R.color.transparent);

		// Day runs from 5 AM until 9 PM.
		int icon = currentHour <= 20 && currentHour >= 5 ?  model.iconNameDayAnimated : model.iconNameNightAnimated;

		// Then start.
		view.setImageResource(icon);

		// The animated resource must inflate to an AnimationDrawable or this cast fails, and the
		// animation only runs once start is called.
		AnimationDrawable animation = (AnimationDrawable) view.getDrawable();
		animation.start();
	}
}
