/*
 * Produces yyyy-MM-dd date strings for today and for a day, a week, some months or a year back,
 * parses such a string into a Calendar, and checks whether two such dates lie too far apart. The
 * back-dated getters share the static calendar and format, which initData creates on first use,
 * and each resets calendar to the present before shifting it. Every getter returns a fixed
 * placeholder string below API 24. The span check picks a 90-day or 365-day limit from
 * QBCAppConfig flags and shows a centered toast when the span exceeds it.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.os.Build;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class QBCTiem {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile QBCTiem mTileUtil;
    private static Calendar calendar=null;
    private static SimpleDateFormat format=null;
    private QBCTiem (){
    }
    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both passed the outer one from each creating an instance. Only getYesterdayTime needs
     * an instance.
     */
    public static QBCTiem  getInstance (){
        if (mTileUtil ==null){
            synchronized (QBCTiem.class){
                if (mTileUtil ==null){
                    mTileUtil =new QBCTiem ();
                }
            }
        }
        return mTileUtil;
    }
    //获取当前时间
    public static String getCurrentTime(){
        String time = "不支持获取";
        if(Build.VERSION.SDK_INT >= 24){
            initData();
            long currentTimeMillis = System.currentTimeMillis();
            time = new SimpleDateFormat("yyyy-MM-dd").format(currentTimeMillis);//格式化为日期
        }
        return time;
    }
    //得到昨天的时间字符串格式化
    public String getYesterdayTime() {
        String time="不支持获取";
        if (Build.VERSION.SDK_INT >= 24) {
            initData();
            calendar.setTime(new Date());
            // Calendar.add rolls over month and year, so on the first of a month the result is the
            // last day of the previous month.
            calendar.add(Calendar.DATE, -1);
            time = format.format(calendar.getTime());
        }
        return time;
    }

    //得到一周前的时间字符串格式化
    public static String getTimeAWeek() {
        String time="不支持获取";
        if (Build.VERSION.SDK_INT >= 24) {
            initData();
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, -7);
            time = format.format(calendar.getTime());
        }
        return time;
    }
    //得到若干个月前的时间字符串格式化
    public static String getTimeOneMonth(int mouth) {
        String time="不支持获取";
        if (Build.VERSION.SDK_INT >= 24) {
            initData();
            calendar.setTime(new Date());
            // Subtracting months clamps the day: from the 31st, one month back into a 30-day month
            // gives the 30th. A negative argument moves the date forward.
            calendar.add(Calendar.MONTH, -mouth);//加减月
            time = format.format(calendar.getTime());
        }
        return time;
    }
    public static String getTimeOneYear() {
        String time="不支持获取";
        if (Build.VERSION.SDK_INT >= 24) {
            initData();
            calendar.setTime(new Date());
            calendar.add(Calendar.YEAR, -1);//加减年
            time = format.format(calendar.getTime());
        }
        return time;
    }
    /**
     * Creates the shared objects lazily; format is built only on API 24+, so its users must keep
     * their own API 24 check before touching it.
     */
    private static void initData(){
        if (calendar==null){
            calendar = Calendar.getInstance();
        }
        if (format==null){
            if(Build.VERSION.SDK_INT >= 24) {
                format =
                        new SimpleDateFormat("yyyy-MM-dd");
            }
        }
    }

    //字符串转calendar
    public static Calendar getCalendar(String time) {

        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //设置时间
        String datetime = time;
        // On a ParseException the trace is printed and the returned Calendar still holds the
        // current moment, so bad input silently becomes today.
        try {
            Date date = sdf.parse(datetime);//String转date
            calendar.setTime(date);//将Date设置到日期格式当中

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calendar;

    }
    //判断时间跨度是否超出限制
    public static boolean IS_Nian(String sta, String  end){
        if(QBCAppConfig.is_252_zuhu||QBCAppConfig.is_qinghezhongxin_zuhu){
            SimpleDateFormat myFormat=new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date STA = myFormat.parse(sta);
                Date END = myFormat.parse(end);
                // abs makes the check independent of argument order. Integer division truncates:
                // dates 91 days apart give 7862400000 / 86400000 = 91, which exceeds 90 and
                // returns true; exactly 90 days returns false.
                long diff = Math.abs(END.getTime() - STA.getTime());
                long nian = diff / (1000 * 60 * 60 * 24);
                if (nian > 90) {
                    ToastCenterUtils.toastCentershow("最长可查找近90天数据！");
                    return true;
                } else {
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reached only when either string fails to parse: no toast is shown and the span
            // counts as allowed.
            return false;
        }else{
            SimpleDateFormat myFormat=new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date STA = myFormat.parse(sta);
                Date END = myFormat.parse(end);

                long diff = Math.abs(END.getTime() - STA.getTime());
                // TimeUnit.convert truncates like the division above, so 365 days passes and 366
                // days triggers the toast.
                long nian  = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                if(nian>365){
                    ToastCenterUtils.toastCentershow("最长可查找时间跨度一年的数据！");
                    return true;
                }else{
                    return false;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return false;

        }

    }
}
