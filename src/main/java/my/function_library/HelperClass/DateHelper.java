package my.function_library.HelperClass;

import java.util.Calendar;
import java.util.Date;

/**
 * Every method returns null for null input. The Calendar methods change and return the same
 * instance. The Date methods work on a new Calendar in the default time zone and return a new
 * Date.
 */
public class DateHelper {
    private static DateHelper mDateHelper = null;

    private DateHelper() {
    }

    /**
     * Singlton Pattern
     */
    public static DateHelper getSington() {
        if (mDateHelper == null) {
            mDateHelper = new DateHelper();
        }
        return mDateHelper;
    }

    /**
     * 设定当前为星期的第一天
     *
     * @param calendar
     * @return Calendar
     */
    public Calendar setWeekFirst(Calendar calendar) {
        if (calendar == null) {
            calendar = null;
        } else {
            // Goes back to the Monday that starts the date's Monday-to-Sunday week, whatever the
            // first day of week. For example, Sunday the 7th becomes Monday the 1st.
            calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        }
        return calendar;
    }

    /**
     * 设定当前为星期的最后一天
     *
     * @param calendar
     * @return Calendar
     */
    public Calendar setWeekLast(Calendar calendar) {
        if (calendar == null) {
            calendar = null;
        } else {
            // Advances to the Sunday that ends the date's Monday-to-Sunday week, whatever the first
            // day of week. For example, Wednesday the 3rd becomes Sunday the 7th.
            calendar.add(Calendar.DAY_OF_MONTH, (8 - calendar.get(Calendar.DAY_OF_WEEK)) % 7);
        }
        return calendar;
    }

    /**
     * 设定当前为该月的第一天
     *
     * @param calendar
     * @return Calendar
     */
    public Calendar setMonthFirst(Calendar calendar) {
        if (calendar == null) {
            calendar = null;
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar;
    }

    /**
     * 设定当前为该月的最后一天
     *
     * @param calendar
     * @return Calendar
     */
    public Calendar setMonthLast(Calendar calendar) {
        if (calendar == null) {
            calendar = null;
        } else {
            // getActualMaximum follows the month and leap years, for example 30 for April and 29
            // for February in a leap year.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return calendar;
    }

    /**
     * 增加年份
     *
     * @param date
     * @param year
     * @return Date
     */
    public Date addYear(Date date, int year) {
        Calendar later = null;
        if (date == null) {
            date = null;
        } else {
            later = Calendar.getInstance();
            later.setTime(date);
            // Calendar.add clamps the day when it doesn't exist, so adding 1 year to February 29
            // gives February 28.
            later.add(Calendar.YEAR, year);
            date = later.getTime();
        }
        return date;
    }

    /**
     * 添加月份
     *
     * @param date
     * @param month
     * @return Date
     */
    public Date addMonth(Date date, int month) {
        Calendar later = null;
        if (date == null) {
            date = null;
        } else {
            later = Calendar.getInstance();
            later.setTime(date);
            // Adding 1 month to January 31 gives the last day of February.
            later.add(Calendar.MONTH, month);
            date = later.getTime();
        }
        return date;
    }

    /**
     * 添加天数
     *
     * @param date
     * @param day
     * @return Date
     */
    public Date addDay(Date date, int day) {
        Calendar later = null;
        if (date == null) {
            date = null;
        } else {
            later = Calendar.getInstance();
            later.setTime(date);
            // Overflow carries into month and year, so 30 days from the 15th of a 31-day month
            // lands on the 14th of the next month.
            later.add(Calendar.DAY_OF_MONTH, day);
            date = later.getTime();
        }
        return date;
    }

    /**
     * 添加小时
     *
     * @param date
     * @param hour
     * @return Date
     */
    public Date addHour(Date date, int hour) {
        Calendar later = null;
        if (date == null) {
            date = null;
        } else {
            later = Calendar.getInstance();
            later.setTime(date);
            // HOUR is the 12-hour field, but add still moves by whole hours, so 11:00 plus 2 gives
            // 13:00.
            later.add(Calendar.HOUR, hour);
            date = later.getTime();
        }
        return date;
    }

    /**
     * 添加分钟
     *
     * @param date
     * @param minute
     * @return Date
     */
    public Date addMinute(Date date, int minute) {
        Calendar later = null;
        if (date == null) {
            date = null;
        } else {
            later = Calendar.getInstance();
            later.setTime(date);
            later.add(Calendar.MINUTE, minute);
            date = later.getTime();
        }
        return date;
    }

    /**
     * 添加秒钟
     *
     * @param date
     * @param second
     * @return Date
     */
    public Date addSecond(Date date, int second) {
        Calendar later = null;
        if (date == null) {
            date = null;
        } else {
            later = Calendar.getInstance();
            later.setTime(date);
            later.add(Calendar.SECOND, second);
            date = later.getTime();
        }
        return date;
    }
}
