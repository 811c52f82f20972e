/*
 * Lists the scope click sizes a user can choose for drop adjustment and maps each one to four
 * forms: a numeric API value, a display string resource, the Gson serialized name, and a float
 * factor for click calculations. Lookups go from an API value or a serialized name back to a
 * constant, and both return null when nothing matches. The API values run from 1 to 11 in
 * declaration order.
 */
package at.melledor.ballistik_czso.common;

import de.melledor.spo.hunting.R;
import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * Click units for drop adjustment.
 * <p>
 * Absolute units can be cm/100m, 1/6 moa etc..
 */
public enum MoaAkaDropClickName implements IStringResTextable {

    @SerializedName("0.5cm/100m")
    CM_100M_0_5(1, R.string._0_5_cm_100_m),

    @SerializedName("1.0cm/100m")
    CM_100M_1_0(2, R.string._1_0_cm_100_m),

    @SerializedName("1/1 MOA")
    MOA_1_1(3, R.string._1_1_moa),

    @SerializedName("1/2 MOA")
    MOA_1_2(4, R.string._1_2_moa),

    @SerializedName("1/3 MOA")
    MOA_1_3(5, R.string._1_3_moa),

    @SerializedName("1/4 MOA")
    MOA_1_4(6, R.string._1_4_moa),

    @SerializedName("1/6 MOA")
    MOA_1_6(7, R.string._1_6_moa),

    @SerializedName("1/8 MOA")
    MOA_1_8(8, R.string._1_8_moa),

    @SerializedName("0.05 MIL")
    MIL_0_05(9, R.string._0_05_mil),

    @SerializedName("0.1 MIL")
    MIL_0_1(10, R.string._0_1_mil),

    @SerializedName("0.2 MIL")
    MIL_0_2(11, R.string._0_2_mil);

    /**
     * Unique per constant; getByApiValue relies on this to give one answer.
     */
    private final int apiValue;
    /**
     * Resource id returned by getText for the IStringResTextable contract.
     */
    private final int stringResource;

    MoaAkaDropClickName(int apiValue, int stringResource) {
        this.apiValue = apiValue;
        this.stringResource = stringResource;
    }

    /**
     * Linear scan over values(); an unknown number such as 0 or 12 gives null, so callers must
     * check the result.
     */
    public static MoaAkaDropClickName getByApiValue(final int value) {
        for (MoaAkaDropClickName type :
                values()) {
            if (type.getApiValue() == value) {
                return type;
            }
        }

        return null;
    }

    public static MoaAkaDropClickName getBySerializedName(final String name) {
        // getFields returns the public static enum constants, each carrying its annotation;
        // valueOf then turns the matching field name back into the constant.
        final Field[] fields = MoaAkaDropClickName.class.getFields();
        for (Field field :
                fields) {
            if (field.isAnnotationPresent(SerializedName.class)) {
                final SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation.value().equals(name))
                    return MoaAkaDropClickName.valueOf(field.getName());
            }
        }

        return null;
    }

    /***
     * Gets a value which can be directly used in Dropclick calculations.
     * @return click value, 0 if not available.
     */
    public Float getValueForKingston() {
        // The MOA and MIL factors scale with the fraction in the name: MOA_1_2 is 1.45444, half of
        // MOA_1_1's 2.90888, and MIL_0_1 is 0.98901, half of MIL_0_2's 1.97803.
        float value;
        switch (this) {
            case CM_100M_1_0:
                value = 1.0f;
                break;
            case CM_100M_0_5:
                value = 0.5f;
                break;
            case MOA_1_1:
                value = 2.90888f;
                break;
            case MOA_1_2:
                value = 1.45444f;
                break;
            case MOA_1_3:
                value = 0.96963f;
                break;
            case MOA_1_4:
                value = 0.72722f;
                break;
            case MOA_1_6:
                value = 0.48481f;
                break;
            case MOA_1_8:
                value = 0.36361f;
                break;
            case MIL_0_2:
                value = 1.97803f;
                break;
            case MIL_0_1:
                value = 0.98901f;
                break;
            case MIL_0_05:
                value = 0.4945f;
                break;
            default:
                value = 0;
        }

        // The primitive float is autoboxed into the Float return type, so the result is never
        // null.
        return value;
    }


    public int getApiValue() {
        return apiValue;
    }

    @Override
    public int getText() {
        return stringResource;
    }
}
