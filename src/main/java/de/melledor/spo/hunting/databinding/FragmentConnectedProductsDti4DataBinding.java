/*
 * Holds 25 view references for a data layout: ten text views, one image view and fourteen included
 * separator bindings, five dotted and nine line. It also carries a bindable view model and error
 * handler. Their setters are abstract and left to a subclass, while the getters return whatever
 * the fields currently hold. The superclass is given 21 observable field slots that a subclass can
 * register observables in.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.interfaces.DataScreenErrorHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.data.CPDataDti4ViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class FragmentConnectedProductsDti4DataBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final SeparatorDottedBinding separatorDotted1;

  @NonNull
  public final SeparatorDottedBinding separatorDotted2;

  @NonNull
  public final SeparatorDottedBinding separatorDotted3;

  @NonNull
  public final SeparatorDottedBinding separatorDotted4;

  @NonNull
  public final SeparatorDottedBinding separatorDotted5;

  @NonNull
  public final SeparatorLineBinding separatorLine1;

  @NonNull
  public final SeparatorLineBinding separatorLine2;

  @NonNull
  public final SeparatorLineBinding separatorLine3;

  @NonNull
  public final SeparatorLineBinding separatorLine4;

  @NonNull
  public final SeparatorLineBinding separatorLine5;

  @NonNull
  public final SeparatorLineBinding separatorLine6;

  @NonNull
  public final SeparatorLineBinding separatorLine7;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final SeparatorLineBinding separatorLine8;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final SeparatorLineBinding separatorLine9;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final ImageView imageView;

  /**
   * Nothing in this class assigns mViewModel or mErrorHandler, so both getters return null until a
   * subclass stores a value.
   */
  @Bindable
  public CPDataDti4ViewModel mViewModel;

  @Bindable
  public DataScreenErrorHandler mErrorHandler;

  /**
   * Each parameter is assigned to the field of the same name, so callers must pass views in
   * exactly this positional order, which is not grouped by type. For example, textView5 and
   * textView6 come after separatorLine7, and separatorLine8 sits between textView6 and textView7.
   */
  public FragmentConnectedProductsDti4DataBinding(Object _bindingComponent, View _root,
      TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, SeparatorDottedBinding separatorDotted1,
      SeparatorDottedBinding separatorDotted2, SeparatorDottedBinding separatorDotted3,
      SeparatorDottedBinding separatorDotted4, SeparatorDottedBinding separatorDotted5,
      SeparatorLineBinding separatorLine1, SeparatorLineBinding separatorLine2,
      SeparatorLineBinding separatorLine3, SeparatorLineBinding separatorLine4,
      SeparatorLineBinding separatorLine5, SeparatorLineBinding separatorLine6,
      SeparatorLineBinding separatorLine7, TextView textView5, TextView textView6,
      SeparatorLineBinding separatorLine8, TextView textView7, TextView textView8,
      SeparatorLineBinding separatorLine9, TextView textView9, TextView textView10,
      ImageView imageView) {
    super(_bindingComponent, _root, 21);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.separatorDotted1 = separatorDotted1;
    this.separatorDotted2 = separatorDotted2;
    this.separatorDotted3 = separatorDotted3;
    this.separatorDotted4 = separatorDotted4;
    this.separatorDotted5 = separatorDotted5;
    this.separatorLine1 = separatorLine1;
    this.separatorLine2 = separatorLine2;
    this.separatorLine3 = separatorLine3;
    this.separatorLine4 = separatorLine4;
    this.separatorLine5 = separatorLine5;
    this.separatorLine6 = separatorLine6;
    this.separatorLine7 = separatorLine7;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.separatorLine8 = separatorLine8;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.separatorLine9 = separatorLine9;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.imageView = imageView;
  }

  /**
   * Abstract, so each subclass decides how a new view model is stored and whether the views are
   * rebound.
   */
  public abstract void setViewModel(@Nullable CPDataDti4ViewModel viewModel);

  public abstract void setErrorHandler(@Nullable DataScreenErrorHandler errorHandler);

  public CPDataDti4ViewModel getViewModel() {
    return mViewModel;
  }

  public DataScreenErrorHandler getErrorHandler() {
    return mErrorHandler;
  }
}
