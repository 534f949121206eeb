package com.renrevik.app.esports.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrevik.app.esports.base.BaseApplication;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    private static DisplayMetrics displayMetrics;

    public static int getViewHeight(View view) {
        if (view != null) {
            return view.getHeight();
        }
        if (displayMetrics == null) {
            displayMetrics = BaseApplication.getInstance().getResources().getDisplayMetrics();
        }
        int height = displayMetrics.heightPixels;
        return height;
    }

    public static int getScreenHeight() {
        return getViewHeight(null);
    }

    public static int getScreenWidth() {
        if (displayMetrics == null) {
            displayMetrics = BaseApplication.getInstance().getResources().getDisplayMetrics();
        }
        int width = displayMetrics.widthPixels;
        return width;
    }

    /**
     * 验证输入的手机号码是否合法
     */
    public static boolean isMobileNumber(String mobiles) {
        Pattern p = Pattern.compile("^(1[0-9])\\d{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isIdCard(String idCard) {
        String reg = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        if (!idCard.matches(reg)) {
            System.out.println("Format Error!");
            return false;
        } else {
            return true;
        }
    }

    public static String getVersionName() {
        PackageManager manager = BaseApplication.getInstance().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            return info.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "未获取版本信息";
        }

    }

    public static String getVersionCode() {
        PackageManager manager = BaseApplication.getInstance().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            return info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
    }

    public static int dipToPx(float dipValue) {
        float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int dp2px(float dipValue) {
        return dipToPx(dipValue);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager systemService = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        InputMethodManager systemService = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        systemService.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static String formatDateRelative(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日 HH:mm");
        String today = sdf.format(new Date());
        String tomorrow = sdf.format(new Date(System.currentTimeMillis() + 86400000));
        String current = sdf.format(new Date(millis));
        if (TextUtils.equals(today, current)) {
            return "今天" + sdf1.format(new Date(millis));
        } else if (TextUtils.equals(tomorrow, current)) {
            return "明天" + sdf1.format(new Date(millis));
        }
        return sdf2.format(new Date(millis));
    }

    public static String formatDateRelativeShort(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        String today = sdf.format(new Date());
        String tomorrow = sdf.format(new Date(System.currentTimeMillis() + 86400000));
        String current = sdf.format(new Date(millis));
        if (TextUtils.equals(today, current)) {
            return "今天" + sdf1.format(new Date(millis));
        } else if (TextUtils.equals(tomorrow, current)) {
            return "明天" + sdf1.format(new Date(millis));
        }
        return sdf2.format(new Date(millis));
    }

    public static String formatDateRange(long startMillis, long endMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
        String start = sdf2.format(new Date(startMillis));
        String end = sdf2.format(new Date(endMillis));
        if (sdf.format(new Date(startMillis)).equals(sdf.format(new Date(endMillis)))) {
            return start;
        }
        String year1 = new SimpleDateFormat("yyyy").format(new Date(startMillis));
        String year2 = new SimpleDateFormat("yyyy").format(new Date(endMillis));

        if (year1.equals(year2)) {
            return start + " - " + end;
        } else {
            String s = sdf.format(new Date(startMillis));
            String f = sdf.format(new Date(endMillis));
            return s + " - " + f;
        }
    }

    public static String formatDateRangeCompact(long startMillis, long endMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.M.d");
        String start = sdf2.format(new Date(startMillis));
        String end = sdf2.format(new Date(endMillis));
        if (start.equals(end)) {
            return start;
        }
        String year1 = new SimpleDateFormat("yyyy").format(new Date(startMillis));
        String year2 = new SimpleDateFormat("yyyy").format(new Date(endMillis));

        if (year1.equals(year2)) {
            return start + " - " + end;
        } else {
            String s = sdf.format(new Date(startMillis));
            String f = sdf.format(new Date(endMillis));
            return s + " - " + f;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ellipsize the text if it is longer than subSLength
     */
    public static String ellipsizeText(String str, int subSLength) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // 原始字符长度
        int len = str.length();
        // 将目标字符串放到StringBuilder
        StringBuilder newStr = new StringBuilder();
        int counter = 0;
        char singleItem;
        for (int i = 0; i < len; i++) {
            singleItem = str.charAt(i);
            if (counter < subSLength) {
                newStr.append(singleItem);
            }
            if (isNarrowChar(singleItem)) {
                counter += 1;
            } else if (Character.isLetter(singleItem)) {
                counter += 2;
            } else {
                counter += 1;
            }
        }

        if (counter <= subSLength) {
            return str;
        }
        newStr.append(("..."));
        return newStr.toString();
    }

    public static boolean isNarrowChar(char ch) {
        return (ch <= '\u0009' || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'));
    }

    /***
     * 获取人性化时间
     */
    public static String formatDuration(int second) {
        int h = 0;
        int d = 0;
        int s = 0;
        int temp = second % 3600;
        if (second >= 3600) {
            h = second / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            d = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
        }
        if (h == 0) {
            return padTwoDigits(d) + ":" + padTwoDigits(s);
        } else {
            return padTwoDigits(h) + ":" + padTwoDigits(d) + ":" + padTwoDigits(s);
        }
    }

    public static String formatDurationChinese(int second) {
        int h = 0;
        int d = 0;
        int s = 0;
        int temp = second % 3600;
        if (second >= 3600) {
            h = second / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            d = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
        }
        if (h == 0) {
            return padTwoDigits(d) + "分" + padTwoDigits(s) + "秒";
        } else {
            return padTwoDigits(h) + "时" + padTwoDigits(d) + "分" + padTwoDigits(s) + "秒";
        }
    }

    public static String formatSeconds(int second) {
        if (second < 60) {
            return second + "秒";
        } else {
            return second / 60 + "分钟";
        }
    }

    public static String padTwoDigits(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return "" + time;
        }
    }

    public static String appendImageTag(String coverUrl, String tag) {
        if (coverUrl != null && coverUrl.contains("aliyuncs") && coverUrl.contains("imgmingtian")) {
            return coverUrl + tag;
        }
        return coverUrl;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null) return true;
        return activity.isDestroyed() || activity.isFinishing();
    }

    public static void setButtonEnabledIfAllFilled(Button button, String name, String code) {
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    public static void setButtonEnabledIfFilled(Button button, String name) {
        if(!TextUtils.isEmpty(name)) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    private static void setTabStyle(TabLayout.Tab tab, boolean isSelect) {
        try {
            Field fieldView = tab.getClass().getDeclaredField("view");
            fieldView.setAccessible(true);
            View view = (View) fieldView.get(tab);
            // 取出TabView里面的TextView控件
            Field fieldTxt = view.getClass().getDeclaredField("textView");
            fieldTxt.setAccessible(true);
            TextView tabSelect = (TextView) fieldTxt.get(view);
            if (isSelect) {
                tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabSelect.setTextSize(20);
            } else {
                tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabSelect.setTextSize(16);
                tabSelect.setText(tab.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void bindTabLayout(TabLayout myTabLayout, View mViewSelect) {
        myTabLayout.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.adjustTabWidths(myTabLayout, mViewSelect);
                myTabLayout.setVisibility(View.VISIBLE);
            }
        });

        myTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    public static void adjustTabWidths(TabLayout tabs, View mViewSelect) {
        LinearLayout mTabStrip = (LinearLayout) tabs.getChildAt(0);
        int widthpadding = CommonUtils.dipToPx(1);//根据这个控制tab之间的间距
        int dp10 = CommonUtils.dipToPx(10);
        //先更改一遍数据，加载需要计算宽度的内容
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            TextView mTextView = null;

            // Get the TextView within the TabView
            try {
                Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                mTextViewField.setAccessible(true);

                mTextView = (TextView) mTextViewField.get(tabView);

                if (i == tabs.getSelectedTabPosition()) {
                    mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tabView.setPadding(0, 0, 0, 0);

            int width = mTextView.getWidth();
            if (width == 0) {
                mTextView.measure(0, 0);
                width = mTextView.getMeasuredWidth();
            }

            // Set the width of the TabView
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.width = width+widthpadding;

            tabView.setLayoutParams(params);
        }


        final int margin =dp10;
        if (mViewSelect != null)
            mViewSelect.setVisibility(View.VISIBLE);

        int rightMargin = CommonUtils.dipToPx(27);//最后一个tab的右间距


        //再一次重新设定值，以便更新内容
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            //最后了，设置布局的间隔
            params.leftMargin = margin;
            if (i == (mTabStrip.getChildCount() - 1)) {
                params.rightMargin = margin + rightMargin;
            } else {
                params.rightMargin = margin;
            }
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || "".equals(string);
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public static void dialPhone(String phoneNum, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static boolean copyToClipboard(String copyStr) {
        try {
            ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
            ToastUtil.show("已经复制成功", Toast.LENGTH_SHORT);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public static boolean copyToClipboardWithAlert(String copyStr,String alertStr) {
        try {
            ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            cm.setPrimaryClip(mClipData);
            ToastUtil.show(alertStr, Toast.LENGTH_SHORT);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int[] calcPopupPosition(View anchorView, View contentView) {
        int windowPos[] = new int[2];
        int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = CommonUtils.getScreenHeight();
        final int screenWidth = CommonUtils.getScreenWidth();
        contentView.measure(0, 0);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;

        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    public static boolean needShowUp(View anchorView, View contentView) {
        int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = CommonUtils.getScreenHeight();
        boolean isNeedShowUp = false;
        contentView.measure(0, 0);
        final int windowHeight = contentView.getMeasuredHeight();
        isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        return isNeedShowUp;
    }

    static {
        String[] constellations = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座",
                "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    }


    public static String getWebUrlWithParams(String webUrl) {
        if (webUrl.equals("https://oss.example/h5/exchange.html")) {
            webUrl = webUrl + "?Token=" + BaseApplication.getToken();
        } else if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            webUrl = webUrl + (webUrl.contains("?") ? "&" : "?") + "skin=black";
        }
        return webUrl;
    }

    public static String buildUrl(String webUrl) {
        return getWebUrlWithParams(webUrl);
    }

    public static String formatWeekDate(long time) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("M月d日");
        String formatTime = sdf2.format(new Date(time));
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));
        int week = cd.get(Calendar.DAY_OF_WEEK);
        String weekString;
        switch (week) {
            case 1:
                weekString = "星期日";
                break;
            case 2:
                weekString = "星期一";
                break;
            case 3:
                weekString = "星期二";
                break;
            case 4:
                weekString = "星期三";
                break;
            case 5:
                weekString = "星期四";
                break;
            case 6:
                weekString = "星期五";
                break;
            default:
                weekString = "星期六";
                break;
        }
        return formatTime + "   " + weekString;
    }


    public static String formatTime(long millis, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String current = sdf.format(new Date(millis));
        return current;
    }

    /**
     * A past time such as a comment's: "今天HH:mm" for today, otherwise "MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return formatDateRelativeShort(millis);
    }

    public static String formatDateSpan(long startMillis, long endMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String current1 = sdf.format(new Date(startMillis));
        String current2 = sdf.format(new Date(endMillis));
        return current1 + "-" + current2;
    }

    public static int compareDates(String startTime, String endTime) {
        int var = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = dateFormat.parse(startTime);
            Date date2 = dateFormat.parse(endTime);
            //1---第一个参数大
            //2---一样大
            //3---第二个参数大
            if (date2.getTime() < date1.getTime()) {
                var = 1;
            } else if (date2.getTime() == date1.getTime()) {
                var = 2;
            } else if (date2.getTime() > date1.getTime()) {
                var = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return var;
    }
}
