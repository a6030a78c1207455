/*
 * Drives the launch screen's startup sequence against the backend. It checks for a newer app
 * version, then signs in again with credentials saved in UserSharePreference, loads the profile,
 * fetches the launch advert image and finally opens the next screen. Each step starts the next one
 * from inside its async callback, so the order is check_version, checkLoginInfo, to_login,
 * getUserInfo, getPage, and then either refreshPage or toMain. Results go back to LoadingActivity
 * through its callbacks and the fields here: checkResult, versionModel, bannerModel, bitmap and
 * noInfo. SaveImageTask downloads the image off the main thread into the shared bitmap field and
 * caches it in the temp folder.
 */
package com.prilalin.myapplication.moudle.loading.present;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.AppInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.model.TerminalModel;
import com.prilalin.myapplication.model.VersionModel;
import com.prilalin.myapplication.moudle.loading.LoadingActivity;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.main.SilentCodeActivity;
import com.prilalin.myapplication.moudle.main.SplashActivity;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.util.SDTools;
import com.prilalin.myapplication.util.UserSharePreference;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds LoadingActivity as a cast of the activity passed to the constructor, so the constructor
 * throws ClassCastException for any other BaseActivity subclass.
 */
public class LoadingPresenter extends BasePresenter {

    /**
     * Written by getPage from the disk cache or by SaveImageTask on its background thread.
     * LoadingActivity reads it through getBitmap after refreshPage; it is null when the download
     * or decode failed.
     */
    private Bitmap bitmap = null;
    //0无更新，1需要更新，2自动登录
    int checkResult = 0;
    /**
     * Receiver for every result callback and the context for all requests and Intents here.
     */
    LoadingActivity loadingActivity;

    /**
     * Rebuilt on each successful advert response from the first element of the data array.
     */
    BannerModel bannerModel;

