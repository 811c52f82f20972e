/*
 * Declares the product overview screen's binding: text views for brand, category, name, price and
 * stock, several image views, an image pager with a dots indicator, a scroll view, and one
 * bindable view model. The constructor only stores the views it receives. setViewModel is left to
 * a subclass, and getViewModel reads mViewModel back. The 14 passed to the superclass is the
 * number of observable fields a subclass may register.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewViewModel;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class FragmentMyProductsOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ObservableListDotsIndicator imageDots;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final ImageView receiptImageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView ballisticCurveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView stockText;

  /**
   * Null until a view model is assigned; getViewModel returns it as stored.
   */
  @Bindable
  public MPProductOverviewViewModel mViewModel;

  /**
   * Arguments follow the parameter order, not the field order: brand, category, name, price and
   * stock texts, then receipt image, primary image, dots, pager, ballistic curve
   * button, secondary image, scroll view. Swapping two views of the same type still compiles but assigns them to the wrong fields.
   */
  public FragmentMyProductsOverviewBinding(Object _bindingComponent, View _root,
      TextView brandText, TextView categoryText, TextView nameText, TextView priceText,
      TextView stockText, ImageView receiptImageView, ImageView primaryImage,
      ObservableListDotsIndicator imageDots, ViewPager imagePager, ImageView ballisticCurveButton,
      ImageView secondaryImage, ScrollView scrollView) {
    super(_bindingComponent, _root, 14);
    this.brandText = brandText;
    this.categoryText = categoryText;
    this.imageDots = imageDots;
    this.imagePager = imagePager;
    this.receiptImageView = receiptImageView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.primaryImage = primaryImage;
    this.ballisticCurveButton = ballisticCurveButton;
    this.scrollView = scrollView;
    this.secondaryImage = secondaryImage;
    this.stockText = stockText;
  }

  public abstract void setViewModel(@Nullable MPProductOverviewViewModel viewModel);

  public MPProductOverviewViewModel getViewModel() {
    return mViewModel;
  }
}
