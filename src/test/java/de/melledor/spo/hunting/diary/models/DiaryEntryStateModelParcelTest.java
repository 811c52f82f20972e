package de.melledor.spo.hunting.diary.models;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build runs the Parcelize compiler plugin (pom.xml, src/build/RelocateJar.java): its code survives a Parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's GlobalApplication is not in the build yet
public class DiaryEntryStateModelParcelTest {

  private static DiaryEntryStateModel roundTrip(DiaryEntryStateModel model) {
    Parcel parcel = Parcel.obtain();
    try {
      model.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      return DiaryEntryStateModel.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }

  @Test
  public void entryStateSurvivesParcel() {
    DiaryEntryStateModel fromGround = new DiaryEntryStateModel(42L, false, true, 7L);
    DiaryEntryStateModel own = new DiaryEntryStateModel(43L, true, false, null);
    assertEquals(fromGround, roundTrip(fromGround));
    assertEquals(own, roundTrip(own));
  }
}
