package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.ballistic.models.calculations.IAdvertisementModel;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.AdvertisementViewModel;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

import kotlin.Unit;

/**
 * FragmentBallisticAdvertisementBindingImpl
 *
 * Konkrete Data-Binding-Implementierung für das Fragment, das eine Anzeige
 * (Bild, Titel, Button, Liste) darstellt.
 */
public class FragmentBallisticAdvertisementBindingImpl extends FragmentBallisticAdvertisementBinding {


	/**
	 * Statisches Array mit <id, index>-Paaren, damit Data Binding im Konstruktor
	 * Views schnell über Index finden kann.
	 * Enthält den einzigen mit ID markierten View aus dem XML.
	 */
	@Nullable
	public static final SparseIntArray viewIndexes = new SparseIntArray();

	// Konfiguriere die Index-Map
	static {
		// Index 4 is the slot in the mapBindings array; the private constructor casts arr[4] to
		// RecyclerView, so both must change together.
		viewIndexes.put(2131428419, 4); // recyclerView
	}

	// Invalidierungs-Flags: Bits werden gesetzt, wenn sich Felder ändern.
	// 1L bedeutet: „advertisementViewModel“ hat sich geändert, 2L: alles neu binden.
	public long dirtyFlags = -1L;

	// View-Referenzen, die nur die Impl hält:
	@NonNull
	public final TextView titleView;            // Überschrift
	@NonNull
	public final Button actionButton;           // Call-to-Action-Button

	/**
	 * Konstruktor: sammelt zunächst alle Child-Views und übergibt sie an den
	 * privaten Initialisierer.
	 */
	public FragmentBallisticAdvertisementBindingImpl(@NonNull View root,
													 @Nullable DataBindingComponent bindingComponent) {
		// The 5 sizes the view array for slots 0 to 4 and must stay above the largest index in
		// viewIndexes.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
	}

	/**
	 * Privater Initialisierer, der die Basisklasse mit dem Root und den gefundenen
	 * Child-Views befüllt und Tags einmalig vorbereitet.
	 *
	 * @param arr Root + Children. arr[0] ist das Root View
	 */
	private FragmentBallisticAdvertisementBindingImpl(DataBindingComponent bindingComponent,
													  @NonNull View root,
													  Object[] arr) {
		// Slots are 0 root scroll view, 1 image, 2 title, 3 button and 4 list; a different layout
		// order breaks these casts at runtime.
		super(bindingComponent, root,
				(android.widget.ImageView) arr[1],
				(androidx.recyclerview.widget.RecyclerView) arr[4],
				(androidx.core.widget.NestedScrollView) arr[0]);
		// 1) Index 1: imageView
		this.imageView.setTag(null);

		// 2) Index 2: titleView
		this.titleView = (TextView) arr[2];
		this.titleView.setTag(null);

		// 3) Index 3: actionButton
		this.actionButton = (Button) arr[3];
		this.actionButton.setTag(null);

		// 4) Root-View
		this.scrollView.setTag(null);

		// 5) Root-Tag setzen
		root.setTag(2131427809, this);
		// Schedules the first full bind, so the views are filled even before any view model is
		// set.
		invalidateAll();
	}

	/**
	 * Setzt das ViewModel.
	 *
	 * Ablauf:
	 * 1) Setzt die Referenz
	 * 2) Aktualisiert das Invalidierungs-Flag (1L)
	 * 3) notifyPropertyChanged(...) informiert das Framework
	 * 4) requestRebind() bindet die UI neu
	 */
	@Override
	public final void setAdvertisementViewModel(@Nullable AdvertisementViewModel advertisementViewModel) {
		this.mAdvertisementViewModel = advertisementViewModel;
		synchronized (this) {
			// Bit 0x1 marks the view model as changed; any nonzero flag makes hasPendingBindings
			// true.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(101);
		requestRebind();
	}

	/**
	 * Gibt an, ob noch ungebundene Änderungen vorliegen.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replaces all pending bits with 0x2, which the 0x3 mask in executeBindings still
			// picks up.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	// ===== Properties aus Model übernehmen =====
	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			// Reading and clearing in one locked step means a change made during binding sets
			// fresh bits for the next pass.
			dirtyFlags = 0L;
		}
		AdvertisementViewModel vm = mAdvertisementViewModel;

		// Bild- und Titel-Ressourcen
		int imageTextInt = 0;
		int titleTextInt = 0;
		PromiseCommand<Unit, Unit> showDetailsCommand = null;
		IAdvertisementModel adModel = null;

		// ===== 1) Werte aus dem ViewModel lesen =====
		if ((flags & 0x3L) != 0L) {

			if (vm != null) {
				adModel = vm.getModel();
				showDetailsCommand = vm.getMoreInfoCommand();
			}
			if (adModel != null) {
				imageTextInt = adModel.getImage();
				titleTextInt = adModel.getTitle();
			}
		}

		// ===== 2) Werte über Adapter an die Views übergeben =====
		if ((flags & 0x3L) != 0L) {

			// ImageView ← drawable ID
			this.imageView.setImageResource(imageTextInt);

			// TextView ← String-Ressource
			if (titleTextInt != 0) {
				this.titleView.setText(titleTextInt);
			} else {
				this.titleView.setText((CharSequence) null);
			}

			// Button ← Command
			ViewBindingAdaptersKt.bindClickCommand(this.actionButton, showDetailsCommand);

		}

	}

	// Für Identifizieren des relevanten Arguments
	@Override
	public final boolean setVariable(int variableId, @Nullable Object value) {
		boolean handled = true;    // Marker: zu setzende Variable gefunden?
		if (101 == variableId) {
			setAdvertisementViewModel((AdvertisementViewModel) value);
		} else {
			handled = false;
		}
		return handled;
	}

	/**
	 * Always false: nothing is registered here, so no field callback can mark this binding dirty.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
