/*
 * Tablet fragment whose data-bound layout shows the details view model owned by its parent
 * fragment. onAttach takes that view model from the parent and onCreateView hands it to the
 * binding, so attaching must come before view creation, which the fragment lifecycle ensures. Type
 * pairs each background kind with a drawable resource id.
 */
package de.melledor.spo.hunting.ballistic.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootTabletFragment;
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel;
import de.melledor.spo.hunting.databinding.FragmentBallisticTabletBackgroundBinding;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

public class BallisticDetailBackgroundTabletFragment extends
    BaseFragment<FragmentBallisticTabletBackgroundBinding> {

  public BallisticDetailsTabletViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding.setViewModel(viewModel);
    return binding.getRoot();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_ballistic_tablet_background;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The parent must be a BallisticDetailsRootTabletFragment: hosted under another fragment the
    // cast throws ClassCastException, and with no parent the getViewModel call throws
    // NullPointerException.
    viewModel = ((BallisticDetailsRootTabletFragment) getParentFragment()).getViewModel();
  }

  /**
   * Each constant keeps its drawable id from construction, and getResImg returns it unchanged,
   * e.g. Reticle gives R.drawable.bg_tablet_laser.
   */
  public enum Type {
    Conditions(R.drawable.bg_tablet_conditions), Reticle(R.drawable.bg_tablet_laser);
    private int img;

    Type(@DrawableRes int img) {
      this.img = img;
    }

    @DrawableRes
    public int getResImg() {
      return img;
    }
  }
}
