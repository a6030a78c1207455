/*
 * Profile screen fragment that shows the user's avatar, name, verification and enrollment state,
 * deposit notes and an activity banner, and routes taps to a Fragment4Presenter. Views are bound
 * by ButterKnife in onCreateView, and the presenter is created in onActivityCreated, so every
 * later callback (onResume, setUserVisibleHint, clicks) relies on that order. Each onResume asks
 * the presenter for banner, teacher, deposit and transfer data, and the public refresh and set
 * methods push results back into the views. The UserInfo singleton is the shared state: head URL,
 * avatar status and the state bit set decide what is visible. Most click handlers first drop
 * repeated taps through AntiShakeUtils, then delegate to the presenter.
 */
package com.prilalin.myapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.dialog.AuthenDialog;
import com.prilalin.myapplication.dialog.EnrollNoticeDialog;
import com.prilalin.myapplication.dialog.HeadBottomDialog;
import com.prilalin.myapplication.fragment.present.Fragment4Presenter;
import com.prilalin.myapplication.model.MasterBannerModel;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.widget.banner.Banner;
import com.prilalin.myapplication.widget.banner.listener.OnBannerListener;
import com.prilalin.myapplication.widget.banner.loader.GlideImageLoader;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed to MainActivity as host; dialogs cast getActivity() to BaseActivity, so the host must also
 * be one.
 */
