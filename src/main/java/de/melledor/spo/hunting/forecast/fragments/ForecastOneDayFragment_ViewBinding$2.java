package de.melledor.spo.hunting.forecast.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the next-day button. DebouncingOnClickListener drops rapid repeat clicks.
 */
class ForecastOneDayFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public final ForecastOneDayFragment fragment;

    public ForecastOneDayFragment_ViewBinding$2(ForecastOneDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void doClick(View doClick) {
        fragment.onNextPreviousDayClick(doClick);
    }
}
