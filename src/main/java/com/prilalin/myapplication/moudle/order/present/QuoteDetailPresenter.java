/*
 * Loads one quote record from the server for a matching and demand pair, and finds which screen
 * should show a given order. The caller sets matching and demand first, then calls
 * get_quote_detail. Its async callback turns the JSON reply into a QuoteRecordModel tree and
 * passes it to refreshView on the owning QuoteDetailActivity. That tree covers images, processes,
 * addresses, trade-dependent options with nested SKU data, risk sign, promises, remark and help
 * articles. to_order_detail asks the dispatch endpoint where an order belongs and starts either
 * BadOrderInfoActivity or OrderInfoActivity. Every request, Toast and Intent goes through the
 * activity captured in the constructor.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.ArticleModel;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.model.HelpModel;
import com.prilalin.myapplication.model.ProcessModel;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.model.QuoteRecordModel;
import com.prilalin.myapplication.model.RiskSignModel;
import com.prilalin.myapplication.model.SkuOptions;
import com.prilalin.myapplication.model.SkuParamModel;
import com.prilalin.myapplication.moudle.order.BadOrderInfoActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.moudle.order.QuoteDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state held here is the two request ids; parsed results are not kept but pushed straight
 * to the activity.
 */
public class QuoteDetailPresenter extends BasePresenter {

    /**
     * Typed handle on the same activity given to the base class; it serves as the Context for
     * RequestManager, Toasts and Intents, and receives the parsed model through refreshView.
     */
    private QuoteDetailActivity quoteDetailActivity;

