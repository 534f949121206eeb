// Stand-in for haibin CalendarView (not served by any registry): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month view: a bar of week days (Sunday first) over a 6-week grid of the shown month. Each day
 * shows its number and lunar text, and a mark if it has a scheme. Today is selected at start; a
 * tap selects a day, a horizontal swipe or scrollToPre/scrollToNext changes the month (selecting
 * its first day, or today in the current month), and the listeners hear of each change.
 */
public class CalendarView extends View {
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * The year range is fixed in this stub, while the library takes its minimum and maximum years
     * from layout attributes or setRange and uses 1971 and 2055 only as defaults.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private final Map<String, Calendar> days = new HashMap<>();
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private final int curYear, curMonth, curDay;
    private int shownYear, shownMonth;
    private Calendar selected;
    private float downX, downY;

    private int weekBackground = 0xFFFFFFFF;
    private int weekTextColor = 0xFF333333;
    private int currentDayTextColor = 0xFFFF4444;
    private int curMonthTextColor = 0xFF333333;
    private int otherMonthTextColor = 0xFFE1E1E1;
    private int curMonthLunarTextColor = 0xFF999999;
    private int otherMonthLunarTextColor = 0xFFE1E1E1;
    private final int selectedColor = 0xFF046CEA;
    private final int selectedTextColor = 0xFFFFFFFF;

    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    /** This view has no year picker, so it is never showing. */
    public boolean isYearSelectLayoutVisible() {
        // This is a fixed value in this stub; the library reports whether its year picker is
        // actually open.
        return false;
    }

    public void setWeeColor(int weekBackground, int weekTextColor) {
        this.weekBackground = weekBackground;
        this.weekTextColor = weekTextColor;
        invalidate();
    }

    public void setTextColor(int currentDayTextColor, int curMonthTextColor, int otherMonthTextColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        this.currentDayTextColor = currentDayTextColor;
        this.curMonthTextColor = curMonthTextColor;
        this.otherMonthTextColor = otherMonthTextColor;
        this.curMonthLunarTextColor = curMonthLunarTextColor;
        this.otherMonthLunarTextColor = otherMonthLunarTextColor;
        invalidate();
    }

    /** Marks days: the map is keyed by Calendar.toString() (yyyyMMdd) and gives each day's scheme and colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? Collections.<String, Calendar>emptyMap() : schemeDates;
        invalidate();
    }

    /** Redraws, showing changes made to the days (lunar text, schemes). */
    public void update() {
        invalidate();
    }

