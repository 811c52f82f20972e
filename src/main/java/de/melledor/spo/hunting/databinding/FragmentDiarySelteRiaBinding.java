/*
 * Abstract binding for a map fragment. It exposes the compass image, two floating action buttons
 * and the included map-modes binding, plus a bindable view model that a subclass applies through
 * setViewModel.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.diary.viewmodels.tabs.DiarySelteRiaViewModel;

public abstract class FragmentDiarySelteRiaBinding extends ViewDataBinding {
  @Bindable
  public DiarySelteRiaViewModel mViewModel;

  @NonNull
  public final ImageView compassImage;

  @NonNull
  public final FloatingActionButton primaryFab;

  @NonNull
  public final FloatingActionButton secondaryFab;

  @NonNull
  public final PartHuntingGroundCreateAreaMapModesBinding mapModesBinding;

  public FragmentDiarySelteRiaBinding(Object _bindingComponent, View _root,
      ImageView compassImage, FloatingActionButton primaryFab, FloatingActionButton secondaryFab,
      PartHuntingGroundCreateAreaMapModesBinding mapModesBinding) {
    // Reserves six local observable slots, matching the six cases 0 to 5 that
    // FragmentDiarySelteRiaBindingImpl.onFieldChange handles.
    super(_bindingComponent, _root, 6);
    this.compassImage = compassImage;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.mapModesBinding = mapModesBinding;
  }

  public abstract void setViewModel(@Nullable DiarySelteRiaViewModel viewModel);

  /**
   * Returns the stored view model, which is null until one is set.
   */
  public DiarySelteRiaViewModel getViewModel() {
    return mViewModel;
  }
}
