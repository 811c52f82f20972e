package de.melledor.spo.hunting.shared.binding.adapters;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public class DotsIndicatorBindingAdapter {

	@BindingAdapter(value = {"bindDotsIndicator"})
	public static void bindDotsIndicator(ObservableListDotsIndicator dotsIndicator, ObservableArrayList list) {
		dotsIndicator.setCount(list.size());

		// Registers the list callback once per bound list. Binding a different list moves the
		// callback from the previous list to the new one, while the count is reset on every binding.
		Object oldValue = dotsIndicator.getTag(R.id.tag_dots_indicator_listener);
		if (oldValue == null || (oldValue instanceof Object[] && ((Object[]) oldValue)[0] != list)) {
			if (oldValue != null) {
				Object[] old = (Object[]) oldValue;
				((ObservableArrayList) old[0]).removeOnListChangedCallback((ObservableList.OnListChangedCallback) old[1]);
			}
			DotsIndicatorBindingAdapterListChangedCallback callback = new DotsIndicatorBindingAdapterListChangedCallback(dotsIndicator, list);
			dotsIndicator.setTag(R.id.tag_dots_indicator_listener, new Object[]{list, callback});

			list.addOnListChangedCallback(callback);
		}
	}
}
