/*
 * Lets the user pick a date and, optionally, a time, then hands a single Joda DateTime to
 * OnDateTimeSet. showDatePicker opens the date picker seeded from dateTime. onDateSet stores the
 * chosen date and then either opens a 24-hour time picker, whose onTimeSet completes the value, or
 * reuses dateTime's hour and minute at once.
 */
package de.melledor.spo.hunting.shared.dialogs;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import org.joda.time.DateTime;

public class DateTimePickerDialog implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    public interface OnDateTimeSet{
        void onDateTimeSet(DateTime time);
    }

    public final OnDateTimeSet listener;
    public final Context context;
    public final DateTime dateTime;

    public int year;
    public int month;
    public int dayOfMonth;
    public int hourOfDay;

    public boolean showTime = true;

    public DateTimePickerDialog(Context context, DateTime initialValue, OnDateTimeSet listener) {
        this.context = context;
        this.dateTime = initialValue;
        this.listener = listener;
    }

    /**
     * Whatever int is passed, this constructor turns the time step off.
     */
    public DateTimePickerDialog(Context context, DateTime initialValue, OnDateTimeSet listener, int showTime) {
        this(context, initialValue, listener);
        this.showTime = false;
    }

    public final void showDatePicker(){
        // The platform picker counts months from 0 while Joda counts from 1, so March (3) opens as
        // 2.
        DatePickerDialog dialog = new DatePickerDialog(context, this, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        dialog.show();
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.year = year;
        // Converts back to 1-based: a picked month of 11 is stored as 12, December.
        this.month = month + 1;
        this.dayOfMonth = dayOfMonth;

        if(showTime) {
            new TimePickerDialog(context, this, dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), true).show();
        } else{
            this.hourOfDay = dateTime.getHourOfDay();
            int minute = dateTime.getMinuteOfHour();

            DateTime result = new DateTime(this.year, this.month, this.dayOfMonth, this.hourOfDay, minute);

            listener.onDateTimeSet(result);
        }
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        // Uses the date stored by onDateSet, so it depends on that callback having run first. The
        // DateTime is built in the default time zone.
        DateTime result = new DateTime(this.year, this.month, this.dayOfMonth, hourOfDay, minute);

        listener.onDateTimeSet(result);
    }
}