public class Fragment4 extends BaseFragment<MainActivity> {
    @BindView(R.id.glideImage)
    GlideImageView glideImage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_authen)
    TextView tv_authen;
    @BindView(R.id.tv_enroll_status)
    TextView tv_enroll_status;
    @BindView(R.id.rv_entry)
    RelativeLayout rv_entry;
    @BindView(R.id.rv_banner)
    RelativeLayout rv_banner;
    @BindView(R.id.rv_aniversity)
    RelativeLayout rv_aniversity;

    @BindView(R.id.lay_aniversity)
    LinearLayout lay_aniversity;

    @BindView(R.id.gv_entry)
    GlideImageView gv_entry;

    @BindView(R.id.iv_authen)
    ImageView iv_authen;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.red_hot)
    ImageView red_hot;

    @BindView(R.id.red_hot_service)
    ImageView red_hot_service;

    @BindView(R.id.iv_bzj)
    ImageView bzjIv;

    @BindView(R.id.tv_deposit_des)
    TextView tv_deposit_des;


    @BindView(R.id.red_hot_enroll)
    ImageView red_hot_enroll;

    @BindView(R.id.no_head_layout)
    RelativeLayout noHeadLayout;


    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.layout_top)
    RelativeLayout layout_top;

    @BindView(R.id.rv_enroll)
    RelativeLayout rv_enroll;

    @BindView(R.id.rv_bag)
    RelativeLayout rv_bag;

    @BindView(R.id.rv_deposit)
    RelativeLayout rv_deposit;

    @BindView(R.id.rv_friend)
    RelativeLayout rv_friend;

    @BindView(R.id.rv_help)
    RelativeLayout rv_help;

    @BindView(R.id.rv_mine)
    RelativeLayout rv_mine;

    @BindView(R.id.rv_service)
    RelativeLayout rv_service;

    @BindView(R.id.rv_setting)
    RelativeLayout rv_setting;

    /**
     * enrollNoticeDialog is created lazily in showTransfer and reused; authenDialog is built once
     * in initView.
     */
    EnrollNoticeDialog enrollNoticeDialog;
    AuthenDialog authenDialog;


    /**
     * Null until onActivityCreated runs initData; any presenter call made earlier would fail.
     */
    Fragment4Presenter fragment4Presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment4, container,false);
        // Must run before any bound field or @OnClick handler is used.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() skips hints delivered before the fragment's view is shown, such as for
        // off-screen pages; this refresh omits the transfer-state request that onResume makes.
        if(isVisibleToUser&&isVisible()){
            fragment4Presenter.get_banner_list();
            fragment4Presenter.get_teacher_info();
            fragment4Presenter.get_deposit_data();
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onResume() {
        super.onResume();
        fragment4Presenter.get_banner_list();
        fragment4Presenter.get_teacher_info();
        fragment4Presenter.get_deposit_data();
        fragment4Presenter.getDepositTransferState();

        // Default true means the dot shows until "red_dot" is stored as false.
        boolean has_red_hot = UserSharePreference.getInstance().getBoolean("red_dot", true);

        if(has_red_hot){
            red_hot.setVisibility(View.VISIBLE);
        }else {
            red_hot.setVisibility(View.GONE);
        }

        // Same rule as above, keyed on "red_dot_service".
        boolean has_red_hot_service = UserSharePreference.getInstance().getBoolean("red_dot_service", true);

        if(has_red_hot_service){
            red_hot_service.setVisibility(View.VISIBLE);
        }else {
            red_hot_service.setVisibility(View.GONE);
        }
    }

    public void refreshEnrollStatus(boolean enroll){
        if(enroll){
            // Only the text changes here, so a color set earlier by the false branch stays.
            tv_enroll_status.setText("报名入口、服务区域、权益责任");
        }else{
            tv_enroll_status.setTextColor(Color.parseColor("#333333"));
            tv_enroll_status.setText("我要报名");
        }
    }

    private void initView() {
        authenDialog = new AuthenDialog((BaseActivity) getActivity(),R.style.dialog_advertice);
        // Banner stays hidden until setBannerList supplies data and makes it visible.
        rv_banner.setVisibility(View.GONE);

    }

    public void showTransferStatus(int identify_transfer_status){
        // Status 0 or 2 clears the description; any other value, e.g. 1, shows the
        // migration-complete text.
        if(identify_transfer_status==0||identify_transfer_status==2){
            tv_deposit_des.setText("");
        }else{
            tv_deposit_des.setText("诚信保证金已完成迁移");
        }
    }

    public void refreshHead(){
        // A head counts as set only if the URL is non-empty and not the default icon; getHeadUrl
        // must not return null here.
        if(!UserInfo.getInstance().getHeadUrl().isEmpty()&&!UserInfo.getInstance().getHeadUrl().endsWith("icon_default.jpg")){
            noHeadLayout.setVisibility(View.GONE);
        }else {
            noHeadLayout.setVisibility(View.VISIBLE);
        }
        // The "" prefix turns a null URL into the string "null" instead of passing null.
        glideImage.setImageUriII(""+UserInfo.getInstance().getHeadUrl());


        // Avatar status 0 shows the pending-review label, 1 hides the label, and any other value
        // shows the upload prompt.
        if(UserInfo.getInstance().getAvatarStatus()==0){
            tv_authen.setVisibility(View.VISIBLE);
            tv_authen.setText("头像待审");
        }else if(UserInfo.getInstance().getAvatarStatus()==1){
            tv_authen.setVisibility(View.GONE);
        }else {
            tv_authen.setVisibility(View.VISIBLE);
            tv_authen.setText("点击上传");
        }


        // Both a null name and the literal string "null" count as unverified; otherwise the
        // surname plus a suffix is shown.
        if(UserInfo.getInstance().getName()==null||"null".equals(UserInfo.getInstance().getName())){
            tv_name.setText("未认证");
        }else {
            tv_name.setText( UserInfo.getInstance().getSurname()+"师傅");
        }

        // state is a bit set: 1, 8 and 0x10 must all be set to show the enroll entry
        int status = UserInfo.getInstance().getState() & 1;
        // Example: state 0x19 (1+8+0x10) shows the enroll row; state 9 has bit 1 and 8 but not
        // 0x10, so the row is hidden while iv_authen still shows.
        if(status==0){

            iv_authen.setVisibility(View.GONE);
            tv_detail.setVisibility(View.VISIBLE);
            rv_enroll.setVisibility(View.GONE);
        }else{
            iv_authen.setVisibility(View.VISIBLE);
            tv_detail.setVisibility(View.GONE);
            int status1 = UserInfo.getInstance().getState() & 8;
            if(status1==0){
                rv_enroll.setVisibility(View.GONE);
            }else{
                int status2 = UserInfo.getInstance().getState() & 0x10;
                if(status2==0){
                    rv_enroll.setVisibility(View.GONE);
                }else {
                    rv_enroll.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public void refreshBZJ(boolean show){
        if(show){
            bzjIv.setVisibility(View.VISIBLE);
        }else{
            bzjIv.setVisibility(View.GONE);
        }
    }

    private void initData() {
        fragment4Presenter = new Fragment4Presenter(this);
    }

    /**
     * The no-head prompt opens the bottom dialog in picker mode (camera or gallery).
     */
    @OnClick(R.id.no_head_layout)
    public void toSetHead(View view){
        showDialog(false);
    }

    @OnClick(R.id.glideImage)
    void to_up_head(View v){
        String headUrl =UserInfo.getInstance().getHeadUrl();
        // headUrl is read before the debounce check, but nothing acts on it until the tap is
        // accepted.
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // With no real head image the tap is ignored; the no-head layout handles that case
        // instead.
        if(headUrl.isEmpty()||headUrl.endsWith("icon_default.jpg")){
            return;
        }
        int status = UserInfo.getInstance().getState() & 1;
        // Unverified users (bit 1 clear) get the auth dialog, shown only if not already up;
        // verified users with a pending avatar get a toast; otherwise the preview dialog opens.
        if(status==0){
            if(!authenDialog.isShowing()){
                authenDialog.show();
            }
        }else{
            if(UserInfo.getInstance().getAvatarStatus()==0){
                Toast.makeText(getActivity(),"请耐心等待审核结果",Toast.LENGTH_SHORT).show();
            }else{
                showDialog(true);
            }

        }
    }

    /**
     * showType true is preview mode: first button saves the current head URL, second reopens this
     * method in picker mode as a new dialog. false is picker mode: camera or gallery. The listener
     * captures showType, so each dialog keeps its own mode.
     */
    private void showDialog(boolean showType){
        HeadBottomDialog headBottomDialog = new HeadBottomDialog((BaseActivity) getActivity(), showType , new HeadBottomDialog.ButtonsListener() {
            @Override
            public void saveOrPhoto() {
                if(showType){
                    fragment4Presenter.saveHead(UserInfo.getInstance().getHeadUrl());
                }else{
                    fragment4Presenter.getPhoteFromCamera();
                }

            }

            @Override
            public void editOrSelect() {
                if(showType){
                    showDialog(false);
                }else{
                    fragment4Presenter.getPhoteFromPhote();
                }

            }
        });
        headBottomDialog.show();
        String url = UserInfo.getInstance().getHeadUrl();
        // Only preview mode loads the current head URL into the large image, and this runs after
        // show().
        if(showType)
            headBottomDialog.setLargeIv(url);
    }
    @OnClick(R.id.rv_enroll)
    void to_enroll(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment4Presenter.show_transfer();
    }

    public void showTransfer(String appName){
        // One dialog instance is reused; a showing dialog is dismissed and shown again rather than
        // stacked.
        if(enrollNoticeDialog==null){
            enrollNoticeDialog = new EnrollNoticeDialog((BaseActivity) getActivity(),R.style.dialog_advertice);
        }
        if(enrollNoticeDialog.isShowing()){
            enrollNoticeDialog.dismiss();
        }
        enrollNoticeDialog.show();

    }



    @OnClick(R.id.layout_top)
    void to_manage_infomation(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment4Presenter.to_manage_infomation();
    }

    @OnClick(R.id.rv_service)
    void to_service_manage(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment4Presenter.to_service_manage();
    }

    @OnClick(R.id.rv_deposit)
    void to_deposit(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment4Presenter.to_deposit();
    }

    @OnClick(R.id.rv_bag)
    void to_cash_bag(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment4Presenter.to_cash_bag();
    }

    @OnClick(R.id.rv_friend)
    void to_invite(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // The analytics event is sent before navigation, for accepted taps only.
        EventSendUtil.onEvent(getActivity(),"J0032");
        fragment4Presenter.to_invite();
    }





    @OnClick(R.id.rv_aniversity)
    void to_all_aniversity(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment4Presenter.to_all_aniversity();
    }



    @OnClick(R.id.rv_help)
    void to_help(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment4Presenter.to_help();
    }

    @OnClick(R.id.rv_setting)
    void to_setting(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        fragment4Presenter.to_setting();
    }

    @OnClick(R.id.rv_mine)
    void to_mine(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // Same pattern as to_invite: event first, then presenter navigation.
        EventSendUtil.onEvent(getActivity(),"J0030");
        fragment4Presenter.to_my_card();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result goes to the presenter, which matches requestCode to the camera or gallery
        // flows it started.
        fragment4Presenter.onActivityResult(requestCode,resultCode,intent);
    }

    /**
     * Unlike refreshHead, this only ever hides the no-head layout and loads via setImageUri; a
     * default or empty URL leaves the layout as it was.
     */
    public void setHeadImg(String imgUrl) {
        if(!imgUrl.isEmpty()&&!imgUrl.endsWith("icon_default.jpg")){
            noHeadLayout.setVisibility(View.GONE);
        }

        if(UserInfo.getInstance().getAvatarStatus()==0){
            tv_authen.setVisibility(View.VISIBLE);
            tv_authen.setText("头像待审");
        }else if(UserInfo.getInstance().getAvatarStatus()==1){
            tv_authen.setVisibility(View.GONE);
        }else {
            tv_authen.setVisibility(View.VISIBLE);
            tv_authen.setText("点击上传");
        }
        glideImage.setImageUri(imgUrl);
    }


    public void settEntryInfo(long id,String title){

    }


    /**
     * The entry container is made visible on the first image and the URL is loaded as a GIF
     * background.
     */
    public void setEntryImg(String url){
        if(rv_entry.getVisibility()!=View.VISIBLE){
            rv_entry.setVisibility(View.VISIBLE);
        }
        gv_entry.setBackGroundAsGif(url);

    }

    public void setEntryImgGone(){
        rv_entry.setVisibility(View.GONE);
    }


  /**
   * Images are added in list order, so a click position indexes back into the same list captured
   * by the listener.
   */
  public void setBannerList(ArrayList<MasterBannerModel> list){
        rv_banner.setVisibility(View.VISIBLE);
      List<String> images = new ArrayList<>();
      for (int i = 0;i < list.size();i++) {

          String banner = list.get(i).getBannerImage();
          images.add(banner);
      }
      banner.setBannerStyle(2);

// 设置图片加载器
      banner.setImages(images)
              .setImageLoader(new GlideImageLoader())
              .setOnBannerListener(new OnBannerListener() {
                  @Override
                  public void OnBannerClick(int position) {
                      // Tab 1 opens an activity page, tab 2 shows a toast and reports the activity
                      // id as a string, tab 3 opens an award page; other tab values do nothing.
                      MasterBannerModel bannerModel = list.get(position);
                      int tab = bannerModel.getTab();
                      if(tab==1){
                          fragment4Presenter.to_aniversity(bannerModel.getActivityId());
                      }
                      if(tab==2){
                          Toast.makeText(getActivity(),"暂无活动页面",Toast.LENGTH_SHORT).show();
                          PrilalinApp.getApplication().up_static_data(4,0,bannerModel.getActivityId()+"","");
                      }
                      if(tab==3){
                          fragment4Presenter.to_award_aniversity(bannerModel.getActivityId());
                      }
                  }
              })
              .start();
    }

}
