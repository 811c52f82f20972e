package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.AdjustableAutoDismissDialogViewModel;

import kotlin.Unit;

/**
 * Dirty bits: 0x1 confirmText, 0x2 iconResId, 0x4 countdown, 0x8 title, 0x10 message, 0x20
 * cancelText, 0x40 model replaced, 0x80 full invalidate. titleView shows the cancel label with the
 * countdown and runs cancelCommand; subtitleView shows title.
 */
public class DialogAdjustableAutoDismissBindingImpl extends DialogAdjustableAutoDismissBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views without binding expressions fill slots 7 to 10 of the 11-slot array; tagged views use
    // slots 0 to 6.
    sViewsWithIds.put(2131428345, 7);
    sViewsWithIds.put(2131428585, 8);
    sViewsWithIds.put(2131427509, 9);
    sViewsWithIds.put(2131429232, 10);
  }

  public DialogAdjustableAutoDismissBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private DialogAdjustableAutoDismissBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.titleView.setTag(null);
    this.confirmButton.setTag(null);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.messageView.setTag(null);
    this.closeIcon.setTag(null);
    this.subtitleView.setTag(null);
    // Stores this binding on the root under that tag key, so it can be found from the view.
    root.setTag(2131427809, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x80 is in every mask and is the only bit that reruns
        // setSoftwareLayer.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 101 is accepted; any other id returns false.
    boolean variableSet = true;
    if (101 == variableId) {
      setViewModel((AdjustableAutoDismissDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable AdjustableAutoDismissDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }

  // marks the dirty bit of the observable that changed
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots: 0 confirmText, 1 iconResId, 2 countdown, 3 title, 4 message, 5 cancelText. Only
    // fieldId 0 marks a bit; false schedules no rebind.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeViewModelIconResId(fieldId);
      case 2 :
        return onChangeViewModelCount(fieldId);
      case 3 :
        return onChangeViewModelSubtitle(fieldId);
      case 4 :
        return onChangeViewModelMessage(fieldId);
      case 5 :
        return onChangeViewModelTitle1(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTitle1(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelIconResId(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelMessage(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelCount(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelSubtitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes during binding trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AdjustableAutoDismissDialogViewModel model = mViewModel;
    String message = null;
    int confirmVisibility;
    int iconVisibility;
    PromiseCommand<Unit, Unit> cancelCommand;
    PromiseCommand<Unit, Unit> confirmCommand;
    String cancelText;
    String title;
    float iconTopMargin;
    String confirmText;
    int iconResId;
    int cancelVisibility;

    if ((dirtyFlags & 0xffL) != 0) {
      // This stays GONE only when the cancel label is re-read and is empty. Every other path below
      // sets VISIBLE.
      cancelVisibility = View.GONE;
      if ((dirtyFlags & 0xc1L) != 0) {
        ObservableField<String> confirmTextField = model != null ? model.confirmText : null;
        updateRegistration(0, confirmTextField);
        confirmText = confirmTextField != null ? confirmTextField.get() : null;
        // A null text becomes "null" and counts as non-empty, so the confirm button stays visible.
        boolean confirmTextEmpty = String.valueOf(confirmText).isEmpty();
        dirtyFlags |= confirmTextEmpty ? 0x2000L : 0x1000L;
        confirmVisibility = confirmTextEmpty ? View.GONE : View.VISIBLE;
      } else {
        confirmText = null;
        confirmVisibility = 0;
      }

      if ((dirtyFlags & 0xc2L) != 0) {
        ObservableInt iconResIdField = model != null ? model.iconResId : null;
        updateRegistration(1, iconResIdField);
        iconResId = iconResIdField != null ? iconResIdField.get() : 0;
        boolean noIcon = iconResId == 0;
        if (noIcon) {
          dirtyFlags |= 0x800L | 0x8000L;
        } else {
          dirtyFlags |= 0x400L | 0x4000L;
        }
        iconVisibility = noIcon ? View.GONE : View.VISIBLE;
        iconTopMargin = this.iconView.getResources().getDimension(noIcon ? 2131166316 : 2131166311);
      } else {
        iconResId = 0;
        iconVisibility = 0;
        iconTopMargin = 0.0F;
      }

      if ((dirtyFlags & 0xc0L) != 0 && model != null) {
        cancelCommand = model.cancelCommand;
        confirmCommand = model.confirmCommand;
      } else {
        cancelCommand = null;
        confirmCommand = null;
      }

      // Countdown and label are both re-read when either changes, since the shown text joins them.
      // For example, label "Close" with countdown 5 gives "Close(5)" with no space, and a null
      // label gives "null(5)".
      if ((dirtyFlags & 0xe4L) != 0) {
        ObservableInt countdownField;
        ObservableField<String> cancelTextField;
        if (model != null) {
          countdownField = model.countdown;
          cancelTextField = model.cancelText;
        } else {
          countdownField = null;
          cancelTextField = null;
        }
        updateRegistration(2, countdownField);
        updateRegistration(5, cancelTextField);
        int countdown = countdownField != null ? countdownField.get() : 0;
        String cancelLabel = cancelTextField != null ? cancelTextField.get() : null;
        // Visibility follows the label alone. A countdown tick (0x4 only) changes the text, not
        // the visibility.
        if ((dirtyFlags & 0xe0L) != 0) {
          boolean cancelLabelEmpty = String.valueOf(cancelLabel).isEmpty();
          dirtyFlags |= cancelLabelEmpty ? 0x200L : 0x100L;
          if (!cancelLabelEmpty) {
            cancelVisibility = View.VISIBLE;
          }
        } else {
          cancelVisibility = View.VISIBLE;
        }
        // label followed by the remaining countdown in parentheses
        cancelText = cancelLabel + "(" + countdown + ")";
      } else {
        cancelText = null;
        cancelVisibility = View.VISIBLE;
      }

      if ((dirtyFlags & 0xc8L) != 0) {
        ObservableField<String> titleField = model != null ? model.getTitle() : null;
        updateRegistration(3, titleField);
        title = titleField != null ? titleField.get() : null;
      } else {
        title = null;
      }

      if ((dirtyFlags & 0xd0L) != 0) {
        ObservableField<String> messageField = model != null ? model.getMessage() : null;
        updateRegistration(4, messageField);
        // Without a field, message keeps its initial null.
        if (messageField != null) {
          message = messageField.get();
        }
      }
    } else {
      cancelCommand = null;
      confirmCommand = null;
      cancelText = null;
      confirmText = null;
      message = null;
      title = null;
      iconTopMargin = 0.0F;
      iconResId = 0;
      confirmVisibility = 0;
      cancelVisibility = 0;
      iconVisibility = 0;
    }

    // Text is applied on 0xe4 but visibility only on 0xe0, matching when each was computed.
    if ((dirtyFlags & 0xe4L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, cancelText);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      this.titleView.setVisibility(cancelVisibility);
    }
    // Commands are plain fields, rebound only when the model is replaced or everything is
    // invalidated.
    if ((dirtyFlags & 0xc0L) != 0) {
      ViewBindingAdaptersKt.bindClickCommand(this.titleView, cancelCommand);
      ViewBindingAdaptersKt.bindClickCommand(this.confirmButton, confirmCommand);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      TextViewBindingAdapter.setText(this.confirmButton, confirmText);
      this.confirmButton.setVisibility(confirmVisibility);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      ViewBindingAdaptersKt.setViewTopMargin(this.iconView, iconTopMargin);
      this.iconView.setImageResource(iconResId);
      this.iconView.setVisibility(iconVisibility);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      TextViewBindingAdapter.setText(this.messageView, message);
    }
    // Runs only on a full invalidate.
    if ((dirtyFlags & 0x80L) != 0) {
      de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt.setSoftwareLayer(this.closeIcon);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, title);
    }
  }
  /**
   * All bits stay set only until the constructor's invalidateAll replaces them with 0x80.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
