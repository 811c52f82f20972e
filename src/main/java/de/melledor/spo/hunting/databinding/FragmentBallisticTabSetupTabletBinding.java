/*
 * Declares the views of the tablet ballistic details tab setup screen, a tab layout and a frame
 * container. It also holds the bindable BallisticDetailsTabletViewModel, which a concrete subclass
 * sets through setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel;

public abstract class FragmentBallisticTabSetupTabletBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout tabContainer;
	@NonNull
	public final TabLayout tabLayout;

	public FragmentBallisticTabSetupTabletBinding (Object _bindingComponent, View _root
		, FrameLayout tabContainer
		, TabLayout tabLayout
	) {
		// One local observable slot is reserved for the subclass.
		super(_bindingComponent, _root, 1);
		this.tabContainer = tabContainer;
		this.tabLayout = tabLayout;
	}

	public abstract void setViewModel (@Nullable BallisticDetailsTabletViewModel viewModel);

	/**
	 * Returned as is by getViewModel.
	 */
	@Bindable
	public BallisticDetailsTabletViewModel mViewModel;

  public BallisticDetailsTabletViewModel getViewModel() {
    return mViewModel;
  }
}
