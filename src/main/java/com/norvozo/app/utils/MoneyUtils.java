package com.norvozo.app.utils;

/**
 * Amounts of money shown with two decimals.
 */
public final class MoneyUtils {

    private MoneyUtils() {
    }

    public static String formatMoney(String amount) {
        return AppUtils.formatMoney(amount);
    }

    public static String formatMoney(double amount) {
        return AppUtils.formatMoney(String.valueOf(amount));
    }
}
