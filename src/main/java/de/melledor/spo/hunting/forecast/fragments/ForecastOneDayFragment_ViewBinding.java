/*
 * Connects the previous-day and next-day buttons of ForecastOneDayFragment to its
 * onNextPreviousDayClick method through ButterKnife's required-view lookup, which throws if either
 * id is missing from the source view.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melledor.spo.hunting.R;

public final class ForecastOneDayFragment_ViewBinding implements Unbinder {

	@UiThread
	public ForecastOneDayFragment_ViewBinding(ForecastOneDayFragment target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.forecastOneDayPrevious, "method \'onNextPreviousDayClick\'");
		view.setOnClickListener(new ForecastOneDayFragment_ViewBindingOnNextPreviousDayClickPreviousButtonListener(target));
		view = Utils.findRequiredView(source, R.id.forecastOneDayNext, "method \'onNextPreviousDayClick\'");
		view.setOnClickListener(new ForecastOneDayFragment_ViewBindingOnNextPreviousDayClickNextButtonListener(target));
	}

	/**
	 * unbind releases nothing, so both click listeners stay attached to their views.
	 */
	@Override public void unbind() {
	}
}
