/*
 * Lists the two measurement systems; each one pairs a display string resource with a ballistics
 * UnitSystem. Gson reads and writes them as "Meter" and "Yard" through SerializedName, and
 * getBySerializedName maps such a stored name back to its constant by reflection.
 */
package de.melledor.spo.hunting.shared.common.units;

import androidx.annotation.StringRes;

import at.melledor.ballistik_czso.consts.UnitSystem;
import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.gson.annotations.SerializedName;

import de.melledor.spo.hunting.R;

import java.lang.reflect.Field;

public enum MeasurementSystem implements IStringResTextable {
    
    @SerializedName("Meter")
    Metric(R.string.setting_measurement_system_metric, UnitSystem.Metric),

    @SerializedName("Yard")
    Imperial(R.string.setting_measurement_system_imperial, UnitSystem.Imperial);

    public static MeasurementSystem getBySerializedName(String serializedName) {
        // getFields also returns the public instance field unitSystem, but that field has no
        // SerializedName annotation, so only the annotated constants can match.
        for (Field field : MeasurementSystem.class.getFields()) {
            if (field.isAnnotationPresent(SerializedName.class)) {
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation.value().equals(serializedName))
                    return MeasurementSystem.valueOf(field.getName());
            }
        }

        // A null or unknown name matches no annotation and ends here, so the result is null rather
        // than an exception.
        return null;
    }

    @StringRes
    private int stringResource;

    public final UnitSystem unitSystem;

    MeasurementSystem(@StringRes int stringResource, UnitSystem unitSystem) {
        this.stringResource = stringResource;
        this.unitSystem = unitSystem;
    }

    /**
     * Getter für die Resource ID für diesen Enum Wert.
     */
    @Override
    @StringRes
    public int getText() {
        return stringResource;
    }
}
