/*
 * Maps each ASV variant to three values: a numeric API code, the library AsvType that picks the
 * calculation family, and a string resource for its title. Gson reads and writes the constants by
 * their SerializedName strings, while getByApiValue and getBySerializedName look a constant up by
 * code or by that string.
 */
package de.melledor.spo.hunting.ballistic.models.constants;

import androidx.annotation.StringRes;

import at.melledor.ballistik_czso.consts.AsvType;
import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.gson.annotations.SerializedName;

import de.melledor.spo.hunting.R;

import java.lang.reflect.Field;

public enum AsvEnum implements IStringResTextable {
    /**
     * Declaration order does not follow apiValue: AsvPlus comes first with 1 and Asv second with
     * 0, so ordinal() cannot stand in for the API code. Several constants share AsvType.AsvPlus or
     * AsvType.AsvLin.
     */
    @SerializedName("ASV+")
    AsvPlus(1, AsvType.AsvPlus, R.string.ballistic_asv_regular_plus_title),
    @SerializedName("ASV")
    Asv(0, AsvType.Asv, R.string.ballistic_asv_regular_title),
    @SerializedName("ASV LongRange")
    ASVPlusLongRange(2, AsvType.AsvPlus, R.string.ballistic_asv_regular_plus_long_range_title),
    @SerializedName("ASV Competition")
    ASVPlusCompetition(3, AsvType.AsvPlus, R.string.ballistic_asv_regular_plus_competition_title),
    @SerializedName("Target Turret")
    ASVLinearTargetTurret(4, AsvType.AsvLin, R.string.ballistic_asv_linear_target_turret_title),
    @SerializedName("ASV Conquest DL")
    ASVLinearConquestDL(5, AsvType.AsvLin, R.string.ballistic_asv_linear_conquest_dl_title),
    @SerializedName("ASV Conquest V6")
    ASVLinearConquestV6(6, AsvType.AsvLin, R.string.ballistic_asv_linear_conquest_v6_title),
    @SerializedName("ASV Duralyt")
    ASVLinearDuralyt(7, AsvType.AsvLin, R.string.ballistic_asv_linear_duralyt_title),
    @SerializedName("ASV Diavari")
    ASVLinearDiavari(8, AsvType.AsvLin, R.string.ballistic_asv_linear_diavari_title),
    @SerializedName("ASV Diatal")
    ASVLinearDiatal(9, AsvType.AsvLin, R.string.ballistic_asv_linear_diatal_title);

    private final int apiValue;
    @StringRes
    private final int stringResource;
    private final AsvType asvType;

    AsvEnum(final int apiValue, AsvType asvType, int stringResource) {
        this.apiValue = apiValue;
        this.asvType = asvType;
        this.stringResource = stringResource;
    }

    public Integer getApiValue() {
        return apiValue;
    }

    /**
     * Return the corresponding enum based on numeric api value
     *
     * @param apiValue numeric api value of the enum type
     * @return enum
     */
    public static AsvEnum getByApiValue(Integer apiValue) {
        // Scans the constants in declaration order, so 2 returns ASVPlusLongRange; a code no
        // constant carries returns null.
        for (int i = 0; i < AsvEnum.values().length; i++) {
            if (AsvEnum.values()[i].apiValue == apiValue) {
                return AsvEnum.values()[i];
            }
        }

        return null;
    }

    /**
     * Return the corresponding enum based on SerializedName annotation (only works with String types)
     *
     * @param serializedName SerializedName to look for
     * @return enum
     */
    public static AsvEnum getBySerializedName(String serializedName) {
        // getFields includes the public enum constants, so each constant's SerializedName is
        // compared exactly and case-sensitively; "ASV LongRange" resolves to ASVPlusLongRange,
        // while an unknown or null name returns null.
        Field[] fields = AsvEnum.class.getFields();

        for (Field field : fields) {
            if (field.isAnnotationPresent(SerializedName.class)) {
                if (field.getAnnotation(SerializedName.class).value().equals(serializedName)) {
                    return AsvEnum.valueOf(field.getName());
                }
            }
        }

        return null;
    }

    public AsvType getAsvType() {
        return asvType;
    }

    @Override
    @StringRes
    public int getText() {
        return stringResource;
    }
}
