// Stand-in for the analytics agent's (Cobub Razor) common.UmsConstants: the mutex Persistent
// writes the report policy under.
package com.wbtech.ums.common;

public class UmsConstants {

    public static final Object saveOnlineConfigMutex = new Object();
}
