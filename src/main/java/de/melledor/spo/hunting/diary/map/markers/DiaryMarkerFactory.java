/*
 * Builds Google Maps MarkerOptions for diary content. One method turns a hunting-ground pin model
 * into a titled, anchored marker whose icon depends on the entry type. Two others produce plain
 * colored default pins at a given position. The stored Context resolves the localized species name
 * used as a pin title. Each call returns a new options object that is not attached to any map;
 * adding it to a map is left to the caller.
 */
package de.melledor.spo.hunting.diary.map.markers;

import android.content.Context;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.diary.models.AnimalSpecies;
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundPinModel;

import java.util.Locale;

public class DiaryMarkerFactory
{
    // region Attributes

    public final Context context;

    // endregion

    // region Constructor

    public DiaryMarkerFactory(Context context)
    {
        this.context = context;
    }

    // endregion

    // region Public

    public final MarkerOptions createMarkerOptions(DiaryHuntingGroundPinModel model, Locale locale) {
        // Parses the pin title as a species in the given locale; when this yields null, the raw
        // title is used as the marker title instead of a localized species name.
        AnimalSpecies species = AnimalSpecies.Companion.fromString(model.getTitle(), locale);

        MarkerOptions options = new MarkerOptions();

        // title and anchor (u, v)
        options.title(species != null ? this.context.getString(species.getStringRes()) : model.getTitle());
        // Anchor u 0.39, v 1.0 places the point 39% from the icon's left edge on its bottom edge
        // at the coordinate, rather than the image center.
        options.anchor(0.39F, 1.0F);
        options.position(model.getMapCoordinates());

        // icon per entry type; other types keep the default icon
        switch (model.getEntryType()) {
            case Sighting:
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_diary_sighting));
                break;
            case Shooting:
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_diary_shooting));
                break;
            case Shot:
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_diary_shot));
                break;
            case Fallen:
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_diary_fallen));
                break;
            case Kill:
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_diary_kill));
                break;
            case Other:
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_diary_other));
        }

        return options;
    }

    /** Shooter position of an entry: the default pin in azure. */
    public MarkerOptions createShooterMarker(LatLng position) {
        return new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
    }

    /** Target (hit animal) position of an entry: the default pin in red. */
    public MarkerOptions createTargetMarker(LatLng position) {
        return new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
    }

    // endregion
}
