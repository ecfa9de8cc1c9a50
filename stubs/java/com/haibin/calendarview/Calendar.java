/*
 * Stand-in for the CalendarView library (com.haibin.calendarview), which no registry serves.
 * Here a Calendar is one date (year, month 1-12, day) that a CalendarView marks.
 */
package com.haibin.calendarview;

/**
 * A calendar date: year, month (1-12) and day of month. Two Calendars with the same date are equal.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
