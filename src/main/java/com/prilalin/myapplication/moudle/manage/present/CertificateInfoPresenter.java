/*
 * Loads the certificate catalog from the server and feeds it to CertificateInfoAdapter. The
 * presenter owns certificateInfoModelList, refills it from each successful response and hands it
 * to the adapter through setImageItem. Server errors show as a toast; parse errors are only
 * printed.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.CertificateInfoAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.CertificateInfoModel;
import com.prilalin.myapplication.moudle.manage.CertificateInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificateInfoPresenter extends BasePresenter {
    CertificateInfoActivity certificateInfoActivity;
    CertificateInfoAdapter certificateInfoAdapter;
    /**
     * Filled only by getCertificateInfo; the adapter sees it once setImageItem is called.
     */
    List<CertificateInfoModel> certificateInfoModelList;


    public CertificateInfoPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        certificateInfoActivity = (CertificateInfoActivity) baseActivity;
        initData();
    }

    private void initData() {
        // The adapter gets no list at construction; the list reaches it only through setImageItem.
        certificateInfoAdapter = new CertificateInfoAdapter(certificateInfoActivity);
        certificateInfoModelList = new ArrayList<>();

    }

    public CertificateInfoAdapter getCertificateInfoAdapter() {
        return certificateInfoAdapter;
    }

    //获取证件信息
    public void getCertificateInfo() {
        String URL = "certificate/catalog";
        RequestManager.getInstance(certificateInfoActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        // A 200 response replaces the earlier entries rather than appending, so
                        // repeated loads do not duplicate them.
                        certificateInfoModelList.clear();
                        String data = jsonObject.optString("data");
                        // optString yields the text "null" for a JSON null, so that text is
                        // treated like an empty value and no array is parsed.
                        if (data != null && !"".equals(data) && !"null".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                CertificateInfoModel certificateInfoModel = new CertificateInfoModel();
                                certificateInfoModel.setId(object.optInt("id"));
                                certificateInfoModel.setName(object.optString("name"));
                                certificateInfoModel.setSample(object.optString("sample"));
                                certificateInfoModel.setReason(object.optString("reason"));
                                certificateInfoModel.setRemark(object.optString("remark"));
                                certificateInfoModel.setStatus(object.optString("status"));
                                String images = object.optString("images");
                                // The images field is checked the same way; each element is stored
                                // as its toString text, and without images setImages is not
                                // called.
                                if (images != null && !"".equals(images) && !"null".equals(images)) {
                                    JSONArray imagesArray = new JSONArray(images);
                                    List<String> imagesLists = new ArrayList<>();
                                    for (int j = 0; j < imagesArray.length(); j++) {
                                        imagesLists.add(imagesArray.get(j).toString());
                                    }
                                    certificateInfoModel.setImages(imagesLists);
                                }
                                certificateInfoModelList.add(certificateInfoModel);
                                // The adapter receives the list after each item, so it holds the
                                // complete list once the loop ends.
                                certificateInfoAdapter.setImageItem(certificateInfoModelList);
                            }
                        }

                    }else{
                        // Non-200 codes keep the previous list and show the server's message.
                        String message = jsonObject.optString("message");
                        Toast.makeText(certificateInfoActivity,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failure changes nothing and shows nothing.
            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }

}
