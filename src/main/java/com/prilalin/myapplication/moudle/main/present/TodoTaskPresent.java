package com.prilalin.myapplication.moudle.main.present;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.TodoTaskAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.TodoTaskModel;
import com.prilalin.myapplication.moudle.main.TodoTaskActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodoTaskPresent extends BasePresenter {

    TodoTaskActivity todoTaskActivity;
    TodoTaskAdapter todoTaskAdapter;
    /**
     * This list is reused across loads, and the adapter receives this same instance through
     * setData.
     */
    List<TodoTaskModel> todoTaskModelList;

    public TodoTaskPresent(BaseActivity baseActivity) {
        super(baseActivity);
        todoTaskActivity = (TodoTaskActivity) baseActivity;
        initData();
    }

    private void initData() {
        todoTaskAdapter = new TodoTaskAdapter(todoTaskActivity);
        todoTaskModelList = new ArrayList<>();
    }

    public TodoTaskAdapter getTodoTaskAdapter() {
        return todoTaskAdapter;
    }

    public void get_tasks() {
        // The list is emptied when the response arrives, not when the request is sent.
        String URL = "todo/list";
        RequestManager.getInstance(todoTaskActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack<Object>() {
            @Override
            public void onReqSuccess(Object result) {
                todoTaskModelList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // optInt also parses a string code such as "200", so either form passes.
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data");
                        // When data is missing or null, no models are added, and the empty-list
                        // branch below runs.
                        if (data == null || "".equals(data) || "null".equals(data)) {

                        } else {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                TodoTaskModel todoTaskModel = new TodoTaskModel();
                                todoTaskModel.setCatalog(object.optInt("catalog"));
                                todoTaskModel.setRemark(object.optString("remark"));
                                todoTaskModel.setSubject(object.optString("subject"));
                                // parameters holds a nested JSON object. optString returns its
                                // text, which is then parsed again. The server's extraAmount key
                                // fills the model's addonAmount.
                                String parameters = object.optString("parameters");
                                if (parameters == null || "".equals(parameters) || "null".equals(parameters)) {

                                } else {
                                    JSONObject jsonObject1 = new JSONObject(parameters);
                                    todoTaskModel.setPno(jsonObject1.optString("pno"));
                                    todoTaskModel.setAmount(jsonObject1.optString("amount"));
                                    todoTaskModel.setAddonAmount(jsonObject1.optString("extraAmount"));
                                    todoTaskModel.setComplain(jsonObject1.optInt("complain"));
                                }
                                String attachments = object.optString("attachments");
                                if (attachments == null || "".equals(attachments) || "null".equals(attachments)) {

                                } else {
                                    // attachments is parsed with fastjson instead of org.json, so
                                    // the model gets a plain Map.
                                    Map<String, Object> map = JSON.parseObject(attachments);
                                    todoTaskModel.setMap(map);
                                }
                                todoTaskModelList.add(todoTaskModel);
                            }
                        }
                        // For example, two valid entries show the list. An empty array or missing
                        // data leads to showEmpty and then finish, which closes the to-do screen
                        // instead of leaving it empty.
                        if (todoTaskModelList.size() > 0) {
                            todoTaskActivity.showOrders();
                            todoTaskAdapter.setData(todoTaskModelList);
                        } else {
                            todoTaskActivity.showEmpty();
                            todoTaskActivity.finish();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(todoTaskActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response shows the empty state but, unlike the empty-list path,
                    // leaves the activity open.
                    e.printStackTrace();
                    todoTaskActivity.showEmpty();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }
}
