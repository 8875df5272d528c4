/*
 * Checks a 15- or 18-character ID number in a fixed order: length, digits, birth date, region
 * prefix, then the 18th check character. It returns VALID or the message of the first check that
 * fails. A 15-digit number is widened to 17 digits by inserting "19" after the six-digit region
 * block, so every later step reads one layout.
 */
package com.ak.zjjk.zjjkqbc.face.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

/**
 * 身份证号码校验（GB 11643-1999）：长度、数字、出生日期、地区码、18位校验码。
 * 有效时返回 "该身份证有效"，否则返回错误说明。
 */
public class IDCardUtil {

    /**
     * Callers compare the result with this constant to learn that every check passed.
     */
    public static final String VALID = "该身份证有效";

    /**
     * Weights for positions 0 to 16 of the mod-11 checksum. CHECK_CODES maps the remainder of the
     * weighted sum to the expected last character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final Set<String> AREA_CODES = new HashSet<>();

    static {
        String[] codes = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36",
                "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
                "65", "71", "81", "82", "91"};
        for (String code : codes) {
            AREA_CODES.add(code);
        }
    }

    public static String iDCardValidate(String idCard) {
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        String id17;
        if (idCard.length() == 18) {
            id17 = idCard.substring(0, 17);
        } else {
            // Characters 6 to 11 of a 15-digit number hold a two-digit year, month and day, so the
            // year always lands in 1900 to 1999 after the "19" is inserted.
            id17 = idCard.substring(0, 6) + "19" + idCard.substring(6, 15);
        }
        if (!isNumeric(id17)) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }

        int year = Integer.parseInt(id17.substring(6, 10));
        int month = Integer.parseInt(id17.substring(10, 12));
        int day = Integer.parseInt(id17.substring(12, 14));
        if (month < 1 || month > 12) {
            return "身份证月份无效";
        }
        // Building the calendar on day 1 lets getActualMaximum report that month's length, so 29
        // February passes only in leap years and 31 April fails.
        GregorianCalendar birthday = new GregorianCalendar(year, month - 1, 1);
        if (day < 1 || day > birthday.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return "身份证日期无效";
        }
        birthday.set(Calendar.DAY_OF_MONTH, day);
        Calendar now = Calendar.getInstance();
        // Rejects birth dates after now, and years more than 150 before the current year.
        if (birthday.after(now) || now.get(Calendar.YEAR) - year > 150) {
            return "身份证生日不在有效范围。";
        }

        if (!AREA_CODES.contains(id17.substring(0, 2))) {
            return "身份证地区编码错误。";
        }

        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id17.charAt(i) - '0') * WEIGHTS[i];
            }
            // The remainder picks the expected character. For example, remainder 2 expects 'X',
            // and a lower-case x is accepted through toUpperCase.
            char check = CHECK_CODES[sum % 11];
            if (Character.toUpperCase(idCard.charAt(17)) != check) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return VALID;
    }

    private static boolean isNumeric(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
