/*
 * Wires each clickable control of the DiaryEntryEditFragment layout to a method of the fragment.
 * The constructor looks up each view by resource id in the given root view and attaches one
 * debounced listener that calls back into the fragment. No view is kept in a field; only the
 * listeners hold the fragment. Several ids lead to the same method: four reach removeImage, two
 * reach onEditMyProducts and two reach onEditPois.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiaryEntryEditFragment_ViewBinding implements Unbinder {

  /**
   * Utils.findRequiredView throws when an id is absent from the view tree, putting the quoted
   * method text in the error. Every listed id must therefore exist in the inflated layout;
   * otherwise binding stops at the first missing one and no later listener is attached.
   */
  @UiThread
  public DiaryEntryEditFragment_ViewBinding(final DiaryEntryEditFragment fragment, View view) {
    // The quoted text only feeds the error message. The method actually called is fixed by the
    // listener class passed to setOnClickListener.
    View view1 = Utils.findRequiredView(view, 2131429645, "method 'setUpDatePicker'");
    // setOnClickListener replaces any listener set on this view earlier, and a listener set on it
    // later would replace this one.
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingSetUpDatePickerListener(fragment));
    view1 = Utils.findRequiredView(view, 2131429703, "method 'onSelectGroup'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnSelectGroupListener(fragment));
    view1 = Utils.findRequiredView(view, 2131429699, "method 'onClickSpinner'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnClickSpinnerListener(fragment));
    view1 = Utils.findRequiredView(view, 2131429696, "method 'onSelectHuntingType'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnSelectHuntingTypeListener(fragment));
    view1 = Utils.findRequiredView(view, 2131429698, "method 'onClickSpecies'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnClickSpeciesListener(fragment));
    view1 = Utils.findRequiredView(view, 2131429706, "method 'onClickSex'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnClickSexListener(fragment));
    view1 = Utils.findRequiredView(view, 2131428024, "method 'ammunitionSearch'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingAmmunitionSearchListener(fragment));
    // The four image-removal ids each get their own listener class, but all of them call
    // removeImage with the clicked view. That view is the only thing the fragment can use to tell
    // the slots apart.
    view1 = Utils.findRequiredView(view, 2131427579, "method 'removeImage'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingRemoveImageFirstImageListener(fragment));
    view1 = Utils.findRequiredView(view, 2131427581, "method 'removeImage'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingRemoveImageThirdImageListener(fragment));
    view1 = Utils.findRequiredView(view, 2131427580, "method 'removeImage'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingRemoveImageSecondImageListener(fragment));
    view1 = Utils.findRequiredView(view, 2131427582, "method 'removeImage'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingRemoveImageFourthImageListener(fragment));
    view1 = Utils.findRequiredView(view, 2131428112, "method 'onNewImageClick'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnNewImageClickListener(fragment));
    view1 = Utils.findRequiredView(view, 2131428466, "method 'onTouchScroll'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnTouchScrollListener(fragment));
    view1 = Utils.findRequiredView(view, 2131428036, "method 'onSelectRifle'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnSelectRifleListener(fragment));
    view1 = Utils.findRequiredView(view, 2131428025, "method 'onSelectAmmunitionProfile'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnSelectAmmunitionProfileListener(fragment));
    view1 = Utils.findRequiredView(view, 2131428035, "method 'onSelectRiffleScope'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnSelectRiffleScopeListener(fragment));
    view1 = Utils.findRequiredView(view, 2131427560, "method 'onRemoveMarkers'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnRemoveMarkersListener(fragment));
    view1 = Utils.findRequiredView(view, 2131427546, "method 'onGoToMyLocation'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnGoToMyLocationListener(fragment));
    // Two ids reach onEditMyProducts through separate listener classes, so a change to that method
    // affects both controls.
    view1 = Utils.findRequiredView(view, 2131427543, "method 'onEditMyProducts'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnEditMyProductsButtonListener(fragment));
    view1 = Utils.findRequiredView(view, 2131427544, "method 'onEditMyProducts'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnEditMyProductsDiaryEntryEditButtonListener(fragment));
    view1 = Utils.findRequiredView(view, 2131428031, "method 'onEditShotPlacement'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnEditShotPlacementListener(fragment));
    view1 = Utils.findRequiredView(view, 2131429695, "method 'onEditHuntingGround'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnEditHuntingGroundListener(fragment));
    // Likewise, this id and the next both reach onEditPois, so that method serves two controls.
    view1 = Utils.findRequiredView(view, 2131429697, "method 'onEditPois'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnEditPoisDiaryEntryEditButtonListener(fragment));
    view1 = Utils.findRequiredView(view, 2131427542, "method 'onEditPois'");
    view1.setOnClickListener(new DiaryEntryEditFragment_ViewBindingOnEditPoisButtonListener(fragment));
  }

  @Override
  public void unbind() {
  }
}
