/*
 * Declares the shape of the product edit screen's binding: the included part bindings (top,
 * ammunition, images, middle, bottom), the content layout and divider views, and two bindable
 * variables, a view handler and a view model. The constructor only stores the views a subclass
 * passes in. The subclasses in this package implement both setters by writing mViewHandler or
 * mViewModel, and the getters read those fields back.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.products.viewHandlers.MPProductEditViewHandler;
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductEditViewModel;

public abstract class FragmentMyProductsEditBinding extends ViewDataBinding {
  @NonNull
  public final PartMyProductsEditAmmunitionBinding ammunitionPart;

  @NonNull
  public final PartMyProductsBottomBinding bottomPart;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final PartMyProductsImagesBinding imagesPart;

  /**
   * Null in the sw600dp variant, which supplies middleSecondPart instead; the default variant
   * fills only this one.
   */
  @Nullable
  public final PartMyProductsMiddleBinding middlePart;

  @Nullable
  public final PartMyProductsMiddleBinding middleSecondPart;

  /**
   * The sw600dp variant passes null here.
   */
  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final PartMyProductsTopBinding topPart;

  /**
   * The subclass setters write this field, flag the change and request a rebind; assigning it
   * directly skips the flag and the rebind.
   */
  @Bindable
  public MPProductEditViewHandler mViewHandler;

  @Bindable
  public MPProductEditViewModel mViewModel;

  public FragmentMyProductsEditBinding(Object _bindingComponent, View _root,
      PartMyProductsEditAmmunitionBinding ammunitionPart, PartMyProductsBottomBinding bottomPart,
      PartMyProductsImagesBinding imagesPart, LinearLayout contentLayout,
      PartMyProductsMiddleBinding middlePart, PartMyProductsMiddleBinding middleSecondPart,
      NestedScrollView scrollView, View divider, PartMyProductsTopBinding topPart) {
    // The 7 is the number of observable fields a subclass may listen to, matching local field ids
    // 0 to 6 in onFieldChange.
    super(_bindingComponent, _root, 7);
    this.ammunitionPart = ammunitionPart;
    this.bottomPart = bottomPart;
    this.imagesPart = imagesPart;
    this.contentLayout = contentLayout;
    this.middlePart = middlePart;
    this.middleSecondPart = middleSecondPart;
    this.scrollView = scrollView;
    this.divider = divider;
    this.topPart = topPart;
  }

  public abstract void setViewHandler(@Nullable MPProductEditViewHandler viewHandler);

  public abstract void setViewModel(@Nullable MPProductEditViewModel viewModel);

  public MPProductEditViewHandler getViewHandler() {
    return mViewHandler;
  }

  public MPProductEditViewModel getViewModel() {
    return mViewModel;
  }
}
