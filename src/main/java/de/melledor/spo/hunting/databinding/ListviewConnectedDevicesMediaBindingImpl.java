/*
 * Shows a plain String in a cell's text view. setVariable stores the text, sets dirty bit 1 and
 * requests a rebind. executeBindings pushes the text when bit 1 or the invalidation bit 2 is set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListviewConnectedDevicesMediaBindingImpl extends ListviewConnectedDevicesMediaBinding {
	public long mDirtyFlags = -1L;

	@NonNull
	public final TextView mediaTextView;

	public ListviewConnectedDevicesMediaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		// Two slots are mapped: 0 is the root layout and 1 is the text view.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private ListviewConnectedDevicesMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (LinearLayout) bindings[0]);
		this.rootLayout.setTag(null);
		this.mediaTextView = (TextView) bindings[1];
		this.mediaTextView.setTag(null);
		root.setTag(2131427809, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}

		requestRebind();
	}

	@Override
	public final boolean setVariable(int localFieldId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 27 carries the media text; other ids return false and change nothing.
		if (27 == localFieldId) {
			this.mMediaText = (String) variable;
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}

			notifyPropertyChanged(27);
			requestRebind();
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
		// Nothing observable is registered, so there is never a field change to act on.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		String mediaText = this.mMediaText;
		// Mask 3 covers both a new text and a full invalidation; a null text is handed to the
		// adapter as is.
		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.mediaTextView, mediaText);
		}

	}
}
