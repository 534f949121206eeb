/*
 * A full-screen date picker that labels each day of the visible month with a count fetched from
 * the server and passes the confirmed date to a DefaultListener. The constructor binds views,
 * records today, scrolls to the current month, fills the header, wires calendar listeners and
 * applies colors. showForMode stores a mode and schedules loadMonth, and every month change calls
 * loadMonth again. loadMonth writes the visible range into startTime/endTime, then paints from
 * monthCache or calls fetchMonth. fetchMonth paints its response only if the user is still on the
 * requested month and otherwise just caches it.
 */
package com.renrevik.app.esports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import theme.skin.core.SkinManager;

import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class DialogCalendar extends Dialog {
    LinearLayout mLlContent;
    TextView mTvClear;
    TextView mTvOk;
    TextView mTvCancel;
    TextView mTvTopYear;
    TextView mTvTopMonth;
    TextView mTvYearMonth;
    CalendarView mCalendar;

    private DefaultListener listener;

    public DialogCalendar(Context context, DefaultListener dialogListener) {
        super(context, R.style.CustomPopupDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
        setContentView(R.layout.dialog_calendar); // set your content.
        // Binding must come before any use of mCalendar or the text views, which stay null until
        // then.
        ButterKnife.bind(this);
        this.listener = dialogListener;

        // Built in the same yyyy-MM-dd form as the day keys in applyMarks, so shouldMark can
        // compare the two strings.
        today = formatDate(mCalendar.getCurYear(), mCalendar.getCurMonth(), mCalendar.getCurDay());

        setupCalendar();

        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Chooses which days shouldMark blanks: 0 labels every day, 2 and 3 blank days whose
     * compareDates result is 1 or 3 respectively.
     */
    int mode;

    public void showForMode(int mode) {
        this.mode = mode;

        // The Handler uses the calling thread's looper, so loadMonth runs about 500 ms later,
        // after show() has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMonth();
            }
        }, 500);

        show();
    }

    public void setupCalendar() {
        mCalendar.scrollToCurrent();

        Calendar selectCalendar = mCalendar.getSelectedCalendar();

        updateHeader(selectCalendar);
        setupListeners();

        applyTheme();
    }

    public void applyTheme() {
        // Day-mode colors first, and night mode overrides all of them except the weekend color.
        int calendarWeekendTextColor = ContextCompat.getColor(getContext(), R.color.calendar_text_saturdayday_day);
        int calendarTextColor = ContextCompat.getColor(getContext(), R.color.calendarTextColor);
        int colorWhite = ContextCompat.getColor(getContext(), R.color.white);
        int textColorSecondary = ContextCompat.getColor(getContext(), R.color.textColorSecondary);
        int textColorPrimary = ContextCompat.getColor(getContext(), R.color.textColorPrimary);

        if (SkinManager.getInstance().isNightMode()) {
            calendarTextColor = ContextCompat.getColor(getContext(), R.color.calendarTextColor_night);
            textColorSecondary = ContextCompat.getColor(getContext(), R.color.textColorSecondary_night);
            textColorPrimary = ContextCompat.getColor(getContext(), R.color.textColorPrimary_night);
            colorWhite = ContextCompat.getColor(getContext(), R.color.white_night);
        }

        SkinManager.getInstance().applySkin(mLlContent);
        SkinManager.getInstance().applySkin(mTvYearMonth);
        SkinManager.getInstance().applySkin(mTvClear);
        SkinManager.getInstance().applySkin(mTvOk);

        SkinManager.getInstance().applySkin(mTvCancel);
        mCalendar.setWeeColor(textColorSecondary, textColorPrimary);

        mCalendar.setTextColor(calendarWeekendTextColor, calendarTextColor, colorWhite, calendarTextColor, colorWhite);
    }

    private void updateHeader(Calendar selectCalendar) {
        // With no selection the header falls back to today's date and a selectTime of 0.
        int year = mCalendar.getCurYear();
        int month = mCalendar.getCurMonth();
        int day = mCalendar.getCurDay();

        long selectTime = 0;
        if (selectCalendar != null) {
            year = selectCalendar.getYear();
            month = selectCalendar.getMonth();
            day = selectCalendar.getDay();
            selectTime = selectCalendar.getTimeInMillis();
        }

        mTvTopYear.setText(year + "年");
        mTvTopMonth.setText(CommonUtils.formatWeekDate(selectTime));

        mTvYearMonth.setText(year + "年" + month + "月");

    }

    private void setupListeners() {
        mCalendar.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // The top year changes only while the year picker is open, and otherwise it
                // follows the selected day via updateHeader.
                if (mCalendar.isYearSelectLayoutVisible()) {
                    mTvTopYear.setText(year + "年");
                }
            }
        });

        mCalendar.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Each month scroll refreshes the title and loads counts for the newly visible
                // days.
                mTvYearMonth.setText(year + "年" + month + "月");

                loadMonth();
            }
        });

        mCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                updateHeader(calendar);
            }
        });

    }

    private void loadMonth() {
        updateRange();

        // Cache key is the yyyy-MM-dd of the first day in the visible list, so each month is
        // fetched at most once while cached.
        if (monthCache.containsKey(formatTimestamp(startTime))) {
            applyMarks(monthCache.get(formatTimestamp(startTime)));
        } else {
            fetchMonth();
        }
    }

    String today;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The listener receives the selected day's time in milliseconds after the dialog
                // is dismissed.
                dismiss();
                listener.onDateChanged(mCalendar.getSelectedCalendar().getTimeInMillis());
                break;
            case R.id.iv_prev_month:
                mCalendar.scrollToPre();
                break;
            case R.id.iv_next_month:
                mCalendar.scrollToNext();
                break;
            case R.id.tv_clear:
                // Clearing also returns the view to the current month, which triggers a month
                // change and a reload.
                mCalendar.clearSingleSelect();
                mCalendar.scrollToCurrent();
                break;
        }
    }

    /**
     * Times in milliseconds of the first and last visible day, shared by loadMonth, fetchMonth and
     * onDataLoaded.
     */
    long startTime;
    long endTime;

    private void updateRange() {
        // 获取当前月份的全部日期
        List<Calendar> calendarList = mCalendar.getCurrentMonthCalendars();
        // An empty list leaves the previous month's range in place.
        if (calendarList == null || calendarList.size() == 0) {
            return;
        }

        startTime = calendarList.get(0).getTimeInMillis();
        endTime = calendarList.get(calendarList.size() - 1).getTimeInMillis();
    }

    //月份日历 缓存
    TreeMap<String, TreeMap<String, String>> monthCache = new TreeMap<>();

    private void fetchMonth() {
        updateRange();
        // Zero only while no visible range has ever been found.
        if (startTime == 0) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("startTime", "" + startTime);
        map.put("endTime", "" + endTime);
        // Captured before the request so the response can be matched to the month it was made for.
        final String requestKey = formatTimestamp(startTime);

        NetClient.Companion.getInstance().requestNoDialog(R.string.api_match_calendar_count, map, new BetterListener<TreeMap<String, String>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<TreeMap<String, String>>>() {
                }.getType();
            }

            @Override
            public void onData(TreeMap<String, String> data) {
                super.onData(data);
                // startTime is read at response time, so if the user scrolled away meanwhile the
                // data is cached for later instead of painted over the wrong month.
                if (requestKey.equals(formatTimestamp(startTime))) {
                    onDataLoaded(data);
                } else {
                    // Null is stored as an empty map so a return to that month hits the cache
                    // rather than refetching.
                    monthCache.put(requestKey, data == null ? new TreeMap<String, String>() : data);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void onDataLoaded(TreeMap<String, String> data) {
        // An empty result is cached but not painted, so the days keep whatever labels they already
        // had.
        if (data == null || data.size() == 0) {
            monthCache.put(formatTimestamp(startTime), new TreeMap<>());
            return;
        }

        applyMarks(data);

        monthCache.put(formatTimestamp(startTime), data);
    }

    private void applyMarks(TreeMap<String, String> mCalendarData) {
        List<Calendar> calendarList = mCalendar.getCurrentMonthCalendars();
        if (calendarList != null && calendarList.size() > 0) {
            for (Calendar c : calendarList) {
                // Only days whose yyyy-MM-dd key appears in the server map get a label, and the
                // others are left unchanged.
                String keyTime = CommonUtils.formatTime(c.getTimeInMillis(), "yyyy-MM-dd");
                if (mCalendarData.containsKey(keyTime)) {
                    if (shouldMark(keyTime)) {
                        // The lunar text slot shows the count, e.g. a value of "3" shows as "3场".
                        c.setLunar(mCalendarData.get(keyTime) + "场");
                    } else {
                        c.setLunar("0场");
                    }
                }
            }
        }
        // Redraws the calendar so the new labels appear.
        mCalendar.update();
    }

    private boolean shouldMark(String keyTime) {
        if (mode == 0) {
            return true;
        }
        // Only the compareDates results 1 (mode 2) and 3 (mode 3) change the outcome.
        int diff = CommonUtils.compareDates(today, keyTime);

        if (mode == 2) {
            if (diff == 1) {
                return false;
            }
        } else if (mode == 3) {
            if (diff == 3) {
                return false;
            }
        }
        // Any other mode or result keeps the count.
        return true;
    }

    private String formatTimestamp(long startTime) {
        String key = CommonUtils.formatTime(startTime, "yyyy-MM-dd");
        return key;
    }

    private String formatDate(int y, int m, int d) {
        return "" + y + "-" + padTwo(m) + "-" + padTwo(d);
    }

    private String padTwo(int m) {
        // Pads to two digits: 7 gives "07", 12 gives "12".
        return String.valueOf(m < 10 ? "0" + m : m);
    }
}