    public QuoteDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast throws ClassCastException for any other BaseActivity subclass, so only a
        // QuoteDetailActivity can build this presenter.
        quoteDetailActivity = (QuoteDetailActivity)baseActivity;
        initData();
    }

    private void initData() {

    }

    /**
     * First path segment of the detail URL; if setMatching was never called, string concatenation
     * puts the text null into the path.
     */
    private Long matching;
    public void setMatching(Long matching) {
        this.matching = matching;
    }

    public Long getMatching() {
        return matching;
    }

    /**
     * Second path segment of the detail URL; like matching, it must be set before get_quote_detail
     * is called.
     */
    private Long demand;
    public void setDemand(Long demand) {
        this.demand = demand;
    }

    /**
     * Returns at once; the result reaches the screen only through refreshView in the success
     * callback below.
     */
    public void get_quote_detail(){
        // With matching 12 and demand 34 the path is bidding/detail/12/34.
        String URL = "bidding/detail/" + matching +"/" +demand;
        RequestManager.getInstance(quoteDetailActivity).requestAsyn(URL,
                0, null,
                new RequestManager.ReqCallBack(){
                    @Override
                    public void onReqSuccess(Object result) {
                        // Only code 200 is parsed. Any other code shows the server's message field
                        // as a Toast, and a JSONException anywhere in the tree is caught below, so
                        // the screen is not refreshed.
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            if(ret==200) {
                                // Scalar fields use the opt getters, so an absent key becomes 0 or
                                // an empty string instead of throwing.
                                JSONObject object = jsonObject.optJSONObject("data");
                                QuoteRecordModel quoteRecordModel = new QuoteRecordModel();
                                quoteRecordModel.setMatching(object.optLong("matching"));
                                quoteRecordModel.setDemand(object.optLong("demand"));
                                quoteRecordModel.setMobile(object.optString("mobile"));
                                quoteRecordModel.setSubject(object.optString("subject"));
                                quoteRecordModel.setTrade(object.optInt("trade"));
                                quoteRecordModel.setStatus(object.optInt("status"));
                                quoteRecordModel.setAmount(object.optString("amount"));
                                quoteRecordModel.setStatusName(object.optString("statusName"));
                                quoteRecordModel.setVoice(object.optString("voice"));
                                quoteRecordModel.setProfile(object.optString("profile"));
                                quoteRecordModel.setOrder(object.optInt("order"));
                                quoteRecordModel.setDno(object.optString("dno"));
                                quoteRecordModel.setOffered(object.optInt("offered"));
                                quoteRecordModel.setLimited(object.optInt("limited"));
                                quoteRecordModel.setTenderTime(object.optString("tenderTime"));
                                quoteRecordModel.setRejectTime(object.optString("rejectTime"));
                                quoteRecordModel.setExpectStime(object.optString("expectStime"));
                                quoteRecordModel.setExpectEtime(object.optString("expectEtime"));
                                quoteRecordModel.setExpectTime(object.optString("expectTime"));
                                quoteRecordModel.setVoiceLength(object.optString("voiceLength"));
                                quoteRecordModel.setCds(object.optString("cds"));
                                quoteRecordModel.setConnected(object.optInt("connected"));
                                quoteRecordModel.setConnections(object.optInt("connections"));
                                quoteRecordModel.setConnectionRemands(object.optInt("connectionRemands"));
                                // optString gives an empty string for an absent key and the text
                                // null for a JSON null, so both are screened out before parsing;
                                // when skipped, setImages is never called.
                                String images = object.optString("images");
                                if(images!=null && !"null".equals(images) && !"".equals(images)){
                                    JSONArray imagesArray = new JSONArray(images);
                                    List<String> imagesLists = new ArrayList<String>();
                                    for(int j=0;j<imagesArray.length();j++){
                                        // Each element is stored through toString, so a non-string
                                        // entry is kept as its JSON text.
                                        imagesLists.add(imagesArray.get(j).toString());
                                    }
                                    quoteRecordModel.setImages(imagesLists);
                                }
                                // Each process entry carries its own images array, parsed with the
                                // same empty and null guard into setImgs.
                                String processes = object.optString("processes");
                                if(processes != null && !"".equals(processes) && !"null".equals(processes)){
                                    JSONArray jsonArray = new JSONArray(processes);
                                    List<ProcessModel> processesModelList
                                            = new ArrayList<ProcessModel>();
                                    for(int j=0;j<jsonArray.length();j++){
                                        ProcessModel processModel = new ProcessModel();
                                        JSONObject temp = jsonArray.optJSONObject(j);
                                        processModel.setId(temp.optInt("id"));
                                        processModel.setName(temp.optString("name"));
                                        processModel.setIcon(temp.optString("icon"));
                                        String imgs = temp.optString("images");
                                        if(imgs!=null && !"".equals(imgs)&&!"null".equals(imgs)){
                                            JSONArray imgArray = new JSONArray(imgs);
                                            List<String> imgsLists = new ArrayList<String>();
                                            for(int k=0;k<imgArray.length();k++){
                                                imgsLists.add(imgArray.get(k).toString());
                                            }
                                            processModel.setImgs(imgsLists);
                                        }
                                        processesModelList.add(processModel);
                                    }
                                    quoteRecordModel.setProcessModelList(processesModelList);
                                }
                                // Each address entry becomes a CustomerModel holding only name,
                                // mobile and address.
                                String addresses = object.optString("addresses");
                                if(addresses!=null && !"null".equals(addresses) && !"".equals(addresses)){
                                    JSONArray addressArray = new JSONArray(addresses);
                                    List<CustomerModel> addresssLists
                                            = new ArrayList<CustomerModel>();
                                    for(int j=0;j<addressArray.length();j++){
                                        JSONObject temp = addressArray.optJSONObject(j);
                                        CustomerModel customerModel = new CustomerModel();
                                        customerModel.setName(temp.optString("name"));
                                        customerModel.setMobile(temp.optString("mobile"));
                                        customerModel.setAddress(temp.optString("address"));
                                        addresssLists.add(customerModel);
                                    }
                                    quoteRecordModel.setAddresses(addresssLists);
                                }
                                // The shape of each option depends on trade, which was already
                                // read into the model above.
                                String option = object.optString("options");
                                if(option!=null && !"null".equals(option) && !"".equals(option)){
                                    JSONArray optionArray = new JSONArray(option);
                                    List<DemandQuestionModel> demandQuestionModelList
                                            = new ArrayList<DemandQuestionModel>();
                                    // Trade 1 or 2 gives flat name and value pairs; for example,
                                    // options [{name:A,value:B}] yield one model with name A and
                                    // value B, with direct, pid and the SKU list left unset. Any
                                    // other trade value, including 0 when the key is absent, takes
                                    // the structured branch.
                                    if(quoteRecordModel.getTrade()==1 || quoteRecordModel.getTrade()==2){
                                        for(int j=0;j<optionArray.length();j++){
                                            DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                            JSONObject temp = optionArray.optJSONObject(j);
                                            demandQuestionModel.setName(temp.optString("name"));
                                            demandQuestionModel.setValue(temp.optString("value"));
                                            demandQuestionModelList.add(demandQuestionModel);
                                        }
                                    }else {
                                        for(int j=0;j<optionArray.length();j++){
                                            DemandQuestionModel demandQuestionModel = new DemandQuestionModel();
                                            JSONObject temp = optionArray.optJSONObject(j);
                                            demandQuestionModel.setDirect(temp.optString("direct"));
                                            demandQuestionModel.setPid(temp.optString("pid"));
                                            // Here the option's name goes into setDname, not
                                            // setName as in the flat branch, so readers of the
                                            // model need different getters depending on trade.
                                            demandQuestionModel.setDname(temp.optString("name"));
                                            demandQuestionModel.setNum(temp.optInt("num"));
                                            demandQuestionModel.setUnit(temp.optString("unit"));
                                            demandQuestionModel.setMaterial(temp.optString("material"));
                                            // imgs is kept as one raw string, unlike the image
                                            // lists parsed elsewhere in this method.
                                            demandQuestionModel.setImgs(temp.optString("imgs"));
                                            // Three levels nest below each item: SKU parameters,
                                            // their options and each option's expand data. Each
                                            // level is skipped when its text is empty or null.
                                            String skuParams = temp.optString("skuParams");
                                            if(skuParams!=null && !"null".equals(skuParams) && !"".equals(skuParams)){
                                                JSONArray skuArray = new JSONArray(skuParams);
                                                List<SkuParamModel> skuParamModelList
                                                        = new ArrayList<SkuParamModel>();
                                                for(int m=0;m<skuArray.length(); m++){
                                                    JSONObject skuObject = skuArray.optJSONObject(m);
                                                    SkuParamModel skuParamModel
                                                            = new SkuParamModel();
                                                    skuParamModel.setSku(skuObject.optInt("sku"));
                                                    skuParamModel.setSkuName(skuObject.optString("skuName"));
                                                    skuParamModel.setStyleAttr(skuObject.optString("styleAttr"));
                                                    skuParamModel.setUnit(skuObject.optString("unit"));
                                                    String skuOptions = skuObject.optString("skuOptions");
                                                    if(skuOptions!=null && !"".equals(skuOptions)&&!"null".equals(skuOptions)){
                                                        JSONArray skuOptionsArray
                                                                = new JSONArray(skuOptions);
                                                        List<SkuOptions> skuOptionsList
                                                                =new ArrayList<SkuOptions>();
                                                        for(int n=0;n<skuOptionsArray.length();n++){
                                                            JSONObject optionObject
                                                                    = skuOptionsArray.optJSONObject(n);
                                                            SkuOptions optionsModel
                                                                    = new SkuOptions();
                                                            optionsModel.setOption(optionObject.optInt("option"));
                                                            optionsModel.setOptionName(optionObject.optString("optionName"));
                                                            // The option's num is kept as a string, while the
                                                            // item's own num is read as an int.
                                                            optionsModel.setNum(optionObject.optString("num"));
                                                            String expand = optionObject.optString("expand");
                                                            if(expand!=null && !"".equals(expand)&&!"null".equals(expand)){
                                                                // The expand format follows the parent SKU's
                                                                // styleAttr, which is set before its options are
                                                                // parsed. Audio means one object carrying size,
                                                                // stored with setExpandModel; any other style means
                                                                // an array of type, path and thumbTempFilePath
                                                                // entries, stored with setExpandModelList. If the
                                                                // style and the JSON shape disagree, a JSONException
                                                                // aborts the whole refresh.
                                                                if("audio".equals(skuParamModel.getStyleAttr())){
                                                                    JSONObject expandObject = new JSONObject(expand);
                                                                    ExpandModel expandModel = new ExpandModel();
                                                                    expandModel.setSize(expandObject.optString("size"));
                                                                    optionsModel.setExpandModel(expandModel);
                                                                }else {
                                                                    JSONArray expandArray = new JSONArray(expand);
                                                                    List<ExpandModel> expandModelList = new ArrayList<ExpandModel>();
                                                                    for(int p=0;p<expandArray.length();p++){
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
                                                            // An option is added whether or not it had expand
                                                            // data.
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
                                    }
                                    // The list is set even when it ends up empty, for example when
                                    // the options array is [].
                                    quoteRecordModel.setDemandQuestionModelList(demandQuestionModelList);
                                }
                                // riskSign is a single object, not an array, copied field by field
                                // into one RiskSignModel.
                                String riskSign = object.optString("riskSign");
                                if(riskSign != null && !"".equals(riskSign) && !"null".equals(riskSign)){
                                    JSONObject temp = new JSONObject(riskSign);
                                    RiskSignModel riskSignModel = new RiskSignModel();
                                    riskSignModel.setDemand(temp.optInt("demand"));
                                    riskSignModel.setCatalog(temp.optInt("catalog"));
                                    riskSignModel.setFixedVal(temp.optString("fixedVal"));
                                    riskSignModel.setCatalogName(temp.optString("catalogName"));
                                    riskSignModel.setUrl(temp.optString("url"));
                                    quoteRecordModel.setRiskSignModel(riskSignModel);
                                }
                                String promises = object.optString("promises");
                                if(promises!=null && !"null".equals(promises) && !"".equals(promises)){
                                    JSONArray promisesArray = new JSONArray(promises);
                                    List<PromiseModel> promiseModelList = new ArrayList<PromiseModel>();
                                    for(int j=0;j<promisesArray.length();j++){
                                        PromiseModel promiseModel = new PromiseModel();
                                        // Each promise is a plain string wrapped in its own
                                        // PromiseModel.
                                        promiseModel.setPromise(promisesArray.get(j).toString());
                                        // trade 2 leaves out promises about the empty-trip fee
                                        if(quoteRecordModel.getTrade()==2
                                                &&promiseModel.getPromise().contains("空跑费")){

                                        }else {
                                            promiseModelList.add(promiseModel);
                                        }
                                    }
                                    // With trade 2 and three promises of which one mentions that
                                    // fee, the stored list has two entries; any other trade keeps
                                    // all three.
                                    quoteRecordModel.setPromiseModelList(promiseModelList);
                                }
                                // remark has no null guard, so an absent key stores an empty
                                // string and a JSON null stores the text null.
                                String remark = object.optString("remark");
                                quoteRecordModel.setRemark(remark);
                                // help is an object holding a category and an optional articles
                                // array of id and title pairs.
                                String help = object.optString("help");
                                if(help!=null && !"".equals(help)&&!"null".equals(help)){
                                    JSONObject temp = new JSONObject(help);
                                    HelpModel helpModel = new HelpModel();
                                    helpModel.setCategory(temp.optInt("category"));
                                    String articles = temp.optString("articles");
                                    if(articles!=null && !"".equals(articles)&&!"null".equals(articles)){
                                        JSONArray array = new JSONArray(articles);
                                        List<ArticleModel> list = new ArrayList<ArticleModel>();
                                        for(int i=0;i<array.length();i++){
                                            ArticleModel articleModel  = new ArticleModel();
                                            articleModel.setId(array.optJSONObject(i).optLong("id"));
                                            // The title value is passed to setTitile.
                                            articleModel.setTitile(array.optJSONObject(i).optString("title"));
                                            list.add(articleModel);
                                        }
                                        helpModel.setArticleModelList(list);
                                    }
                                    quoteRecordModel.setHelpModel(helpModel);
                                }
                                // Reached only after every section has parsed, so an error in any
                                // one section means refreshView is never called.
                                quoteDetailActivity.refreshView(quoteRecordModel);
                            }else {
                                String message = jsonObject.optString("message");
                                // The server's message text is shown as is; an absent message
                                // shows an empty Toast.
                                Toast.makeText(quoteDetailActivity,message,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Parse errors are only logged; the user sees no feedback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                    }
                });
    }
    /**
     * Asks the server which screen handles this order and opens it; nothing opens unless the code
     * is 200 and data parses.
     */
    public void to_order_detail(final int order){
        // Order 56 gives /order/dispatch/56; unlike the detail path, this one starts with a slash.
        String URL = "/order/dispatch/"+ order;
        RequestManager.getInstance(quoteDetailActivity).requestAsyn(
                URL,
                0,
                null, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result){
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            if(jsonObject.optInt("code")==200){
                                String data = jsonObject.optString("data");
                                // A missing data key yields an empty string, which passes this
                                // check but fails to parse as an object and lands in the catch.
                                if(data!=null&&!"null".equals(data)){
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    String target = jsonObject1.optString("target");
                                    // Only the exact target refund goes to the bad-order screen.
                                    // Any other value, including an empty one, opens the normal
                                    // order screen keyed by the order number.
                                    if("refund".equals(target)){
                                        String params = jsonObject1.optString("wrappers");
                                        // A JSON-null wrappers opens nothing, and an absent one
                                        // fails to parse and is caught.
                                        if(params != null&&!"null".equals(params)){
                                            int id = new JSONObject(params).optInt("id");
                                            Intent intent = new Intent(quoteDetailActivity, BadOrderInfoActivity.class);
                                            // The bad-order screen receives type 1 plus the refund
                                            // id from wrappers; optInt gives 0 if id is missing.
                                            intent.putExtra("type",1);
                                            intent.putExtra("refund",id);
                                            quoteDetailActivity.startActivity(intent);
                                        }
                                    }else {
                                        Intent intent = new Intent(quoteDetailActivity, OrderInfoActivity.class);
                                        // The order number passed in is forwarded unchanged as the
                                        // order extra.
                                        intent.putExtra("order", order);
                                        quoteDetailActivity.startActivity(intent);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onReqFailed(String errorMsg) {
                        // A request failure shows a fixed network message, whereas a non-200 code
                        // or a parse error stays silent.
                        Toast.makeText(quoteDetailActivity,"网络不给力，请稍后再试!",Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
