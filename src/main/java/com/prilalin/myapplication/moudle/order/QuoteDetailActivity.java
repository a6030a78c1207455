/*
 * Shows the detail of one quote and picks its layout from the Intent. With type 0, initData builds
 * a QuoteDetailPresenter keyed by the matching and demand ids, creates one MediaPlayer and reads
 * the "require.connect.limit" system parameter into limited; the presenter is then asked for the
 * detail. refreshView swaps a view chosen by the record's trade value into container and hands
 * that view the shared player. Any other type shows a static empty layout with its own back button
 * and creates neither presenter nor player, so the lifecycle methods check mp for null.
 */
package com.prilalin.myapplication.moudle.order;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.QuoteRecordModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.moudle.order.present.QuoteDetailPresenter;
import com.prilalin.myapplication.moudle.order.view.QuoteDetailView;
import com.prilalin.myapplication.moudle.order.view.QuoteEnrollDetailView;

import java.util.List;

/**
 * 报价详情
 */
public class QuoteDetailActivity extends BaseActivity {
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Created only on the type 0 path and stays null otherwise.
     */
    private QuoteDetailPresenter quoteDetailPresenter;
    /**
     * One player is shared by every view that refreshView creates. It is stopped in onStop and
     * released in onDestroy.
     */
    MediaPlayer mp;
    int limited;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.quote_detail_activity);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so the full detail path is the default.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            initData();
            // initData must run first because it creates the presenter this call uses.
            quoteDetailPresenter.get_quote_detail();//获取具体跟进详情
        } else {
            View view = View.inflate(this, R.layout.quote_empty, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(view);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same player is handed to the views built in refreshView, so stopping it here
        // silences them when the screen leaves the foreground; the reset lets a later tap load it
        // again.
        if (mp != null && mp.isPlaying()) {
            mp.stop();
            mp.reset();
        }
    }

    @Override
    protected void onDestroy() {
        if (mp != null) {
            // Releasing and nulling before super.onDestroy means a later pass finds null and
            // skips. The empty-layout path never creates a player and also skips.
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    private void initData() {
        quoteDetailPresenter = new QuoteDetailPresenter(QuoteDetailActivity.this);
        // Missing ids default to -1.
        quoteDetailPresenter.setMatching(getIntent().getLongExtra("matching", -1));
        quoteDetailPresenter.setDemand(getIntent().getLongExtra("demand", -1));
        mp = new MediaPlayer();
        // This starts as a fresh placeholder rather than null. If no entry has the key, the check
        // below tests the placeholder, and only its getValue() result decides whether anything is
        // parsed.
        SystemParamsModel ubarPlusModel = new SystemParamsModel();
        List<SystemParamsModel> systemParamsModels = SystemInfo.getInstance().getSystemParamsModelList();
        // Linear search that stops at the first entry with the key, so any later duplicates are
        // ignored.
        for (int i = 0; i < systemParamsModels.size(); i++) {
            if (systemParamsModels.get(i).getKey().equals("require.connect.limit")) {
                ubarPlusModel = systemParamsModels.get(i);
                break;
            }
        }
        if (ubarPlusModel != null && ubarPlusModel.getValue() != null) {
            limited = Integer.parseInt(ubarPlusModel.getValue());
        } else {
            // When the cached list gives no value, the parameters are fetched again off the UI
            // thread through getSystemInfo, and onAfterUIRun repeats the same lookup. limited
            // keeps its default 0 until then, or for good if the key is still absent.
            ThreadTask.start(null, "", false, new IThreadTask() {

                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();
                }

                @Override
                public void onAfterUIRun() {
                    SystemParamsModel ubarPlusModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModels = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModels.size(); i++) {
                        if (systemParamsModels.get(i).getKey().equals("require.connect.limit")) {
                            ubarPlusModel = systemParamsModels.get(i);
                            if (ubarPlusModel.getValue() != null) {
                                limited = Integer.parseInt(ubarPlusModel.getValue());
                            }
                            break;
                        }
                    }
                }

                @Override
                public void onUIBackPressed() {

                }
            });
        }
    }

    public void refreshView(QuoteRecordModel quoteRecordModel) {
        // Cleared first so that a repeated refresh replaces the view instead of stacking a second
        // one.
        container.removeAllViews();
        // Trade values 1 and 2 get QuoteDetailView. Every other value, including 0, gets
        // QuoteEnrollDetailView. Both receive the activity's single MediaPlayer.
        if (quoteRecordModel.getTrade() == 1 || quoteRecordModel.getTrade() == 2) {
            QuoteDetailView detailView = new QuoteDetailView(QuoteDetailActivity.this, mp);
            container.addView(detailView.getView());
            detailView.refreshView(quoteRecordModel);
        } else {
            QuoteEnrollDetailView enrollDetailView = new QuoteEnrollDetailView(QuoteDetailActivity.this, mp);
            container.addView(enrollDetailView.getView());
            enrollDetailView.refreshView(quoteRecordModel);
        }
    }
}
