/*
 * Fills a product-type cell from a CPTypeViewModel. setViewModel stores the model, sets dirty bit
 * 1 and requests a rebind. executeBindings reads the model's image and name resource ids and
 * applies them when bit 1 or the invalidation bit 2 is set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.CPTypeViewModel;

public class ListviewConnectedProductTypeBindingImpl extends ListviewConnectedProductTypeBinding {
	public long mDirtyFlags = -1L;

	public ListviewConnectedProductTypeBindingImpl(@NonNull View root,
	                                               @Nullable DataBindingComponent bindingComponent) {
		// Three slots: 0 is the root layout, 1 the name text and 2 the icon.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private ListviewConnectedProductTypeBindingImpl(DataBindingComponent bindingComponent, View root,
	                                                Object[] bindings) {
		// The superclass argument order is root, icon, name, component; the icon comes from slot 2
		// and the name from slot 1.
		super(root, (ImageView) bindings[2], (TextView) bindings[1], bindingComponent);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.iconView.setTag(null);
		this.nameView.setTag(null);
		root.setTag(2131427809, this);
		invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
		// No observables are registered, so a model change is picked up only through setViewModel.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		CPTypeViewModel viewModel = this.mViewModel;
		long viewModelFlags = dirtyFlags & 3L;
		int connectedProductTypeName;
		int imageId;
		// With no model, both ids fall back to 0 and are still applied whenever mask 3 is hit.
		if (viewModelFlags != 0L && viewModel != null) {
			connectedProductTypeName = viewModel.getConnectedProductTypeName();
			imageId = viewModel.getImageId();
		} else {
			connectedProductTypeName = 0;
			imageId = 0;
		}

		if (viewModelFlags != 0L) {
			this.iconView.setImageResource(imageId);
			this.nameView.setText(connectedProductTypeName);
		}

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
			// Bit 2 lies inside mask 3, so this forces the next pass to re-apply the icon and the
			// name.
			this.mDirtyFlags = 2L;
		}

		requestRebind();
	}

	@Override
	public final void setViewModel(@Nullable CPTypeViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		notifyPropertyChanged(101);
		requestRebind();
	}

	@Override
	public final boolean setVariable(int localFieldId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 101 is handled; other ids return false.
		if (101 == localFieldId) {
			this.setViewModel((CPTypeViewModel) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}
}
