/*
 * Holds registration state in public static fields that any screen can read or write directly. The
 * fields cover the account phone and password, a service address split into province, city,
 * district, street and detail text, coordinates, service distance, and service class choices with
 * temporary and second-level copies. clearData resets the whole flow, while clearData2 resets only
 * the address, location and service-class part and keeps the account fields.
 */
package com.prilalin.base.config;

import com.prilalin.myapplication.model.CityModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.ProvinceModel;
import com.prilalin.myapplication.model.Region;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.model.StreetModel;

import java.util.List;

/**
 * 存储注册中一些信息
 */

public class RegisterConfig {
    public static String phone;
    public static String password;
    public static String phone2;
    //服务地址的省
    public static ProvinceModel provinceModel;
    //服务地址的市
    public static CityModel cityModel;
    //服务地址的区
    public static DistrictModel districtModel;
    public static StreetModel streetModel;
    //服务地址详情
    public static String addressDetail = "";
    // 弄号
    public static String houseNum = "";
    //服务区域中的街
    public static List<Integer> serviceAreas;

    /**
     * Both reset methods set the coordinates to 0, so 0 is what a reader sees when no location has
     * been stored.
     */
    public static float latitude;
    public static float longitude;
    public static int serviceDistance = 0;
    /**
     * Neither reset method touches this field or serviceRegions, so both keep their values across
     * clearData and clearData2.
     */
    public static int serviceDistance_temp;


    //用户注册时包含的所有区域
    public static List<Region> serviceRegions;


    public static ServiceCalssModel serviceCalssModel;
    //服务子类型（一级）
    public static List<ServiceCalssModel> serviceSubClassModelTypeList;

    //临时服务类型(切换地址使用)
    public static ServiceCalssModel serviceCalssModel_temp;
    public static List<ServiceCalssModel> serviceSubClassModelTypeList_temp;

    //服务子类型(二级)
    public static ServiceCalssModel serviceCalssModel_child;
    public static List<ServiceCalssModel> serviceSubClassModelTypeList_child;

    //临时服务类型二级
    public static ServiceCalssModel serviceCalssModel_temp_child;
    public static List<ServiceCalssModel> serviceSubClassModelTypeList_temp_child;

    public static String resetPhone;
    public static String resetPassword;

    /**
     * Strings become "" and object and list fields become null. Code that reads phone or password
     * after this call therefore gets an empty string, while before any call it gets null.
     */
    public static void clearData() {
        phone = "";
        password = "";
        phone2 = "";
        provinceModel = null;
        cityModel = null;
        districtModel = null;
        streetModel = null;
        addressDetail = "";
        houseNum = "";
        serviceAreas = null;
        serviceCalssModel = null;
        serviceSubClassModelTypeList = null;
        serviceCalssModel_temp = null;
        serviceSubClassModelTypeList_temp = null;
        serviceCalssModel_child = null;
        serviceSubClassModelTypeList_child = null;
        serviceCalssModel_temp_child = null;
        serviceSubClassModelTypeList_temp_child = null;
        resetPhone = "";
        resetPassword = "";
        serviceDistance = 0;
        latitude = 0;
        longitude = 0;
    }

    //清除地址及服务类型部分的缓存
    public static void clearData2() {
        // phone, password, phone2, resetPhone and resetPassword are left as they are, so account
        // input survives a change of address or service class.
        provinceModel = null;
        cityModel = null;
        districtModel = null;
        streetModel = null;
        addressDetail = "";
        houseNum = "";
        serviceAreas = null;
        serviceDistance = 0;
        serviceCalssModel = null;
        serviceSubClassModelTypeList = null;
        serviceCalssModel_temp = null;
        serviceSubClassModelTypeList_temp = null;
        serviceCalssModel_child = null;
        serviceSubClassModelTypeList_child = null;
        serviceCalssModel_temp_child = null;
        serviceSubClassModelTypeList_temp_child = null;
        latitude = 0;
        longitude = 0;
    }
}
