/*
 * Loads refund and complaint details for BadOrderInfoActivity and posts refund decisions.
 * get_order_detail and get_complain_info each send an asynchronous request and unwrap the reply's
 * data object. They rebuild its order, combine and refund or complain sections as model objects,
 * then pass the filled model to refreshRefundView or refreshComplainView. Both write into models
 * held in fields that the constructor creates once, so repeated fetches reuse the same instances.
 * refund_dispose posts a decision and, on a 200 reply, edits the status on the refund profile
 * stored by an earlier get_order_detail before redrawing, so that fetch has to have succeeded
 * first.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.BidModel;
import com.prilalin.myapplication.model.CombineModel;
import com.prilalin.myapplication.model.ComplainDetailModel;
import com.prilalin.myapplication.model.ComplainModel;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.model.OrderNewModel;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.model.PromiseRemarkModel;
import com.prilalin.myapplication.model.RefundDetailModel;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.model.RequireModel;
import com.prilalin.myapplication.model.RiskSignModel;
import com.prilalin.myapplication.model.SkuOptions;
import com.prilalin.myapplication.model.SkuParamModel;
import com.prilalin.myapplication.moudle.order.BadOrderInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to a single BadOrderInfoActivity: every request, toast and redraw in this class
 * goes through that one activity.
 */
