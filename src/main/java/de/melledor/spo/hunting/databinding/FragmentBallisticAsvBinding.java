package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticASVCalculationViewModel;

/**
 * Data Binding für das ASV-Berechnungsfragment.
 *
 * Gebundene Variablen:
 * - viewModel: BallisticASVCalculationViewModel
 * - handler:   BallisticsHandler
 *
 * Diese Klasse ist die abstrakte Basis; die Bindung erfolgt über die Impl.
 */
public abstract class FragmentBallisticAsvBinding extends ViewDataBinding {

	// Properties mit @Bindable werden von der Binding-Impl gesetzt und aktualisieren die UI.


	@Bindable
	public BallisticASVCalculationViewModel mViewModel;


	/**
	 * Set through setHandler or setVariable with id 42; the Impl records a handler change as bit
	 * 0x80.
	 */
	@Bindable
	public BallisticsHandler mHandler;

	@NonNull
	public final CoordinatorLayout rootLayout;

	@NonNull
	public final TextView distanceValue;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView helpButton;

	@NonNull
	public final NestedScrollView contentScroll;

	@NonNull
	public final RecyclerView resultList;

	@NonNull
	public final LinearLayout contentLayout;

	/**
	 * Parameter order differs from field order; the Impl passes arr[28], arr[4], arr[2], arr[3],
	 * arr[0], arr[34], arr[33] in exactly this order.
	 */
	public FragmentBallisticAsvBinding(final Object bindingComponent,
										  final View root,
										  CoordinatorLayout rootLayout,
										  TextView distanceValue,
										  ImageView helpButton,
										  TextView titleText,
										  NestedScrollView contentScroll,
										  LinearLayout contentLayout,
										  RecyclerView resultList) {
		// The Impl uses local field ids 0 to 5, so this count must grow if another observable is
		// bound.
		super(bindingComponent, root, 6 /* Anzahl beobachteter Felder */);
		this.rootLayout = rootLayout;
		this.distanceValue = distanceValue;
		this.helpButton = helpButton;
		this.titleText = titleText;
		this.contentScroll = contentScroll;
		this.contentLayout = contentLayout;
		this.resultList = resultList;
	}

	/**
	 * Bindet den Handler in das Layout.
	 *
	 * @param handler Der Handler, der übergeben werden soll
	 */
	public abstract void setHandler(@Nullable BallisticsHandler handler);

	/**
	 * Bindet das ViewModel in das Layout.
	 *
	 * @param viewModel Das ViewModel, das übergeben werden soll
	 */
	public abstract void setViewModel(@Nullable BallisticASVCalculationViewModel viewModel);

	public BallisticASVCalculationViewModel getViewModel() {
	  return mViewModel;
	}

	public BallisticsHandler getHandler() {
	  return mHandler;
	}
}
