/*
 * Backs one tab screen of the app: it opens other activities when the user taps entries, and it
 * loads profile, deposit, enrollment, transfer and banner data through asynchronous RequestManager
 * calls, handing the results to Fragment4 callbacks and to the UserInfo singleton.
 * get_teacher_info chains into getEnrollInfo, which sets the enroll flag that to_enroll reads
 * later. Changing the avatar is a multi-step chain: a permission check, then the camera or the
 * gallery, then the crop activity, then compression, then a file upload, and finally submitting
 * the uploaded URL. The steps in that chain are linked by request codes in onActivityResult. They
 * share the tempFile and loadingDialog fields. The results arrive at baseActivity, so the chain
 * only moves forward when those results are passed into this onActivityResult.
 */
package com.prilalin.myapplication.fragment.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.Fragment4;
import com.prilalin.myapplication.model.CityModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.MasterBannerModel;
import com.prilalin.myapplication.model.ProvinceModel;
import com.prilalin.myapplication.model.StreetModel;
import com.prilalin.myapplication.moudle.bag.CashBagActivity;
import com.prilalin.myapplication.moudle.invite.AniversityActivity;
import com.prilalin.myapplication.moudle.invite.InvitePartnerActivity;
import com.prilalin.myapplication.moudle.manage.DepositActivity;
import com.prilalin.myapplication.moudle.manage.ServiceManageActivity;
import com.prilalin.myapplication.moudle.mine.AllAniversityActivity;
import com.prilalin.myapplication.moudle.mine.AwardAniversityActivity;
import com.prilalin.myapplication.moudle.mine.EnrollInfoActivity;
import com.prilalin.myapplication.moudle.mine.EnrollIntroduceActivity;
import com.prilalin.myapplication.moudle.mine.InformationManageActivity;
import com.prilalin.myapplication.moudle.mine.MyCardActivity;
import com.prilalin.myapplication.moudle.pictureclip.ClipImageActivity;
import com.prilalin.myapplication.moudle.setting.SettingsActivity;
import com.prilalin.myapplication.moudle.study.HelpCenterActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment and its host activity are cast to concrete types once, and every callback below
 * reuses these references to update the screen or start activities.
 */
public class Fragment4Presenter extends BasePresenter {
    Fragment4 fragment4;
    BaseActivity baseActivity;
    private int state = 1;
    /**
     * Starts at 1 and is changed only through setAniversityId; to_aniversity and
     * to_award_aniversity send their own int argument instead of this field.
     */
    long aniversityId = 1;
    /**
     * Stays false until getEnrollInfo gets a 200 reply, and decides which screen to_enroll opens.
     */
    boolean enroll = false;
    /**
     * Fallback name for showTransfer. A successful lookup in show_transfer overwrites it, and the
     * new value is kept for later calls, including failed ones.
     */
    String appName = "接单易企业版";
    /**
     * One list instance is reused: get_banner_list clears and refills it on each successful reply
     * and hands this same object to the fragment.
     */
    ArrayList<MasterBannerModel> list;
    //相机拍照
    private static final int REQUEST_CAPTURE = 100;
    /**
     * The camera, gallery and crop launches each use a distinct code so onActivityResult can tell
     * which step of the avatar flow has returned.
     */
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    public static final int CAMERA_REQUEST_CODE = 222;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Set by gotoCamera before the camera starts, so the camera writes its photo here. It is read
     * back when REQUEST_CAPTURE returns, and while it is null the crop step is skipped.
     */
    private File tempFile;
    /**
     * Shown by upImg and cancelled on upload failure, on a non-200 upload reply, or when up_avatar
     * gets any reply, so it spans both network calls of the avatar change.
     */
    LoadingDialog loadingDialog;


    /**
     * The casts throw ClassCastException unless the fragment is a Fragment4 and its activity is a
     * BaseActivity. The dialog is built here once so that each upload reuses it.
     */
    public Fragment4Presenter(BaseFragment fragment) {
        super(fragment);
        fragment4 = (Fragment4) fragment;
        baseActivity = (BaseActivity) fragment.getActivity();
        list = new ArrayList<>();
        loadingDialog = new LoadingDialog(baseActivity);
        loadingDialog.setMessage("正在提交");
        aniversityId = 1L;
    }

    public void setAniversityId(long aniversityId) {
        this.aniversityId = aniversityId;
    }


    /**
     * The result depends on timing. Before get_teacher_info and its chained getEnrollInfo have
     * finished with enroll true, this always opens the introduction screen rather than the
     * enrollment info screen.
     */
    public void to_enroll() {
        if (enroll) {
            Intent intent = new Intent(baseActivity, EnrollInfoActivity.class);
            baseActivity.startActivity(intent);

        } else {
            Intent intent = new Intent(baseActivity, EnrollIntroduceActivity.class);
            baseActivity.startActivity(intent);
        }

    }

