/*
 * Debounced listener for one image-removal control that hands the tapped view to removeImage.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingRemoveImageFourthImageListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingRemoveImageFourthImageListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // The view argument is the only thing that separates this slot from the other three callers.
    fragment.removeImage(view);
  }
}
