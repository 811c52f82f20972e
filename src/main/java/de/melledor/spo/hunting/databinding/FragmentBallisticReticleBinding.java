/*
 * Declares the views and bindable variables of the ballistic reticle calculation screen. The
 * screen has two text inputs and two sliders inside a scroll container, plus a view model and a
 * handler that a concrete subclass sets through the abstract setters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;

public abstract class FragmentBallisticReticleBinding extends ViewDataBinding {
	@NonNull
	public final EditText firstInput;
	@NonNull
	public final EditText secondInput;
	@NonNull
	public final ScrollView scrollContainer;
	@NonNull
	public final SeekBar firstSlider;
	@NonNull
	public final SeekBar secondSlider;

	public FragmentBallisticReticleBinding (Object _bindingComponent, View _root
		, EditText firstInput
		, EditText secondInput
		, ScrollView scrollContainer
		, SeekBar firstSlider
		, SeekBar secondSlider
	) {
		// Reserves 22 local observable slots for the subclass's updateRegistration calls.
		super(_bindingComponent, _root, 22);
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.scrollContainer = scrollContainer;
		this.firstSlider = firstSlider;
		this.secondSlider = secondSlider;
	}

	/**
	 * Filled in by the subclass setters and returned as is by the getters below.
	 */
	@Bindable
	public BallisticReticleCalculationViewModel mViewModel;
	@Bindable
	public BallisticsHandler mHandler;

	public abstract void setHandler (@Nullable BallisticsHandler handler);

	public abstract void setViewModel (@Nullable BallisticReticleCalculationViewModel viewModel);

  public BallisticReticleCalculationViewModel getViewModel() {
    return mViewModel;
  }

  public BallisticsHandler getHandler() {
    return mHandler;
  }
}
