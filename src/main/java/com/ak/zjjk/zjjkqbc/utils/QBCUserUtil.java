/*
 * Turns raw patient fields into display text. It maps gender codes to words, adds units to ages,
 * and extracts birth date, age and gender code from resident ID numbers. All methods are static
 * and return empty strings or an empty list instead of null for missing input.
 * getBirAgeSex_ZhuanZen delegates unchanged to getBirAgeSex.
 */
package com.ak.zjjk.zjjkqbc.utils;

import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 类描述: 患者/用户信息格式化
 */
public class QBCUserUtil {

    /**
     * 性别代码转文字：1 男，2 女，0/9 未知，其他显示空
     */
    public static String getsex(Object gender) {
        if (gender == null) {
            return "";
        }
        // The code is compared as trimmed text, so Integer 1 and " 1 " both map to male. Any
        // unlisted code gives an empty string.
        switch (gender.toString().trim()) {
            case "1":
                return "男";
            case "2":
                return "女";
            case "0":
            case "9":
                return "未知";
            default:
                return "";
        }
    }

    /**
     * 年龄显示：纯数字加"岁"，已带单位（岁/月/天）的原样返回，空返回 ""
     */
    public static String getage(Object age) {
        if (age == null || age.toString().trim().length() == 0) {
            return "";
        }
        String curAge = age.toString().trim();
        // A value containing any unit character is returned as is, so "3月" stays "3月" while "25"
        // becomes "25岁".
        if (curAge.contains("岁") || curAge.contains("月") || curAge.contains("天")) {
            return curAge;
        }
        return curAge + "岁";
    }

    /**
     * 是否为身份证号（15 位数字，或 17 位数字加数字/X）
     */
    public static boolean isSFZ(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Only the digit pattern is checked; the check digit and the embedded date are not
        // validated.
        return Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", idCard);
    }

    /**
     * 根据身份证号取出生日期(yyyy-MM-dd)、年龄、性别代码（1 男 2 女）
     * key：birthday、age、sexCode
     */
    public static Map<String, String> getBirAgeSex(String idCard) {
        Map<String, String> map = new HashMap<>();
        String birthday = "";
        String age = "";
        String sexCode = "";
        if (idCard != null) {
            String year;
            String month;
            String day;
            int sexNum;
            // 18-digit numbers hold the date at positions 6 to 13 and the gender digit at 16.
            // 15-digit numbers hold a two-digit year, which is prefixed with "19", and the gender
            // digit at 14. Integer.parseInt throws NumberFormatException if those positions are
            // not digits.
            if (idCard.length() == 18) {
                year = idCard.substring(6, 10);
                month = idCard.substring(10, 12);
                day = idCard.substring(12, 14);
                sexNum = Integer.parseInt(idCard.substring(16, 17));
            } else if (idCard.length() == 15) {
                year = "19" + idCard.substring(6, 8);
                month = idCard.substring(8, 10);
                day = idCard.substring(10, 12);
                sexNum = Integer.parseInt(idCard.substring(14, 15));
            } else {
                map.put("birthday", birthday);
                map.put("age", age);
                map.put("sexCode", sexCode);
                return map;
            }
            birthday = year + "-" + month + "-" + day;
            // An odd gender digit maps to code 1 and an even one to code 2.
            sexCode = sexNum % 2 == 0 ? "2" : "1";
            Calendar now = Calendar.getInstance();
            int curYear = now.get(Calendar.YEAR);
            int curMonth = now.get(Calendar.MONTH) + 1;
            int curDay = now.get(Calendar.DAY_OF_MONTH);
            int years = curYear - Integer.parseInt(year);
            // Age is the year difference, minus one if this year's birthday has not yet come. For
            // example, someone born on month 6, day 15 and checked on month 6, day 10 of a year 30
            // later is 29.
            if (curMonth < Integer.parseInt(month)
                    || (curMonth == Integer.parseInt(month) && curDay < Integer.parseInt(day))) {
                years--;
            }
            // A birth date in the future would give a negative age, which is clamped to 0.
            if (years < 0) {
                years = 0;
            }
            age = String.valueOf(years);
        }
        map.put("birthday", birthday);
        map.put("age", age);
        map.put("sexCode", sexCode);
        return map;
    }

    /**
     * 转诊页使用，结果同 getBirAgeSex
     */
    public static Map<String, String> getBirAgeSex_ZhuanZen(String idCard) {
        return getBirAgeSex(idCard);
    }

    /**
     * 服务中心分组下的患者列表（空列表代替 null）
     */
    public static List<QBCPatientInfo> getQBCPatientInfoqbcs(List<QBCPatientInfo> patientList) {
        // A new list is returned, so adding or removing items does not change the caller's list.
        // The patient objects themselves are shared.
        List<QBCPatientInfo> list = new ArrayList<>();
        if (patientList != null) {
            list.addAll(patientList);
        }
        return list;
    }
}
