/*
 * Loads one fragment's service categories and the user's enrollment, then pushes both into that
 * fragment. get_service_type fetches the category tree for the path built from hint. It merges
 * selection state held in RegisterConfig and hands the list to the fragment; in
 * ChooseServiceSubChildCategoryActivity it then calls get_enroll_info. get_enroll_info parses
 * enrolled projects and checks their mcid values against that same category list, so the check
 * only sees categories once get_service_type has filled it. The adapter's callback writes the
 * user's current picks back into RegisterConfig.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceSubContentChildAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceSubContentChildFragment;
import com.prilalin.myapplication.model.EnrollModel;
import com.prilalin.myapplication.model.ProjectModel;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceSubChildCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceSubContentChildFragmentPresenter extends BasePresenter {

    /**
     * Taken from the fragment in the constructor and kept for the presenter's lifetime; used as
     * the Context for requests, toasts and the adapter, and checked with instanceof to choose
     * per-activity behaviour.
     */
    private BaseActivity baseActivity;
    private ServiceSubContentChildAdapter serviceSubContentChildAdapter;
    /**
     * Reused across loads: get_service_type clears and refills this same list object, and
     * get_enroll_info reads it to match enrolled projects against categories.
     */
    List<ServiceCalssModel> serviceCalssModelList;
    /**
     * Set through setServiceContentModel and appended to the request path, so hint 5 requests
     * class/2/5; it stays 0 if never set.
     */
    private int hint;

    private ServiceSubContentChildFragment serviceSubContentChildFragment;
    EnrollModel enrollModel;
    /**
     * Stays false until a parsed enrollment response finds a match, and is reset to false at the
     * start of each such response.
     */
    boolean hasEnrollCategory = false;

    /**
     * The fragment must be a ServiceSubContentChildFragment whose activity is a BaseActivity, or
     * the casts throw; the activity is read only once, here.
     */
    public ServiceSubContentChildFragmentPresenter(BaseFragment fragment) {
        super(fragment);
        serviceSubContentChildFragment = (ServiceSubContentChildFragment) fragment;
        baseActivity = (BaseActivity) fragment.getActivity();
        initData();
    }

    private void initData() {
        serviceCalssModelList = new ArrayList<>();
        serviceSubContentChildAdapter = new ServiceSubContentChildAdapter(baseActivity);
        // Each time the adapter reports its selected categories, the list is assigned to a static
        // RegisterConfig field, replacing the previous selection; this presenter never reads that
        // field back.
        serviceSubContentChildAdapter.setCallBack(new ServiceSubContentChildAdapter.GetDataCallBack() {
            @Override
            public void getData(List<ServiceCalssModel> serviceContentModelListSelected) {
                RegisterConfig.serviceSubClassModelTypeList_child = serviceContentModelListSelected;
            }
        });
    }

    /**
     * Only stores the value, so it must be called before get_service_type, which reads hint when
     * building the URL.
     */
    public void setServiceContentModel(int hint) {
        this.hint = hint;
    }

    public ServiceSubContentChildAdapter getServiceSubContentChildAdapter() {
        return serviceSubContentChildAdapter;
    }

    /**
     * Reflects the last parsed enrollment response; it is false before any response has been
     * parsed.
     */
    public boolean getHasEnrollCategory() {
        return hasEnrollCategory;
    }

    /**
     * Fetches the enrollment, rebuilds enrollModel from its projects and calls refreshEnrollView
     * with the model and whether any project's mcid covers a loaded category or sub-category. If
     * serviceCalssModelList is still empty, the flag stays false. Request failures are ignored
     * silently.
     */
    public void get_enroll_info() {
        RequestManager.getInstance(baseActivity)
                .requestAsyn("direct/portrait", 0, null, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            if (ret == 200) {
                                String data = jsonObject.optString("data");
                                // Missing data, or the literal text null, means there is no
                                // enrollment, and neither the model nor the view is touched.
                                if (data != null && !"null".equals(data) && !"".equals(data)) {
                                    enrollModel = null;
                                    enrollModel = new EnrollModel();
                                    JSONObject object = new JSONObject(data);
                                    // Reset for every response so that a match from an earlier
                                    // call does not carry over.
                                    hasEnrollCategory = false;
                                    String projects = object.optString("projects");
                                    // When projects is absent, the model is still sent to the
                                    // view, with no project list set and the flag false.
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
                                                // mcid arrives as a JSON array, and each element is
                                                // turned into its string form, so numeric ids 12 and
                                                // 30 become "12" and "30".
                                                JSONArray mcidArray = new JSONArray(mcid);
                                                for (int j = 0; j < mcidArray.length(); j++) {
                                                    String value = mcidArray.get(j).toString();
                                                    list.add(value);
                                                }
                                                projectModel.setMcid(list);
                                            }
                                            // selectMcid is parsed the same way but is only stored
                                            // on the model; the category check does not use it.
                                            String selectMcid = temp.optString("selectMcid");
                                            if (selectMcid != null && !"null".equals(selectMcid) && !"".equals(selectMcid)) {
                                                List<String> list = new ArrayList<>();
                                                JSONArray selectMcidArray = new JSONArray(selectMcid);
                                                for (int j = 0; j < selectMcidArray.length(); j++) {
                                                    String value = selectMcidArray.get(j).toString();
                                                    list.add(value);
                                                }
                                                projectModel.setSelectMcid(list);
                                            }
                                            projectModel.setName(temp.optString("name"));
                                            projectModel.setIcon(temp.optString("icon"));
                                            projectModel.setIntroduce(temp.optString("introduce"));
                                            projectModel.setReward(temp.optString("reward"));
                                            projectModel.setMedal_default(temp.optString("medalDefault"));
                                            projectModel.setMedal_reward(temp.optString("medalReward"));
                                            // Marks whether an enrolled project covers one of the listed categories or their sub-categories
                                            if (!hasEnrollCategory) {
                                                for (int k = 0; k < serviceCalssModelList.size(); k++) {
                                                    ServiceCalssModel calssModel = serviceCalssModelList.get(k);
                                                    // The int id is prefixed with an empty string
                                                    // because mcid holds strings, so category id 12
                                                    // matches when mcid contains "12". Once any match is
                                                    // found, later projects skip the whole check but are
                                                    // still parsed and added.
                                                    if (projectModel.getMcid().size() > 0 && projectModel.getMcid().contains(""+calssModel.getId())) {
                                                        hasEnrollCategory = true;
                                                    }
                                                    if (!hasEnrollCategory) {
                                                        // If the top-level id did not match, the category's
                                                        // accordion children are checked too, so a project
                                                        // listing only sub-category 45 still counts.
                                                        List<ServiceCalssModel> accordions = calssModel.getAccordions();
                                                        if (accordions.size() > 0) {
                                                            for (int j = 0; j < accordions.size(); j++) {
                                                                ServiceCalssModel serviceCalssModel = accordions.get(j);
                                                                if (projectModel.getMcid().contains(""+serviceCalssModel.getId())) {
                                                                    hasEnrollCategory = true;
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                            projectModels.add(projectModel);
                                        }
                                        enrollModel.setProjects(projectModels);

                                    }
                                    // Called for every non-empty data payload, including one
                                    // without projects.
                                    serviceSubContentChildFragment.refreshEnrollView(enrollModel, hasEnrollCategory);
                                }
                            } else {
                                // Non-200 codes show the server's own message as a short toast.
                                String message = jsonObject.optString("message");
                                Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the view is not refreshed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                    }
                });
    }


    /**
     * Fetches the category tree for hint and rebuilds serviceCalssModelList, merging in selection
     * state from RegisterConfig's temp child list, then refreshes the fragment. In
     * ChooseServiceSubChildCategoryActivity it then chains get_enroll_info, which gives that call
     * a filled list to match against.
     */
    public void get_service_type() {
        String URL = "class/2/" + hint;
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // Cleared before parsing so that a reload replaces the previous
                        // categories. If data is empty, the list stays empty and the fragment is
                        // not refreshed, so it keeps whatever it showed.
                        serviceCalssModelList.clear();
                        // Becomes true when any category has at least one accordion child, and is
                        // passed to refreshView.
                        boolean hasChild = false;
                        if (data != null && !"".equals(data) && !"null".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ServiceCalssModel serviceCalssModel = new ServiceCalssModel();
                                JSONObject object = jsonArray.optJSONObject(i);
                                serviceCalssModel.setId(object.optInt("id"));
                                serviceCalssModel.setName(object.optString("name"));
                                serviceCalssModel.setSelected(object.optBoolean("selected"));
                                serviceCalssModel.setRemark(object.optString("remark"));
                                serviceCalssModel.setAccordion(object.optBoolean("accordion"));
                                // In ServiceCategoryMainActivity the server's selected flag is
                                // discarded, but the merge that follows can still set it to true.
                                if (baseActivity instanceof ServiceCategoryMainActivity) {
                                    serviceCalssModel.setSelected(false);
                                }
                                // A category whose id appears in the temp child list is marked
                                // selected whatever the server sent. For example, a temp list
                                // holding ids 3 and 7 selects categories 3 and 7.
                                if (RegisterConfig.serviceSubClassModelTypeList_temp_child != null && RegisterConfig.serviceSubClassModelTypeList_temp_child.size() > 0) {
                                    for (int k = 0; k < RegisterConfig.serviceSubClassModelTypeList_temp_child.size(); k++) {
                                        if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp_child.get(k).getId()) {
                                            serviceCalssModel.setSelected(true);
                                        }
                                    }
                                }
                                String accordions = object.optString("accordions");
                                if (accordions != null && !"".equals(accordions) && !"null".equals(accordions)) {
                                    JSONArray jsonArray1 = new JSONArray(accordions);
                                    List<ServiceCalssModel> list = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray1.optJSONObject(j);
                                        ServiceCalssModel serviceCalssModel_child = new ServiceCalssModel();
                                        serviceCalssModel_child.setId(jsonObject1.optInt("id"));
                                        serviceCalssModel_child.setName(jsonObject1.optString("name"));
                                        serviceCalssModel_child.setSelected(jsonObject1.optBoolean("selected"));
                                        serviceCalssModel_child.setRemark(jsonObject1.optString("remark"));
                                        serviceCalssModel_child.setAccordion(jsonObject1.optBoolean("accordion"));
                                        // Children are restored only under a selected parent. The
                                        // temp entry with the parent's id is scanned, and a child
                                        // is selected when an entry with the same id was selected
                                        // there. A parent selected only by the server finds no
                                        // temp entry, so its children keep the server's flags.
                                        if (serviceCalssModel.isSelected()) {
                                            if (RegisterConfig.serviceSubClassModelTypeList_temp_child != null && RegisterConfig.serviceSubClassModelTypeList_temp_child.size() > 0) {
                                                for (int m = 0; m < RegisterConfig.serviceSubClassModelTypeList_temp_child.size(); m++) {
                                                    if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp_child.get(m).getId()) {
                                                        List<ServiceCalssModel> serviceContentModelList = RegisterConfig.serviceSubClassModelTypeList_temp_child.get(m).getAccordions();
                                                        for (int kk = 0; kk < serviceContentModelList.size(); kk++) {
                                                            ServiceCalssModel cc = serviceContentModelList.get(kk);
                                                            if (cc.getId() == serviceCalssModel_child.getId() && cc.isSelected()) {
                                                                serviceCalssModel_child.setSelected(true);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        list.add(serviceCalssModel_child);
                                    }
                                    // An accordions array with zero items still sets an empty list
                                    // on the category but leaves hasChild unchanged; categories
                                    // with no accordions field get no setAccordions call at all.
                                    if (list.size() > 0) {
                                        hasChild = true;
                                    }
                                    serviceCalssModel.setAccordions(list);
                                }
                                serviceCalssModelList.add(serviceCalssModel);
                            }
                        }
                        // The refresh and the chained enrollment fetch happen only when at least
                        // one category was parsed.
                        if (serviceCalssModelList.size() > 0) {
                            serviceSubContentChildFragment.refreshView(serviceCalssModelList, hasChild);
                            if (baseActivity instanceof ChooseServiceSubChildCategoryActivity) {
                                get_enroll_info();
                            }
                        }
                    } else {
                        // Non-200 codes show a fixed failure toast; the list is not cleared in
                        // this branch, so the earlier categories remain.
                        Toast.makeText(baseActivity, "获取服务类目失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A parse error partway through leaves the list partly refilled and the view
                    // not refreshed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Request failures show a fixed network message and leave the list as it was.
                Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
