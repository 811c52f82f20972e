/*
 * Declares the binding for an empty-state layout with a content layout, a floating action button
 * and a bindable DiaryTabsFragmentHandler that the implementation uses for sizing and click
 * handling.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.diary.fragments.handlers.DiaryTabsFragmentHandler;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public abstract class LayoutDiaryNoEntriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  public DiaryTabsFragmentHandler mHandler;

  @NonNull
  public final IconScaleCenterFab fab;

  public LayoutDiaryNoEntriesBinding(Object _bindingComponent, View _root,
      LinearLayout contentLayout, IconScaleCenterFab fab) {
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.fab = fab;
  }

  /**
   * Null is accepted; fab clicks are then ignored, and the content fills its parent on the next
   * pass.
   */
  public abstract void setHandler(@Nullable DiaryTabsFragmentHandler handler);

  public DiaryTabsFragmentHandler getHandler() {
    return mHandler;
  }
}
