/*
 * Abstract binding for the products section. It holds a title label, a content layout, a product
 * list and the bound view model, and reserves one observable registration slot for the subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;

public abstract class PartDiaryEditMyProductsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView productList;

  @Bindable
  public DiaryBaseEntryViewModel mViewModel;

  public PartDiaryEditMyProductsBinding(Object _bindingComponent, View _root,
      TextView titleLabel, LinearLayout contentLayout, RecyclerView productList) {
    // One slot is enough, because the implementation registers only the product list, in slot 0.
    super(_bindingComponent, _root, 1);
    this.titleLabel = titleLabel;
    this.contentLayout = contentLayout;
    this.productList = productList;
  }

  public abstract void setViewModel(@Nullable DiaryBaseEntryViewModel viewModel);

  public DiaryBaseEntryViewModel getViewModel() {
    return mViewModel;
  }
}
