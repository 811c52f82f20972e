/*
 * Base binding for a ballistic-changes sync dialog, holding its root constraint layout and the
 * title and value text views; it reserves no observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSyncBallisticChangesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mRootLayout;

  @NonNull
  public final TextView mTitleView;

  @NonNull
  public final TextView mValueView;

  /**
   * The parameter order (title, value, root) differs from the order in which the fields are
   * declared.
   */
  public DialogSyncBallisticChangesBinding(Object _bindingComponent, View _root,
      TextView mTitleView, TextView mValueView, ConstraintLayout mRootLayout) {
    super(_bindingComponent, _root, 0);
    this.mTitleView = mTitleView;
    this.mValueView = mValueView;
    this.mRootLayout = mRootLayout;
  }
}
