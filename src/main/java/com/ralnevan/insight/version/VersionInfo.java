/*
 * Returns a fixed version number, 6; the constructor ignores its context.
 */
package com.ralnevan.insight.version;

import android.content.Context;

public class VersionInfo {

    public VersionInfo(Context context) {
    }

    //版本号
    public static int getVersion() {
        return 6;
    }
}