    public LoadingPresenter(BaseActivity activity){
        super(activity);
        loadingActivity = (LoadingActivity) activity;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public BannerModel getBannerModel() {
        return bannerModel;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public static int SPLASH_DISPLAY_LENGHT = 4000;

    /**
     * Filled by check_version only when the server returns version data; otherwise it stays null.
     */
    VersionModel versionModel;

    public VersionModel getVersionModel() {
        return versionModel;
    }

    /**
     * Fetches the launch advert. An empty, null, failed or non-200 response skips the advert and
     * goes straight to toMain.
     */
    public void getPage(){

        String URL = "advertise/loading";

        RequestManager.getInstance(loadingActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if(ret==200){
                        String dataStr = jsonObject.optString("data");
                        // optString yields the literal text "null" for a JSON null and "" for a
                        // missing key, so both are treated like an empty array.
                        if(dataStr==null || "".equals(dataStr) || "null".equals(dataStr) || "[]".equals(dataStr)){
                            toMain();
                            return;
                        }
                        JSONArray data = new JSONArray(dataStr);
                        // Only the first advert in the array is used; any others are ignored.
                        JSONObject object = data.optJSONObject(0);

                        String link = object.optString("link");
                        String image = object.optString("image");
                        String title = object.optString("title");
                        String catalog = object.optString("catalog");
                        String hno = object.optString("hno");
                        bannerModel = null;
                        bannerModel = new BannerModel();
                        bannerModel.setLink(link);
                        bannerModel.setImage(image);
                        bannerModel.setTitle(title);
                        bannerModel.setCatalog(catalog);
                        bannerModel.setHno(hno);

                        // "page_version" holds the hno of the last image cached. A matching hno
                        // means the image can come from disk, but if that load returns null it is
                        // downloaded again.
                        String remainVersion = UserSharePreference.getInstance().getString("page_version","");
                        if(remainVersion.equals(hno)){
                            bitmap = BitmapUtil.getBigMapSD(remainVersion);
                            if(bitmap!=null){
                                loadingActivity.refreshPage();
                            }else{
                                getHttpMap(image,hno);
                            }
                        }else{
                            getHttpMap(image,hno);
                        }
                    }else{
                        toMain();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onReqFailed(String errorMsg) {
                toMain();
            }
        });
    }

    /**
     * The first argument is the image URL, not a version. The second is the advert's hno, which
     * becomes the cached file name, e.g. hno "a1" maps to tempPath/a1.jpg.
     */
    private void getHttpMap(String verson,String pageHno){
        String path = SDTools.getTempPath()+ File.separator+pageHno+".jpg";
        File file = new File(path);
        // A stale file is removed only when the name resolves inside the temp folder, so an hno
        // that points elsewhere deletes nothing.
        if(isInTempFolder(pageHno)){
            file.delete();
        }
        // Parameter order must match doInBackground, which reads index 0 as the URL and index 1 as
        // the file name.
        String[] params = new String[]{verson,String.valueOf(pageHno)};
        SaveImageTask task = new SaveImageTask(loadingActivity);
        task.execute(params);
    }

    /**
     * Resolves both paths canonically, which collapses "..", and checks that the target lies under
     * the base. For example, base /t and name "x" give /t/x.jpg, which starts with "/t/" and
     * returns true, while name "../x" gives /x.jpg and returns false. An IOException counts as
     * outside.
     */
    private static boolean isInTempFolder(String name) {
        try {
            String base = new File(SDTools.getTempPath()).getCanonicalPath();
            String target = new File(SDTools.getTempPath() + File.separator + name + ".jpg").getCanonicalPath();
            // The trailing separator stops a sibling such as /tmp2 from matching a base of /tmp.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Set from the login response and read by toMain. It stays 0 unless a successful login sets
     * it, and 1 sends the user to LoginActivity instead of the main screens.
     */
    int noInfo = 0;

    /**
     * Entry point of the chain. A newer server version stops the chain here with checkResult 1;
     * otherwise the flow continues to checkLoginInfo.
     */
    public void check_version(){

        String URL = "version/last/android";

        RequestManager.getInstance(loadingActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if(ret==200){
                        String data = jsonObject.optString("data");
                        // No version record means there is nothing to compare, so the flow moves
                        // on to the saved-login check.
                        if(data==null || "null".equals(data)){
                            checkLoginInfo();
                            return;
                        }
                        JSONObject object  = new JSONObject(data);
                        versionModel = new VersionModel();
                        versionModel.setVer(object.optString("ver"));
                        versionModel.setSkip(object.optBoolean("skip"));
                        versionModel.setRemark(object.optString("remark"));
                        versionModel.setDownload(object.optString("download"));
                        // A negative comparison between the installed version and the server's
                        // "ver" is taken as an update being needed. The activity is notified
                        // through loginRefresh and no login is attempted.
                        if(AppInfo.compareVersion(AppInfo.getClientVersion(), versionModel.getVer())<0){
                            checkResult = 1;
                            loadingActivity.loginRefresh();
                            return;
                        }
                        checkLoginInfo();
                    }else{
                        checkLoginInfo();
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
     * Decides between automatic sign-in and the normal login path from the stored values alone,
     * without contacting the server.
     */
    public void checkLoginInfo(){
        String PHONE = UserSharePreference.getInstance().getString("phone","");
        String PASSWORD = UserSharePreference.getInstance().getString("password","");
        String CODEKEY = UserSharePreference.getInstance().getString("codeKey","");
        // A phone number plus either a password or a code key is enough. A phone alone, or a
        // password without a phone, falls through to loginNormal.
        if((!"".equals(PHONE) && !"".equals(PASSWORD)) || (!"".equals(PHONE) && !"".equals(CODEKEY))){
            checkResult = 2;
            to_login();
        }else{
            // The one-second delay keeps the launch screen visible before the activity switches to
            // its normal login state.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingActivity.loginNormal();
                }
            }, 1000);
        }
    }

    /**
     * Re-authenticates with the stored phone and either password or code key, chosen by the stored
     * loginType.
     */
    public void to_login(){
        // Clears the session first, so it stays logged out unless the response below restores it.
        PrilalinApp.userToken = "";
        PrilalinApp.hasLogin = false;
        final String phone = UserSharePreference.getInstance().getString("phone", "");
        final String password = UserSharePreference.getInstance().getString("password", "");
        final String codeKey = UserSharePreference.getInstance().getString("codeKey", "");
        // Defaults to 1, so credentials saved without a loginType are sent as a password login.
        final int loginType = UserSharePreference.getInstance().getInt("loginType",1);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobile", phone);
        //! ! !终端
        TerminalModel terminalModel = new TerminalModel();
        hashMap.put("terminal", terminalModel);

        // A missing token or one shorter than five characters is treated as unset and replaced
        // with the JPush registration ID.
        if(PrilalinApp.deviceToken == null || PrilalinApp.deviceToken.length() < 5){
            PrilalinApp.deviceToken = JPushInterface.getRegistrationID(loadingActivity.getApplicationContext());
        }
        hashMap.put("push", PrilalinApp.deviceToken);

        // Only loginType 1 sends a password; every other value sends loginMode 2 with the code
        // key.
        if(loginType==1){
            hashMap.put("loginMode",1);
            hashMap.put("password",password);
        }else{
            hashMap.put("loginMode",2);
            hashMap.put("codeKey",codeKey);
        }

        String URL = "login2";

        // When no network is reported, no request is sent and no activity callback runs.
        if(PrilalinApp.getApplication().isNetworkAvailable(PrilalinApp.getApplication())){
            RequestManager.getInstance(loadingActivity).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                @Override
                public void onReqSuccess(Object result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        // The code is read as a string because, besides "200", the server returns
                        // text codes such as "FBD-ACC-0001".
                        String ret = jsonObject.optString("code");
                        if("200".equals(ret)){
                            String data = jsonObject.optString("data");
                            if (data != null && !"".equals(data) && !"null".equals(data)) {
                                JSONObject object = new JSONObject(data);
                                String token = object.optString("token");
                                UserInfo.getInstance().setToken(token);
                                UserInfo.getInstance().setPhone(phone);
                                if(loginType==1){
                                    UserInfo.getInstance().setPassword(password);
                                }else{
                                    String codeKey = object.optString("codeKey");
                                    UserInfo.getInstance().setCodeKey(codeKey);
                                }
                                //保存Token到本地
                                UserSharePreference.getInstance().putString("login_token", token);
                                PrilalinApp.userToken = token;
                                PrilalinApp.hasLogin = true;
                                //本地保存用户手机号
                                UserSharePreference.getInstance().putString("phone", phone);
                                // Only one credential kind is kept; the other is blanked, so
                                // checkLoginInfo on the next launch sees just the mode that last
                                // succeeded.
                                if(loginType==1){
                                    UserSharePreference.getInstance().putString("password", password);
                                    UserSharePreference.getInstance().putString("codeKey", "");
                                }else{
                                    UserSharePreference.getInstance().putString("password", "");
                                    UserSharePreference.getInstance().putString("codeKey",UserInfo.getInstance().getCodeKey());
                                }
                                UserSharePreference.getInstance().putInt("loginType",loginType);
                                // A missing noInfo reads as 0.
                                noInfo = object.optInt("noInfo");
                                getUserInfo();
                            }
                        }else if("FBD-ACC-0001".equals(ret)){
                            loadingActivity.loginInfoStop();
                        }else if("FBD-ACC-SILENT".equals(ret)){
                            Intent intent = new Intent(loadingActivity, SilentCodeActivity.class);
                            intent.putExtra("phone",phone);
                            intent.putExtra("password",password);
                            loadingActivity.startActivity(intent);
                            loadingActivity.finish();
                        }else{
                            String message = jsonObject.optString("message");
                            loadingActivity.loginInfoError(message);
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

    /**
     * Loads the signed-in user's profile into the UserInfo singleton, then continues to the advert
     * step.
     */
    public void getUserInfo(){

        String URL = "master/profile";

        RequestManager.getInstance(loadingActivity).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {

                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int ret = jsonObject.optInt("code");
                    if(ret==200){
                        // Every profile field is copied into UserInfo before the advert step, so
                        // later screens can read it without another request.
                        JSONObject data = jsonObject.optJSONObject("data");
                        int master = data.optInt("master");
                        String headUrl = data.optString("avatar");
                        int gender = data.optInt("gender");
                        String nickname= data.optString("nickname");
                        String surname= data.optString("surname");
                        String subname= data.optString("subname");
                        int state = data.optInt("state");
                        int avatarStatus = data.optInt("avatarStatus");
                        int settledStatus = data.optInt("settledStatus");
                        UserInfo.getInstance().setSettledStatus(settledStatus);
                        UserInfo.getInstance().setMaster(master);
                        UserInfo.getInstance().setHeadUrl(headUrl);
                        UserInfo.getInstance().setGender(gender);
                        UserInfo.getInstance().setNickname(nickname);
                        UserInfo.getInstance().setSurname(surname);
                        UserInfo.getInstance().setSubname(subname);
                        UserInfo.getInstance().setState(state);
                        UserInfo.getInstance().setAvatarStatus(avatarStatus);
                        // getPage runs one second after the profile arrives; a non-200 response
                        // shows a toast and does not continue.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPage();
                            }
                        }, 1000);
                    }else{
                        String message = jsonObject.optString("message");
                        Toast.makeText(loadingActivity,message,Toast.LENGTH_SHORT).show();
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
     * Non-static inner class, so it writes the enclosing presenter's bitmap and calls the activity
     * through loadingActivity.
     */
    public class SaveImageTask extends AsyncTask<String, Void, File> {

        private final BaseActivity context;

        public SaveImageTask(BaseActivity context) {
            this.context = context;
        }

        /**
         * params[0] is the image URL and params[1] the cache name, as packed by getHttpMap.
         */
        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            String name = params[1];
            try {
                URL pictureUrl = new URL(url);
                InputStream in = pictureUrl.openStream();
                // Assigned straight to the shared field. A stream that does not decode leaves it
                // null, and a network error sets it null in the catch.
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
                // The folder check guards both the "page_version" update and the file write. The
                // version key is updated even when decoding gave null; getPage later falls back to
                // downloading when the cached load returns null.
                if(isInTempFolder(name)){
                    UserSharePreference.getInstance().putString("page_version",name);
                    if(bitmap!=null){
                        BitmapUtil.saveMyBitmap(bitmap,name);
                    }
                }
            } catch (IOException e) {
                bitmap = null;
                e.printStackTrace();
            }
            // The return value carries nothing; the result is passed on through the bitmap field.
            return null;
        }

        /**
         * Runs on the main thread after every attempt, successful or not, so the activity must
         * handle a null bitmap.
         */
        @Override
        protected void onPostExecute(File result) {
            loadingActivity.refreshPage();
        }
    }

    /**
     * Picks the next screen and finishes the loading activity in every branch.
     */
    public void toMain(){
        // Sends LoginActivity the extra "result" with value 6.
        if(noInfo==1){
            Intent intent = new Intent(loadingActivity, LoginActivity.class);
            intent.putExtra("result",6);
            loadingActivity.startActivity(intent);
            loadingActivity.finish();
            return;
        }

        // "first_splash" defaults to true and is cleared before leaving, so SplashActivity opens
        // only on the first launch and MainActivity on later ones.
        boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("first_splash", true);
        if(isFirstOpen){
            UserSharePreference.getInstance().putBoolean("first_splash",false);
            Intent intent = new Intent(loadingActivity, SplashActivity.class);
            loadingActivity.startActivity(intent);
            loadingActivity.finish();
        }else{
            Intent intent = new Intent(loadingActivity, MainActivity.class);
            loadingActivity.startActivity(intent);
            loadingActivity.finish();
        }
    }

}
