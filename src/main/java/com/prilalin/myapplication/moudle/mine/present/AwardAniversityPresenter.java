/*
 * Backs the screen for one aniversity id and source. It builds a fragment-based adapter from those
 * two values, opens AniversityRuleActivity, and fetches the record's configuration for the
 * activity. The id and source are fixed at construction and passed into the adapter then.
 * get_aniversity_info and to_rule take their own id argument, while to_rule reuses the stored
 * source. A successful fetch maps the JSON fields into an AniversityConfigModel and calls
 * refreshView with it.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.content.Intent;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.adapter.AwardAniversityAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.AniversityConfigModel;
import com.prilalin.myapplication.moudle.mine.AniversityRuleActivity;
import com.prilalin.myapplication.moudle.mine.AwardAniversityActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AwardAniversityPresenter extends BasePresenter {
    AwardAniversityActivity awardAniversityActivity;
    AwardAniversityAdapter awardAniversityAdapter;
    int aniversityId;
    /**
     * Passed unchanged to the adapter, and sent as the source extra when the rule screen opens.
     */
    int source = 0;

    public AwardAniversityPresenter(BaseActivity baseActivity, int aniversityId, int source) {
        super(baseActivity);
        this.aniversityId = aniversityId;
        this.source = source;
        // The cast requires an AwardAniversityActivity, which also supplies the fragment manager
        // used in initData.
        awardAniversityActivity = (AwardAniversityActivity) baseActivity;
        initData();
    }

    private void initData() {
        // Runs from the constructor after both fields are set, so the adapter receives the id and
        // source given to the constructor.
        awardAniversityAdapter = new AwardAniversityAdapter(awardAniversityActivity.getSupportFragmentManager(), awardAniversityActivity, aniversityId, source);
    }

    public AwardAniversityAdapter getAwardAniversityAdapter() {
        return awardAniversityAdapter;
    }

    public void to_rule(int aniversityId) {
        Intent intent = new Intent(awardAniversityActivity, AniversityRuleActivity.class);
        // The id comes from the method argument, not the stored field, so the caller chooses which
        // record's rules open.
        intent.putExtra("aniversityId", aniversityId);
        intent.putExtra("source", source);
        awardAniversityActivity.startActivity(intent);
    }

    public void get_aniversity_info(int aniversityId) {
        // The id is appended as the last path segment; for example, 12 gives
        // activity/award/info/12.
        String URL = "activity/award/info/" + aniversityId;
        RequestManager.getInstance(awardAniversityActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    // Unlike the list presenters, a non-200 code shows no message, and nothing
                    // reaches the view.
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // A missing or JSON null data value skips refreshView, so the screen keeps
                        // what it showed before.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            JSONObject object = new JSONObject(data);
                            AniversityConfigModel aniversityConfigModel = new AniversityConfigModel();
                            aniversityConfigModel.setId(object.optInt("id"));
                            aniversityConfigModel.setActivityName(object.optString("activityName"));
                            aniversityConfigModel.setAcceptName(object.optString("acceptName"));
                            aniversityConfigModel.setCycleName(object.optString("cycleName"));
                            aniversityConfigModel.setEntryImage(object.optString("entryImage"));
                            aniversityConfigModel.setStime(object.optString("stime"));
                            aniversityConfigModel.setEtime(object.optString("etime"));
                            awardAniversityActivity.refreshView(aniversityConfigModel);
                        }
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
