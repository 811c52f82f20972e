/*
 * Declares a binding base that holds one ImageView and two bindable fields, a livestream view
 * model and a bottom-sheet menu state. It declares no setter or getter methods, so those fields
 * are read and written directly.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream.CPLivestreamBaseViewModel;
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState;

public abstract class PartSingapurLivestreamHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView helpImage;

  @Bindable
  public CPLivestreamBaseViewModel mViewModel;

  @Bindable
  public BottomSheetMenuState mBottomSheetMenuState;

  public PartSingapurLivestreamHelpBinding(Object _bindingComponent, View _root,
      ImageView helpImage) {
    // A local field count of zero means no observable fields are watched, so no field-change
    // callbacks arise.
    super(_bindingComponent, _root, 0);
    this.helpImage = helpImage;
  }
}
