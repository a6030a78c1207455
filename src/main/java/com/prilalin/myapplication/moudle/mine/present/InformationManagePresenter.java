/*
 * Runs the profile screen of InformationManageActivity. On construction it sends two server
 * requests: the first copies the resume fields into the UserInfo singleton and redraws the screen,
 * and the second fills a TeacherModel and shows its service areas. Changing the avatar is a chain
 * of steps: a bottom dialog picks camera or gallery, a permission check runs before either, and
 * the image goes to the crop screen. The activity must pass its results into onActivityResult so
 * each request code moves the chain on; the cropped image is then compressed, uploaded, and its
 * URL submitted as the new avatar. The other methods open edit screens or pass edit results back
 * to the activity.
 */
package com.prilalin.myapplication.moudle.mine.present;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.model.CityModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.ProvinceModel;
import com.prilalin.myapplication.model.StreetModel;
import com.prilalin.myapplication.model.TeacherModel;
import com.prilalin.myapplication.moudle.manage.ChooseServiceAreaActivity;
import com.prilalin.myapplication.moudle.mine.AuthenInfoActivity;
import com.prilalin.myapplication.moudle.mine.ChangeAddressActivity;
import com.prilalin.myapplication.moudle.mine.ChangePhoneActivity;
import com.prilalin.myapplication.moudle.mine.InformationManageActivity;
import com.prilalin.myapplication.moudle.pictureclip.ClipImageActivity;
import com.prilalin.myapplication.ui.LoadingDialog;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationManagePresenter extends BasePresenter{

    /**
     * Host activity, cast from the constructor argument; the cast throws ClassCastException if any
     * other BaseActivity is passed in.
     */
    InformationManageActivity informationManageActivity;

    /**
     * Request codes for the three avatar steps (camera, gallery, crop); they must stay distinct so
     * onActivityResult can tell which step has returned.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * File the camera writes to; gotoCamera sets it before the camera starts and the
     * REQUEST_CAPTURE branch reads it back, so it must not change between the two.
     */
    private File tempFile;

    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    public static final int CAMERA_REQUEST_CODE = 222;

    /**
     * Last source chosen in change_head: 1 for camera, 2 for gallery; starts at 1.
     */
    private int state = 1;
    /**
     * Shared by upImg and up_avatar: upImg shows it before the upload, and it is cancelled by
     * whichever later step ends the chain.
     */
    LoadingDialog loadingDialog;

    public InformationManagePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        this.informationManageActivity = (InformationManageActivity)baseActivity;
        // initData runs after the cast because it builds the dialog and starts requests with
        // informationManageActivity.
        initData();
    }
    /**
     * Business profile filled by get_teacher_info2; initData creates it empty before that request
     * is sent, so the callback always has an object to write to.
     */
    TeacherModel teacherModel;
    private void initData() {
        loadingDialog = new LoadingDialog(informationManageActivity);
        loadingDialog.setMessage("正在提交");
        teacherModel = new TeacherModel();
        // Two separate requests; each callback updates only its own part of the screen, so neither
        // depends on the other finishing first.
        get_teacher_info();
        get_teacher_info2();
    }

    /**
     * Loads the resume, stores every field in UserInfo and calls refreshView;
     * dealPermanentAddressModify calls it again to reload after an address edit.
     */
    public void get_teacher_info() {
        String URL = "master/resume";
        RequestManager.getInstance(informationManageActivity).
                requestAsyn(URL, 0, null, new RequestManager.ReqCallBack(){
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            // optInt returns 0 when "code" is missing, so such a reply takes the
                            // else branch and shows whatever "message" holds.
                            int ret = jsonObject.optInt("code");
                            if (ret == 200){
                                JSONObject data = jsonObject.optJSONObject("data");

                                int master = data.optInt("master");
                                int direct = data.optInt("direct");
                                String headUrl = data.optString("avatar");
                                int gender = data.optInt("gender");
                                String nickname = data.optString("nickname");
                                String name = data.optString("name");
                                String mobile = data.optString("mobile");
                                String emergencyPhone = data.optString("emergencyPhone");

                                // Region ids come as numbers and are stored as text; an absent id
                                // reads as 0 and becomes "0", e.g. 110000 becomes "110000".
                                int province = data.optInt("province");
                                String provinceName = data.optString("provinceName");
                                ProvinceModel provinceModel = new ProvinceModel();
                                provinceModel.setId(province+"");
                                provinceModel.setName(provinceName);

                                int city = data.optInt("city");
                                String cityName = data.optString("cityName");
                                CityModel cityModel = new CityModel();
                                cityModel.setId(city+"");
                                cityModel.setName(cityName);

                                int district = data.optInt("district");
                                String districtName = data.optString("districtName");
                                DistrictModel districtModel = new DistrictModel();
                                districtModel.setId(district+"");
                                districtModel.setName(districtName+"");

                                int street = data.optInt("street");
                                String streetName = data.optString("streetName");
                                StreetModel streetModel = new StreetModel();
                                streetModel.setId(street+"");
                                streetModel.setName(streetName);

                                String idcard = data.optString("idcard");
                                String address = data.optString("address");
                                String houseNum = data.optString("houseNum");

                                int avatarStatus = data.optInt("avatarStatus");

                                // Every field is written to UserInfo before refreshView, so the
                                // redraw reads a complete set from one reply.
                                UserInfo.getInstance().setMaster(master);
                                UserInfo.getInstance().setDirect(direct);
                                UserInfo.getInstance().setHeadUrl(headUrl);
                                UserInfo.getInstance().setGender(gender);
                                UserInfo.getInstance().setNickname(nickname);
                                // The mobile value is stored exactly as the server sent it.
                                UserInfo.getInstance().setPhoneStar(mobile);
                                UserInfo.getInstance().setPhone2(emergencyPhone);
                                UserInfo.getInstance().setProvinceModel(provinceModel);
                                UserInfo.getInstance().setCityModel(cityModel);
                                UserInfo.getInstance().setDistrictModel(districtModel);
                                UserInfo.getInstance().setStreetModel(streetModel);
                                UserInfo.getInstance().setIdcard(idcard);
                                UserInfo.getInstance().setAddressDetail(address);
                                UserInfo.getInstance().setHouseNum(houseNum);
                                UserInfo.getInstance().setAvatarStatus(avatarStatus);
                                UserInfo.getInstance().setName(name);
                                informationManageActivity.refreshView();
                            }else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(informationManageActivity,message,Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed request is ignored, so the screen keeps what it showed before.
                    @Override
                    public void onReqFailed(String errorMsg) {
                    }
                });
    }

    /**
     * Loads the business profile into teacherModel, turns its four JSON arrays into lists, and
     * sends the joined region names to the activity.
     */
    public void get_teacher_info2() {
        String URL = "business/profile";
        RequestManager.getInstance(informationManageActivity).
                requestAsyn(URL, 0, null, new RequestManager.ReqCallBack(){
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            if (ret == 200) {
                                // "data" is read as text and parsed again; an absent "data" gives
                                // "" from optString, which new JSONObject rejects, so the code
                                // ends in the catch below.
                                String data = jsonObject.optString("data");
                                JSONObject object = new JSONObject(data);
                                teacherModel.setStaffs(object.optString("staffs"));
                                teacherModel.setTrucks(object.optInt("trucks"));
                                teacherModel.setProfile(object.optString("profile"));
                                teacherModel.setTruckState(object.optInt("truckState"));

                                String catalogNames = object.optString("catalogNames");
                                // optString renders a JSON null as the text "null", so this test
                                // stores null instead of trying to parse that text as an array.
                                if (catalogNames != null && !"null".equals(catalogNames)){
                                    JSONArray catalogNamesArray = new JSONArray(catalogNames);
                                    List<String> catalogNamesList = new ArrayList<>();
                                    for (int i = 0; i < catalogNamesArray.length(); i++) {
                                        // Each element is turned into text with toString, so a
                                        // number such as 5 is stored as "5".
                                        catalogNamesList.add(catalogNamesArray.get(i).toString());
                                    }
                                    teacherModel.setCatalogNames(catalogNamesList);
                                }else {
                                    teacherModel.setCatalogNames(null);
                                }

                                String catalogHints = object.optString("catalogHints");
                                if (catalogHints != null && !"null".equals(catalogHints)){
                                    JSONArray catalogHintsArray = new JSONArray(catalogHints);
                                    List<Integer> catalogHintsList = new ArrayList<>();
                                    for (int i = 0; i < catalogHintsArray.length(); i++) {
                                        // Each hint is parsed from its text form, so both 3 and
                                        // "3" in the array give the integer 3.
                                        catalogHintsList.add(Integer.parseInt(catalogHintsArray.get(i).toString()));
                                    }
                                    teacherModel.setCatalogHints(catalogHintsList);
                                }else {
                                    teacherModel.setCatalogHints(null);
                                }

                                String serviceNames = object.optString("serviceNames");
                                if (serviceNames != null && !"null".equals(serviceNames)){
                                    JSONArray serviceNamesArray = new JSONArray(serviceNames);
                                    List<String> serviceNamesList = new ArrayList<>();
                                    for (int i = 0; i < serviceNamesArray.length(); i++) {
                                        serviceNamesList.add(serviceNamesArray.get(i).toString());
                                    }
                                    teacherModel.setServiceNames(serviceNamesList);
                                }else {
                                    teacherModel.setServiceNames(null);
                                }

                                String regionNames = object.optString("regionNames");
                                if (regionNames != null && !"null".equals(regionNames)){
                                    JSONArray regionNamesArray = new JSONArray(regionNames);
                                    List<String> regionNamesList = new ArrayList<>();
                                    for (int i = 0; i < regionNamesArray.length(); i++) {
                                        regionNamesList.add(regionNamesArray.get(i).toString());
                                    }
                                    teacherModel.setRegionNames(regionNamesList);
                                }else {
                                    teacherModel.setRegionNames(null);
                                }

                                // Joins the region names with "、" and no separator after the last
                                // one, e.g. ["A","B","C"] gives "A、B、C" and ["A"] gives "A".
                                StringBuilder areas = new StringBuilder();
                                List<String> areasList = teacherModel.getRegionNames();
                                if (areasList != null && areasList.size()>0){
                                    for (int i = 0; i < areasList.size(); i++) {
                                        if (i != areasList.size()-1){
                                            areas.append(areasList.get(i)+"、");
                                        }else {
                                            areas.append(areasList.get(i));
                                        }
                                    }
                                    informationManageActivity.refreshServiceArea(areas.toString());
                                }else {
                                    // A null or empty list still calls refreshServiceArea, with
                                    // "", so the screen drops any earlier area text.
                                    informationManageActivity.refreshServiceArea("");
                                }

                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(informationManageActivity,message,Toast.LENGTH_SHORT).show();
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
     * Opens service area selection with no extras and no request code, so nothing comes back
     * through onActivityResult.
     */
    public void to_choose_service_area() {
        Intent intent = new Intent(informationManageActivity, ChooseServiceAreaActivity.class);
        informationManageActivity.startActivity(intent);
    }

    /**
     * Opens the verification screen and passes name and code under the extra keys "name" and
     * "code".
     */
    public void to_authen_info(String name,String code) {
        Intent intent = new Intent(informationManageActivity, AuthenInfoActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("code",code);
        informationManageActivity.startActivity(intent);
    }

    public void change_head() {

        // Option order sets cmdId: index 0 is the take_pic string and index 1 is the get_pic
        // string.
        BottomDialog bd = new BottomDialog(informationManageActivity, new String[]{informationManageActivity.getString(R.string.take_pic),
                informationManageActivity.getString(R.string.get_pic)}, new ButtonListener() {

            @Override
            public void onClick(int popId, int cmdId) {

                if (cmdId == 0) {
                    // state is set before the permission flow starts, so it holds the choice even
                    // if the permission is then refused.
                    state = 1;
                    getPhoteFromCamera();
                } else if (cmdId == 1) {
                    state = 2;
                    getPhoteFromPhote();
                }
            }
        });
        bd.show();
    }

    /**
     * Extra "type" 1 opens the phone editor for the first number; its result comes back through
     * deal_phone_change.
     */
    public void change_phone() {
        Intent intent = new Intent(informationManageActivity, ChangePhoneActivity.class);
        intent.putExtra("type",1);
        informationManageActivity.startActivity(intent);
    }

    /**
     * Only updates the view through refresh_phone; UserInfo is not changed here.
     */
    public void deal_phone_change(String phone) {
        informationManageActivity.refresh_phone(phone);
    }

    /**
     * Extra "type" 2 opens the same editor for the second number, the one get_teacher_info reads
     * from emergencyPhone and stores with setPhone2.
     */
    public void change_phone2() {
        Intent intent = new Intent(informationManageActivity, ChangePhoneActivity.class);
        intent.putExtra("type",2);
        informationManageActivity.startActivity(intent);
    }

    /**
     * Passes the new second number to refresh_phone2 without touching UserInfo.
     */
    public void deal_phone_change2(String phone) {
        informationManageActivity.refresh_phone2(phone);
    }

    public void change_address() {
        Intent intent = new Intent(informationManageActivity, ChangeAddressActivity.class);
        informationManageActivity.startActivity(intent);
    }

    //常驻地址修改回调处理
    public void dealPermanentAddressModify(AdressModel adressModel) {
        // The passed model is not read; the whole resume is loaded again so UserInfo and the
        // screen take the server's stored address.
        get_teacher_info();
    }

    /**
     * Asks for the camera permission, then starts the camera through gotoCamera.
     */
    public void getPhoteFromCamera() {
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CAMERA).checkPermission(informationManageActivity, true, new PermissionHelper.OnPermissionListener() {
            @Override
            public void onObtainPermissionSuccess() {

                gotoCamera();
            }

            @Override
            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                // Even in the failure callback an AGREE value still goes on to the camera; any
                // other value only shows a toast and ends the flow.
                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                    gotoCamera();
                } else {
                    Toast.makeText(informationManageActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 从相机获取头图
     */
    private void gotoCamera() {
        // 指定调用相机拍照后照片的存储路径
        tempFile = new File(SDTools.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        // The capture intent gets the output location through EXTRA_OUTPUT, so the photo is
        // written to tempFile rather than returned in the result intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(informationManageActivity, "com.prilalin.myapplication.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            // Before Android N the camera app can be given the plain file URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The result comes back to the activity under REQUEST_CAPTURE and must be forwarded to
        // onActivityResult.
        informationManageActivity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Asks for read access to external storage, then opens the gallery through gotoPhoto.
     */
    public void getPhoteFromPhote() {

        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.READ_EXTERNAL_STORAGE).checkPermission(informationManageActivity, true, new PermissionHelper.OnPermissionListener() {
            @Override
            public void onObtainPermissionSuccess() {

                gotoPhoto();
            }

            @Override
            public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                // As with the camera, AGREE in the failure callback still opens the gallery.
                if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                    gotoPhoto();
                } else {
                    Toast.makeText(informationManageActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void gotoPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The pick intent is wrapped in a chooser so the user can pick which app to use; the
        // result returns under REQUEST_PICK.
        informationManageActivity.startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    //裁剪图片的方法
    public void gotoClipActivity(Uri uri) {
        // A null URI ends the chain silently, e.g. a camera result that arrives while tempFile is
        // null.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(informationManageActivity, ClipImageActivity.class);
        intent.setData(uri);
        // The crop screen gets the source image as intent data and returns its output as intent
        // data under REQUEST_CROP_PHOTO.
        informationManageActivity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Results that are not RESULT_OK are ignored in every case, so cancelling any step ends the
     * chain without a message.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The camera photo is read from tempFile, the path given through EXTRA_OUTPUT,
                    // not from the returned intent.
                    Uri uri = tempFile != null ? Uri.fromFile(tempFile) : null;
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns the chosen image as the intent's data URI.
                    Uri uri = intent.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == Activity.RESULT_OK) {
                    final Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    // The crop result URI is resolved to a file path, decoded to a Bitmap,
                    // compressed to a file under the name "head" and sent to upImg.
                    String cropImagePath = SDTools.getRealFilePathFromUri(informationManageActivity.getApplicationContext(), uri);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    File headFile = SDTools.compressImage(bitMap,"head");
                    upImg(headFile);
                }
                break;

        }

    }

    /**
     * Uploads the file as field "pic" with the loading dialog shown; on success it passes the
     * first returned URL to up_avatar, which cancels the dialog when it finishes.
     */
    public  void upImg(File headFile){
        //2.请求参数
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pic", headFile);
        //3.请求地址
        final String URL = "upload/headImg";
        loadingDialog.show();
        RequestManager.getInstance(informationManageActivity).upLoadFile(URL,
                hashMap, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            //如果上传成功，那么执行的代码
                            if (ret == 200) {
                                String urls = jsonObject.optString("data");
                                // "data" is the text of a JSON array of URLs and only the first is
                                // used, e.g. ["u1","u2"] gives "u1".
                                String url =  new JSONArray(urls).get(0).toString();
                                up_avatar(url);
                            } else {
                                // On a refused upload the dialog is cancelled here, because
                                // up_avatar is not reached to cancel it.
                                if (loadingDialog!=null){
                                    loadingDialog.cancel();
                                }
                                //如果上传失败，那么执行的代码
                                String message = jsonObject.optString("message");
                                Toast.makeText(informationManageActivity,message,Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if (loadingDialog!=null){
                            loadingDialog.cancel();
                        }
                        Toast.makeText(informationManageActivity,"上传头像失败",Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Saves the uploaded URL as the avatar with request type 1 and an "avatar" parameter; only
     * after the server accepts it do UserInfo and the screen change.
     */
    public void up_avatar(final String avatar) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("avatar",avatar);
        String URL = "master/profile/submit";
        RequestManager.getInstance(informationManageActivity).requestAsyn(URL,
                1, params, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        // The dialog is cancelled first, so it closes on every reply, whatever the
                        // code.
                        if (loadingDialog!=null){
                            loadingDialog.cancel();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int ret = jsonObject.optInt("code");
                            if (ret == 200){
                                // UserInfo gets the new URL and avatarStatus 0 before the screen
                                // shows the new picture.
                                UserInfo.getInstance().setHeadUrl(avatar);
                                UserInfo.getInstance().setAvatarStatus(0);
                                informationManageActivity.setHeadImg(avatar);
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(informationManageActivity,message,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if (loadingDialog!=null){
                            loadingDialog.cancel();
                        }
                        Toast.makeText(informationManageActivity,"师傅更新头像信息失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
