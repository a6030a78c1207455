/*
 * Holds the integer type codes that tag EventBusMessage posts, so that a publisher and its
 * subscribers agree on what a message means and what object it carries. Subscribers switch on
 * getType() against these values, as AdressFragment does for CHOOSE_ADDRESS_TX. The 66 codes cover
 * every value from 0 to 65 exactly once, which a switch needs because its case labels must be
 * distinct. Messages are matched only by number. Code that posts a literal is tied to the value
 * and not the name (AdressFragment posts 1), so renumbering a constant sends those messages to a
 * different case.
 */
package com.prilalin.myapplication.event;

/**
 * 消息类型
 */
public class EventBusConstants {

    /**
     * AdressFragment posts type 1 literally when the user confirms a home address. The object it
     * carries is the edited AdressModel.
     */
    public static final int PERMANENT_ADDRESS = 1;//常驻地址选择

    /**
     * Declared ahead of PERMANENT_ADDRESS but numbered 0, so the codes are not in source order.
     */
    public static final int SERVICE_DISTRICTS = 0;//上门地址

    public static final int SERVICE_CATEGORY = 2;//工种

    public static final int SERVICE_TYPE = 3;//服务类型

    public static final int RUN_MONEY = 4;//初访费

    /**
     * No meaning is recorded here. Check its publishers and subscribers before reusing or changing
     * the value.
     */
    public static final int UP_NO_MONEY = 5;

    public static final int TWICE_VISIT_MONEY = 6;//回访费

    public static final int REPAIR_NO_MONEY = 7;//自修，回访费

    public static final int SERVICE_CATEGORY_MANAGE = 8;//取消工种选择

    public static final int SERVICE_TYPE_MANAGE = 9;//取消服务类型选择

    public static final int SERVICE_DISTRICTS_MANAGE = 10;//上门地址

    public static final int SERVICE_DAYTIME_MANAGE = 11;//是否方便上门

    public static final int SERVICE_PERSONS_MANAGE = 12;//维修人数

    public static final int SERVICE_HASCAR_MANAGE = 13;//是否有车


    public static final int SERVICE_CARTYPE_MANAGE = 14;//车类型

    public static final int SERVICE_CARHEAVY_MANAGE = 15;//搬家车重

    public static final int SERVICE_CARPARAMETER_MANAGE = 16;//搬家加重车

    public static final int SERVICE_CARCABUGE_MANAGE = 17;//搬家车厢类型

    public static final int PERMANENT_ADDRESS_MODIFY = 18;//个人资料，常驻地址

    public static final int PHONE_MODIFY = 19;//个人资料，手机号

    public static final int PHONE2_MODIFY = 20;//个人资料，常用电话


    public static final int BAG_PASSWORD_MODIFY = 21;//钱包，设置密码


    public static final int BIND_BANK_CARD = 22;//钱包，绑定银行卡


    public static final int QUIT_APP = 23;//退出app


    public static final int SERVICE_PROMISE = 24;//工人承诺书


    public static final int SERVICE_PROFILE_MANAGE = 25;//取消工种选择，返回首页刷新当店价格


    public static final int EVALUATION_REPLY = 26;//商家回复

    public static final int REFRESH_REFUND_PROGRESS = 27;//刷新退款进度

    public static final int QUOTE_SUCESS = 28;//退款报价成功

    public static final int REFRESH_COMPLAIN_PROGRESS = 29;//投诉进度刷新

    public static final int ADD_DEMAND_NOTICE = 30;//需求发布成功

    public static final int RESTORE_BUTTON = 31;//恢复button


    public static final int RESTORE_HOME = 32;//恢复首页


    public static final int SERVICE_CHOOSE_MANAGE = 33;//取消所有选择

    public static final int PAY_DEPOSIT_FINISH = 34;//交保证金

    public static final int BAG_PASSWORD_SET = 35;//首次设置钱包密码完成


    public static final int WITHDRAW_FINISH = 36;//提现成功

    public static final int REFRESH_MAIN = 37;//首页主动刷新数据


    public static final int NOTIFY_COME = 38;//确认师傅已经到达


    public static final int REFRESH_ORDER = 39;//取消订单或者评价订单成功之后通知刷新订单列表


    public static final int CHOOSE_WAIT_FINISH = 40;//选择时间之后完成，准备发送通知


    /**
     * AdressFragment.onEvent handles this type and casts the message object to AdressModel. Any
     * poster of this code must attach an AdressModel, or the cast throws.
     */
    public static final int CHOOSE_ADDRESS_TX = 41;//发送地址


    public static final int SERVICE_CATEGORY_CHILD =42; //推送类别


    public static final int SERVICE_CATEGORY_CHILD_1 =43; //把选择了的传递到详细页再传进来


    public static final int SERVICE_CATEGORY_CHILD_2 =44; //把选择了的传递到详细页再传进来


    public static final int PAY_PUBLISH_FINISH =45;//支付完成


    public static final int EXAM_AGAIN =46;//考试复考


    public static final int SERVICE_PROMISE_FINISH =47;//承諾书考试停止考试


    /**
     * No meaning is recorded here. Keep the value unique, like every other code.
     */
    public static final int LOCATION_FINISH =48;


    public static final int VISIT_DOOR_FINISH =49;//完成上门并且无邀约


    public static final int SHARE_WECHAT =50;//跳转分享微信


    public static final int SHARE_WECHAT_FINISH =51;//跳转分享微信后的回调


    public static final int CLOSE_APPOINT_PAGE =52;//关闭约见页面


    public static final int SHOW_INPUT =53;//打开邀约输入界面


    public static final int EXAME_FINISH =54;//考试完成


    public static final int AUTHEN_CLOSE =55;//实名认证完成关闭


    public static final int REFRESH_UP_STATE =56;


    public static final int REFRESH_UP_CERTIFICATE =57;// 上传证书成功之后刷新资源查看页面


    public static final int SERVICE_DISTANCE=58;//上门距离


    public static final int NOTIFY_ADVICE=59;//叫多师傅开关已开启


    public static final int ENROLL_REGISTER=60;


    public static final int REFUSE_NOTICE=61;//重要警告


    public static final int SILENT_SUC=62;


    public static final int GET_ENTER_STATE=63;


    public static final int GET_ENTER_CHECK=64;


    /**
     * Highest code in use. A new constant needs an unused value, or a switch that lists both will
     * not compile.
     */
    public static final int GET_ENTER_CHECK_FROM_PROMISE=65;

}
