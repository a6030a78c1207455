/*
 * Drives the order tab of Fragment1. It pulls a page of recent demands, a floating widget,
 * carousel banners and an unread message count from the server through RequestManager callbacks.
 * Each JSON reply is parsed and the result goes to Fragment1 or to the shared MyDemandAdapter.
 * Orders build up in the list field across pages: page 1 replaces them, and removeDemandModel
 * prunes that same list and the adapter together. The navigation methods start activities from the
 * host activity; the order-description link comes from the cached system parameters, which are
 * reloaded on a background task first when that value is missing.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.MyDemandAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.AuthenDialog;
import com.prilalin.myapplication.dialog.ProhibitDialog;
import com.prilalin.myapplication.dialog.TodoDialog;
import com.prilalin.myapplication.dialog.TodoNewDialog;
import com.prilalin.myapplication.fragment.Fragment1;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.model.WidgetModel;
import com.prilalin.myapplication.moudle.notice.NoticeActivity;
import com.prilalin.myapplication.moudle.order.OrderDescActivity;
import com.prilalin.myapplication.moudle.order.QuoteRecordsActivity;
import com.prilalin.myapplication.sort.CountDownComparator;
import com.prilalin.myapplication.sort.TradeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 订单接口
 */
public class Fragment1Presenter extends BasePresenter {
    /**
     * Host activity captured once in the constructor; every request, dialog, adapter, toast and
     * intent in this presenter uses it as its context.
     */
    BaseActivity baseActivity;

    /**
     * Built once in initData and handed out by getMyDemandAdapter; get_orders and
     * removeDemandModel both update this instance, so the fragment should attach this one rather
     * than build its own.
     */
    MyDemandAdapter myDemandAdapter;//适配器
    Fragment1 fragment1;
    ProhibitDialog prohibitDialog;//禁止接单dialog
    AuthenDialog authenDialog;//身份扭转dialog
    TodoDialog todoDialog;
    TodoNewDialog todoNewDialog;

    /**
     * Orders shown so far across all loaded pages. get_orders appends to it and clears it on page
     * 1, and removeDemandModel deletes from it; whether it is empty decides when Fragment1 shows
     * its empty state.
     */
    List<DemandModel> list = new ArrayList<>();
    /**
     * Last order-description link read from the "bidding.tips" parameter; both branches of
     * to_order_desc write it just before building the intent.
     */
    String url;
    /**
     * The casts need a Fragment1 hosted by a BaseActivity, or a ClassCastException is thrown.
     * getActivity must already return the activity, because initData builds the dialogs and
     * adapter from it straight away.
     */
    public Fragment1Presenter(BaseFragment fragment) {
        super(fragment);
        baseActivity = (BaseActivity)fragment.getActivity();
        fragment1=(Fragment1)fragment;
        initData();
    }
    private void initData() {
        authenDialog=new AuthenDialog(baseActivity,R.style.dialog_advertice);
        prohibitDialog = new ProhibitDialog(baseActivity,R.style.dialog_advertice,baseActivity);
        myDemandAdapter = new MyDemandAdapter(baseActivity,baseActivity);
    }

