package de.melledor.spo.hunting.shared.binding.adapters;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;

import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public class DotsIndicatorBindingAdapter {

	@BindingAdapter(value = {"bindDotsIndicator"})
	public static void bindDotsIndicator(ObservableListDotsIndicator dotsIndicator, ObservableArrayList list) {
		dotsIndicator.setCount(list.size());

		// Registers the list callback once per indicator. The callback stays tied to the list from
		// the first binding, while the count is reset on every binding.
		Object oldValue = dotsIndicator.getTag(2131427497);
		if (oldValue == null) {
			dotsIndicator.setTag(2131427497, true);

			list.addOnListChangedCallback(new DotsIndicatorBindingAdapter$2(dotsIndicator, list));
		}
	}
}
