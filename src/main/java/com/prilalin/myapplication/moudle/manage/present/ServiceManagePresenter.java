/*
 * Presenter for the service-management screen: the to_* methods open child screens and pass extras
 * read from a cached TeacherModel, the deal_* methods push values returned from those screens back
 * into the activity, and get_teacher_info fetches the profile from the server and refills that
 * model before calling refreshView. teacherModel starts as a fresh TeacherModel, so launchers see
 * only default values until a profile response has been applied. to_make_promise asks the server
 * which of two promise screens to open. deal_child_category and deal_sub_child_category read
 * static RegisterConfig fields that other screens fill.
 */
package com.prilalin.myapplication.moudle.manage.present;

import android.content.Intent;
import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.TeacherModel;
import com.prilalin.myapplication.moudle.manage.CarInfoActivity;
import com.prilalin.myapplication.moudle.manage.CertificateInfoActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryChildActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceSpanActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceSubChildCategoryActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceTimeActivity;
import com.prilalin.myapplication.moudle.manage.HasCarAcitivity;
import com.prilalin.myapplication.moudle.manage.PersonIntroduceActivity;
import com.prilalin.myapplication.moudle.manage.ServiceManageActivity;
import com.prilalin.myapplication.moudle.manage.ServicePromiseNewActivity;
import com.prilalin.myapplication.moudle.manage.ServicePromiseNoticeActivity;
import com.prilalin.myapplication.moudle.manage.TeamCountActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceManagePresenter extends BasePresenter {


    /**
     * Profile cache created once in initData and then updated field by field by each successful
     * get_teacher_info response; the launch methods read their extras from it.
     */
    TeacherModel teacherModel;
    ServiceManageActivity serviceManageActivity;
    /**
     * Last team count passed to deal_service_team_count.
     */
    String count;
    /**
     * Last flag passed to deal_has_car; to_choose_has_car takes its own argument instead of
     * reading this field.
     */
    boolean hasCar;

    public ServiceManagePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast means this presenter can only be built for a ServiceManageActivity; any other
        // BaseActivity throws ClassCastException here.
        serviceManageActivity = (ServiceManageActivity) baseActivity;
        initData();
    }

    private void initData() {
        teacherModel = new TeacherModel();
    }


    public void to_choose_service_category() {
        Intent intent = new Intent(serviceManageActivity, ChooseServiceCategoryActivity.class);
        // Hint and category are sent only when the profile has at least one hint. The first
        // catalog name is read at the same time, so catalogNames must hold an entry whenever
        // catalogHints does.
        if (teacherModel != null && teacherModel.getCatalogHints() != null && teacherModel.getCatalogHints().size() > 0) {
            intent.putExtra("hint", teacherModel.getCatalogHints().get(0));
            intent.putExtra("category", teacherModel.getCatalogNames().get(0));
        } else {
            // With no hints, the screen gets hint 0 and no category extra.
            intent.putExtra("hint", 0);
        }
        serviceManageActivity.startActivity(intent);
    }

    /**
     * The hint comes from the caller, not from teacherModel.
     */
    public void to_category_child(int hint) {
        Intent intent = new Intent(serviceManageActivity, ChooseServiceCategoryChildActivity.class);
        intent.putExtra("hint", hint);
        serviceManageActivity.startActivity(intent);
    }

    public void to_sub_category_child(int hint) {
        Intent intent = new Intent(serviceManageActivity, ChooseServiceSubChildCategoryActivity.class);
        intent.putExtra("hint", hint);
        // Takes the first second-level catalog name, so secondCatalogNames must be non-null and
        // non-empty before this is called.
        intent.putExtra("category", teacherModel.getSecondCatalogNames().get(0));
        serviceManageActivity.startActivity(intent);
    }

    public void to_choose_service_area() {
        Intent intent = new Intent(serviceManageActivity, ChooseServiceSpanActivity.class);
        // The cached range is passed under the key "distance".
        intent.putExtra("distance", teacherModel.getRange());
        serviceManageActivity.startActivity(intent);
    }

    public void to_choose_service_time() {
        Intent intent = new Intent(serviceManageActivity, ChooseServiceTimeActivity.class);
        serviceManageActivity.startActivity(intent);
    }

    public void to_choose_team_count() {
        Intent intent = new Intent(serviceManageActivity, TeamCountActivity.class);
        // String concatenation makes the extra a String, and a null value becomes the text "null".
        intent.putExtra("count", teacherModel.getStaffs() + "");
        serviceManageActivity.startActivity(intent);
    }

    public void to_choose_has_car(boolean hasCar) {
        Intent intent = new Intent(serviceManageActivity, HasCarAcitivity.class);
        intent.putExtra("hasCar", hasCar);
        serviceManageActivity.startActivity(intent);
    }

    public void to_choose_car_info() {
        Intent intent = new Intent(serviceManageActivity, CarInfoActivity.class);
        serviceManageActivity.startActivity(intent);
    }

    public void to_person_introduce() {
        Intent intent = new Intent(serviceManageActivity, PersonIntroduceActivity.class);
        intent.putExtra("profile", teacherModel.getProfile());
        serviceManageActivity.startActivity(intent);
    }

    /**
     * Reads the promise config. If the server reports viewed, the promise editor opens; otherwise
     * the notice screen opens. Failed requests do nothing.
     */
    public void to_make_promise() {
        final String URL = "business/promise/config";
        RequestManager.getInstance(serviceManageActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                //返回数据
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // optString returns an empty string, not null, for a missing key. An
                        // absent data field therefore reaches the JSONObject constructor and ends
                        // in the JSONException handler, and no screen opens.
                        if(data!=null){
                            JSONObject object=new JSONObject(data);
                            // A missing viewed flag reads as false, which opens the notice screen.
                            boolean viewed=object.optBoolean("viewed");
                            if(viewed){
                                Intent intent = new Intent(serviceManageActivity, ServicePromiseNewActivity.class);
                                serviceManageActivity.startActivity(intent);
                            }else{
                                Intent intent = new Intent(serviceManageActivity, ServicePromiseNoticeActivity.class);
                                serviceManageActivity.startActivity(intent);
                            }
                        }
                    } else {
                        // A code other than 200 shows the server's message as a toast and opens
                        // nothing.
                        String message = jsonObject.optString("message");
                        Toast.makeText(serviceManageActivity, message, Toast.LENGTH_SHORT).show();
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

    public void to_certificate_info() {
        Intent intent = new Intent(serviceManageActivity, CertificateInfoActivity.class);
        serviceManageActivity.startActivity(intent);
    }


    /**
     * A category change reloads the whole profile rather than patching teacherModel locally.
     */
    public void deal_service_category() {
        get_teacher_info();
    }

    public void deal_child_category() {
        // Uses the child category that the category screens stored in RegisterConfig.
        serviceManageActivity.refresh_category_child_1(RegisterConfig.serviceCalssModel_child.getName());
    }

    public void deal_child_service() {
        get_teacher_info();
    }

    public void deal_sub_child_category() {
        // The child name must be non-null, not the text "null", and not empty; otherwise the label
        // is left unchanged.
        if (RegisterConfig.serviceCalssModel_child != null && RegisterConfig.serviceCalssModel_child.getName() != null && !"null".equals(RegisterConfig.serviceCalssModel_child.getName()) && !"".equals(RegisterConfig.serviceCalssModel_child.getName())) {
            // Example: a child named "A" whose first sub-type is "B" produces "A-B" followed by
            // the fixed suffix added below.
            String s = RegisterConfig.serviceCalssModel_child.getName() + "-";
            // Only the first sub-type is named, so the list must hold at least one entry whenever
            // the child name passes the check above.
            String n=RegisterConfig.serviceSubClassModelTypeList_child.get(0).getName();
            s = s + n;
            s=s+"等服务";
            serviceManageActivity.refresh_category_sub_child(s);
        }
    }

    /**
     * Keeps the count and shows it immediately; nothing is sent to the server here.
     */
    public void deal_service_team_count(String count) {
        this.count = count;
        serviceManageActivity.refreshTeamCount(count);
    }

    public void deal_has_car(boolean hasCar) {
        this.hasCar = hasCar;
        serviceManageActivity.refreshHasCar(hasCar);
    }

    public void deal_profile(String profile) {
        serviceManageActivity.refresh_profile(profile);
    }

    /**
     * Fetches the profile with request code 0 and no parameters, parses each field into
     * teacherModel, and then asks the activity to redraw from the updated model.
     */
    public void get_teacher_info() {
        final String URL = "business/profile";
        RequestManager.getInstance(serviceManageActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                //返回数据
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // A missing or non-object data field throws JSONException, which is caught
                        // below, and the view is not refreshed.
                        JSONObject object = new JSONObject(data);
                        // Scalar fields use opt* reads, so a missing key gives 0 or an empty
                        // string instead of failing.
                        teacherModel.setStaffs(object.optString("staffs"));
                        teacherModel.setTrucks(object.optInt("trucks"));
                        teacherModel.setProfile(object.optString("profile"));
                        teacherModel.setTruckState(object.optInt("truckState"));
                        teacherModel.setRange(object.optInt("range"));
                        String catalogNames = object.optString("catalogNames");
                        // optString turns a JSON null into the text "null", which is mapped to a
                        // null list. An absent key yields an empty string, which is also mapped to
                        // a null list.
                        if (catalogNames != null && !"null".equals(catalogNames) && !"".equals(catalogNames)) {
                            // Each list field follows the same pattern: parse the array text, copy
                            // each element's string form into a new list, and replace the model's
                            // list.
                            JSONArray catalogNamesArray = new JSONArray(catalogNames);
                            List<String> catalogNamesList = new ArrayList<>();
                            for (int i = 0; i < catalogNamesArray.length(); i++) {
                                catalogNamesList.add(catalogNamesArray.get(i).toString());
                            }
                            teacherModel.setCatalogNames(catalogNamesList);
                        }else{
                            teacherModel.setCatalogNames(null);
                        }

                        String catalogHints = object.optString("catalogHints");
                        if (catalogHints != null && !"null".equals(catalogHints) && !"".equals(catalogHints)) {
                            JSONArray catalogHintsArray = new JSONArray(catalogHints);
                            List<Integer> catalogHintsList = new ArrayList<>();
                            for (int i = 0; i < catalogHintsArray.length(); i++) {
                                // Each hint is parsed from the element's text. For example,
                                // [3,"7"] becomes [3, 7]. A non-numeric element throws
                                // NumberFormatException, which the JSONException handler does not
                                // catch.
                                catalogHintsList.add(Integer.parseInt(catalogHintsArray.get(i).toString()));
                            }
                            teacherModel.setCatalogHints(catalogHintsList);
                        } else {
                            teacherModel.setCatalogHints(null);
                        }
                        String serviceNames = object.optString("serviceNames");
                        if (serviceNames != null && !"null".equals(serviceNames) && !"".equals(serviceNames)) {
                            JSONArray serviceNamesArray = new JSONArray(serviceNames);
                            List<String> serviceNamesList = new ArrayList<>();
                            for (int i = 0; i < serviceNamesArray.length(); i++) {
                                serviceNamesList.add(serviceNamesArray.get(i).toString());
                            }
                            teacherModel.setServiceNames(serviceNamesList);
                        } else {
                            teacherModel.setServiceNames(null);
                        }
                        String secondCatalogNames = object.optString("secondCatalogNames");
                        if (secondCatalogNames != null && !"null".equals(secondCatalogNames)&&!"".equals(secondCatalogNames)) {
                            JSONArray catalogNamesArray = new JSONArray(secondCatalogNames);
                            List<String> catalogNamesList = new ArrayList<>();
                            for (int i = 0; i < catalogNamesArray.length(); i++) {
                                catalogNamesList.add(catalogNamesArray.get(i).toString());
                            }
                            // Second-level names and hints are stored separately from the
                            // first-level lists used by to_choose_service_category.
                            teacherModel.setSecondCatalogNames(catalogNamesList);
                        }else{
                            teacherModel.setSecondCatalogNames(null);
                        }

                        String secondCatalogHints = object.optString("secondCatalogHints");
                        if (secondCatalogHints != null && !"null".equals(secondCatalogHints)&&!"".equals(secondCatalogHints)) {
                            JSONArray catalogHintsArray = new JSONArray(secondCatalogHints);
                            List<Integer> catalogHintsList = new ArrayList<>();
                            for (int i = 0; i < catalogHintsArray.length(); i++) {
                                catalogHintsList.add(Integer.parseInt(catalogHintsArray.get(i).toString()));
                            }
                            teacherModel.setSecondCatalogHints(catalogHintsList);
                        } else {
                            teacherModel.setSecondCatalogHints(null);
                        }
                        String secondServiceNames = object.optString("secondServiceNames");
                        if (serviceNames != null && !"null".equals(secondServiceNames)&&!"".equals(secondServiceNames)) {
                            JSONArray serviceNamesArray = new JSONArray(secondServiceNames);
                            List<String> serviceNamesList = new ArrayList<>();
                            for (int i = 0; i < serviceNamesArray.length(); i++) {
                                serviceNamesList.add(serviceNamesArray.get(i).toString());
                            }
                            teacherModel.setSecondServiceNames(serviceNamesList);
                        } else {
                            teacherModel.setSecondServiceNames(null);
                        }
                        String promises = object.optString("promises");
                        if (promises != null && !"null".equals(promises)&&!"".equals(promises)) {
                            JSONArray promisesArray = new JSONArray(promises);
                            List<String> promisesList = new ArrayList<>();
                            for (int i = 0; i < promisesArray.length(); i++) {
                                promisesList.add(promisesArray.get(i).toString());
                            }
                            teacherModel.setPromises(promisesList);
                        } else {
                            teacherModel.setPromises(null);
                        }
                        // Runs only after every field above is assigned, so the activity redraws
                        // from a fully updated model.
                        serviceManageActivity.refreshView(teacherModel);
                    } else {
                        // A code other than 200 leaves teacherModel unchanged and shows the server
                        // message.
                        String message = jsonObject.optString("message");
                        Toast.makeText(serviceManageActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request failures are ignored, so the screen keeps whatever it showed before.
            @Override
            public void onReqFailed(String errorMsg) {
            }
        });
    }


}
