/*
 * Debounced click listener for the previous-day button. It forwards the clicked view to
 * ForecastOneDayFragment.onNextPreviousDayClick, a handler it shares with the next-day button.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForecastOneDayFragment_ViewBindingOnNextPreviousDayClickPreviousButtonListener extends DebouncingOnClickListener {
    public final ForecastOneDayFragment fragment;

    public ForecastOneDayFragment_ViewBindingOnNextPreviousDayClickPreviousButtonListener(ForecastOneDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void doClick(View doClick) {
        fragment.onNextPreviousDayClick(doClick);
    }
}
