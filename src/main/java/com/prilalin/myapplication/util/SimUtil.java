/*
 * Reads SIM and network details from the application-wide TelephonyManager and validates
 * phone-number strings with regular expressions. haveSimCard gates most readers, which then return
 * an empty string instead of querying when the SIM state is absent. The carrier checks take the
 * subscriber ID from getSimOperator and test its leading digits, and getSimOperatorCode falls back
 * to a five-character prefix of that ID. No state is kept in the class; each call asks the system
 * service again.
 */
package com.prilalin.myapplication.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.prilalin.base.config.PrilalinApp;

import java.util.Arrays;

public class SimUtil {


    /**
     * 查询手机使用的卡商是否是中国移动
     *
     * @return
     */
    public static boolean isChinaMobile() {
        String imsi = getSimOperator();
        // Only the prefix is tested. When no SIM is present getSimOperator returns "", so the
        // result is false; a null ID from the system also gives false.
        return imsi != null && (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"));
    }

    /**
     * 查询手机使用的卡商是否是中国联通
     *
     * @return
     */
    public static boolean isChinaUnicom() {
        String imsi = getSimOperator();
        return imsi != null && imsi.startsWith("46001");
    }

    /**
     * 查询手机使用的卡商是否是中国电信
     *
     * @return
     */
    public static boolean isChinaTelecom() {
        String imsi = getSimOperator();
        return imsi != null && imsi.startsWith("46003");
    }


    public static String getOperatorName() {
        TelephonyManager telephonyManager = (TelephonyManager) PrilalinApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = "";
        // The SIM state is queried afresh for each comparison in this chain. READY returns the
        // network operator name, network-locked, PIN and PUK states all share one locked message,
        // and any other state, such as not ready, falls to the unknown text.
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            operatorName = telephonyManager.getNetworkOperatorName();
        } else if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            operatorName = "HAVE NO SIM CARD";
        } else if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_NETWORK_LOCKED) {
            operatorName = "SIM CARD HAVA BE LOCKED";
        } else if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_PIN_REQUIRED) {
            operatorName = "SIM CARD HAVA BE LOCKED";
        } else if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_PUK_REQUIRED) {
            operatorName = "SIM CARD HAVA BE LOCKED";
        } else {
            operatorName = "UNKNOW REASON";
        }
        return operatorName;
    }

    /**
     * 获取当前连接的卡商 若没有连接卡商则返回空串
     *
     * @return
     */
    public static String getSimOperator() {
        // haveSimCard treats every state other than ABSENT as present, so a locked or not-ready
        // SIM still reaches getSubscriberId, which may return null.
        if (!haveSimCard()) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) PrilalinApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSubscriberId();
    }

    public static String getSimOperatorFive() {
        String code = getSimOperator();
        // Null, empty or five-character-or-shorter codes come back unchanged; a 15-digit ID is cut
        // to its first five characters.
        if (!TextUtils.isEmpty(code) && code.length() > 5)
            code = code.substring(0, 5);
        return code;
    }

    public static String getSimOperatorCode() {
        String code = "";
        if (!haveSimCard()) {
            return "";
        }
        TelephonyManager tmManager = (TelephonyManager) PrilalinApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        code = tmManager.getSimOperator();
        // When the system reports no SIM operator code, the subscriber prefix is used instead. The
        // null check guarantees callers never receive null from this method.
        if (TextUtils.isEmpty(code)) {
            code = getSimOperatorFive();
            if (code == null)
                code = "";
        }
        return code;
    }


    public static String getPhoneNumbers() {

        if (!haveSimCard()) {
            return "";
        }

        TelephonyManager tm = (TelephonyManager) PrilalinApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // May be null or empty when the number is not stored on the SIM.
        String tel = tm.getLine1Number();
        return tel;
    }

    /**
     * 手机是否带有SIM卡的
     *
     * @return
     */
    public static boolean haveSimCard() {
        TelephonyManager tm = (TelephonyManager) PrilalinApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }

    /**
     * 获取是否开启飞行模式
     */
    public static boolean getAirplaneMode(Context cxt) {
        // A missing setting reads as 0, so the method reports airplane mode off rather than
        // failing.
        int isAirplaneMode = Settings.System.getInt(cxt.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0);
        return (isAirplaneMode == 1);
    }

    /**
     * 获取移动网络的运营商的 移动电话网络代码 和 移动国家代码（在GSM网络中也称为MCC + MNC ）。
     *
     * @return
     */
    public static String getOperatorCode() {
        if (!haveSimCard()) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) PrilalinApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperator();
    }

    public static void setOperatorCodeToGameSetting() {
        getOperatorCode();
    }

    /**
     * 判断数组是否包含某个对象
     *
     * @param source
     * @param target
     * @param <T>
     * @return
     */
    public static <T> Boolean isContainsOf(T[] source, T target) {
        // Uses equals on each element, so a null target matches a null element; a null source
        // array throws NullPointerException.
        return Arrays.asList(source).contains(target);
    }


    /**
     * 获取ISO标准的国家码
     *
     * @return
     */
    public static String getSimCountryIso() {
        TelephonyManager tm = (TelephonyManager) PrilalinApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimCountryIso();
    }



    // 手机号正则验证
    public static boolean isMobileNum(String mobiles) {
        String telRegex = "[1][3456789]\\d{9}";
        // String.matches must cover the whole input, so only exactly 11 digits starting with 1 and
        // a second digit from 3 to 9 pass. A 12-digit string fails even though its first 11 digits
        // fit.
        if ("".equals(mobiles) || TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }
    /**
     * country selects one of four patterns, and any other value uses the 11-digit pattern without
     * a length guard. The length checks only skip matching for short input, since each pattern
     * already fixes the length: country 2 accepts exactly 7 digits starting 66 or 68, so "6612345"
     * passes.
     */
    public static boolean isMobileNum(String mobiles,int country) {
        String telRegex = "1[3456789][0-9]{9}";
        String telRegex1 = "[69][0-9]{7}";
        String telRegex2 = "6[68][0-9]{5}";
        String telRegex3 = "09[0-9]{8}";
        boolean isMobile = false;
        if(!TextUtils.isEmpty(mobiles))
            switch (country){
                case 0:
                    //手机号码长度
                    if(mobiles.length()>=11)
                        isMobile = mobiles.matches(telRegex);
                    break;
                case 1:
                    if(mobiles.length()>=8)
                        isMobile = mobiles.matches(telRegex1);
                    break;
                case 2:
                    //手机号码长度
                    if(mobiles.length()>=7)
                        isMobile = mobiles.matches(telRegex2);
                    break;
                case 3:
                    //手机号码长度
                    if(mobiles.length()>=10)
                        isMobile = mobiles.matches(telRegex3);
                    break;
                default:
                    isMobile = mobiles.matches(telRegex);
            }
       // Null or empty input, or input shorter than the length guard, returns false.
       return isMobile;
    }
}
