/*
 * Validates an 18-character ID number in stages and returns the message of the first rule that
 * fails: length, digits in the first 17 characters, a known two-digit region prefix, a real birth
 * date from 1900 up to now, then the weighted check character.
 */
package com.prilalin.myapplication.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks an 18-character resident ID number: region, birth date and check digit.
 */
public class IDCard {

    /**
     * WEIGHTS[i] multiplies digit i, and CHECK_CODES is indexed by the weighted sum modulo 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final Set<String> PROVINCES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));

    /**
     * Returns "" for a valid number, otherwise the message to show. A final X is expected in lower
     * case, as the caller lowercases the text.
     */
    public String IDCardValidate(String idStr) throws ParseException {
        if (idStr == null || idStr.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String body = idStr.substring(0, 17);
        for (int i = 0; i < body.length(); i++) {
            if (!Character.isDigit(body.charAt(i))) {
                return "身份证号码前17位应全部为数字";
            }
        }
        if (!PROVINCES.contains(body.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        String birth = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects dates that don't exist, such as 20230230, instead of rolling
        // them into March.
        format.setLenient(false);
        Date birthDate;
        try {
            birthDate = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        Calendar calendar = Calendar.getInstance();
        int year = Integer.parseInt(birth.substring(0, 4));
        // Dates after the current moment are rejected, so a birth date of tomorrow fails here.
        if (year < 1900 || birthDate.after(calendar.getTime())) {
            return "身份证生日不在有效范围";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a sum of 112 gives 112 % 11 = 2, so the last character must be 'x'; a sum
        // divisible by 11 requires '1'.
        if (idStr.charAt(17) != CHECK_CODES[sum % 11]) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }
}