    public  MyDemandAdapter getMyDemandAdapter(){
        return myDemandAdapter;
    }
    //跳转消息列表
    public void to_message(){
        Intent intent = new Intent(baseActivity, NoticeActivity.class);
        baseActivity.startActivity(intent);
    }
    //跳转订单说明
    public void to_order_desc(){
        // Starts as a fresh model rather than null, so when no "bidding.tips" entry exists the
        // null-value test below depends on that fresh model's value.
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i=0;i<systemParamsModelList.size();i++){
            if (systemParamsModelList.get(i).getKey().equals("bidding.tips")){
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        // Slow path: the system parameters are reloaded in onThreadRun, then the lookup is
        // repeated in onAfterUIRun. The intent is built inside the loop, so if the key is still
        // missing after the reload nothing opens.
        if (systemParamsModel==null || systemParamsModel.getValue()== null){
            // 参数未加载时先拉取系统参数，再跳转
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i=0;i<systemParamsModelList.size();i++){
                        if (systemParamsModelList.get(i).getKey().equals("bidding.tips")){
                            systemParamsModel = systemParamsModelList.get(i);
                            url = systemParamsModel.getValue();
                            Intent intent = new Intent(baseActivity, OrderDescActivity.class);
                            intent.putExtra("title", "订单说明");
                            intent.putExtra("url", url);
                            baseActivity.startActivity(intent);
                            break;
                        }
                    }
                }

                @Override
                public void onUIBackPressed() {

                }
            });
        }else {
            // Fast path: the cached value is used directly, with no network call.
            url = systemParamsModel.getValue();
            Intent intent = new Intent(baseActivity, OrderDescActivity.class);
            intent.putExtra("title", "订单说明");
            intent.putExtra("url", url);
            baseActivity.startActivity(intent);
        }

    }
    //跳转报价记录
    public void to_quote_records(){
        Intent intent = new Intent(baseActivity, QuoteRecordsActivity.class);
        baseActivity.startActivity(intent);
    }
    /**
     * Asks for one page of 10 recent demands. Page 1 acts as a refresh that replaces the list, and
     * any other page appends to it. onReqFailed is empty, so a failed request leaves the list and
     * screen as they were.
     */
    public void get_orders(int page){
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        String URL = "demand/recent";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqFailed(String errorMsg) {
            }

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // A missing or non-numeric code reads as 0 and takes the non-200 branch.
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {

                        // The page is read into its own list, and the shown list is only cleared
                        // once the whole response is read. A failed, non-200 or unreadable reply
                        // on page 1 keeps the previous orders on screen.
                        List<DemandModel> pageList = new ArrayList<>();
                        // Holds the entry count of this page only, and feeds the load-more switch
                        // below. A full page of 10 means more may follow: 10 entries shows
                        // load-more, while 7 or 0 hides it, whatever the total list size.
                        int size = 0;
                        String data = jsonObject.optString("data");
                        if (data!=null && !"null".equals(data) && !"".equals(data))
                        {
                            JSONObject objectData = new JSONObject(data);
                            // The server's total is kept in a static field on PrilalinApp, so it
                            // is shared app-wide and overwritten by every successful page.
                            PrilalinApp.total = objectData.optInt("total");
                            String listStr = objectData.optString("list");
                            if (listStr!=null && !"null".equals(listStr) && !"".equals(listStr))
                            {
                                JSONArray jsonArray = new JSONArray(listStr);
                                size = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    DemandModel demandModel = new DemandModel();
                                    // demand is read as an int; removeDemandModel later matches it
                                    // by its decimal string, so id 123 is removed by passing
                                    // "123".
                                    demandModel.setDemand(object.optInt("demand"));
                                    demandModel.setSubject(object.optString("subject"));
                                    demandModel.setQuantity(object.optString("quantity"));
                                    demandModel.setAddress(object.optString("address"));
                                    demandModel.setDistance(object.optDouble("distance"));
                                    demandModel.setVoice(object.optString("voice"));
                                    demandModel.setOptionNum(object.optInt("optionNum"));
                                    demandModel.setVoiceLength(object.optString("voiceLength"));
                                    demandModel.setExpireTime(object.optString("expireTime"));
                                    demandModel.setCds(object.optString("cds"));
                                    demandModel.setConnections(object.optInt("connections"));
                                    demandModel.setCountdown(object.optLong("countdown"));
                                    demandModel.setTrade(object.optInt("trade"));
                                    demandModel.setAmount(object.optString("cost"));
                                    demandModel.setAward(object.optBoolean("award"));
                                    // Images and labels arrive as JSON arrays, and each element is
                                    // stored through toString. When the key is absent, null or
                                    // empty, the setter is skipped and the model keeps its own
                                    // default.
                                    String images = object.optString("images");
                                    if (images!=null && !"null".equals(images) && !"".equals(images)) {
                                        JSONArray imagesArray = new JSONArray(images);
                                        List<String> imagesLists = new ArrayList<>();
                                        for (int j = 0; j < imagesArray.length(); j++) {
                                            imagesLists.add(imagesArray.get(j).toString());
                                        }
                                        demandModel.setImages(imagesLists);
                                    }

                                    String labels = object.optString("labels");
                                    if (labels!=null && !"null".equals(labels) && !"".equals(labels)){
                                        JSONArray labelsArray = new JSONArray(labels);
                                        List<String> labelsLists = new ArrayList<>();
                                        for (int j = 0; j < labelsArray.length(); j++) {
                                            labelsLists.add(labelsArray.get(j).toString());
                                        }
                                        demandModel.setLabels(labelsLists);

                                    }


                                    pageList.add(demandModel);
                                }
                            }
                        }
                        if (page==1){
                            list.clear();
                        }
                        list.addAll(pageList);
                        // An empty later page keeps the accumulated list on screen. Only a list
                        // that is empty overall, for example page 1 with no entries, switches to
                        // the empty state, and in that case showLoadMore is not called.
                        if (list.size()>0){
                            // Collections.sort is stable, so sorting by countdown and then by
                            // trade leaves the list ordered by trade. Among entries whose trade
                            // compares equal, the countdown order is kept.
                            Collections.sort(list, new CountDownComparator());
                            fragment1.showLoadMore(size>=10);
                            Collections.sort(list, new TradeComparator());
                            fragment1.showOrders();
                            myDemandAdapter.setData(list);
                        }else {
                            fragment1.showEmpty();
                        }

                    } else {
                        // A non-200 reply toasts the server's message and leaves the list and
                        // adapter unchanged.
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //获取图标
    public void getWidget(){
        // Only the first widget in the reply is shown on the floating button. A non-200 reply
        // hides the button and toasts the message. A missing, null or empty data array leaves the
        // button as it was.
        String URL = "widget/tab-task-widget";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqFailed(String errorMsg) {

            }

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        List <WidgetModel> widgetModelList = new ArrayList<>();
                        String data = jsonObject.optString("data");
                        if (data!=null && !"null".equals(data) && !"".equals(data))
                        {
                            JSONArray jsonArray = new JSONArray(data);
                            if (jsonArray!=null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    WidgetModel widgetModel = new WidgetModel();
                                    widgetModel.setLink(object.optString("link"));
                                    widgetModel.setImage(object.optString("image"));
                                    widgetModel.setTitle(object.optString("title"));
                                    widgetModel.setCatalog(object.optString("catalog"));
                                    widgetModelList.add(widgetModel);
                                }
                                if (widgetModelList.size()>0){
                                        fragment1.showFab(widgetModelList.get(0));
                                }else {
                                    fragment1.hiddenFab();
                                }
                            }
                        }

                    }else {
                        fragment1.hiddenFab();
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //相同就删除
    public void removeDemandModel(String demand){
        // Matches by the string form of each demand id and removes only the first hit from list.
        // The adapter is told to remove the same id whether or not list held it, and the empty
        // state appears once list has no entries left.
        for (int i=0;i<list.size();i++){
            String s  = list.get(i).getDemand()+"";
            if (demand.equals(list.get(i).getDemand()+"")){
                DemandModel demandModel = list.get(i);
                // The break follows the removal at once, so the index shift caused by remove never
                // skips an element.
                list.remove(demandModel);
                break;
            }
        }
        myDemandAdapter.removeDemandModel(demand);
        if (list.size()==0){
            fragment1.showEmpty();
        }
    }

    /**
     * 获取广告要用到的接口
     */
    public void get_addvice_info(){
        // The carousel is refreshed only when the data array has at least one banner. Failures,
        // non-200 codes and empty arrays leave the current banners in place.
        String URL = "carousel/tab-operate-carousel";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqFailed(String errorMsg) {

            }

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        if (data!=null && !"null".equals(data) && !"".equals(data)) {
                            JSONArray jsonArrayBanners = new JSONArray(data);
                            List<BannerModel> bannerModelList = new ArrayList<>();
                            for (int i=0;i<jsonArrayBanners.length();i++){
                                BannerModel bannerModel = new BannerModel();
                                JSONObject jsonObjectBanner= jsonArrayBanners.optJSONObject(i);
                                bannerModel.setLink(jsonObjectBanner.optString("link"));
                                bannerModel.setImage(jsonObjectBanner.optString("image"));
                                bannerModel.setTitle(jsonObjectBanner.optString("title"));
                                bannerModel.setCatalog(jsonObjectBanner.optString("catalog"));
                                bannerModel.setHno(jsonObjectBanner.optString("hno"));
                                bannerModelList.add(bannerModel);
                            }
                            if (bannerModelList.size()>0) {

                                fragment1.refreshBanners(bannerModelList);
                            }
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A non-zero unread count calls refreshMessage and zero calls refreshMessage2; a missing
     * "data" reads as 0. Failures and non-200 codes change nothing.
     */
    public void getMessageCount() {
        String URL = "message/count";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqFailed(String errorMsg) {

            }

            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        int data = jsonObject.optInt("data");
                        if (data!=0){
                            fragment1.refreshMessage();
                        }else {
                            fragment1.refreshMessage2();
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
