/*
 * Animal sex values, each bound to a string resource for display. Gson reads and writes them as
 * the strings "0" and "1", set through SerializedName, instead of the constant names.
 */
package de.melledor.spo.hunting.diary.models;

import androidx.annotation.StringRes;

import at.melledor.ballistik_czso.shared.IStringResTextable;

import com.google.gson.annotations.SerializedName;
import de.melledor.spo.hunting.R;

public enum AnimalSex implements IStringResTextable
{
    @SerializedName("0")
    Male(R.string.animal_sex_male),

    @SerializedName("1")
    Female(R.string.animal_sex_female);

    @StringRes
    private final int stringRes;

    AnimalSex(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    @Override
    public int getText() {
        return this.stringRes;
    }
}
