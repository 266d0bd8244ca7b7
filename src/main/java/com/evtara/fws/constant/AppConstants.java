/*
 * Key strings shared across the app; the fields are static but not final.
 */
package com.evtara.fws.constant;

public class AppConstants {
    public static String memberPriceKey = "member_price";
    public static String memberStatusKey = "member_status";

    public static String firstLoginKey="FIRST_LOGIN";
}
