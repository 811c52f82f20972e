/*
 * Hides the soft keyboard by asking the input method manager to hide input for the window of the
 * activity's focused view; without a focused view it does nothing.
 */
package de.melledor.spo.hunting.shared.helpers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public class KeyboardHelper {

  public static void hideKeyboard(FragmentActivity activity) {
    InputMethodManager inputManager = (InputMethodManager) activity
        .getSystemService(Context.INPUT_METHOD_SERVICE);

    if (activity.getCurrentFocus() != null) {
      inputManager.hideSoftInputFromWindow(activity
          .getCurrentFocus().getWindowToken(), 0);
    }
  }
}
