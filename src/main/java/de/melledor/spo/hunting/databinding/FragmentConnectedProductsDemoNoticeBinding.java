/*
 * Declares a button, an icon, a title and a separator view for a demo notice layout, plus bindable
 * type and handler fields that a subclass reads when binding and on clicks. The superclass gets 0
 * observable field slots, so nothing here is watched for changes.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType;
import de.melledor.spo.hunting.connectivity.viewHandlers.CPDemoNoticeHandler;

public abstract class FragmentConnectedProductsDemoNoticeBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View separatorView;

  @Bindable
  public ConnectedProductDemoType type;

  @Bindable
  public CPDemoNoticeHandler handler;

  public FragmentConnectedProductsDemoNoticeBinding(Object _bindingComponent, View _root,
      Button button, ImageView icon, TextView title, View separatorView) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.icon = icon;
    this.title = title;
    this.separatorView = separatorView;
  }
}
