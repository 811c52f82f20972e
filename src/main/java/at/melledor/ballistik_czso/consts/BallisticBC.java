/*
 * Lists the ballistic coefficient drag models (G1 to G8) the user can pick to match the
 * ammunition. Each constant holds the model number, which also serves as its API and calculation
 * value, plus a display string resource; getByApiValue maps a stored number back to a constant and
 * getSerializedName reads the Gson name by reflection.
 */
package at.melledor.ballistik_czso.consts;

import android.util.Log;

import de.melledor.spo.hunting.R;
import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

/**
 * <p>The Ballistic Coefficiant Type of the ammunition which is used for calculating the trajectory.
 * <p>The selected G-Format has to match with the BC of the ammunition which is used.
 */
public enum BallisticBC implements IStringResTextable {

    @SerializedName("G1")
    G1(1, R.string.G1),

    @SerializedName("G2")
    G2(2, R.string.G2),

    @SerializedName("G5")
    G5(5, R.string.G5),

    @SerializedName("G6")
    G6(6, R.string.G6),

    @SerializedName("G7")
    G7(7, R.string.G7),

    @SerializedName("G8")
    G8(8, R.string.G8);

   /**
    * The model number itself (1, 2, 5, 6, 7 or 8), not the ordinal, so the numbers have gaps.
    */
   private final int value;
   private final int stringResource;

    BallisticBC(int i, int stringResource) {
        value = i;
        this.stringResource = stringResource;
    }

    /**
     * An unknown number never yields null: e.g. 3 logs a warning and returns G1, so bad input is
     * silently computed as G1.
     */
    public static BallisticBC getByApiValue(final int value) {
        for (BallisticBC ballisticBC : BallisticBC.values()) {
            if (ballisticBC.getApiValue() == value) {
                return ballisticBC;
            }
        }
        Log.w("BallisticBC", "Wrong gx number");
        return G1;
    }

    public int getApiValue() {
        return value;
    }

    /**
     * Returns the same number as getApiValue; both read the one field.
     */
    public int getCalculationValue() {
        return value;
    }

    public String getSerializedName() {
      try {
        Class<BallisticBC> aClass = BallisticBC.class;
        Field field = aClass.getField(this.name());
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        return annotation.value();
      } catch (NoSuchFieldException e) {
        e.printStackTrace();
      }
      return "";
    }

    @Override
    public int getText() {
        return stringResource;
    }
}
