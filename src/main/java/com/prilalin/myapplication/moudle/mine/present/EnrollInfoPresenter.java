/*
 * Loads the user's enrollment profile, turns its projects and districts into models, and pushes
 * the assembled EnrollModel to the activity via refreshView. Each project also yields one medal
 * entry, in the same order, whose name and icon depend on the project's status. The stored
 * enrollModel is what to_service_area checks, so the service-area screen opens only after a
 * successful get_info that included districts. to_enroll_duty needs no loaded data.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.EnrollSeviceAdapter;
import com.prilalin.myapplication.adapter.EnrollViewAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.EnrollDistrictModel;
import com.prilalin.myapplication.model.EnrollModel;
import com.prilalin.myapplication.model.MedalModel;
import com.prilalin.myapplication.model.ProjectModel;
import com.prilalin.myapplication.moudle.mine.ChooseEnrollAreaActivity;
import com.prilalin.myapplication.moudle.mine.EnrollDutyActivity;
import com.prilalin.myapplication.moudle.mine.EnrollInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollInfoPresenter extends BasePresenter {

    EnrollInfoActivity enrollInfoActivity;
    EnrollViewAdapter enrollViewAdapter;
    EnrollSeviceAdapter enrollSeviceAdapter;
    /**
     * Null until get_info succeeds with data, and replaced by a fresh model on each such success.
     */
    EnrollModel enrollModel;


    public EnrollInfoPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        enrollInfoActivity = (EnrollInfoActivity) baseActivity;

        initData();
    }

    private void initData() {
        enrollViewAdapter = new EnrollViewAdapter(enrollInfoActivity);
        enrollSeviceAdapter = new EnrollSeviceAdapter(enrollInfoActivity);
    }

    public EnrollViewAdapter getEnrollViewAdapter() {

        return enrollViewAdapter;
    }

    public EnrollSeviceAdapter getEnrollSeviceAdapter() {
        return enrollSeviceAdapter;
    }

    /**
     * Opens the area chooser only when the loaded profile has at least one district. A null model,
     * missing districts or an empty list all show a prompt toast instead.
     */
    public void to_service_area() {

        if (enrollModel != null&&enrollModel.getDistricts()!=null&&enrollModel.getDistricts().size()>0) {
            // A new EnrollModel carrying only the districts is sent as the extra, so projects and
            // medals stay out of the Intent.
            EnrollModel temp = new EnrollModel();
            temp.setDistricts(enrollModel.getDistricts());
            Intent intent = new Intent(enrollInfoActivity, ChooseEnrollAreaActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("enrollModel", temp);
            enrollInfoActivity.startActivity(intent);
        } else {
            Toast.makeText(enrollInfoActivity, "请先报名~", Toast.LENGTH_SHORT).show();
        }
    }

    public void to_enroll_duty(){
        Intent intent = new Intent(enrollInfoActivity, EnrollDutyActivity.class);
        enrollInfoActivity.startActivity(intent);

    }

    /**
     * Each successful call rebuilds enrollModel from scratch, so projects or districts missing
     * from a reply are not carried over from an earlier load.
     */
    public void get_info() {
        RequestManager.getInstance(enrollInfoActivity).requestAsyn("direct/portrait", 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            // The model is replaced before parsing. A JSONException partway
                            // through leaves enrollModel partly filled, and refreshView is not
                            // called.
                            enrollModel = null;
                            enrollModel = new EnrollModel();


                            JSONObject object = new JSONObject(data);
                            String projects = object.optString("projects");
                            // Medals are added inside the projects loop, so medals and projects
                            // are set together and stay index-aligned; with no projects, neither
                            // list is set.
                            List<MedalModel> medalModels = new ArrayList<>();
                            if (projects != null && !"null".equals(projects) && !"".equals(projects)) {
                                JSONArray projectsArray = new JSONArray(projects);
                                List<ProjectModel> projectModels = new ArrayList<>();
                                for (int i = 0; i < projectsArray.length(); i++) {
                                    JSONObject temp = projectsArray.optJSONObject(i);
                                    ProjectModel projectModel = new ProjectModel();
                                    projectModel.setId(temp.optString("id"));
                                    String mcid = temp.optString("mcid");
                                    if (mcid != null && !"null".equals(mcid) && !"".equals(mcid)) {
                                        List<String> list = new ArrayList<>();
                                        JSONArray mcidArray = new JSONArray(mcid);
                                        for (int j = 0; j < mcidArray.length(); j++) {
                                            // toString keeps each mcid entry as text whether the
                                            // JSON holds numbers or strings; for example, [3,"7"]
                                            // becomes "3" and "7".
                                            String value = mcidArray.get(j).toString();
                                            list.add(value);
                                        }
                                        projectModel.setMcid(list);
                                    }
                                    projectModel.setName(temp.optString("name"));
                                    projectModel.setIcon(temp.optString("icon"));
                                    // The introduce value is a server path built from the project
                                    // id; for example, id 12 gives /direct/introduceInfo/12.
                                    projectModel.setIntroduce("/direct/introduceInfo/"+projectModel.getId());
                                    projectModel.setStatus(temp.optInt("status"));
                                    projectModel.setMedal_default(temp.optString("medalDefault"));
                                    projectModel.setMedal_reward(temp.optString("medalReward"));
                                    projectModels.add(projectModel);

                                    //勋章  奖励或拥有的  没有的用去显示默认图片
                                    MedalModel medalModel = new MedalModel();
                                    // Only status 10 shows the project name with the reward medal.
                                    // Every other status, including a missing one read as 0, shows
                                    // the placeholder name with the default medal.
                                    if (projectModel.getStatus()==10){
                                        medalModel.setName(projectModel.getName());
                                        medalModel.setIcon(projectModel.getMedal_reward());
                                    }else {
                                        medalModel.setName("暂未加入");
                                        medalModel.setIcon(projectModel.getMedal_default());
                                    }
                                    medalModels.add(medalModel);
                                }

                                enrollModel.setMedals(medalModels);
                                enrollModel.setProjects(projectModels);
                            }
                            String districts = object.optString("districts");
                            // Districts are parsed independently of projects, so a reply can
                            // supply either without the other.
                            if (districts != null && !"null".equals(districts) && !"".equals(districts)) {
                                JSONArray districtsArray = new JSONArray(districts);
                                List<EnrollDistrictModel> enrollDistrictModels = new ArrayList<>();
                                for (int i = 0; i < districtsArray.length(); i++) {
                                    JSONObject temp = districtsArray.optJSONObject(i);
                                    EnrollDistrictModel enrollDistrictModel = new EnrollDistrictModel();
                                    enrollDistrictModel.setId(temp.optInt("id"));
                                    enrollDistrictModel.setName(temp.optString("name"));
                                    enrollDistrictModel.setSymbol(temp.optString("symbol"));
                                    enrollDistrictModel.setMeaning(temp.optInt("meaning"));
                                    enrollDistrictModel.setNavigation(temp.optString("navigation"));
                                    enrollDistrictModels.add(enrollDistrictModel);
                                }
                                enrollModel.setDistricts(enrollDistrictModels);
                            }

                            enrollInfoActivity.refreshView(enrollModel);
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        // Non-200 replies show the server message and leave enrollModel as it was.
                        Toast.makeText(enrollInfoActivity, message, Toast.LENGTH_SHORT).show();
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
