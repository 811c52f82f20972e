/*
 * Binds a no-entries layout to an MPRootViewHandler. A fab click goes through a generated callback
 * to onNavigateBack, and the message view's height follows the handler's loading state.
 * setViewHandler sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings copies and clears
 * these bits under the lock and applies only what they require.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.viewHandlers.MPRootViewHandler;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class LayoutMyProductsNoEntriesBindingImpl extends LayoutMyProductsNoEntriesBinding
    implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Five layout ids are located into slots 3 to 7, but none of them has a bound expression.
    sViewsWithIds.put(de.melledor.spo.hunting.R.id.headerLayout, 3);
    sViewsWithIds.put(de.melledor.spo.hunting.R.id.subTitle, 4);
    sViewsWithIds.put(de.melledor.spo.hunting.R.id.contentLayout, 5);
    sViewsWithIds.put(de.melledor.spo.hunting.R.id.emptyContentLayout, 6);
    sViewsWithIds.put(de.melledor.spo.hunting.R.id.paddingView, 7);
  }
  public long mDirtyFlags = -1L;
  /**
   * Created once in the constructor with source id 1. A click calls onCallbackClick on this
   * binding, so the fab listener never has to be replaced when the handler changes.
   */
  @Nullable
  public final OnClickListener mCallback1;

  public LayoutMyProductsNoEntriesBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LayoutMyProductsNoEntriesBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (IconScaleCenterFab) bindings[2],
        (TextView) bindings[1]);
    this.fab.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.messageView.setTag(null);
    root.setTag(2131427809, this);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The full-rebind bit, which is also the only bit that attaches the fab listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so callers know the variable is not part of this layout.
    if (42 == variableId) {
      setViewHandler((MPRootViewHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewHandler(@Nullable MPRootViewHandler ViewHandler) {
    this.mViewHandler = ViewHandler;
    synchronized (this) {
      // Bit 0x1 re-evaluates only the message height, through mask 0x3. The fab listener needs no
      // update because the callback reads mViewHandler when the click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MPRootViewHandler viewHandler = mViewHandler;
    boolean viewHandlerIsLoading = false;
    int messageViewHeight = 0;

    // Example: a null handler leaves viewHandlerIsLoading false, so the height becomes
    // MATCH_PARENT; a handler whose isLoading returns true gives WRAP_CONTENT.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewHandler != null) {
        viewHandlerIsLoading = viewHandler.isLoading();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewHandlerIsLoading) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      if (viewHandlerIsLoading) {
        messageViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
      } else {
        messageViewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The listener is the fixed mCallback1, so it is set only on a full rebind.
      this.fab.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // apply the bound height to the message view
      View view = this.messageView;
      Integer height = messageViewHeight;
      // The existing params are changed in place and then passed back through setLayoutParams,
      // which requests a new layout so the new height takes effect.
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (height != null) {
        layoutParams.height = height;
      }
      view.setLayoutParams(layoutParams);
    }
  }
  // callback impls
  @Override
  public final void onCallbackClick(int sourceId) {
    // localize variables for thread safety
    MPRootViewHandler viewHandler = mViewHandler;
    // The handler is read at click time. After setViewHandler(null) a click does nothing, and
    // after a change a click reaches the newest handler. sourceId is not checked because 1 is the
    // only callback.
    boolean viewHandlerJavaLangObjectNull = false;

    viewHandlerJavaLangObjectNull = (viewHandler) != (null);
    if (viewHandlerJavaLangObjectNull) {

      viewHandler.onNavigateBack();
    }
  }
}
