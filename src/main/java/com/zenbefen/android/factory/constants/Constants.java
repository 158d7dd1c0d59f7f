/*
 * Holds one shared string constant whose value is "title".
 */
package com.zenbefen.android.factory.constants;

public class Constants {
    public static final String Title = "title";
}
