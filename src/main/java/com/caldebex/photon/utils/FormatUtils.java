/*
 * Formats values for display: token amounts, money with two decimals, durations and countdowns,
 * sale and priority-purchase labels, and comma-separated fractions turned into a base-60 decimal.
 * The methods keep no state, and the countdown ones share the millisecond constants below.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FormatUtils {
    static long SEC = 1000;
    static long MIN = 1000 * 60;
    static long HOUR = MIN * 60;
    public static long DAY = HOUR * 24;

    public static String formatPIXT(Context context, String pixtStr) {
        StringBuilder builder = new StringBuilder();
        formatPIXT(pixtStr, builder);
        builder.append(" ").append(context.getString(R.string.pixbe_pixt_unit));
        return builder.toString();
    }

    public static String formatNoPIXT(String pixtStr) {
        StringBuilder builder = new StringBuilder();
        formatPIXT(pixtStr, builder);
        return builder.toString();
    }

    private static void formatPIXT(String pixtStr, StringBuilder builder) {
        if (!TextUtils.isEmpty(pixtStr)) {
            // Only the first space-separated token is parsed, so "12.34567 X" becomes "12.346"
            // before the unit string is appended.
            String[] pixtStrs = pixtStr.split(" ");
            String pixtCountStr = pixtStrs[0];
            builder.append(formatPIXT(Double.valueOf(pixtCountStr)));
        } else {
            builder.append("0");
        }
    }

    public static <T> String formatPIXT(T pixt) {
        // Keeps up to three decimals and drops trailing zeros; HALF_DOWN rounds exact ties toward
        // zero, so 0.0625 gives "0.062". The argument must be a Number, or format throws
        // IllegalArgumentException.
        DecimalFormat format = new DecimalFormat("##.###");
        format.setRoundingMode(RoundingMode.HALF_DOWN);
        return format.format(pixt);
    }

    public static <T> String formatMoney(T money) {
        return formatMoney(money, false);
    }

    public static <T> String formatMoney(T money, boolean roundUp) {
        // Always shows two decimals. The default rounding is HALF_EVEN; roundUp switches to UP,
        // away from zero, so 1.231 gives "1.23" or "1.24".
        DecimalFormat format = new DecimalFormat("0.00");
        if (roundUp) {
            // 向上取整
            format.setRoundingMode(RoundingMode.UP);
        }
        return format.format(money);
    }

    /**
     * 最多保留2个小数，小数位为0时，不显示小数位
     */
    public static <T> String formatMax2Digits(T number) {
        // Grouping is off, so 1234.567 gives "1234.57"; 3.0 gives "3" and 3.10 gives "3.1".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(0);
        nf.setGroupingUsed(false);
        return nf.format(number);
    }

    public static String formatTime(long timeInMillis){
        // Minutes are not wrapped at an hour: 3,725,000 ms gives 62 minutes and 5 seconds, shown
        // as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeInMillis),
                TimeUnit.MILLISECONDS.toSeconds(timeInMillis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMillis))
        );
    }

    /**
     * 格式化为 MM月dd日 HH:mm 发售
     */
    public static String formatDigitalListTimeDistance(long nowTime, long targetTime) {
        //没开始售卖,内容一直显示即将发售
        if(targetTime <= 0){
            return "即将发售";
        }

        // nowTime is not read here; the label depends only on targetTime, formatted in the default
        // time zone.
        return TimeUtils.millis2String(targetTime, new SimpleDateFormat("MM月dd日 HH:mm"))
                + " " + "发售";
    }

    /**
     * 格式化是距离倒计时：即将发售、时分秒...
     * 天换成日 格式：
     * 【超过1天】5月16日 22:00 发售
     * 【不超过1天】剩余x小时，x分钟，xx秒
     */
    public static String formatDigitalDetailTimeDistance(long nowTime, long targetTime) {
        //没开始售卖,内容一直显示即将发售
        if(targetTime <= 0){
            return "即将发售";
        }

        long distanceTime = targetTime - nowTime;//倒计时时长
        StringBuilder sb = new StringBuilder();
        // More than a day away shows the sale date, and exactly one day or less counts down. For
        // example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds. 45,000 ms shows only
        // seconds, because minutes print only when minutes or hours are nonzero.
        if (distanceTime > DAY){
            sb.append(TimeUtils.millis2String(targetTime, new SimpleDateFormat("MM月dd日 HH:mm")));
            sb.append(" ").append("发售");
        }else{
            long hour = distanceTime / HOUR;
            sb.append("剩余");
            if (hour > 0){
                sb.append(hour);
                sb.append("小时");

            }

            long min = (distanceTime % HOUR) / MIN;
            if(min > 0 || hour > 0){
                sb.append(min);
                sb.append("分钟");
            }
            sb.append(((distanceTime % MIN) / 1000));
            sb.append("秒");
        }
        return sb.toString();
    }

    /**
     * 格式化为订单倒计时格式
     */
    public static String formatOrderTimeDistance(long nowTime, long targetTime) {
        long distanceTime = targetTime - nowTime;//倒计时时长
        StringBuilder sb = new StringBuilder();

        // Hours are dropped, keeping minutes within the hour and seconds, so 3,725,000 ms and
        // 125,000 ms both give "02:05".
        sb.append(String.format("%02d", (distanceTime % HOUR) / MIN));
        sb.append(":");
        sb.append(String.format("%02d", ((distanceTime % MIN) / 1000)));

        LogUtils.d("format->" + sb.toString());
        return sb.toString();
    }

    /**
     * 将 "a/b,c/d,e/f" 形式的分数串按 60 进制逐级换算为十进制数
     */
    public static String score2dimensionality(String qrCodeId) {
        DecimalFormat format = new DecimalFormat("#.000000");
        if (qrCodeId == null) {
            return "";
        }
        // Each comma part is numerator/denominator, and the i-th part is divided by 60^i. So
        // "39/1,54/1,3000/100" gives 39 + 0.9 + 0.008333 = "39.908333"; a part without "/" throws.
        String[] array = qrCodeId.split(",");

        double value = 0;
        for (int i = 0; i < array.length; i += 1) {
            String[] fraction = array[i].split("/");
            value += (Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1])) /Math.pow(60, i);
        }
        return format.format(value);
    }

    public static long formatToSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public static String parseTimeToSeconds(Object timeObj) {
        try {
            DecimalFormat format = new DecimalFormat("#0.0");
            // timeObj must be a boxed Long; an Integer, null or other type throws and yields an
            // empty string. 1250 gives 1.25 s, which HALF_EVEN formats as "1.2".
            return format.format(formatTimeToSeconds((long) timeObj));
        } catch (ClassFormatError | Exception e) {
            return "";
        }
    }

    /**
     * 将时间转成精确到小数点的秒
     * @param timeObj 毫秒
     */
    public static float formatTimeToSeconds(long timeObj) {
        return timeObj / 1000f;
    }

    public static int getMonthResId(int month) {
        int we;
        // Months run from 1 to 12; any other value indexes outside the array and is rethrown as
        // IllegalArgumentException.
        int month_value = month - 1;
        try {
            we = new int[]{R.string.month_january, R.string.month_february, R.string.month_march, R.string.month_april,
                    R.string.month_may, R.string.month_june, R.string.month_july, R.string.month_august,
                    R.string.month_september, R.string.month_october, R.string.month_november, R.string.month_december}[month_value];
            return we;
        } catch (Exception e) {
            throw new IllegalArgumentException("month is illegal argument");
        }
    }

    public static String formatPreBuy(DigitalBean digitalBean) {
        long time = 0L;
        try {
            // An unparsable sale start leaves time at 0, so no label is produced.
            time = Long.parseLong(digitalBean.getSaleStartTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long advanceTime = digitalBean.getAdvanceTime();
        if (advanceTime > 0 && time > 0 && advanceTime <= time) {
            // The gap between sale start and advance time is shown in minutes and seconds. 90 s
            // gives " · 1分钟30秒优先购", 120 s omits the seconds, and 0 s leaves only the separator and
            // suffix.
            long disSecond = (time - advanceTime) / 1000;
            StringBuilder sb = new StringBuilder(" · ");
            if (disSecond >= 60) {
                sb.append(disSecond / 60).append("分钟");
            }
            if (disSecond % 60 != 0) {
                sb.append(disSecond % 60).append("秒");
            }
            sb.append("优先购");
            return sb.toString();
        }
        return "";
    }
}
