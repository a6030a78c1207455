/*
 * Loads a two-level tree of service categories for one top-level type, then, only inside
 * ChooseServiceCategoryActivity, loads the user's enrolled projects, and hands each result to the
 * owning fragment. get_service_type fills the shared serviceCalssModelList and, once that list is
 * non-empty, calls get_enroll_info. get_enroll_info matches each project's mcid entries against
 * that list to set hasEnrollCategory. setServiceContentModel must run before get_service_type
 * because its value becomes the last path segment of the request. Saved selections are read from
 * RegisterConfig.serviceSubClassModelTypeList_temp, and every selection the adapter reports is
 * written to RegisterConfig.serviceSubClassModelTypeList.
 */
package com.prilalin.myapplication.fragment.present;

import android.widget.Toast;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.adapter.ServiceSubContentAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.ServiceSubContentFragment;
import com.prilalin.myapplication.model.EnrollModel;
import com.prilalin.myapplication.model.ProjectModel;
import com.prilalin.myapplication.model.ServiceCalssModel;
import com.prilalin.myapplication.moudle.main.ServiceCategoryMainActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceSubContentFragmentPresenter extends BasePresenter {
    private ServiceSubContentAdapter serviceSubContentAdapter;
    private ServiceSubContentFragment serviceSubContentFragment;
    /**
     * Category tree rebuilt by get_service_type and read by get_enroll_info, so enrollment
     * matching only finds anything after a category request has filled it.
     */
    List<ServiceCalssModel> serviceCalssModelList;
    private BaseActivity baseActivity;
    /**
     * Replaced by a fresh EnrollModel on each successful enrollment response that carries data; it
     * stays null until then.
     */
    EnrollModel enrollModel;
    /**
     * Set to true once any project's mcid contains the id of a listed category or of one of its
     * accordion children, and reset to false at the start of each enrollment parse.
     */
    boolean hasEnrollCategory = false;
    /**
     * Type id appended to "class/1/" by get_service_type; it is 0 until setServiceContentModel is
     * called.
     */
    private int hint;

    public ServiceSubContentFragmentPresenter(BaseFragment baseFragment) {
        super(baseFragment);
        // The casts throw ClassCastException unless the fragment is a ServiceSubContentFragment
        // hosted by a BaseActivity.
        serviceSubContentFragment = (ServiceSubContentFragment) baseFragment;
        baseActivity = (BaseActivity) baseFragment.getActivity();
        // Runs after baseActivity is set because the adapter is constructed with it.
        initData();
    }

    private void initData() {
        serviceCalssModelList = new ArrayList<>();
        serviceSubContentAdapter = new ServiceSubContentAdapter(baseActivity);
        // Whenever the adapter reports its current selection, that list replaces
        // RegisterConfig.serviceSubClassModelTypeList, so other screens read the latest choice
        // from the shared config rather than from this presenter.
        serviceSubContentAdapter.setCallBack(new ServiceSubContentAdapter.GetDataCallBack() {
            @Override
            public void getData(List<ServiceCalssModel> serviceContentModelListSelected) {
                RegisterConfig.serviceSubClassModelTypeList = serviceContentModelListSelected;
            }
        });
    }

    /**
     * Only stores the type id; nothing is requested until get_service_type runs.
     */
    public void setServiceContentModel(int hint) {
        this.hint = hint;
    }


    public ServiceSubContentAdapter getServiceSubContentAdapter() {
        return serviceSubContentAdapter;
    }

    /**
     * Reflects the last completed enrollment parse, so it reads false before get_enroll_info has
     * answered.
     */
    public boolean getHasEnrollCategory() {
        return hasEnrollCategory;
    }


    /**
     * Sends the "direct/portrait" request with type 0 and no parameters, rebuilds enrollModel and
     * hasEnrollCategory, and passes both to refreshEnrollView. A code other than 200 shows the
     * server's message as a toast, and a JSON error only prints its stack trace, leaving the view
     * as it was.
     */
    public void get_enroll_info() {
        RequestManager.getInstance(baseActivity).requestAsyn("direct/portrait", 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        String data = jsonObject.optString("data");
                        // A missing, empty or literal "null" data field ends the callback without
                        // touching enrollModel, hasEnrollCategory or the view.
                        if (data == null || "null".equals(data) || "".equals(data)) {
                            return;
                        }
                        enrollModel = null;
                        enrollModel = new EnrollModel();

                        JSONObject object = new JSONObject(data);
                        // Reset before scanning so a flag left true by an earlier response cannot
                        // carry over.
                        hasEnrollCategory = false;
                        String projects = object.optString("projects");

                        // With no projects the fresh model gets no project list, yet the fragment
                        // is still refreshed below with hasEnrollCategory false.
                        if (projects == null || "null".equals(projects) || ("").equals(projects)) {

                        } else {
                            JSONArray projectsArray = new JSONArray(projects);

                            List<ProjectModel> projectModels = new ArrayList<>();
                            for (int i = 0; i < projectsArray.length(); i++) {
                                JSONObject temp = projectsArray.optJSONObject(i);
                                ProjectModel projectModel = new ProjectModel();
                                projectModel.setId(temp.optString("id"));
                                //服务类目列表
                                String mcid = temp.optString("mcid");
                                // mcid arrives as a JSON array; each element, number or string, is
                                // kept in its toString form so it can be compared with "" + id
                                // below. For example, [12,"15"] becomes "12" and "15", which match
                                // categories with id 12 or 15.
                                if (mcid == null || "null".equals(mcid) || ("").equals(mcid)) {
                                } else {
                                    List<String> list = new ArrayList<String>();
                                    JSONArray mcidArray = new JSONArray(mcid);
                                    for (int j = 0; j < mcidArray.length(); j++) {
                                        Object value = mcidArray.get(j);
                                        list.add(value.toString());
                                    }
                                    projectModel.setMcid(list);
                                }

                                //已选择的服务类目列表
                                String selectMcid = temp.optString("selectMcid");
                                // The selected ids are parsed the same way and stored on the
                                // project, but they take no part in setting hasEnrollCategory.
                                if (selectMcid == null || "null".equals(selectMcid) || ("").equals(selectMcid)) {
                                } else {
                                    List<String> list = new ArrayList<String>();
                                    JSONArray selectMcidArray = new JSONArray(selectMcid);
                                    for (int j = 0; j < selectMcidArray.length(); j++) {
                                        Object value = selectMcidArray.get(j);
                                        list.add(value.toString());
                                    }
                                    projectModel.setSelectMcid(list);
                                }

                                projectModel.setName(temp.optString("name"));
                                projectModel.setIcon(temp.optString("icon"));
                                projectModel.setIntroduce(temp.optString("introduce"));
                                projectModel.setReward(temp.optString("reward"));
                                projectModel.setMedal_default(temp.optString("medalDefault"));
                                projectModel.setMedal_reward(temp.optString("medalReward"));

                                // After the first match the scan is skipped for the remaining
                                // projects, which are still parsed and added to the list.
                                if (!hasEnrollCategory) {
                                    for (int k = 0; k < serviceCalssModelList.size(); k++) {
                                        ServiceCalssModel calssModel = serviceCalssModelList.get(k);
                                        // Top-level match. For example, mcid ["12"] and a category
                                        // with id 12 set the flag.
                                        if (projectModel.getMcid().size() > 0 && projectModel.getMcid().contains("" + calssModel.getId())) {
                                            hasEnrollCategory = true;
                                        }
                                        // Children are checked only while no match has been found;
                                        // once the flag is true, later iterations of the category
                                        // loop change nothing.
                                        if (!hasEnrollCategory) {
                                            List<ServiceCalssModel> accordions = calssModel.getAccordions();
                                            if (accordions.size() > 0) {
                                                for (int j = 0; j < accordions.size(); j++) {
                                                    ServiceCalssModel serviceCalssModel = accordions.get(j);
                                                    if (projectModel.getMcid().contains("" + serviceCalssModel.getId())) {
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
                        // Called after every project is parsed, so the flag covers the whole list.
                        serviceSubContentFragment.refreshEnrollView(enrollModel, hasEnrollCategory);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onReqFailed(String s) {

            }
        });
    }


    /**
     * Requests the category tree for the stored hint, rebuilds serviceCalssModelList with its
     * accordion children, restores saved selections and refreshes the fragment. A code other than
     * 200 and a network failure each show a fixed toast.
     */
    public void get_service_type() {
        //分类
        String URL = "class/1/" + hint;
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {


                        String data = jsonObject.optString("data");
                        // Cleared before parsing, so when data is empty or "null" the list stays
                        // empty, the size check below skips the refresh, and the fragment keeps
                        // whatever it showed before.
                        serviceCalssModelList.clear();

                        // Becomes true only when at least one top-level category has a non-empty
                        // accordions array.
                        boolean hasChild = false;
                        if (data != null && !"".equals(data) && !"null".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            //一级分类及其子分类
                            for (int i = 0; i < jsonArray.length(); i++) {

                                ServiceCalssModel serviceCalssModel = new ServiceCalssModel();

                                JSONObject object = jsonArray.optJSONObject(i);
                                serviceCalssModel.setId(object.optInt("id"));
                                serviceCalssModel.setName(object.optString("name"));
                                serviceCalssModel.setSelected(object.optBoolean("selected"));
                                serviceCalssModel.setRemark(object.optString("remark"));
                                serviceCalssModel.setAccordion(object.optBoolean("accordion"));

                                // On ServiceCategoryMainActivity the server's selected flag is
                                // dropped, so only the saved selection below can mark a top-level
                                // category.
                                if (baseActivity instanceof ServiceCategoryMainActivity) {
                                    serviceCalssModel.setSelected(false);
                                }

                                // Any category whose id appears in the saved temp list is marked
                                // selected, whatever the server sent.
                                if (RegisterConfig.serviceSubClassModelTypeList_temp != null && RegisterConfig.serviceSubClassModelTypeList_temp.size() > 0) {
                                    for (int k = 0; k < RegisterConfig.serviceSubClassModelTypeList_temp.size(); k++) {
                                        if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp.get(k).getId()) {
                                            serviceCalssModel.setSelected(true);
                                        }
                                    }
                                }


                                String accordions = object.optString("accordions");
                                if (accordions == null || "".equals(accordions) || "null".equals(accordions)) {

                                } else {
                                    JSONArray jsonArray1 = new JSONArray(accordions);
                                    List<ServiceCalssModel> list = new ArrayList<ServiceCalssModel>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray1.optJSONObject(j);
                                        ServiceCalssModel serviceCalssModel_child = new ServiceCalssModel();
                                        serviceCalssModel_child.setId(jsonObject1.optInt("id"));
                                        serviceCalssModel_child.setName(jsonObject1.optString("name"));
                                        serviceCalssModel_child.setSelected(jsonObject1.optBoolean("selected"));
                                        serviceCalssModel_child.setRemark(jsonObject1.optString("remark"));
                                        serviceCalssModel_child.setAccordion(jsonObject1.optBoolean("accordion"));

                                        //处理孩子项的勾选状态
                                        if (serviceCalssModel.isSelected() && RegisterConfig.serviceSubClassModelTypeList_temp != null && RegisterConfig.serviceSubClassModelTypeList_temp.size() > 0) {
                                            for (int m = 0; m < RegisterConfig.serviceSubClassModelTypeList_temp.size(); m++) {
                                                if (serviceCalssModel.getId() == RegisterConfig.serviceSubClassModelTypeList_temp.get(m).getId()) {
                                                    List<ServiceCalssModel> serviceContentModelList = RegisterConfig.serviceSubClassModelTypeList_temp.get(m).getAccordions();
                                                    for (int kk = 0; kk < serviceContentModelList.size(); kk++) {
                                                        ServiceCalssModel cc = serviceContentModelList.get(kk);
                                                        if (cc.getId() == serviceCalssModel_child.getId() && cc.isSelected()) {
                                                            serviceCalssModel_child.setSelected(true);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        list.add(serviceCalssModel_child);
                                    }

                                    // An accordions array that parses to nothing still sets an
                                    // empty child list, but it does not count as having children.
                                    if (list.size() > 0) {
                                        hasChild = true;
                                    }
                                    serviceCalssModel.setAccordions(list);

                                }

                                serviceCalssModelList.add(serviceCalssModel);

                            }
                        }

                        // Enrollment is requested only after a non-empty refresh, because
                        // get_enroll_info matches projects against this list.
                        if (serviceCalssModelList.size() > 0) {
                            serviceSubContentFragment.refreshView(serviceCalssModelList, hasChild);
                            //获取已开通信息
                            if (baseActivity instanceof ChooseServiceCategoryActivity) {
                                get_enroll_info();
                            }
                        }
                    } else {
                        Toast.makeText(baseActivity, "获取服务类目失败", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String s) {
                // A network failure shows a fixed toast and leaves the list and view unchanged.
                Toast.makeText(baseActivity, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
