/*
 * App-wide ad settings, plus the quantity names and the intent key that the menus and
 * CalculateActivity share.
 */
package com.calculator.ohmswatts;

public class Global {

    //Ads integration
    public static boolean IS_INAPP_PURCHASE_BOOLEAN = false;
    /**
     * Divisor for App.AD_MOB_CURRENT_TRANSACTION. A value of 0 would make the modulo in the
     * screens' onClick throw.
     */
    public static int AD_MOB_TRANSACTION_INT = 3;

    public static String VOLTAGE_NAME = "Voltage (V)";
    public static String CURRENT_NAME = "Current (I)";
    public static String RESISTANCE_NAME = "Resistance (R)";
    public static String POWER_NAME = "Power (P)";

    public static String EXTRAS_EQUATION_ID = "extras_id";

}
