/*
 * Converts time strings between the app's stored forms and display forms, and counts days from a
 * yyyyMMdd date up to now. Parse failures are caught and printed, so callers get null, "" or 0
 * instead of an exception.
 */
package com.garmeto.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("NewApi")
public class DateUtils {

    /**
     * These two formatters are shared static instances, and SimpleDateFormat keeps state while it
     * parses, so they need to be used from one thread at a time.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	public static String formatMillis(long milliseconds) {
		return new SimpleDateFormat("MM-dd HH:mm").format(new Date(milliseconds));
	}
	
	public static String getAmPm(String timeStr) {
		String timeResult = null;
		Calendar calendar = Calendar.getInstance();
		
        try {
			calendar.setTime(timeFormat.parse(timeStr));
			// HOUR is the 12-hour field; the method returns just "AM" or "PM", so "13:20:00" gives
			// PM and "00:30:00" gives AM.
			int hour = calendar.get(Calendar.HOUR);
	        int amPm = calendar.get(Calendar.AM_PM); 
	        
	        StringBuffer sb = new StringBuffer().append(hour).append(" ");
	        timeResult = amPm == Calendar.PM ? "PM" :"AM"; 
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		return timeResult;
	}
	
	public static String formatDateTime(String timeStr) {
        if (timeStr == null) return "";
        if (timeStr.isEmpty()) return "";

        try {
                   // Re-renders yyyy-MM-dd HH:mm:ss as MM-dd HH:mm; unparseable input, like null
                   // or empty, gives "".
                   return formatMillis(dateTimeFormat.parse(timeStr).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return "";
    }
	
	public static String formatMonthDay(String timeStr) {
		String timeResult = null;
		
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			Date date = sdf.parse(timeStr);
			sdf = new SimpleDateFormat("MM/dd");
			timeResult = sdf.format(date);		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return timeResult;
	}
	
	public static int daysSince(String timeStr) {
		int dayCount = 0;
		
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			Date date = sdf.parse(timeStr);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			long start = cal.getTimeInMillis();
			cal.setTime(new Date());
			long finish = cal.getTimeInMillis();
			// Integer division counts whole days and the added one counts the start day: today
			// gives 1 and yesterday 2. Tomorrow also gives 1, because a negative gap of less than
			// a day truncates to zero.
			long dayCountLong = (finish - start) / (24 * 60 * 60 * 1000);		
			dayCount = Integer.parseInt(String.valueOf(dayCountLong)) + 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return dayCount;
	}
}
