/*
 * Runs a four-page tab screen. A pager of four fragments sits under a TabLayout with custom tab
 * views, and picking a tab sets the pager page, the tab icons and labels, and the status bar
 * color. onCreateTwo binds the views, registers for EventBus, creates the presenter and then
 * builds the tabs, so mainPresent exists before changeTabStatus first reads it. Public methods
 * such as showNotice, showCount and showTransferNotivy update the banners and badges. Sticky
 * EventBus messages switch tabs, refresh the first page or launch stored intents. onResume
 * refetches presenter data and starts any intents held in static fields of PrilalinApp.
 */
package com.prilalin.myapplication.moudle.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.MyFragmentPagerAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AuthenSuccessDialog;
import com.prilalin.myapplication.dialog.TransferNotifyDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.Fragment1;
import com.prilalin.myapplication.fragment.Fragment2;
import com.prilalin.myapplication.fragment.Fragment3;
import com.prilalin.myapplication.fragment.Fragment4;
import com.prilalin.myapplication.moudle.main.present.MainPresent;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.RomUtil;
import com.prilalin.myapplication.util.StatusBarNewUtil;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_main)
    TabLayout mTabLayout;
    @BindView(R.id.vp_main)
    NoScrollViewPager mViewPager;
    Fragment1 fragment1;
    Fragment2 fragment2;
    Fragment3 fragment3;

    Fragment4 fragment4;

    MainPresent mainPresent;
    @BindView(R.id.rv_enter)
    RelativeLayout rv_enter;
    @BindView(R.id.top_notice)
    RelativeLayout top_notice;
    @BindView(R.id.lay_to_do)
    RelativeLayout lay_to_do;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_check_desc)
    TextView tv_check_desc;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * These three lists run in parallel and are filled in tab order by initView. Index i in each
     * holds tab i's icon, its selected-state background and its label, and changeTabStatus reads
     * them by position 0..3.
     */
    List<ImageView> imageViewList=new ArrayList<>();
    List<ImageView> layBgList=new ArrayList<>();
    List<TextView> textViewList=new ArrayList<>();



    @BindView(R.id.bt_enter)
    Button bt_enter;
    @BindView(R.id.tv_enter_1)
    TextView tv_enter_1;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    /**
     * The four tabs are kept here so the selection listener can compare them by identity.
     */
    TabLayout.Tab one,two,three,four,oldTab;
    /**
     * Time in milliseconds of the back press that last showed the exit toast. Starting at zero
     * means the first press always shows the toast.
     */
    long exitTime = 0;
    /**
     * Zero-based tab index taken from the launching intent's "tab" extra. A value of 0 leaves the
     * first tab, which initView already selected.
     */
    int tabDefault=0;

    /**
     * textView_count is the badge on the second tab and iv_red is the dot on the fourth tab. Both
     * are looked up after the tabs are built.
     */
    TextView textView_count;
    ImageView iv_red;
    /**
     * Holds the last count passed to showCount, which getTotal returns.
     */
    int total=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initData must run before initView, because changeTabStatus(1) inside initView calls
        // mainPresent.getEnterStatus().
        initData();
        initView();
        // A Handler created on the main thread posts to the main looper, so the advice request
        // runs on the UI thread one second after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainPresent.get_addvice_info();

            }
        }, 1000);
        // The extra is zero-based, but changeTabStatus takes a one-based index, hence
        // tabDefault+1. For example, tab=2 highlights the third tab and moves the pager to item 2.
        tabDefault=getIntent().getIntExtra("tab",0);
        if (tabDefault!=0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeTabStatus(tabDefault+1);
                    switch (tabDefault){
                        case 0:
                            one.select();
                            break;
                        case 1:
                            two.select();
                            break;
                        case 2:
                            three.select();
                            break;
                        case 3:
                            four.select();
                            break;
                    }

                    mViewPager.setCurrentItem(tabDefault);
                }
            });
        }
        if (RomUtil.isOppo()&& !isNotificationEnabled()){
            gotoSet();
        }
        // post defers the call on fragment1 until after the current message, rather than running
        // it during setup.
        if (tabDefault==0){
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    fragment1.showTransferEmpty();
                }
            });

        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the "tab" extra read next is the
        // fresh value. A value of 0 leaves the current tab unchanged.
        setIntent(intent);
        tabDefault=getIntent().getIntExtra("tab",0);
        if (tabDefault!=0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeTabStatus(tabDefault+1);
                    switch (tabDefault){
                        case 0:
                            one.select();
                            break;
                        case 1:
                            two.select();
                            break;
                        case 2:
                            three.select();
                            break;
                        case 3:
                            four.select();
                            break;
                    }

                    mViewPager.setCurrentItem(tabDefault);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Invite image, user and reward info are refetched on every resume. The enter state is
        // refetched only when the first page is showing and getEnterStatus is 2.
        mainPresent.get_invite_img();
        mainPresent.getUserInfo();
        mainPresent.getRewardInfo();
        if (mViewPager.getCurrentItem()==0&&mainPresent.getEnterStatus()==2){
            mainPresent.getEnterState();
        }

        showRedDot();
        // Each stored intent is started and then its static field is cleared, so a given value
        // launches at most once. The first field is launched before the second.
        if (PrilalinApp.restoreIntent != null){
            startActivity(PrilalinApp.restoreIntent);
        }
        PrilalinApp.restoreIntent  = null;
        if (PrilalinApp.restoreIntent_sencond != null){
            startActivity(PrilalinApp.restoreIntent_sencond);
        }
        PrilalinApp.restoreIntent_sencond  = null;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreateTwo.
        EventBus.getDefault().unregister(this);
    }

    public int getCurrentPage(){
        return mViewPager.getCurrentItem();
    }



    /**
     * Creates the presenter bound to this activity and starts the enter-state, to-do and data
     * requests. Every later mainPresent call depends on this having run.
     */
    private void initData() {
        mainPresent =new  MainPresent(this);
        mainPresent.getEnterState();
        mainPresent.getTodoList();
        mainPresent.getData();


    }

    private void initView() {
        // The order of this list fixes the page index: fragment1 is page 0 and fragment4 is page
        // 3. Tab i is built for page i.
        List<Fragment> viewList = new ArrayList<>();
        fragment1 = new Fragment1<>();
        fragment2 = new Fragment2();
        fragment3 = new Fragment3();
        fragment4 = new Fragment4();
        viewList.add(fragment1);
        viewList.add(fragment2);
        viewList.add(fragment3);
        viewList.add(fragment4);
        myFragmentPagerAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager(),this,viewList);
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // With four pages, a limit of 3 keeps the other three fragments retained in the pager
        // whichever page is showing.
        mViewPager.setOffscreenPageLimit(3);
        for (int i=0;i<viewList.size();i++){
            TabLayout.Tab tab=mTabLayout.newTab();
            // The adapter supplies each tab's custom view. Its iv, iv_bg and tv children are
            // recorded at index i of the three lists before the tab is added.
            View view=myFragmentPagerAdapter.getTabView(i);
            imageViewList.add((ImageView) view.findViewById(R.id.iv));
            layBgList.add((ImageView) view.findViewById(R.id.iv_bg));
            textViewList.add((TextView)view.findViewById(R.id.tv));
            tab.setCustomView(view);
            mTabLayout.addTab(tab,i);

        }
        one=mTabLayout.getTabAt(0);
        two=mTabLayout.getTabAt(1);
        three=mTabLayout.getTabAt(2);
        four=mTabLayout.getTabAt(3);
        oldTab=one;
        changeTabStatus(1);
        // Only onTabSelected does anything. Each tab maps to a one-based changeTabStatus index and
        // a zero-based pager item, and reselecting or leaving a tab has no effect.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                if (tab==one){
                    changeTabStatus(1);
                    one.select();

                    mViewPager.setCurrentItem(0);
                    // Selecting the first tab also refetches the enter state.
                    mainPresent.getEnterState();

                }else if (tab==two){
                    changeTabStatus(2);
                    two.select();

                    mViewPager.setCurrentItem(1);


                }else if (tab==three){
                    EventSendUtil.onEvent(MainActivity.this,"J0020");
                    changeTabStatus(3);
                    three.select();
                    // Opening the third tab hides the count badge inside that tab's own custom
                    // view.
                    final View view= three.getCustomView();
                    final TextView  textView= (TextView) view.findViewById(R.id.tv_count);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setVisibility(View.GONE);
                            view.invalidate();
                        }
                    });

                    mViewPager.setCurrentItem(2);

                }else if (tab==four){
                    changeTabStatus(4);
                    four.select();

                    mViewPager.setCurrentItem(3);
                    if (fragment4!=null){
                        // The fourth page gets the entry image only when getEntryImage is
                        // non-null, not empty and not the literal text "null"; otherwise its entry
                        // image is hidden.
                        if (mainPresent.getEntryImage()!=null&&!"".equals(mainPresent.getEntryImage())&&!"null".equals(mainPresent.getEntryImage())){
                            fragment4.settEntryInfo(mainPresent.getAniversityId(),mainPresent.getEntryImage());
                        }else {
                            fragment4.setEntryImgGone();
                        }
                    }

                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // These views exist only after the tabs are added, and showCount and showRedDot use them.
        textView_count=(TextView)two.getCustomView().findViewById(R.id.tv_count);
        iv_red=(ImageView)four.getCustomView().findViewById(R.id.iv_red);
    }
  /**
   * Takes a one-based index from 1 to 4. It first resets all four tabs to unselected icons, grey
   * labels and hidden backgrounds. Then, for the chosen tab, it shows the selected background,
   * hides the icon and label, and sets the status bar. An index outside 1..4 makes
   * textViewList.get(index-1) throw.
   */
  private void   changeTabStatus(int index){
      for (int i=0;i<4;i++){
          textViewList.get(i).setTextColor(Color.parseColor("#999999"));
      }
      imageViewList.get(0).setImageResource(R.drawable.home_one_unselect);
      imageViewList.get(1).setImageResource(R.drawable.home_two_unselect);
      imageViewList.get(2).setImageResource(R.drawable.home_three_unselect);
      imageViewList.get(3).setImageResource(R.drawable.home_four_unselect);

      imageViewList.get(0).setVisibility(View.VISIBLE);
      imageViewList.get(1).setVisibility(View.VISIBLE);
      imageViewList.get(2).setVisibility(View.VISIBLE);
      imageViewList.get(3).setVisibility(View.VISIBLE);

      textViewList.get(0).setVisibility(View.VISIBLE);
      textViewList.get(1).setVisibility(View.VISIBLE);
      textViewList.get(2).setVisibility(View.VISIBLE);
      textViewList.get(3).setVisibility(View.VISIBLE);


      layBgList.get(0).setVisibility(View.GONE);
      layBgList.get(1).setVisibility(View.GONE);
      layBgList.get(2).setVisibility(View.GONE);
      layBgList.get(3).setVisibility(View.GONE);
      // index-1 turns the tab number into a list position; for example, 3 darkens textViewList[2].
      textViewList.get(index-1).setTextColor(Color.parseColor("#333333"));



      switch (index){
          case 1:
              StatusBarNewUtil.setColor(this,Color.parseColor("#F0F0F0"));
              StatusBarNewUtil.setDarkMode(this);

              layBgList.get(0).setBackgroundResource(R.drawable.home_one_select);

              layBgList.get(0).setVisibility(View.VISIBLE);

              imageViewList.get(0).setVisibility(View.INVISIBLE);
              textViewList.get(0).setVisibility(View.INVISIBLE);

              break;
          case 2:
              StatusBarNewUtil.setColor(this,Color.parseColor("#FFFFFF"));
              StatusBarNewUtil.setDarkMode(this);
              layBgList.get(1).setBackgroundResource(R.drawable.home_two_select);
              layBgList.get(1).setVisibility(View.VISIBLE);

              imageViewList.get(1).setVisibility(View.INVISIBLE);
              textViewList.get(1).setVisibility(View.INVISIBLE);

              break;
          case 3:
              StatusBarNewUtil.setColor(this,Color.parseColor("#FFFFFF"));
              StatusBarNewUtil.setDarkMode(this);
              layBgList.get(2).setBackgroundResource(R.drawable.home_three_select);
              layBgList.get(2).setVisibility(View.VISIBLE);
              imageViewList.get(2).setVisibility(View.INVISIBLE);
              textViewList.get(2).setVisibility(View.INVISIBLE);
              break;
          case 4:
              StatusBarNewUtil.setColor(this,Color.parseColor("#F0F0F0"));
              StatusBarNewUtil.setDarkMode(this);
              layBgList.get(3).setBackgroundResource(R.drawable.home_four_select);
              layBgList.get(3).setVisibility(View.VISIBLE);
              imageViewList.get(3).setVisibility(View.INVISIBLE);
              textViewList.get(3).setVisibility(View.INVISIBLE);
              break;
      }
      // Any enter status other than 2 replaces the per-tab status bar color with the green notice
      // color. showNotice keeps the top notice visible for every status except 2.
      if (mainPresent.getEnterStatus()!=2){
          StatusBarNewUtil.setColor(this,Color.parseColor("#f25FC484"));
          StatusBarNewUtil.setDarkMode(this);
      }
      // up_static_data is called each time the first tab is highlighted.
      if (index==1){
          PrilalinApp.getApplication().up_static_data(1,-1,"","");
      }

  }


    public void showTransferNotivy(String appName,String dataValue){
        // The button callback is empty, so the dialog's buttons trigger nothing here.
        TransferNotifyDialog notifyDialog = new TransferNotifyDialog(this, R.style.dialog_advertice, new ButtonListener2() {
            @Override
            public void onClick(int button, String string) {


            }
        });
        notifyDialog.show();
        notifyDialog.setValue(appName,dataValue);
        // The shown flag is stored per user by adding getMaster() to the preference key.
        UserSharePreference.getInstance().putBoolean("has_show_deposit"+ UserInfo.getInstance().getMaster(),true);

    }
    /**
     * Hides all three banner parts and shows the notice bar, then reveals the part for the status.
     * Status 0 shows the prompt and button. Status 1 and 3 show the review box, with a pending or
     * rejected message, and 3 adds getReason. Status 2 hides the bar and sets the status bar to
     * grey. Any other value leaves the bar showing empty.
     */
    public void showNotice(int enterStatus){
        tv_enter_1.setVisibility(View.GONE);
        bt_enter.setVisibility(View.GONE);
        rv_enter.setVisibility(View.GONE);
        top_notice.setVisibility(View.VISIBLE);
        StatusBarNewUtil.setColor(this,Color.parseColor("#5FC484"));
        if (enterStatus==0){
            tv_enter_1.setVisibility(View.VISIBLE);
            bt_enter.setVisibility(View.VISIBLE);
        }else if (enterStatus==1){
            rv_enter.setVisibility(View.VISIBLE);
            tv_check.setText("审核中…");
            tv_check_desc.setText("工作人员将会在1~3个工作日进行人工审核，请耐心等待~");
        }else if (enterStatus==2){
            top_notice.setVisibility(View.GONE);
            StatusBarNewUtil.setColor(this,Color.parseColor("#F0F0F0"));
        }else if (enterStatus==3){
            rv_enter.setVisibility(View.VISIBLE);
            tv_check.setText("审核未通过");
            tv_check_desc.setText("未通过原因："+mainPresent.getReason());
        }

    }
    /**
     * Shows the to-do bar for five seconds. Each call schedules its own hide, so an earlier timer
     * can hide a bar that was shown again later.
     */
    public void showTodoView(){
        lay_to_do.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lay_to_do.setVisibility(View.GONE);
            }
        },5000);
    }
    public int getTotal(){
        return total;
    }
    /**
     * Badge text is capped at 99+. For example, 150 shows "99+" and "99+单", and 7 shows "7" and
     * "7单". A count of zero or less hides only the tab badge and leaves tv_count's last text.
     */
    public void showCount(int count){
        total=count;
        if (count>0){
            showTodoView();
            textView_count.setVisibility(View.VISIBLE);
            if (count>99){
                textView_count.setText("99+");
                tv_count.setText("99+单");
            }else{
                textView_count.setText(count+"");
                tv_count.setText(count+"单");
            }
            adjustCountWidth(textView_count);
        }else{
            textView_count.setVisibility(View.GONE);
        }
    }

    public void showRedDot(){
        // Each preference flag defaults to true when unset. The dot on the fourth tab therefore
        // stays visible until all three flags are stored as false.
        boolean red_hot= UserSharePreference.getInstance().getBoolean("red_dot",true);

        boolean has_red_hot_service=UserSharePreference.getInstance().getBoolean("red_dot_service",true);
        boolean red_dot_enroll= UserSharePreference.getInstance().getBoolean("red_dot_enroll_2",true);
        if (red_hot||has_red_hot_service||red_dot_enroll){
            iv_red.setVisibility(View.VISIBLE);
        }else{
            iv_red.setVisibility(View.GONE);
        }

    }
    /**
     * The width grows by 15 units for each character after the first, from a base of 32. "7" gives
     * 32 and "99+" gives 62, and ConfigUtil.getX_h then scales that value into the layout width.
     */
    private void    adjustCountWidth(TextView textView){
        int length=textView.getText().toString().length();
        int x=32+(length-1)*15;
        ViewGroup.LayoutParams lp=textView.getLayoutParams();
        lp.width= ConfigUtil.getX_h(x);
        textView.setLayoutParams(lp);
    }
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the toast exits. Otherwise the toast shows again and
        // the timer restarts.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
    public int getEnterStatus(){
        return mainPresent.getEnterStatus();
    }
    /**
     * Switches to the third tab. The switch is wrapped in runOnUiThread so any thread can call
     * this.
     */
    public void to_study(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeTabStatus(3);
                three.select();
                mViewPager.setCurrentItem(2);
            }
        });



    }
    @OnClick({R.id.ll_enter,R.id.bt_enter})
    void to_enter(View view){
        // AntiShakeUtils filters repeated clicks on the same view before navigating.
        if (!AntiShakeUtils.isInvalidClick(view)){
            to_enter_page();
        }

    }
    public void to_enter_page(){
       toBLoad();
    }
    /**
     * Because the subscription is sticky, a message posted before registration is still delivered
     * when register runs. Only the listed type codes act, and all others are ignored.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventBusMessage messageEvent) {
        switch (messageEvent.getType()){
            case 23:
                finish();
                break;
            case 28: {
                // The message object's string form names the demand model that the first page's
                // presenter removes.
                String remove=messageEvent.getObject().toString();
                Fragment1 homeFragment= (Fragment1) myFragmentPagerAdapter.getItem(0);
                homeFragment.getFragment1Presenter().removeDemandModel(remove);

                break;
            }
            case 32:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        changeTabStatus(1);
                        one.select();

                        mViewPager.setCurrentItem(0);
                    }
                });
                break;
            case 37:
                ((Fragment1) myFragmentPagerAdapter.getItem(0)).refreshData();
                break;
            case 38:
                // Type 38 clears restoreIntent_advice, and type 59 launches it and then clears it.
                // So a 59 that arrives after a 38 starts nothing.
                PrilalinApp.restoreIntent_advice=null;
                ((Fragment1) myFragmentPagerAdapter.getItem(0)).refreshMessage();
                break;
            case 59:
                if (PrilalinApp.restoreIntent_advice!=null){
                    startActivity(PrilalinApp.restoreIntent_advice);
                }
                PrilalinApp.restoreIntent_advice=null;
                break;
            case 61: {
                // Shows a confirmation dialog and dismisses it three seconds later through a
                // main-thread Handler.
                final AuthenSuccessDialog authenSuccessDialog = new AuthenSuccessDialog(this,R.style.dialog_advertice);
                authenSuccessDialog.show();
                authenSuccessDialog.setValue("提交成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        authenSuccessDialog.dismiss();
                    }
                },3000);
                break;
            }
            case 63:
                mainPresent.getEnterState();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to the fourth page only while its tab is selected; otherwise
        // nothing is done with it.
        if (four.isSelected()) {
            Fragment4 fragment4= (Fragment4) myFragmentPagerAdapter.getItem(3);
            fragment4.onActivityResult(requestCode,resultCode,data);
        }
    }


}