    /**
     * Calls showTransfer exactly once per request. A reply is handled in the finally block
     * whatever its code or parse result, and a failed request is handled in onReqFailed, so the
     * dialog always gets some name. For example, a reply with code "500" leaves appName at its
     * previous value.
     */
    public void show_transfer() {
        String URL = "login2/getAppName";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // The code is read as text and compared with "200"; optString turns a numeric
                    // 200 into "200", so both number and string codes match.
                    String ret = jsonObject.optString("code");
                    String data = jsonObject.optString("data");
                    if ("200".equals(ret)) {
                        // If data is missing, optString gives "" and this constructor throws
                        // JSONException. The finally block still reports the old appName.
                        JSONObject object = new JSONObject(data);
                        appName = object.optString("masterAppName");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Running in finally guarantees the fragment is told even when parsing failed
                    // partway.
                    fragment4.showTransfer(appName);

                }

            }

            @Override
            public void onReqFailed(String errorMsg) {

                fragment4.showTransfer(appName);
            }
        });

    }

    public void to_manage_infomation() {
        Intent intent = new Intent(baseActivity, InformationManageActivity.class);
        baseActivity.startActivity(intent);
    }

    public void to_service_manage() {
        Intent intent = new Intent(baseActivity, ServiceManageActivity.class);
        baseActivity.startActivity(intent);
    }

    public void to_deposit() {
        Intent intent = new Intent(baseActivity, DepositActivity.class);
        baseActivity.startActivity(intent);
    }

    public void to_cash_bag() {
        Intent intent = new Intent(baseActivity, CashBagActivity.class);
        baseActivity.startActivity(intent);
    }

    /**
     * The id travels as an int extra, so the receiving activity has to read it as an int; a long
     * read would fall back to its default.
     */
    public void to_aniversity(int aniversityId) {
        Intent intent = new Intent(baseActivity, AniversityActivity.class);
        intent.putExtra("aniversityId", aniversityId);
        baseActivity.startActivity(intent);
    }

    public void to_invite() {
        Intent intent = new Intent(baseActivity, InvitePartnerActivity.class);
        baseActivity.startActivity(intent);
    }

    public void to_all_aniversity() {
        Intent intent = new Intent(baseActivity, AllAniversityActivity.class);
        baseActivity.startActivity(intent);
    }

    /**
     * Sends the id as an int extra under the same key as to_aniversity.
     */
    public void to_award_aniversity(int aniversityId) {
        Intent intent = new Intent(baseActivity, AwardAniversityActivity.class);
        intent.putExtra("aniversityId", aniversityId);
        baseActivity.startActivity(intent);
    }

    public void to_help() {
        Intent intent = new Intent(baseActivity, HelpCenterActivity.class);
        baseActivity.startActivity(intent);

    }

    public void to_setting() {
        Intent intent = new Intent(baseActivity, SettingsActivity.class);
        baseActivity.startActivity(intent);
    }

    public void to_my_card() {
        Intent intent = new Intent(baseActivity, MyCardActivity.class);
        baseActivity.startActivity(intent);
    }

    /**
     * Fetches the profile. On a 200 reply it copies each field into UserInfo, refreshes the header
     * and then starts getEnrollInfo, so enrollment status loads only after the profile succeeds. A
     * failed request does nothing, and a non-200 reply shows the server message.
     */
    public void get_teacher_info() {
        String URL = "master/resume";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code") ;
                    if (ret== 200){
                        JSONObject data = jsonObject.optJSONObject("data") ;
                        // optInt and optString fall back to 0 and "" for missing keys, so an
                        // absent field overwrites the stored value with 0 or "" rather than
                        // keeping the old one.
                        int master = data.optInt("master") ;
                        String headUrl = data.optString("avatar") ;
                        int gender = data.optInt("gender") ;
                        String nickname = data.optString("nickname") ;
                        String name = data.optString("name") ;
                        String surname = data.optString("surname") ;
                        String subname = data.optString("subname") ;
                        String mobile = data.optString("mobile") ;
                        String emergencyPhone = data.optString("emergencyPhone");
                        int province = data.optInt("province") ;
                        String provinceName = data.optString("provinceName") ;
                        ProvinceModel provinceModel = new ProvinceModel() ;
                        // The models hold ids as strings, so the int is concatenated to text; for
                        // example, a missing province becomes "0".
                        provinceModel.setId(""+province);
                        provinceModel.setName(provinceName);

                        int city = data.optInt("city") ;
                        String cityName = data.optString("cityName") ;
                        CityModel cityModel = new CityModel() ;
                        cityModel.setId(""+city);
                        cityModel.setName(cityName);


                        int district = data.optInt("district") ;
                        String districtName = data.optString("districtName") ;
                        DistrictModel districtModel = new DistrictModel() ;
                        districtModel.setId(""+district);
                        districtModel.setName(""+districtName);

                        int street = data.optInt("street") ;
                        String streetName = data.optString("streetName") ;
                        StreetModel streetModel = new StreetModel() ;
                        streetModel.setId(""+street);
                        streetModel.setName(streetName);


                        String idcard = data.optString("idcard") ;
                        String address = data.optString("address");

                        int avatarStatus = data.optInt("avatarStatus") ;


                        // Every setter runs before refreshHead so the fragment reads a complete,
                        // updated profile when it redraws.
                        UserInfo.getInstance().setMaster(master);
                        UserInfo.getInstance().setHeadUrl(headUrl);
                        UserInfo.getInstance().setGender(gender);
                        UserInfo.getInstance().setNickname(nickname);
                        UserInfo.getInstance().setName(name);
                        UserInfo.getInstance().setSurname(surname);
                        UserInfo.getInstance().setSubname(subname);
                        UserInfo.getInstance().setPhoneStar(mobile);
                        UserInfo.getInstance().setPhone2(emergencyPhone);
                        UserInfo.getInstance().setProvinceModel(provinceModel);
                        UserInfo.getInstance().setCityModel(cityModel);
                        UserInfo.getInstance().setDistrictModel(districtModel);
                        UserInfo.getInstance().setStreetModel(streetModel);
                        UserInfo.getInstance().setIdcard(idcard);
                        UserInfo.getInstance().setAddressDetail(address);
                        UserInfo.getInstance().setAvatarStatus(avatarStatus);

                        fragment4.refreshHead();

                        // Chained here so the enrollment request runs only after a successful
                        // profile load.
                        getEnrollInfo() ;

                    }else {
                        String  message = jsonObject.optString("message") ;
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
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

    /**
     * Decides what the deposit indicator shows. Any reply that parses first resets it to false,
     * and only code 200 with status 1 turns it on. For example, code 200 with status 0 gives
     * false, and code 401 also gives false. A reply that cannot be parsed at all throws before the
     * reset, and the indicator is left unchanged.
     */
    public void get_deposit_data() {
        String URL = "deposit/profile";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code") ;
                    fragment4.refreshBZJ(false);
                    if (ret== 200){
                        String data = jsonObject.optString("data") ;
                        // An empty data field makes this throw after the false refresh has already
                        // happened, so the indicator ends up off.
                        JSONObject dataObject = new JSONObject(data) ;
                        int status = dataObject.optInt("status") ;

                        if (status==1){
                            fragment4.refreshBZJ(true);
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

    /**
     * Builds the query from the master value UserInfo holds at call time, which get_teacher_info
     * fills. It reports the integer data on code 200; a missing data value arrives as 0.
     */
    public void getDepositTransferState() {
        String URL = "deposit/getTblMasterState?masterId=" + UserInfo.getInstance().getMaster();
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if (ret == 200) {
                        int data = jsonObject.optInt("data");
                       fragment4.showTransferStatus(data);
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

    /**
     * Called only from a successful get_teacher_info. A missing enroll key counts as false through
     * optBoolean's default.
     */
    private void getEnrollInfo() {
        String URL = "direct/status";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code") ;
                    if (ret== 200){
                        String data = jsonObject.optString("data") ;
                        JSONObject object = new JSONObject(data) ;
                        enroll = object.optBoolean("enroll",false);
                        fragment4.refreshEnrollStatus(enroll);

                    }else {
                        String  message = jsonObject.optString("message") ;
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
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

    /**
     * Glide loads the image as encoded bytes, which are decoded back into a Bitmap and handed to
     * the activity under a name made from the current milliseconds. Bytes that fail to decode give
     * a null bitmap and a failure toast.
     */
    public void saveHead(String url) {
        Glide.with(baseActivity).load(url)
                .asBitmap()
                .toBytes()
                .into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            if (bitmap != null) {
                                String fileName = "" + System.currentTimeMillis();
                                baseActivity.savePicture(bitmap,fileName);
                            } else {
                                Toast.makeText(baseActivity, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    //获取通过相机获取图片
    public void getPhoteFromCamera() {
        // Opens the camera when permission is granted, or when the failure callback reports AGREE;
        // any other outcome shows a toast and stops.
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA)
                .checkPermission(baseActivity,true,new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        gotoCamera() ;
                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        if(mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE) {
                            gotoCamera() ;
                        }else {
                            Toast.makeText(baseActivity,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void gotoCamera() {
        tempFile = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri contentUri = null ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces all flags on the intent, and at this point the write grant is the
            // only one it carries.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
             contentUri = FileProvider.getUriForFile(baseActivity, "com.prilalin.myapplication.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        baseActivity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * The gallery path follows the same permission pattern as the camera path, using read access
     * to external storage.
     */
    public void getPhoteFromPhote() {
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE)
                .checkPermission(baseActivity,true,new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        gotoPhoto() ;
                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        if(mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE) {
                            gotoPhoto() ;
                        }else {
                            Toast.makeText(baseActivity,"无法获取相关权限",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    private void gotoPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser wraps the pick intent, and the selection still comes back under
        // REQUEST_PICK.
        baseActivity.startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    //剪裁
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(baseActivity, ClipImageActivity.class);
        intent.setData(uri);
        baseActivity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Routes each returned step to the next one. A result that is not RESULT_OK ends the flow
     * quietly, and request codes not listed fall through without effect.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {

        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机拍照
                if (resultCode == baseActivity.RESULT_OK) {
                    // A plain file URI is used here because it goes only to ClipImageActivity
                    // inside this app.
                    gotoClipActivity(tempFile != null ? Uri.fromFile(tempFile) : null);
                }
                break;
            case REQUEST_PICK://直接从相册获取
                if (resultCode == baseActivity.RESULT_OK) {
                    Uri uri = intent.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO://取得裁剪后的图片
                if (resultCode == baseActivity.RESULT_OK) {
                    // Turns the cropped image URI into a file path, decodes it, compresses it into
                    // a file labelled "head" and uploads it.
                    Uri uri = intent.getData();
                    if (uri != null) {
                        String cropImagePath = SDTools.getRealFilePathFromUri(baseActivity.getApplicationContext(), uri);
                        Bitmap cropbitmap = BitmapFactory.decodeFile(cropImagePath);
                        File file = SDTools.compressImage(cropbitmap, "head");
                        upImg(file);
                    }
                }
                break;
        }
    }

    /**
     * Sends the file under the key "pic". The reply's data is a JSON array of URLs and only the
     * first is used; for example, ["u1","u2"] gives "u1". On success the dialog stays open,
     * because up_avatar closes it when its own reply arrives.
     */
    public void upImg(File headFile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pic", headFile);
        String URL = "upload/headImg";
        loadingDialog.show();

        RequestManager.getInstance(baseActivity).upLoadFile(URL, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String urls = jsonObject.optString("data");
                        // A data value that is not an array, or an empty array, throws
                        // JSONException here, which is caught below.
                        String url = new JSONArray(urls).get(0).toString();
                        up_avatar(url);

                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.cancel();
                        }
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                Toast.makeText(baseActivity, "上传头像失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submits the uploaded URL with mode 1, where the calls above pass 0. On any reply the loading
     * dialog is closed first. A 200 reply stores the URL in UserInfo and updates the header image.
     */
    public void up_avatar(final String avatar) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("avatar", avatar);
        String URL = "master/profile/submit";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 1, map, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        UserInfo.getInstance().setHeadUrl(avatar);
                        // Sets the stored avatar status to 0 locally. This is the same field that
                        // get_teacher_info fills from the server's avatarStatus.
                        UserInfo.getInstance().setAvatarStatus(0);
                        fragment4.setHeadImg(avatar);
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                Toast.makeText(baseActivity, "师傅更新头像信息失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
    //   /activity/banner/entrylist
     public void get_banner_list() {
        String URL = "/activity/banner/entrylist";
        RequestManager.getInstance(baseActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    if (jsonObject.optInt("code") == 200) {
                        String data = jsonObject.optString("data") ;
                        // When data is JSON null, optString returns the text "null", so that text
                        // is excluded along with the empty string before array parsing.
                        if (data!=null&&!"".equals(data)&&!"null".equals(data)){
                            JSONArray jsonArray = new JSONArray(data) ;
                            // Clearing before refilling stops repeated calls from stacking
                            // duplicate banners.
                            list.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i) ;
                                MasterBannerModel masterBannerModel = new MasterBannerModel() ;
                                masterBannerModel.setId(object.optInt("id"));
                                masterBannerModel.setActivityId(object.optInt("activityId"));
                                masterBannerModel.setBannerImage(object.optString("bannerImage"));
                                masterBannerModel.setHno(object.optString("hno"));
                                masterBannerModel.setOver(object.optBoolean("over"));
                                masterBannerModel.setSeq(object.optInt("seq"));
                                masterBannerModel.setTab(object.optInt("tab"));
                                list.add(masterBannerModel) ;

                            }
                            // If the array is empty, the list is cleared but the fragment is not
                            // called, so it keeps whatever banners it had before.
                            if (list.size()>0) {
                                fragment4.setBannerList(list);
                            }
                        }



                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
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
