/*
 * Base binding for the colour-scheme gradient picker. It exposes five colour buttons and four
 * swatch views and holds one bindable CPDelhiColorSchemeGradientHandler, stored in colorHandler.
 * The subclass implements setHandler, which writes that field. The static inflate helper inflates
 * view_color_scheme_gradient through the default binding component.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeGradientHandler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class ViewColorSchemeGradientBinding extends ViewDataBinding {

        public static final int defaultIndex = 0;

        @NonNull
        public final Button colorFiveButton;

        @NonNull
        public final Button colorFourButton;

        @NonNull
        public final Button colorOneButton;

        @NonNull
        public final Button colorThreeButton;

        @NonNull
        public final Button colorTwoButton;

        @NonNull
        public final View swatchView1;

        @NonNull
        public final View swatchView2;

        @NonNull
        public final View swatchView3;

        @NonNull
        public final View swatchView4;

        /**
         * Set through setHandler rather than a setter matching its name; the implementing binding
         * reads it on each button click.
         */
        @Bindable
        public CPDelhiColorSchemeGradientHandler colorHandler;

    /**
     * Receives views already found by the implementing binding's slot map and passes 0 observed
     * fields to the base.
     */
    public ViewColorSchemeGradientBinding(Object _bindingComponent, View _root
        ,Button colorFiveButton
        ,Button colorFourButton
        ,Button colorOneButton
        ,Button colorThreeButton
        ,Button colorTwoButton
        ,View swatchView1
        ,View swatchView2
        ,View swatchView3
        ,View swatchView4) {
        super(_bindingComponent, _root, 0);
        this.colorFiveButton = colorFiveButton;
        this.colorFourButton = colorFourButton;
        this.colorOneButton = colorOneButton;
        this.colorThreeButton = colorThreeButton;
        this.colorTwoButton = colorTwoButton;
        this.swatchView1 = swatchView1;
        this.swatchView2 = swatchView2;
        this.swatchView3 = swatchView3;
        this.swatchView4 = swatchView4;
    }

    public abstract void setHandler(@Nullable CPDelhiColorSchemeGradientHandler handler);

  /**
   * Inflates the layout and creates its binding in one step; attachToRoot follows the usual
   * LayoutInflater rule.
   */
  @NonNull
  public static ViewColorSchemeGradientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ViewColorSchemeGradientBinding>inflateInternal(inflater, R.layout.view_color_scheme_gradient, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
