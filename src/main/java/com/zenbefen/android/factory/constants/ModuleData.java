/*
 * Reads a list background color from a module's string map through ConfigureUtils, under the key
 * path "attrs/listBackground", passing "#ffffff" (white) as the default.
 */
package com.zenbefen.android.factory.constants;

import com.zenbefen.android.factory.util.ConfigureUtils;

import java.util.Map;

public class ModuleData {
    public static int getListBgColor(Map<String, String> module_data) {
        return ConfigureUtils.getMultiColor(module_data, "attrs/listBackground", "#ffffff");
    }
}
