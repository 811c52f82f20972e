/*
 * Debounced listener for one image-removal control that passes the tapped view on to removeImage.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingRemoveImageThirdImageListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingRemoveImageThirdImageListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // All four removal listeners share this call, so the view argument is what distinguishes the
    // slot.
    fragment.removeImage(view);
  }
}
