/*
 * Lets the user pick an address on a map and sends the chosen address back over the event bus.
 * Startup asks for location permission, then beginLocation waits for the app's type-48 location
 * event, retrying on a timer until the event arrives. The event handler centres the map and runs
 * searchAddress, which reverse-geocodes the map centre into a pageable list of nearby places.
 * Camera moves, list taps and search picks all go through the shared latitude, longitude, page and
 * marker fields, and each one re-runs searchAddress. Typing runs searchSuggestion for the city.
 * save geocodes the tapped place again and posts the result before closing.
 */
package com.prilalin.myapplication.moudle.map;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.MapAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AddressNoticeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.permission.PermissionHelper;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KMapActivity extends BaseActivity {
    /**
     * Hides the search panel and the soft keyboard and empties the keyword; emptying the text also
     * runs searchSuggestion, which clears the suggestion list because the trimmed keyword is
     * blank.
     */
    @OnClick(R.id.tv_cancel)
    void cancelSearch() {
        rv_search_result.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        et_keyword.clearFocus();
        et_keyword.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_keyword.getWindowToken(), 0);
    }

    private final int GET_PERMISSION_REQUEST = 999;
    /**
     * Asks the application for a location fix, then starts a 16-second timer that ticks once a
     * second. The timer is a fallback: onEvent cancels it when a location arrives, so onFinish
     * runs only when no event came in time.
     */
    private void beginLocation() {
        PrilalinApp.getApplication().getLocaltion();
        tv_city.setText("正在定位...");
        countDownTimer = new CountDownTimer(16000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (!TextUtils.isEmpty(city) && !"null".equals(city) && !"Unknown".equals(city)) {
                    tv_city.setText("" + city);
                    initMap();
                } else {
                    tv_city.setText("定位中");
                    beginLocation();
                }
            }
        };
        countDownTimer.start();
    }
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.mapview)
    MapView mapview;
    TencentMap tencentMap;
    String city;
    /**
     * Guards onEvent so that only the first location event after startup is handled; onCreateTwo
     * sets it to false, and onEvent sets it back to true once it has handled a fix.
     */
    boolean noLocation = true;
    /**
     * The point that searchAddress queries. It is set by the location event, by a finished camera
     * move and by a search pick; a list tap only moves the camera.
     */
    double latitude = 0, longitude = 0;
    @BindView(R.id.rcv_address)
    RecyclerView rcv_address;
    @BindView(R.id.xrefreshview)
    SmartRefreshLayout xrefreshview;
    String keyWord;
    @BindView(R.id.rcv_search)
    RecyclerView rcv_search;
    @BindView(R.id.xrefreshview_search)
    SmartRefreshLayout xrefreshview_search;
    /**
     * One-based page indexes for the nearby-places list and the suggestion list. Page 1 replaces a
     * list's contents and higher pages append to it.
     */
    int page = 1;
    int page_search = 1;
    MapAdapter mapAdapter;
    MapAdapter mapAdapter_search;
    List<AdressModel> adressModelList;
    List<AdressModel> adressModelList_search;
    /**
     * The place the user tapped in the nearby list; save refuses to run while it is null.
     */
    AdressModel adressModelSelect;
    /**
     * The city that the latest reverse-geocode reported for the map centre, compared with the
     * located city when a list item is tapped.
     */
    String mapCity;
    @BindView(R.id.rv_search_result)
    RelativeLayout rv_search_result;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.kmap_activity);
        ButterKnife.bind(this);
        // Registration must come before location starts, because the type-48 event that ends
        // locating is delivered through onEvent.
        EventBus.getDefault().register(this);
        title.setText("位置");
        tencentMap = mapview.getMap();
        tencentMap.setMapType(1000);//普通地图
        tencentSearch = new TencentSearch(this);

        UiSettings uis = tencentMap.getUiSettings();
        uis.setZoomGesturesEnabled(true);// 设置是否允许缩放手势
        uis.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示

        // Location starts only from the permission callbacks below. If permission fails for any
        // reason other than AGREE, no location is requested, city stays null and searchSuggestion
        // shows its location-failure toast.
        noLocation = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper mPermissionHelper = PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION);
            mPermissionHelper.checkPermission(KMapActivity.this, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    beginLocation();
                }

                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                        beginLocation();
                    } else {
                        tv_city.setText("定位失败");
                        Toast.makeText(KMapActivity.this, "无法获取定位权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            beginLocation();
        }
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Keeps centerMarker on the camera target while the map moves and creates it the
                // first time.
                LatLng target = cameraPosition.target;
                if (centerMarker == null) {
                    centerMarker = tencentMap.addMarker(new MarkerOptions()
                            .position(target)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.defaultMarker())
                            .draggable(true));
                    centerMarker.setInfoWindowEnable(false);
                } else {
                    centerMarker.setPosition(target);
                    centerMarker.setInfoWindowEnable(false);

                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // locationMarker exists only after a first page of places has loaded, so camera
                // moves during startup do not query. A move caused by a list tap sets
                // isSelectClick and is skipped, so the tapped list stays as it is.
                if (locationMarker != null&&!isSelectClick) {
                    page = 1;
                    LatLng target = cameraPosition.target;
                    latitude = target.getLatitude();
                    longitude = target.getLongitude();
                    searchAddress();
                }
              // Cleared after every finished move, so only the single move that follows a tap is
              // skipped.
              isSelectClick=false;
            }
        });
        mapAdapter = new MapAdapter(KMapActivity.this);
        rcv_address.setLayoutManager(new LinearLayoutManager(KMapActivity.this, LinearLayoutManager.VERTICAL, false));
        rcv_address.addItemDecoration(new DividerDecoration(KMapActivity.this));
        rcv_address.setAdapter(mapAdapter);
        mapAdapter.setCallBack(new MapAdapter.GetDataCallBack() {
            @Override
            public void getData(AdressModel temp, int position) {
                // A tapped place counts only while the map centre's geocoded city matches the
                // located city. If it differs, the selection is cleared and a notice naming the
                // located city is shown; otherwise the place becomes the selection and the camera
                // jumps to it at zoom 16.
                if (!mapCity.equals(city)) {
                    adressModelSelect = null;
                    mapAdapter.refreshState(position);
                    AddressNoticeDialog addressNoticeDialog = new AddressNoticeDialog(KMapActivity.this, R.style.dialog_advertice, city);
                    addressNoticeDialog.show();
                } else {
                    adressModelSelect = temp;
                    if (centerMarker != null) {
                        centerMarker.setPosition(new LatLng(adressModelSelect.getLatitude(), adressModelSelect.getLongitude()));
                    }
                    CameraUpdate cameraSigma = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(adressModelSelect.getLatitude(), adressModelSelect.getLongitude()), 16f, 0, 0));
                    tencentMap.moveCamera(cameraSigma);
                    isSelectClick=true;
                }

            }
        });


        adressModelList = new ArrayList<>();
        xrefreshview.setEnableRefresh(false);
        xrefreshview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // After one second the spinner stops, page goes up by one and searchAddress
                // appends the next 10 places; for example, pages 1 and 2 give a list of up to 20.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview.finishLoadMore();
                        page++;
                        searchAddress();
                    }
                },1000);
            }
        });

        mapAdapter_search = new MapAdapter(KMapActivity.this);
        rcv_search.setLayoutManager(new LinearLayoutManager(KMapActivity.this, LinearLayoutManager.VERTICAL, false));
        rcv_search.addItemDecoration(new DividerDecoration(KMapActivity.this));
        rcv_search.setAdapter(mapAdapter_search);
        mapAdapter_search.setCallBack(new MapAdapter.GetDataCallBack() {
            @Override
            public void getData(AdressModel temp, int position) {
                // A search pick closes the search panel, clears the suggestions and resets both
                // page counters. It then moves the map to the picked point and reloads page 1 of
                // nearby places there. adressModelSelect is not changed here.
                rv_search_result.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                et_keyword.clearFocus();
                et_keyword.setText("");

                adressModelList_search.clear();
                mapAdapter_search.setData(adressModelList_search);

                page_search = 1;
                page = 1;
                latitude = temp.getLatitude();
                longitude = temp.getLongitude();
                if (centerMarker != null) {
                    centerMarker.setPosition(new LatLng(latitude, longitude));
                }
                CameraUpdate cameraSigma = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 16f, 0, 0));
                tencentMap.moveCamera(cameraSigma);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_keyword.getWindowToken(), 0);
                searchAddress();


            }
        });

        adressModelList_search = new ArrayList<>();
        xrefreshview_search.setEnableRefresh(false);
        xrefreshview_search.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same delayed paging as the nearby list, but it advances page_search and calls
                // searchSuggestion with the current keyword.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshview_search.finishLoadMore();
                        page_search++;
                        searchSuggestion();
                    }
                },1000);
            }
        });


        et_keyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The results panel and the cancel button are visible exactly while the keyword
                // field has focus.
                if (b) {
                    rv_search_result.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.VISIBLE);
                } else {
                    rv_search_result.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                }
            }
        });

        //搜索词组监听

        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts over at page 1 and sends a new suggestion request, so
                // typing two characters sends two requests.
                keyWord = String.valueOf(s);
                page_search = 1;
                searchSuggestion();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that onFinish cannot run beginLocation or touch the
        // views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mapview.onDestroy();
        mapview = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // MapView needs the activity's pause, resume, stop and destroy calls forwarded to it; each
        // forward is made before the super call.
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mapview.onStop();
        super.onStop();
    }

    CountDownTimer countDownTimer;
    /**
     * Location result from the application. The city and coordinates are copied from PrilalinApp
     * globals, and the timer is cancelled so beginLocation stops retrying.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {

        switch (eventBusMessage.getType()) {
            case 48:
                if (!noLocation) {
                    noLocation = true;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    // city and mapCity both start as the located city; mapCity is overwritten
                    // later by each reverse-geocode of the map centre.
                    city = PrilalinApp.city;
                    mapCity = PrilalinApp.city;
                    latitude = PrilalinApp.latitude;
                    longitude = PrilalinApp.longitude;
                    if (!TextUtils.isEmpty(city) && !"null".equals(city) && !"Unknown".equals(city)) {
                        tv_city.setText("" + city);
                        initMap();
                    } else {
                        tv_city.setText("定位失败");
                    }
                }
                break;
        }
    }

    private void initMap() {
        // Centres the camera on the located point at zoom 16 with no tilt or rotation, then loads
        // the first page of nearby places; page is still 1 at this point.
        CameraUpdate cameraSigma = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 16f, 0, 0));
        tencentMap.moveCamera(cameraSigma);
        tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves marker clicks unconsumed.
                return false;
            }
        });
        searchAddress();

    }

    /**
     * centerMarker follows the camera centre. locationMarker is placed once, at the first point
     * that returns places, and marks readiness for camera-driven queries and suggestions.
     */
    Marker centerMarker;
    boolean isSelectClick = false;
    Marker locationMarker;

    /**
     * Shared by searchAddress and save: each successful geocode replaces it with the address parts
     * of its own query point.
     */
    AdressModel adressModel;
    public void searchAddress() {
        // Requests the address of (latitude, longitude) together with places near it, 10 per page
        // at index page, within radius 1000. A failed request changes nothing.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam()
                .location(new LatLng(latitude, longitude))
                .getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions().setPageIndex(page).setPageSize(10).setRadius(1000));
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                if (response != null) {
                    Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) response;
                    AddressComponent addressComponent = geo2AddressResultObject.result.address_component;
                    // mapCity is updated before the places are checked, so even a reply with no
                    // places changes which city a list tap is compared against.
                    mapCity = addressComponent.city;
                    adressModel = null;
                    adressModel = new AdressModel();
                    adressModel.setProvince(addressComponent.province);
                    adressModel.setCity(addressComponent.city);
                    adressModel.setDistrict(addressComponent.district);
                    adressModel.setStreets(addressComponent.street);
                    adressModel.setLatitude((float) latitude);
                    adressModel.setLongitude((float) longitude);
                    if (centerMarker == null) {
                        centerMarker = tencentMap.addMarker(new MarkerOptions()
                                .position(new LatLng(latitude, longitude))
                                .title(adressModel.getStreets())
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.defaultMarker())
                                .draggable(true));
                        centerMarker.setInfoWindowEnable(false);
                    } else {
                        centerMarker.setPosition(new LatLng(latitude, longitude));
                        centerMarker.setInfoWindowEnable(false);
                    }

                    geo2AddressResultObject = (Geo2AddressResultObject) response;
                    List<Poi> poiList = geo2AddressResultObject.result.pois;
                    // An empty place list leaves the current list and markers untouched, even on
                    // page 1.
                    if (poiList.size() > 0) {
                        if (page == 1) {
                            adressModelList.clear();
                        }
                        for (int k = 0; k < poiList.size(); k++) {
                            Poi poi = poiList.get(k);
                            AdressModel adressModel = new AdressModel();
                            adressModel.setStreets(poi.title);
                            adressModel.setDetail(poi.address);
                            // Coordinates are narrowed to float when stored in the model.
                            adressModel.setLatitude((float) poi.latLng.getLatitude());
                            adressModel.setLongitude((float) poi.latLng.getLongitude());
                            // A place is flagged as selected only when its coordinates equal the
                            // query point exactly, as doubles; nearby places that differ in any
                            // digit stay unflagged.
                            if (poi.latLng.getLatitude() == latitude && poi.latLng.getLongitude() == longitude) {
                                adressModel.setSelect(true);
                            } else {
                                adressModel.setSelect(false);
                            }
                            adressModelList.add(adressModel);
                        }
                        if (adressModelList.size() > 0) {
                            mapAdapter.setData(adressModelList);
                        }
                        // On a first page the list scrolls back to the top. locationMarker is
                        // created only once, titled with the street from the address component,
                        // since the loop's local model is out of scope here.
                        if (page == 1) {
                            rcv_address.scrollToPosition(0);
                            if (locationMarker == null) {
                                locationMarker = tencentMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(latitude, longitude))
                                        .title(adressModel.getStreets())
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.wait_door))
                                        .draggable(true));
                            }

                        }
                    }
                }


            }

            @Override
            public void onFailure(int statusCode, String errorMessage, Throwable t) {

            }
        });
    }
    TencentSearch tencentSearch;

    /**
     * Needs a located city, otherwise it shows a toast. It also needs locationMarker; without one
     * it returns silently. A blank keyword empties the suggestion list. Otherwise it asks for
     * suggestions limited to the city, near locationMarker, 10 per page at index page_search.
     */
    public void searchSuggestion() {
        if (city != null) {
            if (locationMarker != null) {
                if (!"".equals(keyWord.trim())) {
                    SuggestionParam suggestionParam = new SuggestionParam()
                            .regionFix(true)
                            .keyword(keyWord)
                            .region(city).pageIndex(page_search).pageSize(10)
                            .location(locationMarker.getPosition());
                    tencentSearch.suggestion(suggestionParam, new HttpResponseListener() {
                        @Override
                        public void onSuccess(int statusCode, Object response) {
                            if (response != null) {
                                SuggestionResultObject searchResultObject = (SuggestionResultObject) response;
                                List<SuggestionResultObject.SuggestionData> dataList = searchResultObject.data;
                                if (dataList.size() > 0) {
                                    // Page 1 replaces the list and later pages append. An empty
                                    // later page leaves the list as it was.
                                    if (page_search == 1) {
                                        adressModelList_search.clear();
                                    }
                                    for (int k = 0; k < dataList.size(); k++) {
                                        SuggestionResultObject.SuggestionData searchResultData = dataList.get(k);
                                        AdressModel adressModel = new AdressModel();
                                        adressModel.setStreets(searchResultData.title);
                                        adressModel.setDetail(searchResultData.address);
                                        adressModel.setLatitude((float) searchResultData.latLng.getLatitude());
                                        adressModel.setLongitude((float) searchResultData.latLng.getLongitude());
                                        adressModelList_search.add(adressModel);
                                    }
                                    if (adressModelList_search.size() > 0) {
                                        mapAdapter_search.setData(adressModelList_search);
                                    }
                                } else if (page_search == 1) {
                                    adressModelList_search.clear();
                                    mapAdapter_search.setData(adressModelList_search);
                                }

                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String errorMessage, Throwable t) {

                        }
                    });
                } else {
                    adressModelList_search.clear();
                    mapAdapter_search.setData(adressModelList_search);
                }
            }
        } else {
            Toast.makeText(this, "定位失败，请确定开启了定位权限", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.save_que)
    void save(View view) {
        // Clicks that AntiShakeUtils rejects are ignored entirely.
        if (!AntiShakeUtils.isInvalidClick(view)) {//有效点击
            if (adressModelSelect == null) {
                Toast.makeText(this, "请先选择地址", Toast.LENGTH_SHORT).show();
            } else {
                // Reverse-geocodes the selected place again to get its province, city, district
                // and street; the page index passed is whatever page the nearby list is on.
                TencentSearch tencentSearch = new TencentSearch(this);
                Geo2AddressParam geo2AddressParam = new Geo2AddressParam()
                        .location(new LatLng(adressModelSelect.getLatitude(), adressModelSelect.getLongitude()))
                        .getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions().setPageIndex(page).setPageSize(10).setRadius(1000));
                tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, Object response) {
                        if (response != null) {
                            Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) response;
                            AddressComponent addressComponent = geo2AddressResultObject.result.address_component;
                            adressModel = null;
                            adressModel = new AdressModel();
                            adressModel.setProvince(addressComponent.province);
                            adressModel.setCity(addressComponent.city);
                            adressModel.setDistrict(addressComponent.district);
                            adressModel.setStreets(addressComponent.street);
                            // The saved coordinates are those of the tapped place, not the centre
                            // of the geocode reply.
                            adressModel.setLatitude(adressModelSelect.getLatitude());
                            adressModel.setLongitude(adressModelSelect.getLongitude());
                            // The detail is the place's address with each address part removed,
                            // followed by the place title; for example, detail "PCDS-12" with
                            // parts P, C, D and S and title "Gate" becomes "-12Gate".
                            adressModel.setDetail(adressModelSelect.getDetail().replace(adressModel.getProvince(), "").replace(adressModel.getCity(), "").replace(adressModel.getDistrict(), "").replace(adressModel.getStreets(), "") + adressModelSelect.getStreets());

                            EventBusMessage eventBusMessage = new EventBusMessage();
                            // The address goes out on the event bus as type 41, and the screen
                            // closes only after a successful reply. On failure the screen stays
                            // open and a message is shown.
                            eventBusMessage.setType(41);
                            eventBusMessage.setObject(adressModel);
                            EventBus.getDefault().post(eventBusMessage);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMessage, Throwable t) {
                        Toast.makeText(KMapActivity.this, "获取地址失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
