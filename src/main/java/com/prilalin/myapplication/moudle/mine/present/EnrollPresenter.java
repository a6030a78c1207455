/*
 * Drives the enrollment screen: it fetches page content from a caller-supplied URL for display,
 * and registers the user for the project id given at construction. Registration shows a loading
 * dialog for the length of the request. On success it opens the success screen and posts an
 * EventBus message; on network failure it closes the screen.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.mine.EnrollActivity;
import com.prilalin.myapplication.moudle.mine.EnrollSuccessActivity;
import com.prilalin.myapplication.ui.LoadingDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollPresenter extends BasePresenter {

    EnrollActivity enrollActivity;
    /**
     * -1 marks an invalid project, and up_teacher_service_area refuses to send in that case.
     */
    int project;
    LoadingDialog loadingDialog;


    public EnrollPresenter(BaseActivity baseActivity, int project) {
        super(baseActivity);
        enrollActivity = (EnrollActivity) baseActivity;
        this.project = project;
        // The dialog is built once here and reused by every registration request.
        loadingDialog = new LoadingDialog(enrollActivity);
        loadingDialog.setMessage("正在提交资料");
    }
    /**
     * A null, empty or literal "null" URL skips the request entirely. On a 200 reply, the raw data
     * string is passed to refreshView unparsed.
     */
    public void get_info(String URL){

        if (URL!=null&&!"null".equals(URL)&&!"".equals(URL)){
            RequestManager.getInstance(enrollActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code")==200){
                            enrollActivity.refreshView(jsonObject.optString("data"));
                        }else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(enrollActivity,message,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {

                }
            });
        }
    }


    public void up_teacher_service_area(){
        if (project==-1){
            Toast.makeText(enrollActivity,"项目编号错误",Toast.LENGTH_SHORT).show();
        }else {
            // Shown before the request and cancelled first thing in both callbacks, so it closes
            // whether or not the reply parses.
            loadingDialog.show();
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("project",project);

            String URL = "direct/register";
            RequestManager.getInstance(enrollActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    if (loadingDialog!=null){
                        loadingDialog.cancel();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.optInt("code")==200){
                            String data = jsonObject.optString("data");

                            Intent intent = new Intent(enrollActivity ,EnrollSuccessActivity.class);
                            // The data string from the reply is passed on as the time extra
                            // without parsing.
                            intent.putExtra("time",data);
                            enrollActivity.startActivity(intent);

                            // Posted on the default EventBus with type 60 after the success screen
                            // is started, so any registered subscriber receives it.
                            EventBusMessage eventBusMessage = new EventBusMessage();
                            eventBusMessage.setType(60);
                            EventBus.getDefault().post(eventBusMessage);

                        }else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(enrollActivity,message,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReqFailed(String errorMsg) {
                    if (loadingDialog!=null){
                        loadingDialog.cancel();
                    }
                    // On network failure the enroll screen is closed without a toast, unlike a
                    // non-200 reply, which shows the server message and stays open.
                    enrollActivity.finish();
                }
            });



        }
    }

}
