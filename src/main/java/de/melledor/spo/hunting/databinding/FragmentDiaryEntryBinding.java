/*
 * Holds final references to the views of the diary entry overview layout, including the included
 * my-products and notes part bindings, together with the overview view model that subclasses store
 * through setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel;
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator;

public abstract class FragmentDiaryEntryBinding extends ViewDataBinding {

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final PartDiaryMyProductsBinding myProductsPart;

  @NonNull
  public final PartDiaryNotesBinding notesPart;

  @NonNull
  public final ObservableListDotsIndicator pagerDotsIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final RecyclerView imagesList;

  @Bindable
  public DiaryEntryOverviewViewModel mViewModel;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView footerIcon;

  /**
   * Fields are assigned by name, so callers must pass views in this parameter order, which differs
   * from the field order; for example, typeText comes third, right after locationText.
   */
  public FragmentDiaryEntryBinding(
    Object _bindingComponent,
    View _root,
    TextView dateText,
    TextView locationText,
    TextView typeText,
    TextView countText,
    ConstraintLayout contentLayout,
    TextView footerText,
    ImageView photoImage,
    ObservableListDotsIndicator pagerDotsIndicator,
    FrameLayout pagerContainer,
    RecyclerView productsList,
    PartDiaryMyProductsBinding myProductsPart,
    PartDiaryNotesBinding notesPart,
    RecyclerView imagesList,
    ViewPager viewPager,
    NestedScrollView scrollView,
    TextView titleText,
    ImageView footerIcon) {
    // Reserves eight observer slots for the updateRegistration calls made by implementations.
    super(_bindingComponent, _root, 8);
    this.dateText = dateText;
    this.locationText = locationText;
    this.productsList = productsList;
    this.myProductsPart = myProductsPart;
    this.notesPart = notesPart;
    this.pagerDotsIndicator = pagerDotsIndicator;
    this.scrollView = scrollView;
    this.typeText = typeText;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.pagerContainer = pagerContainer;
    this.photoImage = photoImage;
    this.imagesList = imagesList;
    this.viewPager = viewPager;
    this.footerText = footerText;
    this.titleText = titleText;
    this.footerIcon = footerIcon;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind of the views.
   */
  public abstract void setViewModel(@Nullable DiaryEntryOverviewViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public DiaryEntryOverviewViewModel getViewModel() {
    return mViewModel;
  }

}
