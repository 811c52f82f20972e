/*
 * Declares the wind direction screen's views and its one bindable view model; the concrete layouts
 * decide which views exist. The button and dotted separator are nullable because one subclass
 * passes null for both. The text and the two images are supplied by both subclasses. The setter is
 * abstract and the getter reads the stored field back.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.ballistic.viewmodels.WeatherConditionsWindDirectionViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentBallisticConditionsWindDirectionBinding extends ViewDataBinding {
  /**
   * Null when the layout has no such button, so callers must check before using it.
   */
  @Nullable
  public final AppCompatButton button;

  @Nullable
  public final SeparatorDottedBinding separatorBinding;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final ImageView needleImage;

  @NonNull
  public final ImageView compassImage;

  @Bindable
  public WeatherConditionsWindDirectionViewModel mViewModel;

  public FragmentBallisticConditionsWindDirectionBinding(Object _bindingComponent, View _root,
      AppCompatButton button, SeparatorDottedBinding separatorBinding,
      TextView directionText, ImageView needleImage, ImageView compassImage) {
    // Two observable slots: slot 0 for the separator and slot 1 for the wind direction value, as
    // the subclasses' onFieldChange uses them.
    super(_bindingComponent, _root, 2);
    this.button = button;
    this.separatorBinding = separatorBinding;
    this.directionText = directionText;
    this.needleImage = needleImage;
    this.compassImage = compassImage;
  }

  public abstract void setViewModel(@Nullable WeatherConditionsWindDirectionViewModel viewModel);

  public WeatherConditionsWindDirectionViewModel getViewModel() {
    return mViewModel;
  }
}
