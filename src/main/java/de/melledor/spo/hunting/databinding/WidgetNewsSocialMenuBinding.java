/*
 * Abstract binding for a news social menu layout. It holds a NewsFeedCellViewModel and exposes a
 * count, a label, an icon, a Group and two ConstraintLayouts. It registers zero observable fields
 * with ViewDataBinding. setViewModel is abstract and left to a subclass, and getViewModel returns
 * the stored field, which is null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.news.viewmodels.NewsFeedCellViewModel;

public abstract class WidgetNewsSocialMenuBinding extends ViewDataBinding {
  @Bindable
  public NewsFeedCellViewModel mViewModel;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  /**
   * A ConstraintLayout Group applies visibility and similar changes to all the views it references
   * at once.
   */
  @NonNull
  public final Group menuGroup;

  @NonNull
  public final ConstraintLayout menuLayout;

  public WidgetNewsSocialMenuBinding(Object _bindingComponent, View _root,
      TextView countView, ConstraintLayout rootLayout, ImageView iconView, TextView labelView,
      Group menuGroup, ConstraintLayout menuLayout) {
    super(_bindingComponent, _root, 0);
    this.countView = countView;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelView = labelView;
    this.menuGroup = menuGroup;
    this.menuLayout = menuLayout;
  }

  public abstract void setViewModel(@Nullable NewsFeedCellViewModel viewModel);

  public NewsFeedCellViewModel getViewModel() {
    return mViewModel;
  }
}
