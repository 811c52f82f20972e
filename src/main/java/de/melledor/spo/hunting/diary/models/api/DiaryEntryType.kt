/*
 * Lists the kinds of diary entry, each with its colour, background, icon and label resources, and
 * the code Gson uses for it. The companion packs a set of kinds into a Long bit mask and unpacks
 * it, one bit per constant by ordinal. Wire codes and bits are separate: Shooting is code "4" but
 * bit 8, and Other is code "3" but bit 32. Inserting or reordering constants shifts the bits and
 * breaks masks already stored.
 */
package de.melledor.spo.hunting.diary.models.api

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import at.melledor.ballistik_czso.shared.IStringResTextable
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.shared.binding.IColorable
import java.util.EnumSet

@Suppress("KDocMissingDocumentation")
enum class DiaryEntryType(@ColorRes val color: Int
                          , @DrawableRes val background: Int
                          , @DrawableRes val drawable: Int
                          , @StringRes private val stringResource: Int) : IStringResTextable, IColorable {
  @SerializedName("0")
  Kill(R.color.kill, R.drawable.bg_circle_solid_kill, R.drawable.ic_kill_white, R.string.create_journal_kill),

  @SerializedName("1")
  Shot(R.color.shot, R.drawable.bg_circle_solid_shot, R.drawable.ic_shot_white, R.string.muzzle_velocity_shot),

  @SerializedName("2")
  Sighting(R.color.sighting, R.drawable.bg_circle_solid_sighting, R.drawable.ic_sighting_white, R.string.sighting),

  @SerializedName("4")
  Shooting(R.color.shooting, R.drawable.bg_circle_solid_shooting, R.drawable.ic_shooting_white, R.string.shooting),

  @SerializedName("5")
  Fallen(R.color.fallen, R.drawable.bg_circle_solid_fallen, R.drawable.ic_fallen_white, R.string.sighting_found_dead),

  @SerializedName("3")
  Other(R.color.other, R.drawable.bg_circle_solid_other, R.drawable.ic_other_white, R.string.other);

  override fun getText(): Int = stringResource

  // Bit flag derived from the ordinal
  private val flagValue: Long
    get() {
      // Kill gives 1, Shot 2, Sighting 4, Shooting 8, Fallen 16 and Other 32.
      return 1L shl ordinal
    }

  companion object {
    fun toEnumSet(statusValue: Long): EnumSet<DiaryEntryType> {
      // Each constant whose bit is set is added; bits above 32 match nothing and are dropped, and
      // 0 gives an empty set.
      val set = EnumSet.noneOf(DiaryEntryType::class.java)
      values().forEach { e ->
        val flag = e.flagValue
        // The infix and binds tighter than ==, so this reads (flag and statusValue) == flag; for
        // 5, Kill (1) and Sighting (4) match.
        if (flag and statusValue == flag) {
          set.add(e)
        }
      }
      return set
    }

    fun toLong(flags: EnumSet<DiaryEntryType>): Long {
      // An empty set gives 0, and {Kill, Other} gives 1 or 32 = 33.
      var status: Long = 0
      flags.forEach { e ->
        status = status or e.flagValue
      }
      return status
    }
  }
}
