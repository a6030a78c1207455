/*
 * Keeps the list of system parameter models in one lazily created shared instance. The list starts
 * as an empty ArrayList, and the setter swaps in the caller's list by reference, so passing null
 * makes the getter return null.
 */
package com.prilalin.base.config;

import com.prilalin.myapplication.model.SystemParamsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储一些后台共享的配置信息
 */

public class SystemInfo {
    private static SystemInfo systemInfo;
    private List<SystemParamsModel> systemParamsModelList = new ArrayList<>();

    private SystemInfo() {

    }

    public static SystemInfo getInstance() {
        if (systemInfo == null) {
            // The lock is taken on UserInfo.class, so creation shares that lock with any other
            // code synchronizing on the same class.
            synchronized (UserInfo.class) {
                if (systemInfo == null) {
                    systemInfo = new SystemInfo();
                }
            }
        }
        return systemInfo;
    }

    public List<SystemParamsModel> getSystemParamsModelList() {
        return systemParamsModelList;
    }

    public void setSystemParamsModelList(List<SystemParamsModel> systemParamsModelList) {
        this.systemParamsModelList = systemParamsModelList;
    }
}
