/*
 * Debounced listener for one image-removal control that forwards the tapped view to removeImage.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiaryEntryEditFragment_ViewBindingRemoveImageSecondImageListener extends DebouncingOnClickListener {
  public final DiaryEntryEditFragment fragment;

  public DiaryEntryEditFragment_ViewBindingRemoveImageSecondImageListener(DiaryEntryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    // removeImage must identify the slot from this view, since three other listeners call it too.
    fragment.removeImage(view);
  }
}
