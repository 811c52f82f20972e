/*
 * Formats a Joda DateTime as text using a pattern string given per call, building a new formatter
 * on each call.
 */
package de.melledor.spo.hunting.shared.helpers;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeHelper {

  public static String formatDateTime(DateTime dateTime, String format) {
    DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
    return formatter.print(dateTime);
  }
}
