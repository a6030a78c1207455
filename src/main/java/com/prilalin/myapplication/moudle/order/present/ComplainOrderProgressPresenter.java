/*
 * Loads a complaint's progress and shows it on the complaint progress screen.
 * get_complain_progress empties the shared lists and requests "complain/processes/{id}" with
 * method code 0. It reads replyTimes, passes the parsed complain object as a ComplainModel to the
 * activity's refreshView, and parses the processes and punishes arrays into the lists. Then it
 * sets the activity's notice from the punishment statuses and gives replyTimes and both lists to
 * the adapter. The complaint model goes only to the activity, never to the adapter.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.ComplainOrderProgressAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.BadOrderProgressModel;
import com.prilalin.myapplication.model.ComplainModel;
import com.prilalin.myapplication.model.PunishesModel;
import com.prilalin.myapplication.moudle.order.ComplainOrderProgressActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two list fields are created once in initData and reused by every load.
 */
public class ComplainOrderProgressPresenter extends BasePresenter {
    ComplainOrderProgressActivity complainOrderProgressActivity;
    ComplainOrderProgressAdapter complainOrderProgressAdapter;
    List<BadOrderProgressModel> badOrderProgressModelList;
    List<PunishesModel> punishesModels;

    public ComplainOrderProgressPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast ties this presenter to ComplainOrderProgressActivity; any other activity throws
        // ClassCastException.
        complainOrderProgressActivity = (ComplainOrderProgressActivity) baseActivity;
        // initData must run before any request, because the callback calls methods on the adapter
        // and both lists.
        initData();
    }

    private void initData() {
        complainOrderProgressAdapter = new ComplainOrderProgressAdapter(complainOrderProgressActivity);
        badOrderProgressModelList = new ArrayList<>();
        punishesModels = new ArrayList<>();
    }

    public ComplainOrderProgressAdapter getComplainOrderProgressAdapter() {
        return complainOrderProgressAdapter;
    }

    /**
     * 获取投诉进度信息
     */
    public void get_complain_progress(int complain) {
        // Both lists are emptied when the request is sent, not when the reply arrives.
        badOrderProgressModelList.clear();
        punishesModels.clear();
        // The id is appended to the path, so complaint 7 requests "complain/processes/7".
        String URL = "complain/processes/" + complain;
        RequestManager.getInstance(complainOrderProgressActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object reslut) {
                try {
                    JSONObject jsonObject = new JSONObject(reslut.toString());
                    int ret = jsonObject.optInt("code");
                    // Only code 200 is parsed; any other code shows the server's message and
                    // leaves the view unchanged.
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // The "null" text and the empty string are both excluded. When data is
                        // absent, neither the notice nor the adapter is touched.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject jsonObjectData = new JSONObject(data);
                            // optInt yields 0 when replyTimes is missing, and that 0 is what the
                            // adapter receives.
                            int replyTimes = jsonObjectData.optInt("replyTimes");
                            String complain = jsonObjectData.optString("complain");
                            //获取投诉信息
                            if (complain != null && !"null".equals(complain) && !"".equals(complain)) {
                                ComplainModel complainModel = new ComplainModel();
                                JSONObject complainJson = new JSONObject(complain);
                                // The complaint's "amount" field is stored as the order amount on
                                // the model.
                                complainModel.setOrderAmount(complainJson.optString("amount"));
                                complainModel.setComplainCatalog(complainJson.optString("catalog"));
                                complainModel.setComplainRemark(complainJson.optString("remark"));
                                complainModel.setSource(complainJson.optInt("source"));
                                complainModel.setProblem(complainJson.optString("problem"));
                                complainModel.setProblemType(complainJson.optString("problemType"));
                                String complainImages = complainJson.optString("images");
                                //获取投诉图片
                                if (complainImages != null && !"null".equals(complainImages) && !"".equals(complainImages)) {
                                    // Text that is not a JSON array throws here and stops the
                                    // whole parse, so the adapter is not updated.
                                    JSONArray jsonArrayImgs = new JSONArray(complainImages);
                                    List<String> tempImgs = new ArrayList<>();
                                    for (int i = 0; i < jsonArrayImgs.length(); i++) {
                                        tempImgs.add(jsonArrayImgs.get(i).toString());
                                    }
                                    complainModel.setComplainImages(tempImgs);
                                }
                                //刷新投诉信息
                                complainOrderProgressActivity.refreshView(complainModel);
                            }
                            //获取进度信息
                            String processes = jsonObjectData.optString("processes");
                            if (processes != null && !"null".equals(processes) && !"".equals(processes)) {
                                JSONArray jsonArray = new JSONArray(processes);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    BadOrderProgressModel badOrderProgressModel = new BadOrderProgressModel();
                                    badOrderProgressModel.setId(object.optInt("id"));
                                    badOrderProgressModel.setCatalog(object.optInt("catalog"));
                                    badOrderProgressModel.setSubject(object.optString("subject"));
                                    badOrderProgressModel.setContent(object.optString("content"));
                                    badOrderProgressModel.setCreateTime(object.optString("createTime"));
                                    badOrderProgressModel.setSource(object.optInt("source"));
                                    // A missing replable flag reads as false through optBoolean.
                                    badOrderProgressModel.setReplable(object.optBoolean("replable"));
                                    String imagesStr = object.optString("images");
                                    List<String> imagesList = new ArrayList<>();
                                    //获取进度图片
                                    if (imagesStr != null && !"null".equals(imagesStr) && !"".equals(imagesStr)) {
                                        JSONArray imagesArray = new JSONArray(imagesStr);
                                        for (int j = 0; j < imagesArray.length(); j++) {
                                            imagesList.add(imagesArray.get(j).toString());
                                        }
                                        badOrderProgressModel.setImages(imagesList);
                                    }
                                    badOrderProgressModelList.add(badOrderProgressModel);
                                }
                            }
                            // isshow becomes true if at least one punishment has the exact status
                            // "未缴纳". Example: statuses ["未缴纳", other] give true, and an absent or
                            // empty punishes array gives false.
                            boolean isshow = false;
                            //获取罚金信息
                            String punishes = jsonObjectData.optString("punishes");
                            if (punishes != null && !"null".equals(punishes) && !"".equals(punishes)) {
                                JSONArray jsonArray = new JSONArray(punishes);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                    PunishesModel punishesModel = new PunishesModel();
                                    punishesModel.setType(jsonObject1.optInt("type"));
                                    punishesModel.setTitle(jsonObject1.optString("title"));
                                    punishesModel.setContent(jsonObject1.optString("content"));
                                    punishesModel.setSubject(jsonObject1.optString("subject"));
                                    punishesModel.setStatus(jsonObject1.optString("status"));
                                    // The literal is on the left of equals, so a null status from
                                    // the model does not throw.
                                    if ("未缴纳".equals(punishesModel.getStatus())) {
                                        isshow = true;
                                    }
                                    punishesModels.add(punishesModel);
                                }
                            }
                            // showNotice is called on every successful parse, so a reload with no
                            // matching punishment hides a notice shown earlier.
                            complainOrderProgressActivity.showNotice(isshow);
                            // The adapter is updated only after all parts parsed without error.
                            complainOrderProgressAdapter.setData(replyTimes, badOrderProgressModelList, punishesModels);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(complainOrderProgressActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse error is only logged; the notice and the adapter keep their previous
                    // state.
                    e.printStackTrace();
                }
            }

            // A network failure is ignored, and no message is shown.
            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }


}
