/*
 * Lists the ASV methods for computing the trajectory. Each constant carries a lowercase
 * description key, while getCalculationValue reads its @SerializedName text by reflection, e.g.
 * AsvLin gives "ASV Linear".
 */
package at.melledor.ballistik_czso.consts;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/***
 * Defines the available ASV Types to calculate the trajectory.
 */
public enum AsvType {

    @SerializedName("ASV+")
    AsvPlus("asv_plus"),

    @SerializedName("ASV")
    Asv("asv"),

    @SerializedName("ASV Linear")
    AsvLin("asv_linear");

    private String description;

    AsvType(String description) {

        this.description = description;
    }

    /**
     * Looks up the public enum field of this constant by name; a missing annotation gives null,
     * and a missing field falls back to the constant's name through toString.
     */
    public String getCalculationValue() {
        try {
            Class<AsvType> aClass = AsvType.class;
            Field field = aClass.getField(this.name());
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            return annotation == null ? null : annotation.value();
        } catch (NoSuchFieldException e) {
            return toString();
        }
    }

    public String getDescription() {
        return description;
    }
}
