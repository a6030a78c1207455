/*
 * Sends a check-in for an order to order/check/addr, with the last known address and coordinates
 * held in PrilalinApp. On success it posts an EventBus message of type 49, restores the activity's
 * button and shows a ToastDialog. Confirming that dialog opens InspectDoorEnrollActivity for the
 * same order and closes the current screen. The response's demand number is kept and forwarded
 * only when award is true; a rejected code or a failed request restores the button and shows a
 * toast.
 */
package com.prilalin.myapplication.moudle.order.present;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.order.InspectDoorEnrollActivity;
import com.prilalin.myapplication.moudle.order.VisitDoorEnrollActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitDoorEnrollPresenter extends BasePresenter {

    VisitDoorEnrollActivity visitDoorEnrollActivity;
    int order = -1;
    /**
     * Stays -1 unless a successful response has award set to true.
     */
    int demand = -1;
    /**
     * The cast throws ClassCastException unless the activity is a VisitDoorEnrollActivity; order
     * is fixed for this presenter's life.
     */
    public VisitDoorEnrollPresenter(BaseActivity baseActivity,int order) {
        super(baseActivity);
        this.visitDoorEnrollActivity = (VisitDoorEnrollActivity) baseActivity;
        this.order = order;
    }

    public void visit_door(){

        HashMap<String,Object> hashMap = new HashMap<String,Object>();
        hashMap.put("order",order);
        // An empty address, the text null or Unknown is replaced by a fixed text, so the request
        // always carries a non-empty address; the appended empty string makes the other value a
        // String.
        if(TextUtils.isEmpty(PrilalinApp.address)||("null".equals(PrilalinApp.address))||"Unknown".equals(PrilalinApp.address)){
            hashMap.put("address","定位失败");
        }else {
            hashMap.put("address",PrilalinApp.address+"");
        }


        hashMap.put("longitude",PrilalinApp.longitude);
        hashMap.put("latitude",PrilalinApp.latitude);

        // Coordinates are sent either way, but status is true only when both are nonzero;
        // longitude 120.1 with latitude 0 gives false.
        if((PrilalinApp.longitude!=0)&&(PrilalinApp.latitude!=0)){
            hashMap.put("status",true);
        }else {
            hashMap.put("status",false);
        }

        String URL = "order/check/addr";
        RequestManager.getInstance(visitDoorEnrollActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if(ret==200){

                        String data = jsonObject.optString("data");
                        if(data!=null){
                            // Empty or null data becomes an empty object, so award reads as false
                            // and the success path still runs.
                            JSONObject object = TextUtils.isEmpty(data)||"null".equals(data) ? new JSONObject() : new JSONObject(data);

                            boolean award = object.optBoolean("award");

                            if(award){
                                demand = object.optInt("demand");
                            }

                            EventBusMessage eventBusMessage = new EventBusMessage();
                            eventBusMessage.setType(49);
                            // Posted before the dialog, so subscribers hear of the check-in even
                            // if the user never taps the dialog.
                            EventBus.getDefault().post(eventBusMessage);

                            visitDoorEnrollActivity.restoreButtonState();
                            ToastDialog toastDialog = new ToastDialog(visitDoorEnrollActivity,R.style.dialog_advertice, "签到成功","在服务前，请对服务的物品及现场环境进行检测，检测无误后再进行服务", "知道了", new ButtonListener2() {
                                @Override
                                public void onClick(int popId, String message) {
                                    Intent intent = new Intent(visitDoorEnrollActivity,InspectDoorEnrollActivity.class);
                                    intent.putExtra("order",order);

                                    // The award and demand extras are added only when award is
                                    // true, so the next screen finds no award extra otherwise.
                                    if(award){
                                        intent.putExtra("award",award);
                                        intent.putExtra("demand",demand);
                                    }

                                    visitDoorEnrollActivity.startActivity(intent);
                                    // Finishing here removes the check-in screen, so going back
                                    // from the inspection screen skips it.
                                    visitDoorEnrollActivity.finish();
                                }
                            },false);

                            toastDialog.show();
                        }

                    }else {

                        // A rejected check-in re-enables the button so the user can try again
                        // after reading the message.
                        visitDoorEnrollActivity.restoreButtonState();
                        String message = jsonObject.optString("message");

                        Toast.makeText(visitDoorEnrollActivity,message,Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {

                // A failed request also restores the button, then shows a fixed network-error
                // toast instead of a server message.
                visitDoorEnrollActivity.restoreButtonState();
                Toast.makeText(visitDoorEnrollActivity,"网络不给力，请稍后再试!",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