public class BadOrderInfoPresenter extends BasePresenter {
    /**
     * The constructor's argument, cast to the concrete activity. It serves as the Context for
     * RequestManager and Toast and as the target of both refresh calls.
     */
    BadOrderInfoActivity badOrderInfoActivity;
    /**
     * Shared refund detail filled by get_order_detail and later edited by refund_dispose. Each
     * section is set only when it is present in a reply, so a section missing from a later reply
     * keeps the value stored by an earlier one.
     */
    RefundDetailModel refundDetailModel;
    /**
     * Shared complaint detail filled by get_complain_info. It keeps sections in the same way when
     * a later reply lacks them, and nothing in this class reads it back.
     */
    ComplainDetailModel complainDetailModel;
    public BadOrderInfoPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast throws ClassCastException for any other BaseActivity subclass, so this
        // presenter can only be built from BadOrderInfoActivity.
        badOrderInfoActivity=(BadOrderInfoActivity)baseActivity;
        // Creating both models here lets the callbacks call setters on them directly, with no null
        // check before the first reply.
        refundDetailModel=new RefundDetailModel();
        complainDetailModel=new ComplainDetailModel();
    }
    /**
     * Requests refund/detail/{refund}; for example refund 57 becomes refund/detail/57. The reply
     * is parsed inside the success callback and the method itself returns before any reply
     * arrives, so refundDetailModel is not yet updated when this call returns.
     */
    public void get_order_detail(int refund){
        String URL = "refund/detail"+"/"+refund;
        // Mode 0 with a null parameter map is the form both detail fetches use; refund_dispose
        // passes mode 1 with a map instead.
        RequestManager.getInstance(badOrderInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    // The result is converted to text and parsed as the outer envelope. A body
                    // that is not JSON throws JSONException here and goes to the catch block, so
                    // the view is not refreshed.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Only code 200 is handled as success. Any other code, including a missing one
                    // (optInt then gives 0), takes the else branch and shows the server's message.
                    if (ret == 200) {
                        // data is read as text and parsed a second time. If the key is missing,
                        // optString gives an empty string, new JSONObject then throws, and control
                        // reaches the catch block's toast.
                        String data = jsonObject.optString("data");
                        JSONObject object = new JSONObject(data);
                        String order = object.optString("order");
                        // optString gives an empty string for a missing key and the text null for
                        // a JSON null value, so this test treats both as absent. The empty branch
                        // leaves whatever order an earlier reply stored; every optional section
                        // below uses the same test.
                        if (null == order || "".equals(order) || "null".equals(order)) {
                        } else {
                            OrderNewModel orderNewModel = new OrderNewModel();
                            // optString on a nested object returns that object's JSON text, which
                            // is parsed back into an object here. Every nested section in this
                            // file follows this read-as-text, re-parse pattern.
                            JSONObject profile = new JSONObject(order);
                            // Missing numeric keys default to 0 through optInt and optLong.
                            // optDouble below gives NaN for a missing or non-numeric amount, and
                            // missing string keys give an empty string.
                            orderNewModel.setId(profile.optInt("id"));
                            orderNewModel.setUid(profile.optLong("uid"));
                            orderNewModel.setMaster(profile.optLong("master"));
                            orderNewModel.setDemand(profile.optLong("demand"));
                            orderNewModel.setOno(profile.optString("ono"));
                            orderNewModel.setSubject(profile.optString("subject"));
                            orderNewModel.setStatus(profile.optInt("status"));
                            orderNewModel.setAmount(profile.optDouble("amount"));
                            orderNewModel.setAddonAmount(profile.optString("addonAmount"));
                            orderNewModel.setCreateTime(profile.optString("createTime"));
                            orderNewModel.setReserveStime(profile.optString("reserveStime"));
                            orderNewModel.setReserveEtime(profile.optString("reserveEtime"));
                            orderNewModel.setFinishTime(profile.optString("finishTime"));
                            orderNewModel.setEvaluateTime(profile.optString("evaluateTime"));
                            // The order model is stored only after its object parsed, so a
                            // malformed order throws before this line and leaves the previous
                            // order in place.
                            refundDetailModel.setOrderNewModel(orderNewModel);
                        }
                        String combine = object.optString("combine");
                        if (null == combine || "null".equals(combine) || "".equals(combine)) {
                        } else {
                            // combine groups three optional parts: require, bidding and promise.
                            // The new CombineModel reaches the shared model only after all three
                            // are handled, so a JSON error in any of them drops the whole new
                            // combine.
                            CombineModel combineModel = new CombineModel();
                            JSONObject combineJson = new JSONObject(combine);
                            String require = combineJson.optString("require");
                            if (null == require || "null".equals(require) || ("").equals(require)) {
                            } else {
                                JSONObject requireJson = new JSONObject(require);
                                RequireModel requireModel = new RequireModel();
                                requireModel.setId(requireJson.optLong("id"));
                                requireModel.setDno(requireJson.optString("dno"));
                                // trade must be read before the options block, because that block
                                // picks its element layout from getTrade().
                                requireModel.setTrade(requireJson.optInt("trade"));
                                requireModel.setSubject(requireJson.optString("subject"));
                                requireModel.setQuantity(requireJson.optString("quantity"));
                                requireModel.setMobile(requireJson.optString("mobile"));
                                requireModel.setVoice(requireJson.optString("voice"));
                                requireModel.setVoiceLength(requireJson.optString("voiceLength"));
                                requireModel.setProfile(requireJson.optString("profile"));
                                requireModel.setCreateTime(requireJson.optString("createTime"));
                                // The server's expectTime is kept as wantVisit. The non-trade-3
                                // options branch below copies it into an extra question row.
                                requireModel.setWantVisit(requireJson.optString("expectTime"));
                                // images must be a JSON array. Each element is stored through
                                // toString, so a numeric element becomes its decimal text.
                                String images = requireJson.optString("images");
                                if (null == images || "null".equals(images) || "".equals(images)) {
                                } else {
                                    JSONArray imagesArray = new JSONArray(images);
                                    List<String> imagesLists = new ArrayList<>();
                                    for (int j = 0; j < imagesArray.length(); j++) {
                                        imagesLists.add(imagesArray.get(j).toString());
                                    }
                                    requireModel.setImages(imagesLists);
                                }
                                String addresses = requireJson.optString("addresses");
                                if (null == addresses || "null".equals(addresses) || "".equals(addresses)) {
                                } else {
                                    // Each address entry becomes one CustomerModel holding name,
                                    // mobile and address. An empty array yields an empty, non-null
                                    // list.
                                    JSONArray addressArray = new JSONArray(addresses);
                                    List<CustomerModel> addresssLists = new ArrayList<>();
                                    for (int j = 0; j < addressArray.length(); j++) {
                                        JSONObject temp = addressArray.optJSONObject(j);
                                        CustomerModel customerModel = new CustomerModel();
                                        customerModel.setName(temp.optString("name"));
                                        customerModel.setMobile(temp.optString("mobile"));
                                        customerModel.setAddress(temp.optString("address"));
                                        addresssLists.add(customerModel);
                                    }
                                    requireModel.setAddresses(addresssLists);
                                }
                                String riskSign = requireJson.optString("riskSign");
                                if (null == riskSign || "".equals(riskSign) || "null".equals(riskSign)) {
                                } else {
                                    // riskSign is a single object rather than an array, so at most
                                    // one RiskSignModel is attached to the require model.
                                    JSONObject temp = new JSONObject(riskSign);
                                    RiskSignModel riskSignModel = new RiskSignModel();
                                    riskSignModel.setDemand(temp.optInt("demand"));
                                    riskSignModel.setCatalog(temp.optInt("catalog"));
                                    riskSignModel.setFixedVal(temp.optString("fixedVal"));
                                    riskSignModel.setCatalogName(temp.optString("catalogName"));
                                    riskSignModel.setUrl(temp.optString("url"));
                                    requireModel.setRiskSignModel(riskSignModel);
                                }
                                String option = requireJson.optString("options");
                                if (null == option || "null".equals(option) || "".equals(option)) {
                                } else {
                                    // options must be a JSON array in both branches; only the
                                    // shape of its elements differs with trade.
                                    JSONArray optionArray = new JSONArray(option);
                                    List<DemandQuestionModel> demandQuestionModelList = new ArrayList<>();
                                    // With trade 3, each option is a detailed item that can carry
                                    // SKU parameters. Any other trade, including 0 when trade is
                                    // missing, uses simple name/value pairs. For example, trade 3
                                    // with one option holding two skuParams gives one
                                    // DemandQuestionModel whose SkuParamModel list has two
                                    // entries.
                                    if (requireModel.getTrade() == 3) {
                                        for (int j = 0; j < optionArray.length(); j++) {
                                            DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                            JSONObject temp = optionArray.optJSONObject(j);
                                            demandQuestionModel.setDirect(temp.optString("direct"));
                                            demandQuestionModel.setPid(temp.optString("pid"));
                                            // In this branch the item's name goes to setDname, not
                                            // setName, so trade 3 rows carry it in a different
                                            // property than the name/value branch fills.
                                            demandQuestionModel.setDname(temp.optString("name"));
                                            demandQuestionModel.setNum(temp.optInt("num"));
                                            demandQuestionModel.setUnit(temp.optString("unit"));
                                            demandQuestionModel.setMaterial(temp.optString("material"));
                                            // imgs is kept as raw text and is not split into a
                                            // list, unlike the images arrays elsewhere in this
                                            // method.
                                            demandQuestionModel.setImgs(temp.optString("imgs"));
                                            String skuParams = temp.optString("skuParams");
                                            if (null == skuParams || "null".equals(skuParams) || "".equals(skuParams)) {
                                            } else {
                                                // skuParams, skuOptions and expand form three nested
                                                // array levels, each guarded by the same absent
                                                // test: option, then SKU params, then SKU options,
                                                // then expand models.
                                                JSONArray skuArray = new JSONArray(skuParams);
                                                List<SkuParamModel> skuParamModelList = new ArrayList<>();
                                                for (int m = 0; m < skuArray.length(); m++) {
                                                    JSONObject skuObject = skuArray.optJSONObject(m);
                                                    SkuParamModel skuParamModel = new SkuParamModel();
                                                    skuParamModel.setSku(skuObject.optInt("sku"));
                                                    skuParamModel.setSkuName(skuObject.optString("skuName"));
                                                    // styleAttr is set before the skuOptions loop
                                                    // because the expand parsing inside that loop
                                                    // branches on it through getStyleAttr().
                                                    skuParamModel.setStyleAttr(skuObject.optString("styleAttr"));
                                                    skuParamModel.setUnit(skuObject.optString("unit"));
                                                    String skuOptions = skuObject.optString("skuOptions");
                                                    if (null == skuOptions || "".equals(skuOptions) || "null".equals(skuOptions)) {
                                                    } else {
                                                        JSONArray skuOptionsArray = new JSONArray(skuOptions);
                                                        List<SkuOptions> skuOptionsList = new ArrayList<>();
                                                        for (int n = 0; n < skuOptionsArray.length(); n++) {
                                                            JSONObject optionObject = skuOptionsArray.optJSONObject(n);
                                                            SkuOptions optionsModel = new SkuOptions();
                                                            optionsModel.setOption(optionObject.optInt("option"));
                                                            optionsModel.setOptionName(optionObject.optString("optionName"));
                                                            // The option's num is kept as a string here, while
                                                            // the item-level num above is read as an int.
                                                            optionsModel.setNum(optionObject.optString("num"));
                                                            String expand = optionObject.optString("expand");
                                                            if (null == expand || "".equals(expand) || "null".equals(expand)) {
                                                            } else {
                                                                // When the parent SKU param's styleAttr is audio,
                                                                // expand is parsed as one object carrying only size.
                                                                // For any other styleAttr it must be an array of
                                                                // type/path/thumbTempFilePath entries, and an object
                                                                // in that position throws JSONException. For
                                                                // example, audio with one expand object sets a
                                                                // single ExpandModel, while any other value with a
                                                                // two-element array sets a two-entry list.
                                                                if (("audio").equals(skuParamModel.getStyleAttr())) {
                                                                    JSONObject expandObject = new JSONObject(expand);
                                                                    ExpandModel expandModel = new ExpandModel();
                                                                    expandModel.setSize(expandObject.optString("size"));
                                                                    optionsModel.setExpandModel(expandModel);
                                                                } else {
                                                                    JSONArray expandArray = new JSONArray(expand);
                                                                    List<ExpandModel> expandModelList = new ArrayList<>();
                                                                    for (int p = 0; p < expandArray.length(); p++) {
                                                                        JSONObject xobject = expandArray.optJSONObject(p);
                                                                        ExpandModel expandModel = new ExpandModel();
                                                                        expandModel.setType(xobject.optString("type"));
                                                                        expandModel.setPath(xobject.optString("path"));
                                                                        expandModel.setThumbTempFilePath(xobject.optString("thumbTempFilePath"));
                                                                        expandModelList.add(expandModel);
                                                                    }
                                                                    optionsModel.setExpandModelList(expandModelList);
                                                                }
                                                            }
                                                            // Each SKU option is added whether or not it had an
                                                            // expand value, so this list has one entry per
                                                            // element of the server's skuOptions array.
                                                            skuOptionsList.add(optionsModel);
                                                        }
                                                        skuParamModel.setSkuOptionsList(skuOptionsList);
                                                    }
                                                    skuParamModelList.add(skuParamModel);
                                                }
                                                demandQuestionModel.setSkuParamModelList(skuParamModelList);
                                            }
                                            // Each option is added even when its skuParams were
                                            // absent; in that case it carries no SKU list.
                                            demandQuestionModelList.add(demandQuestionModel);
                                        }
                                    } else {
                                        // Simple branch: each option contributes only its name and
                                        // value strings.
                                        for (int j = 0; j < optionArray.length(); j++) {
                                            DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                            JSONObject temp = optionArray.optJSONObject(j);
                                            demandQuestionModel.setName(temp.optString("name"));
                                            demandQuestionModel.setValue(temp.optString("value"));
                                            demandQuestionModelList.add(demandQuestionModel);
                                        }
                                        // After the server's rows, one row with a fixed label and
                                        // the wantVisit value is appended, so n options give n + 1
                                        // rows. This row is added only when options is present,
                                        // and get_complain_info does not add it.
                                        DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                        demandQuestionModel.setName("期望上门");
                                        demandQuestionModel.setValue(requireModel.getWantVisit());
                                        demandQuestionModelList.add(demandQuestionModel);
                                    }
                                    // The list is attached even when it is empty; for example, an
                                    // empty options array gives an empty list rather than leaving
                                    // the property unset.
                                    requireModel.setDemandQuestionModelList(demandQuestionModelList);
                                }
                                combineModel.setRequireModel(requireModel);
                            }
                            String bidding = combineJson.optString("bidding");
                            if (null == bidding || "null".equals(bidding) || "".equals(bidding)) {
                            } else {
                                // bidding is a single object whose fields map straight onto one
                                // BidModel; its amount follows the same optDouble default as the
                                // order amount.
                                JSONObject biddingJson = new JSONObject(bidding);
                                BidModel bidModel = new BidModel();
                                bidModel.setId(biddingJson.optLong("id"));
                                bidModel.setOrder(biddingJson.optLong("order"));
                                bidModel.setStatus(biddingJson.optInt("status"));
                                bidModel.setAmount(biddingJson.optDouble("amount"));
                                bidModel.setCreateTime(biddingJson.optString("createTime"));
                                combineModel.setBidModel(bidModel);
                            }
                            String promise = combineJson.optString("promise");
                            if (null == promise || "null".equals(promise) || "".equals(promise)) {
                            } else {
                                JSONObject promiseJson = new JSONObject(promise);
                                // The remark is stored even when the promises array is absent, and
                                // in that case the promise list stays unset.
                                PromiseRemarkModel promiseRemarkModel = new PromiseRemarkModel();
                                promiseRemarkModel.setRemark(promiseJson.optString("remark"));
                                String promises = promiseJson.optString("promises");
                                // Like the sibling sections, this check treats "" as absent.
                                if (null == promises || "null".equals(promises) || "".equals(promises)) {
                                } else {
                                    JSONArray promisesArray = new JSONArray(promises);
                                    List<PromiseModel> promiseModelList = new ArrayList<>();
                                    for (int j = 0; j < promisesArray.length(); j++) {
                                        PromiseModel promiseModel = new PromiseModel();
                                        // Each promise element is taken as text and wrapped in its
                                        // own PromiseModel; a non-string element becomes its JSON
                                        // text.
                                        promiseModel.setPromise(promisesArray.get(j).toString());
                                        promiseModelList.add(promiseModel);
                                    }
                                    promiseRemarkModel.setPromises(promiseModelList);
                                }
                                combineModel.setPromiseRemarkModel(promiseRemarkModel);
                            }
                            refundDetailModel.setCombineModel(combineModel);
                        }
                        // The refund section is what refund_dispose later edits through
                        // getProfile, so a successful parse of this section is what makes a later
                        // decision update possible.
                        String refund = object.optString("refund");
                        if (null == refund || "null".equals(refund) || "".equals(refund)) {
                        } else {
                            RefundModel profile = new RefundModel();
                            JSONObject refundJson = new JSONObject(refund);
                            // The server's id is stored through setRefund, rno through setOrderNo
                            // and type through setRefundType. The refundStatus read here is the
                            // value refund_dispose overwrites with 2 or 3.
                            profile.setRefund(refundJson.optInt("id"));
                            profile.setOrderNo(refundJson.optString("rno"));
                            profile.setOrder(refundJson.optInt("order"));
                            profile.setRefundStatus(refundJson.optInt("status"));
                            profile.setClose(refundJson.optInt("close"));
                            profile.setRefundType(refundJson.optInt("type"));
                            profile.setRefundRemark(refundJson.optString("remark"));
                            profile.setRefundReason(refundJson.optString("reason"));
                            // All four amounts are kept as strings, so no number parsing or
                            // rounding happens, unlike the order amount read with optDouble.
                            profile.setRefundAmount(refundJson.optString("refundAmount"));
                            profile.setOrderAmount(refundJson.optString("orderAmount"));
                            profile.setPaidAmount(refundJson.optString("paidAmount"));
                            profile.setArbitAmount(refundJson.optString("arbitAmount"));
                            profile.setCreateTime(refundJson.optString("createTime"));
                            // Although the local is named complainImages, these are the refund's
                            // own images, stored through setRefundImages.
                            String complainImages = refundJson.optString("images");
                            if (null == complainImages || "null".equals(complainImages) || "".equals(complainImages)) {
                            } else {
                                List<String> complainImagesList = new ArrayList<>();
                                JSONArray complainImagesArray = new JSONArray(complainImages);
                                for (int i = 0; i < complainImagesArray.length(); i++) {
                                    complainImagesList.add(complainImagesArray.get(i).toString());
                                }
                                profile.setRefundImages(complainImagesList);
                            }
                            refundDetailModel.setProfile(profile);
                        }
                        // The view refreshes only when the whole reply parsed. A JSONException
                        // anywhere skips this call, although sections already stored on the shared
                        // model stay updated.
                        badOrderInfoActivity.refreshRefundView(refundDetailModel);
                    } else {
                        // The server's message is shown as it is; a missing message key gives an
                        // empty toast.
                        String message = jsonObject.optString("message");
                        Toast.makeText(badOrderInfoActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A JSON error stops the rest of the parse, and a fixed message is shown in
                    // place of a refresh.
                    e.printStackTrace();
                    Toast.makeText(badOrderInfoActivity, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }
    /**
     * Sends a decision on one refund. type is final so the callback can read it to choose the new
     * status. For example, type 1 sends dispose 1 and on success sets status 2. Type 0 or 2 sends
     * dispose 0 plus remark and on success sets status 3. The view is then redrawn from the cached
     * model without a new fetch.
     */
    public void refund_dispose(final int type,long refund, String remark){
        // Parameter map passed to RequestManager: refund goes in as a boxed Long, dispose as an
        // Integer and remark as given, which may be null.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("refund",refund);
        // Only type 1 omits the remark. Every other type value, not just 0, takes the else branch.
        if (type==1){
            hashMap.put("dispose", 1);
        }else {
            hashMap.put("dispose",0);
            hashMap.put("remark",remark);
        }
        // Unlike the detail fetches, this path has no id in the URL; the refund id travels in the
        // parameter map.
        String URL = "refund/dispose";
        RequestManager.getInstance(badOrderInfoActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Only a 200 reply changes the cached status. It edits the profile stored by
                    // get_order_detail in place, and the next successful detail fetch replaces it
                    // with the server's value.
                    if (ret == 200) {
                        // The captured type decides the new status, so it always matches the
                        // request that was sent: 1 maps to 2, and anything else maps to 3.
                        if (type==1){
                            refundDetailModel.getProfile().setRefundStatus(2);
                        }else {
                            refundDetailModel.getProfile().setRefundStatus(3);
                        }
                        // The redraw reuses refreshRefundView with the same cached model, so every
                        // other section shown stays as the last detail fetch left it.
                        badOrderInfoActivity.refreshRefundView(refundDetailModel);
                    } else {
                        // Non-200 replies leave the cached status unchanged and show the server's
                        // message.
                        String message = jsonObject.optString("message");
                        Toast.makeText(badOrderInfoActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Here a JSON error only prints the stack trace: no toast is shown and the
                    // view is not redrawn.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }
    /**
     * Requests complain/detail/{complain} and fills complainDetailModel. The order and combine
     * sections are parsed as in get_order_detail, with one difference in the options list. The
     * last section is complain instead of refund, and the result goes to refreshComplainView.
     */
    public void get_complain_info(long complain){
        // complain is a long, so large ids go into the URL in full; for example 9000000001 becomes
        // complain/detail/9000000001.
        String URL = "complain/detail"+"/"+complain;
        RequestManager.getInstance(badOrderInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    // Same envelope rule as the refund fetch: only code 200 continues to parse
                    // data.
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        JSONObject object = new JSONObject(data);
                        String order = object.optString("order");
                        if (null == order || "".equals(order) || "null".equals(order)) {
                        } else {
                            OrderNewModel orderNewModel = new OrderNewModel();
                            JSONObject profile = new JSONObject(order);
                            orderNewModel.setId(profile.optInt("id"));
                            orderNewModel.setUid(profile.optLong("uid"));
                            orderNewModel.setMaster(profile.optLong("master"));
                            orderNewModel.setDemand(profile.optLong("demand"));
                            orderNewModel.setOno(profile.optString("ono"));
                            orderNewModel.setSubject(profile.optString("subject"));
                            orderNewModel.setStatus(profile.optInt("status"));
                            orderNewModel.setAmount(profile.optDouble("amount"));
                            orderNewModel.setAddonAmount(profile.optString("addonAmount"));
                            orderNewModel.setCreateTime(profile.optString("createTime"));
                            orderNewModel.setReserveStime(profile.optString("reserveStime"));
                            orderNewModel.setReserveEtime(profile.optString("reserveEtime"));
                            orderNewModel.setFinishTime(profile.optString("finishTime"));
                            orderNewModel.setEvaluateTime(profile.optString("evaluateTime"));
                            // The order is written to the complaint model's own slot, independent
                            // of refundDetailModel, so the two detail views never share an order
                            // model.
                            complainDetailModel.setOrderNewModel(orderNewModel);
                        }
                        String combine = object.optString("combine");
                        if (null == combine || "null".equals(combine) || "".equals(combine)) {
                        } else {
                            CombineModel combineModel = new CombineModel();
                            JSONObject combineJson = new JSONObject(combine);
                            String require = combineJson.optString("require");
                            if (null == require || "null".equals(require) || ("").equals(require)) {
                            } else {
                                JSONObject requireJson = new JSONObject(require);
                                RequireModel requireModel = new RequireModel();
                                requireModel.setId(requireJson.optLong("id"));
                                requireModel.setDno(requireJson.optString("dno"));
                                requireModel.setTrade(requireJson.optInt("trade"));
                                requireModel.setSubject(requireJson.optString("subject"));
                                requireModel.setQuantity(requireJson.optString("quantity"));
                                requireModel.setMobile(requireJson.optString("mobile"));
                                requireModel.setVoice(requireJson.optString("voice"));
                                requireModel.setVoiceLength(requireJson.optString("voiceLength"));
                                requireModel.setProfile(requireJson.optString("profile"));
                                requireModel.setCreateTime(requireJson.optString("createTime"));
                                requireModel.setWantVisit(requireJson.optString("expectTime"));
                                String images = requireJson.optString("images");
                                if (null == images || "null".equals(images) || "".equals(images)) {
                                } else {
                                    JSONArray imagesArray = new JSONArray(images);
                                    List<String> imagesLists = new ArrayList<>();
                                    for (int j = 0; j < imagesArray.length(); j++) {
                                        imagesLists.add(imagesArray.get(j).toString());
                                    }
                                    requireModel.setImages(imagesLists);
                                }
                                String addresses = requireJson.optString("addresses");
                                if (null == addresses || "null".equals(addresses) || "".equals(addresses)) {
                                } else {
                                    JSONArray addressArray = new JSONArray(addresses);
                                    List<CustomerModel> addresssLists = new ArrayList<>();
                                    for (int j = 0; j < addressArray.length(); j++) {
                                        JSONObject temp = addressArray.optJSONObject(j);
                                        CustomerModel customerModel = new CustomerModel();
                                        customerModel.setName(temp.optString("name"));
                                        customerModel.setMobile(temp.optString("mobile"));
                                        customerModel.setAddress(temp.optString("address"));
                                        addresssLists.add(customerModel);
                                    }
                                    requireModel.setAddresses(addresssLists);
                                }
                                String riskSign = requireJson.optString("riskSign");
                                if (null == riskSign || "".equals(riskSign) || "null".equals(riskSign)) {
                                } else {
                                    JSONObject temp = new JSONObject(riskSign);
                                    RiskSignModel riskSignModel = new RiskSignModel();
                                    riskSignModel.setDemand(temp.optInt("demand"));
                                    riskSignModel.setCatalog(temp.optInt("catalog"));
                                    riskSignModel.setFixedVal(temp.optString("fixedVal"));
                                    riskSignModel.setCatalogName(temp.optString("catalogName"));
                                    riskSignModel.setUrl(temp.optString("url"));
                                    requireModel.setRiskSignModel(riskSignModel);
                                }
                                String option = requireJson.optString("options");
                                if (null == option || "null".equals(option) || "".equals(option)) {
                                } else {
                                    JSONArray optionArray = new JSONArray(option);
                                    List<DemandQuestionModel> demandQuestionModelList = new ArrayList<>();
                                    // The same trade 3 split applies: detailed SKU items for trade
                                    // 3 and name/value pairs otherwise.
                                    if (requireModel.getTrade() == 3) {
                                        for (int j = 0; j < optionArray.length(); j++) {
                                            DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                            JSONObject temp = optionArray.optJSONObject(j);
                                            demandQuestionModel.setDirect(temp.optString("direct"));
                                            demandQuestionModel.setPid(temp.optString("pid"));
                                            demandQuestionModel.setDname(temp.optString("name"));
                                            demandQuestionModel.setNum(temp.optInt("num"));
                                            demandQuestionModel.setUnit(temp.optString("unit"));
                                            demandQuestionModel.setMaterial(temp.optString("material"));
                                            demandQuestionModel.setImgs(temp.optString("imgs"));
                                            String skuParams = temp.optString("skuParams");
                                            if (null == skuParams || "null".equals(skuParams) || "".equals(skuParams)) {
                                            } else {
                                                JSONArray skuArray = new JSONArray(skuParams);
                                                List<SkuParamModel> skuParamModelList = new ArrayList<>();
                                                for (int m = 0; m < skuArray.length(); m++) {
                                                    JSONObject skuObject = skuArray.optJSONObject(m);
                                                    SkuParamModel skuParamModel = new SkuParamModel();
                                                    skuParamModel.setSku(skuObject.optInt("sku"));
                                                    skuParamModel.setSkuName(skuObject.optString("skuName"));
                                                    skuParamModel.setStyleAttr(skuObject.optString("styleAttr"));
                                                    skuParamModel.setUnit(skuObject.optString("unit"));
                                                    String skuOptions = skuObject.optString("skuOptions");
                                                    if (null == skuOptions || "".equals(skuOptions) || "null".equals(skuOptions)) {
                                                    } else {
                                                        JSONArray skuOptionsArray = new JSONArray(skuOptions);
                                                        List<SkuOptions> skuOptionsList = new ArrayList<>();
                                                        for (int n = 0; n < skuOptionsArray.length(); n++) {
                                                            JSONObject optionObject = skuOptionsArray.optJSONObject(n);
                                                            SkuOptions optionsModel = new SkuOptions();
                                                            optionsModel.setOption(optionObject.optInt("option"));
                                                            optionsModel.setOptionName(optionObject.optString("optionName"));
                                                            optionsModel.setNum(optionObject.optString("num"));
                                                            String expand = optionObject.optString("expand");
                                                            if (null == expand || "".equals(expand) || "null".equals(expand)) {
                                                            } else {
                                                                if (("audio").equals(skuParamModel.getStyleAttr())) {
                                                                    JSONObject expandObject = new JSONObject(expand);
                                                                    ExpandModel expandModel = new ExpandModel();
                                                                    expandModel.setSize(expandObject.optString("size"));
                                                                    optionsModel.setExpandModel(expandModel);
                                                                } else {
                                                                    JSONArray expandArray = new JSONArray(expand);
                                                                    List<ExpandModel> expandModelList = new ArrayList<>();
                                                                    for (int p = 0; p < expandArray.length(); p++) {
                                                                        JSONObject xobject = expandArray.optJSONObject(p);
                                                                        ExpandModel expandModel = new ExpandModel();
                                                                        expandModel.setType(xobject.optString("type"));
                                                                        expandModel.setPath(xobject.optString("path"));
                                                                        expandModel.setThumbTempFilePath(xobject.optString("thumbTempFilePath"));
                                                                        expandModelList.add(expandModel);
                                                                    }
                                                                    optionsModel.setExpandModelList(expandModelList);
                                                                }
                                                            }
                                                            skuOptionsList.add(optionsModel);
                                                        }
                                                        skuParamModel.setSkuOptionsList(skuOptionsList);
                                                    }
                                                    skuParamModelList.add(skuParamModel);
                                                }
                                                demandQuestionModel.setSkuParamModelList(skuParamModelList);
                                            }
                                            demandQuestionModelList.add(demandQuestionModel);
                                        }
                                    } else {
                                        for (int j = 0; j < optionArray.length(); j++) {
                                            DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                            JSONObject temp = optionArray.optJSONObject(j);
                                            demandQuestionModel.setName(temp.optString("name"));
                                            demandQuestionModel.setValue(temp.optString("value"));
                                            demandQuestionModelList.add(demandQuestionModel);
                                        }
                                    }
                                    // In this method the name/value rows are the only entries,
                                    // with no wantVisit row appended, so n options give n rows
                                    // instead of the n + 1 in the refund parse.
                                    requireModel.setDemandQuestionModelList(demandQuestionModelList);
                                }
                                combineModel.setRequireModel(requireModel);
                            }
                            String bidding = combineJson.optString("bidding");
                            if (null == bidding || "null".equals(bidding) || "".equals(bidding)) {
                            } else {
                                JSONObject biddingJson = new JSONObject(bidding);
                                BidModel bidModel = new BidModel();
                                bidModel.setId(biddingJson.optLong("id"));
                                bidModel.setOrder(biddingJson.optLong("order"));
                                bidModel.setStatus(biddingJson.optInt("status"));
                                bidModel.setAmount(biddingJson.optDouble("amount"));
                                bidModel.setCreateTime(biddingJson.optString("createTime"));
                                combineModel.setBidModel(bidModel);
                            }
                            String promise = combineJson.optString("promise");
                            if (null == promise || "null".equals(promise) || "".equals(promise)) {
                            } else {
                                JSONObject promiseJson = new JSONObject(promise);
                                PromiseRemarkModel promiseRemarkModel = new PromiseRemarkModel();
                                promiseRemarkModel.setRemark(promiseJson.optString("remark"));
                                String promises = promiseJson.optString("promises");
                                if (null == promises || "null".equals(promises) || "".equals(promises)) {
                                } else {
                                    JSONArray promisesArray = new JSONArray(promises);
                                    List<PromiseModel> promiseModelList = new ArrayList<>();
                                    for (int j = 0; j < promisesArray.length(); j++) {
                                        PromiseModel promiseModel = new PromiseModel();
                                        promiseModel.setPromise(promisesArray.get(j).toString());
                                        promiseModelList.add(promiseModel);
                                    }
                                    promiseRemarkModel.setPromises(promiseModelList);
                                }
                                combineModel.setPromiseRemarkModel(promiseRemarkModel);
                            }
                            complainDetailModel.setCombineModel(combineModel);
                        }
                        // The complain section takes the place of refund. Its fields fill a
                        // ComplainModel that is stored as the complaint profile.
                        String complain = object.optString("complain");
                        if (null == complain || "null".equals(complain) || "".equals(complain)) {
                        } else {
                            ComplainModel complainModel = new ComplainModel();
                            JSONObject complainJson = new JSONObject(complain);
                            // The server's id is stored through setComplain and amount through
                            // setOrderAmount. catalog, problem and problemType stay strings, while
                            // source is an int that defaults to 0.
                            complainModel.setComplain(complainJson.optInt("id"));
                            complainModel.setOrder(complainJson.optInt("order"));
                            complainModel.setComplainRemark(complainJson.optString("remark"));
                            complainModel.setComplainStatus(complainJson.optInt("status"));
                            complainModel.setComplainCatalog(complainJson.optString("catalog"));
                            complainModel.setOrderAmount(complainJson.optString("amount"));
                            complainModel.setCreateTime(complainJson.optString("createTime"));
                            complainModel.setSource(complainJson.optInt("source"));
                            complainModel.setProblem(complainJson.optString("problem"));
                            complainModel.setProblemType(complainJson.optString("problemType"));
                            // These are the complaint's own images, stored through
                            // setComplainImages. An empty array gives an empty list.
                            String complainImages = complainJson.optString("images");
                            if (null == complainImages || "null".equals(complainImages) || "".equals(complainImages)) {
                            } else {
                                List<String> complainImagesList = new ArrayList<>();
                                JSONArray complainImagesArray = new JSONArray(complainImages);
                                for (int i = 0; i < complainImagesArray.length(); i++) {
                                    complainImagesList.add(complainImagesArray.get(i).toString());
                                }
                                complainModel.setComplainImages(complainImagesList);
                            }
                            complainDetailModel.setProfile(complainModel);
                        }
                        // The same all-or-nothing rule holds here: the refresh runs only after a
                        // full parse, and a JSON error leaves any sections already stored on
                        // complainDetailModel in place.
                        badOrderInfoActivity.refreshComplainView(complainDetailModel);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(badOrderInfoActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(badOrderInfoActivity, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }
}
