/*
 * Binds a CheckableItemWrapper of DiarySelectModel to a list row. The name, date, image, type icon
 * and type text come from the wrapped data, and a status icon is shown only while the checked flag
 * is true. setVariable, the checked-flag listener and invalidateAll each set a bit in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views tied to them. Clicking the root layout toggles the wrapper, so a resulting checked change
 * comes back through slot 0 and only redraws the status icon.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.diary.adapters.binding.DiaryImageBindingAdapterKt;
import de.melledor.spo.hunting.diary.models.DiaryImageModel;
import de.melledor.spo.hunting.diary.models.DiarySelectModel;
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.DateTimeBindingAdapterKt;

import org.joda.time.DateTime;

public class ListviewDiaryGrupsSearchDiaryBindingImpl extends ListviewDiaryGrupsSearchDiaryBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {
  // ---- Fields ----

  // Dirty bits: 0x1 item.checked, 0x2 item, 0x4 full rebind
  public long dirtyFlags;
  @NonNull
  public final ConstraintLayout rootLayout;
  @Nullable
  public final OnClickListener clickListener;

  // ---- Constructors ----

  public ListviewDiaryGrupsSearchDiaryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings collects the seven tagged views into an array indexed by their binding position,
    // and the private constructor picks them out by index.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private ListviewDiaryGrupsSearchDiaryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Index 0 is the root ConstraintLayout. The other indices are reordered to match the base
    // constructor, so nameView comes from bindings[4] and dateView from bindings[1].
    super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[1],
        (ImageView) bindings[6], (ImageView) bindings[2], (TextView) bindings[3]);
    // This value is overwritten by invalidateAll at the end of the constructor.
    this.dirtyFlags = -1L;
    this.nameView.setTag(null);
    this.statusIcon.setTag(null);
    this.dateView.setTag(null);
    this.imageView.setTag(null);
    this.typeIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.typeView.setTag(null);
    // Stores this binding on the root view under a keyed tag.
    root.setTag(2131427809, this);
    // Passes this binding as the Listener with source id 1, which is the only click source this
    // class has.
    this.clickListener = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
    // Sets only bit 0x4, so the first executeBindings runs every block, including attaching the
    // click listener.
    this.invalidateAll();
  }

  // ---- Methods ----

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 101 is the only variable id accepted here; any other id returns false and changes nothing.
    if (101 == variableId) {
      this.item = (CheckableItemWrapper<DiarySelectModel>) variable;
      synchronized(this) {
        // Bit 0x2 marks the item as replaced, which forces the text, date, image and type views to
        // be re-read.
        this.dirtyFlags |= 0x2L;
      }
      this.notifyPropertyChanged(101);
      this.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock, so a change that arrives during binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CheckableItemWrapper<DiarySelectModel> item = this.item;
    String name = null;
    DiaryEntryType entryType = null;
    int typeDrawable = 0;
    DateTime itemDate = null;
    DiaryImageModel itemImage = null;
    int statusVisibility = 0;

    // Example: if only the checked flag changed (dirty = 0x1), this block is entered but 1 & 6 is
    // 0, so the item data is skipped and only the status icon is updated. A full rebind (0x4)
    // passes both tests because 4 & 6 is 4.
    if ((dirtyFlags & 7L) != 0) {
      if ((dirtyFlags & 6L) != 0) {
        DiarySelectModel itemData = null;
        if (item != null) {
          itemData = (DiarySelectModel) item.getData();
        }
        if (itemData != null) {
          name = itemData.getName();
          itemDate = itemData.getDate();
          entryType = itemData.getEntryType();
          itemImage = itemData.getImage();
        }
        // When the entry type is missing, typeDrawable stays 0.
        if (entryType != null) {
          typeDrawable = entryType.getDrawable();
        }
      }

      // The registration is renewed on every pass, so a new item moves the slot-0 listener to its
      // own checked flag. A null item registers null, so nothing is observed.
      ObservableBoolean itemChecked = item != null ? item.getChecked() : null;
      this.updateRegistration(0, itemChecked);
      boolean checked = itemChecked != null ? itemChecked.get() : false;
      if ((dirtyFlags & 7L) != 0) {
        if (checked) {
          dirtyFlags |= 16;
        } else {
          dirtyFlags |= 8;
        }
      }
      // 0 makes the icon visible. 4 makes it invisible but keeps its space, so the row does not
      // shift when it is toggled.
      statusVisibility = checked ? 0 : 4;
    }
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.nameView, name);
      DateTimeBindingAdapterKt.setDateText(this.dateView, itemDate);
      ImageView imageView = this.imageView;
      // Passes the image model together with a fixed drawable resource, looked up through the
      // image view's context.
      DiaryImageBindingAdapterKt.bindDiaryImage(imageView, itemImage, AppCompatResources.getDrawable(imageView.getContext(), 2131231882), null);
      this.typeIcon.setImageResource(typeDrawable);
      BindableAdapter.bindStringResText(this.typeView, entryType);
    }
    if ((dirtyFlags & 7L) != 0) {
      this.statusIcon.setVisibility(statusVisibility);
    }
    // The click listener never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 4L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so any other slot returns false.
        return onChangeItemChecked((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemChecked(ObservableBoolean itemChecked, int fieldId) {
    switch (fieldId) {
      case 0 :
        {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  public final void onCallbackClick(int sourceId) {
    // The field is read once into a local, so the null check and the toggle act on the same
    // wrapper.
    CheckableItemWrapper<DiarySelectModel> item = this.item;

    boolean itemNotNull = item != null;
    if (itemNotNull) {
      item.toggle();
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports true while any dirty bit is still waiting for executeBindings.
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 4L;
    }
    this.requestRebind();
  }
}
