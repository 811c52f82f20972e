package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingOnEditMyProductsDiaryEntryEditButtonListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingOnEditMyProductsDiaryEntryEditButtonListener(DiaryEntryEditFragment paramDiaryEntryEditFragment) {
    this.fragment = paramDiaryEntryEditFragment;
  }

  @Override
  public final void doClick(View paramView) {
    // Twin of listener 19. Either product view opens the same onEditMyProducts path.
    fragment.onEditMyProducts();
  }
}
