/*
 * Chooses a decimal separator from an ISO currency code and builds a two-decimal DecimalFormat
 * that uses the other mark for grouping. Callers pass getCurrencySeparator's result into
 * getDecimalFormat.
 */
package com.cynonor.goodreels.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Price formatting per currency: most currencies are written 1,234.56; the ones listed here use
 * a decimal comma (1.234,56).
 */
public class NumUtils {

    private static final List<String> DECIMAL_COMMA = Arrays.asList(
            "EUR", "BRL", "IDR", "VND", "TRY", "RUB", "ARS", "CLP", "COP", "DKK", "NOK", "SEK", "PLN", "CZK",
            "HUF", "RON", "UAH", "KZT");

    /**
     * The decimal separator used for prices in the currency.
     */
    public static char getCurrencySeparator(String currencyCode) {
        // The code is uppercased with the root locale, so "eur" matches; null and unlisted codes
        // give '.'.
        return currencyCode != null && DECIMAL_COMMA.contains(currencyCode.toUpperCase(Locale.ROOT)) ? ',' : '.';
    }

    public static DecimalFormat getDecimalFormat(char decimalSeparator) {
        // English symbols are the base, so digits and the minus sign stay Latin whatever the
        // device locale is.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator(decimalSeparator);
        symbols.setGroupingSeparator(decimalSeparator == ',' ? '.' : ',');
        // The pattern always prints two decimals and at least one integer digit: 0.5 with ','
        // prints 0,50.
        return new DecimalFormat("#,##0.00", symbols);
    }
}
