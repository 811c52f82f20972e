/*
 * Declares the views and bindable view model of the shot pictures screen: a photo pager with a
 * dots indicator, an action button, a title label, and a scroll container holding the included
 * no-photos layout. FragmentBallisticShotPicturesBindingImpl fills these from the inflated layout
 * and implements setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticShotPicturesViewModel;
import de.melledor.spo.hunting.shared.views.PhotoViewViewPager;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class FragmentBallisticShotPicturesBinding extends ViewDataBinding {
	@Bindable
	public BallisticShotPicturesViewModel mViewModel;
	@NonNull
	public final AppCompatButton actionButton;
	@NonNull
	public final ObservableListDotsIndicator dotsIndicator;
	@NonNull
	public final PhotoViewViewPager photoPager;
	@NonNull
	public final FrameLayout photoContainer;
	/**
	 * Binding of the included no-photos layout; the subclass registers it as a contained binding
	 * and forwards the start mode to it.
	 */
	@NonNull
	public final LayoutBallisticNoPhotosBinding noPhotosBinding;
	@NonNull
	public final ScrollView scrollContainer;
	@NonNull
	public final TextView titleLabel;

	public FragmentBallisticShotPicturesBinding (Object _bindingComponent, View _root
		, AppCompatButton actionButton
		, ObservableListDotsIndicator dotsIndicator
		, PhotoViewViewPager photoPager
		, FrameLayout photoContainer
		, LayoutBallisticNoPhotosBinding noPhotosBinding
		, ScrollView scrollContainer
		, TextView titleLabel
	) {
		// Four local observable slots, matching onFieldChange cases 0 to 3 in the subclass.
		super(_bindingComponent, _root, 4);
		this.actionButton = actionButton;
		this.dotsIndicator = dotsIndicator;
		this.photoPager = photoPager;
		this.photoContainer = photoContainer;
		this.noPhotosBinding = noPhotosBinding;
		this.scrollContainer = scrollContainer;
		this.titleLabel = titleLabel;
	}

	public abstract void setViewModel (@Nullable BallisticShotPicturesViewModel viewModel);

  public BallisticShotPicturesViewModel getViewModel() {
    return mViewModel;
  }
}
