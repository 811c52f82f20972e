/*
 * Declares the abstract binding for a map layers panel. It holds final references to three
 * ConstraintLayouts, a Group and four SeparatorDottedBinding children, plus two @Bindable
 * variables: a layer handler and a details map view model. The constructor only stores the views
 * it receives. The setters are abstract, and the getters return whatever the public m-fields
 * currently hold, which is null until assigned.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.selteria.presentation.interfaces.IHuntingGroundLayerHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel;

public abstract class PartHuntingGroundMapLayersBinding extends ViewDataBinding {

  @NonNull
  public final Group group;

  @NonNull
  public final SeparatorDottedBinding separatorFirst;

  @NonNull
  public final SeparatorDottedBinding separatorFourth;

  @NonNull
  public final SeparatorDottedBinding separatorSecond;

  @NonNull
  public final SeparatorDottedBinding separatorThird;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @Bindable
  public IHuntingGroundLayerHandler mLayerHandler;

  @Bindable
  public HuntingGroundDetailsMapViewModel mDetailsMapViewModel;

  /**
   * The parameter order (layouts, then group, then separators first to fourth) differs from the
   * field declaration order, so callers must pass arguments in the order written here.
   */
  public PartHuntingGroundMapLayersBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutTop, ConstraintLayout layoutBottom, ConstraintLayout layoutMiddle,
      Group group, SeparatorDottedBinding separatorFirst, SeparatorDottedBinding separatorSecond,
      SeparatorDottedBinding separatorThird, SeparatorDottedBinding separatorFourth) {
    // The third argument is the number of local fields ViewDataBinding reserves observer slots
    // for, here 6.
    super(_bindingComponent, _root, 6);
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.layoutMiddle = layoutMiddle;
    this.group = group;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.separatorThird = separatorThird;
    this.separatorFourth = separatorFourth;
  }

  public abstract void setLayerHandler(@Nullable IHuntingGroundLayerHandler layerHandler);

  public abstract void setDetailsMapViewModel(
      @Nullable HuntingGroundDetailsMapViewModel detailsMapViewModel);

  /**
   * Returns the field as stored, with no rebind or null check; a handler assigned directly to
   * mLayerHandler is returned the same way.
   */
  public IHuntingGroundLayerHandler getLayerHandler() {
    return mLayerHandler;
  }

  public HuntingGroundDetailsMapViewModel getDetailsMapViewModel() {
    return mDetailsMapViewModel;
  }
}
