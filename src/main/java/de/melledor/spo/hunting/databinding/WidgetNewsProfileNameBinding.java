/*
 * Abstract binding for a news profile name layout. It holds a NewsFeedCellViewModel and exposes
 * name, subtitle, avatar and badge views. It registers zero observable fields with
 * ViewDataBinding, so this binding does not watch changes inside the view model. setViewModel is
 * left to a subclass, and getViewModel returns the stored field, which is null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel;

public abstract class WidgetNewsProfileNameBinding extends ViewDataBinding {
  @Bindable
  public NewsFeedCellViewModel mViewModel;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView badgeView;

  public WidgetNewsProfileNameBinding(Object _bindingComponent, View _root,
      TextView nameView, ImageView avatarView, TextView subtitleView,
      ImageView badgeView) {
    super(_bindingComponent, _root, 0);
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.subtitleView = subtitleView;
    this.badgeView = badgeView;
  }

  public abstract void setViewModel(@Nullable NewsFeedCellViewModel viewModel);

  public NewsFeedCellViewModel getViewModel() {
    return mViewModel;
  }
}
