/*
 * Global settings: a fixed default count of 20, plus a mutable action-bar alpha (starting at 255,
 * fully opaque) and a spot tag.
 */
package com.zenbefen.android.factory.variable;

public class Variable {
    public static final int DEFAULT_COUNT = 20;
    public static int ACTIONBAR_ALPHA = 255;
    public static String MAGENT_SPOT_TAG = "";
}