    /** The days of the shown month, first to last; the same objects are drawn, so changes to them show after update(). */
    public List<Calendar> getCurrentMonthCalendars() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int count = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        List<Calendar> list = new ArrayList<>(count);
        for (int d = 1; d <= count; d++) list.add(day(shownYear, shownMonth, d));
        return list;
    }

    /**
     * The month changes at once, with no paging animation, whereas the library pages its month
     * view and can scroll smoothly.
     */
    public void scrollToNext() {
        if (shownYear == MAX_YEAR && shownMonth == 12) return;
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1, true);
    }

    public void scrollToPre() {
        if (shownYear == MIN_YEAR && shownMonth == 1) return;
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1, true);
    }

    /** Shows the current month and selects today. */
    public void scrollToCurrent() {
        if (shownYear != curYear || shownMonth != curMonth) showMonth(curYear, curMonth, false);
        selected = day(curYear, curMonth, curDay);
        invalidate();
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(selected, false);
    }

    public void clearSingleSelect() {
        selected = null;
        invalidate();
    }

    private void showMonth(int year, int month, boolean selectInMonth) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (year != oldYear && yearChangeListener != null) yearChangeListener.onYearChange(year);
        if (selectInMonth) {
            selected = year == curYear && month == curMonth ? day(curYear, curMonth, curDay) : day(year, month, 1);
            if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    private void select(Calendar c) {
        if (c.getYear() < MIN_YEAR || c.getYear() > MAX_YEAR) {
            if (calendarSelectListener != null) calendarSelectListener.onCalendarOutOfRange(c);
            return;
        }
        selected = c;
        if (c.getYear() != shownYear || c.getMonth() != shownMonth) showMonth(c.getYear(), c.getMonth(), false);
        invalidate();
        if (calendarSelectListener != null) calendarSelectListener.onCalendarSelect(c, true);
    }

    /** The one Calendar object for a day, made (with its lunar text) the first time it is needed. */
    private Calendar day(int year, int month, int dayOfMonth) {
        String key = year * 10000 + month * 100 + dayOfMonth + "";
        Calendar c = days.get(key);
        if (c == null) {
            c = new Calendar();
            c.setYear(year);
            c.setMonth(month);
            c.setDay(dayOfMonth);
            c.setLunar(lunarText(year, month, dayOfMonth));
            days.put(key, c);
        }
        return c;
    }

    /**
     * Before Android 7.0 (API 24) this stub gives empty lunar text, and on newer versions it gives
     * only lunar day and month names; the library computes its own lunar text, which also includes
     * solar terms and festivals.
     */
    private static String lunarText(int year, int month, int dayOfMonth) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return "";
        java.util.Calendar g = java.util.Calendar.getInstance();
        g.clear();
        g.set(year, month - 1, dayOfMonth, 12, 0);
        android.icu.util.ChineseCalendar cc = new android.icu.util.ChineseCalendar();
        cc.setTimeInMillis(g.getTimeInMillis());
        int d = cc.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            boolean leap = cc.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
            return (leap ? "闰" : "") + LUNAR_MONTHS[cc.get(android.icu.util.ChineseCalendar.MONTH)];
        }
        if (d <= 10) return "初" + NUMBERS[d - 1];
        if (d < 20) return "十" + NUMBERS[d - 11];
        if (d == 20) return "二十";
        if (d < 30) return "廿" + NUMBERS[d - 21];
        return "三十";
    }

    /** The 42 days of the grid: from the Sunday on or before the 1st of the shown month. */
    private List<Calendar> gridDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> list = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            list.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private float weekBarHeight() {
        return 40 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (320 * density), widthMeasureSpec);
        int height = resolveSize((int) (weekBarHeight() + 6 * 56 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = getWidth() / 7f, bar = weekBarHeight(), ch = (getHeight() - bar) / 6f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(weekBackground);
        canvas.drawRect(0, 0, getWidth(), bar, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * density);
        paint.setColor(weekTextColor);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cw * (i + 0.5f), bar / 2 + 5 * density, paint);

        List<Calendar> grid = gridDays();
        for (int i = 0; i < grid.size(); i++) {
            Calendar c = grid.get(i);
            float cx = cw * (i % 7 + 0.5f), top = bar + ch * (i / 7), cy = top + ch / 2;
            boolean inMonth = c.getYear() == shownYear && c.getMonth() == shownMonth;
            boolean today = c.getYear() == curYear && c.getMonth() == curMonth && c.getDay() == curDay;
            boolean isSelected = c.equals(selected);
            if (isSelected) {
                paint.setColor(selectedColor);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) / 2 - 2 * density, paint);
            }
            paint.setTextSize(15 * density);
            paint.setColor(isSelected ? selectedTextColor : today ? currentDayTextColor : inMonth ? curMonthTextColor : otherMonthTextColor);
            canvas.drawText(String.valueOf(c.getDay()), cx, cy, paint);
            String lunar = c.getLunar();
            if (lunar != null && lunar.length() > 0) {
                paint.setTextSize(10 * density);
                paint.setColor(isSelected ? selectedTextColor : inMonth ? curMonthLunarTextColor : otherMonthLunarTextColor);
                canvas.drawText(lunar, cx, cy + 14 * density, paint);
            }
            Calendar mark = schemes.get(c.toString());
            String scheme = mark != null ? mark.getScheme() : c.getScheme();
            if (scheme != null && scheme.length() > 0) {
                float r = 8 * density, mx = cx + Math.min(cw, ch) / 2 - r, my = top + r + 2 * density;
                paint.setColor(mark != null ? mark.getSchemeColor() : c.getSchemeColor());
                canvas.drawCircle(mx, my, r, paint);
                paint.setColor(0xFFFFFFFF);
                paint.setTextSize(9 * density);
                canvas.drawText(scheme, mx, my + 3 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) scrollToNext();
                    else scrollToPre();
                } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop && ev.getY() > weekBarHeight()) {
                    int col = Math.min(6, (int) (ev.getX() / (getWidth() / 7f)));
                    int row = Math.min(5, (int) ((ev.getY() - weekBarHeight()) / ((getHeight() - weekBarHeight()) / 6f)));
                    select(gridDays().get(row * 7 + col));
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
