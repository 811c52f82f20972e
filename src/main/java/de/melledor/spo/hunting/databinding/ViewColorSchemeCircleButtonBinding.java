/*
 * Base binding for one circular colour button. It exposes the Button and holds two bindable
 * variables: a colour index and a CPDelhiColorSchemeColorPickerHandler. The subclass supplies the
 * setters. The static inflate helper inflates view_color_scheme_circle_button through the default
 * binding component and returns the typed binding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeColorPickerHandler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class ViewColorSchemeCircleButtonBinding extends ViewDataBinding {

        public static final int defaultIndex = 0;

        @NonNull
        public final Button button;

        /**
         * The implementing binding reads both variables only when the button is clicked, not while
         * binding, so they may be set in any order before the first click.
         */
        @Bindable
        public Integer mColorIndex;

        @Bindable
        public CPDelhiColorSchemeColorPickerHandler mColorPickerHandler;

    public ViewColorSchemeCircleButtonBinding(Object _bindingComponent, View _root, Button button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    public abstract void setColorIndex(@Nullable Integer colorIndex);
    public abstract void setColorPickerHandler(@Nullable CPDelhiColorSchemeColorPickerHandler colorPickerHandler);

    public Integer getColorIndex() {
      return mColorIndex;
    }

    public CPDelhiColorSchemeColorPickerHandler getColorPickerHandler() {
      return mColorPickerHandler;
    }

  /**
   * Inflates the layout and creates its binding in one step; attachToRoot follows the usual
   * LayoutInflater rule.
   */
  @NonNull
  public static ViewColorSchemeCircleButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewColorSchemeCircleButtonBinding>inflateInternal(inflater, R.layout.view_color_scheme_circle_button, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
