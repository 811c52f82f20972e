/*
 * Declares the public face of a binding that exposes one ImageView and two bindable inputs, a
 * livestream view model and a bottom-sheet menu state. The concrete subclass supplies the two
 * setters, and the getters here only return the stored fields, which stay null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public abstract class PartSentosaLivestreamHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView helpImage;

  @Bindable
  public CPLivestreamBaseViewModel mViewModel;

  @Bindable
  public BottomSheetMenuState mBottomSheetMenuState;

  public PartSentosaLivestreamHelpBinding(Object _bindingComponent, View _root,
      ImageView helpImage) {
    // The zero tells ViewDataBinding that no observable fields are tracked, so no field-change
    // callbacks will be registered for this binding.
    super(_bindingComponent, _root, 0);
    this.helpImage = helpImage;
  }

  public abstract void setViewModel(@Nullable CPLivestreamBaseViewModel viewModel);

  public abstract void setBottomSheetMenuState(@Nullable BottomSheetMenuState bottomSheetMenuState);

  public CPLivestreamBaseViewModel getViewModel() {
    return mViewModel;
  }

  public BottomSheetMenuState getBottomSheetMenuState() {
    return mBottomSheetMenuState;
  }
}
