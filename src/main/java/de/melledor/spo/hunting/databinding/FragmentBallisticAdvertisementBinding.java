package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.AdvertisementViewModel;

/**
 * FragmentBallisticAdvertisementBinding — Data Binding für das Anzeigen-Fragment.
 *
 * Enthält das Root-Scrollcontainer, das Anzeige-Bild und die RecyclerView.
 */
public abstract class FragmentBallisticAdvertisementBinding extends ViewDataBinding {
	/**
	 * Root-Scrollcontainer der Seite.
	 */
	@NonNull
	public final NestedScrollView scrollView;

	/**
	 * Anzeige-Bild.
	 */
	@NonNull
	public final ImageView imageView;

	/**
	 * Liste unterhalb von Bild und Titel.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Gebundenes ViewModel.
	 */
	@Bindable
	public AdvertisementViewModel mAdvertisementViewModel;

	/**
	 * The Impl passes its root view (slot 0) as scrollView, so the scroll container and the
	 * binding root are the same view.
	 */
	public FragmentBallisticAdvertisementBinding(Object bindingComponent,
													View root,
													@NonNull ImageView imageView,
													@NonNull RecyclerView recyclerView,
													@NonNull NestedScrollView scrollView) {
		// Zero observed fields: the Impl never registers an observable, so only setting the view
		// model marks this binding dirty.
		super(bindingComponent, root, 0);
		// Views aus dem Binding konsumieren (keine Validierung)
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.scrollView = scrollView;
	}

	/**
	 * ViewModel-Setter.
	 */
	public abstract void setAdvertisementViewModel(@Nullable
												   AdvertisementViewModel advertisementViewModel);

	public AdvertisementViewModel getAdvertisementViewModel() {
	  return mAdvertisementViewModel;
	}


}
