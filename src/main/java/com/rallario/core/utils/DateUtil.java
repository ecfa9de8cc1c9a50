package com.rallario.core.utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @Descrition 日期工具: zero-padded month and day lists for the birthday wheels.
 */
public class DateUtil {

    /**
     * "01" to "12".
     */
    public static ArrayList<String> getMouths() {
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(pad(i));
        }
        return months;
    }

    /**
     * "01" up to the last day of that month, e.g. (2016, 2) ends at "29", (2017, 2) at "28".
     */
    public static ArrayList<String> getdays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            days.add(pad(i));
        }
        return days;
    }

    private static String pad(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }
}
