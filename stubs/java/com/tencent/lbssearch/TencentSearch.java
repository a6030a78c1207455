// Stand-in for Tencent's lbssearch: searches the small places.json beside this class instead of the map service.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Never contacts the map web service as the real lbssearch does: every answer is built from the
 * places.json resource beside this class, and the listener is called on the main thread with
 * status 0 or -1.
 */
public class TencentSearch {
    private static final int STATUS_OK = 0;
    private static final int STATUS_FAILED = -1;
    private static List<JSONObject> places;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /**
     * The address parts always come from the nearest listed place, however far away it is, and the
     * POIs are the listed places within the radius, nearest first; the real service geocodes the
     * actual point.
     */
    public void geo2address(final Geo2AddressParam param, final HttpResponseListener listener) {
        try {
            final LatLng point = param.getLocation();
            List<JSONObject> nearby = sortedByDistance(loadPlaces(), point);
            Geo2AddressResultObject answer = new Geo2AddressResultObject();
            answer.result = new Geo2AddressResultObject.ReverseAddressResult();
            answer.result.address_component = new AddressComponent();
            if (!nearby.isEmpty()) {
                JSONObject nearest = nearby.get(0);
                answer.result.address_component.province = nearest.getString("province");
                answer.result.address_component.city = nearest.getString("city");
                answer.result.address_component.district = nearest.getString("district");
                answer.result.address_component.street = nearest.getString("street");
            }
            List<JSONObject> inRadius = new ArrayList<>();
            for (JSONObject place : nearby) {
                if (param.isGetPoi() && distance(place, point) <= param.getPoiOptions().getRadius()) {
                    inRadius.add(place);
                }
            }
            answer.result.pois = new ArrayList<>();
            Geo2AddressParam.PoiOptions options = param.getPoiOptions();
            for (JSONObject place : page(inRadius, options.getPageIndex(), options.getPageSize())) {
                Poi poi = new Poi();
                poi.title = place.getString("title");
                poi.address = place.getString("address");
                poi.latLng = latLng(place);
                answer.result.pois.add(poi);
            }
            succeed(listener, answer);
        } catch (Exception e) {
            fail(listener, e);
        }
    }

    /**
     * Matches are plain substring hits on title or address, nearest first when a location is
     * given, not the service's own ranked suggestions.
     */
    public void suggestion(final SuggestionParam param, final HttpResponseListener listener) {
        try {
            List<JSONObject> matches = new ArrayList<>();
            for (JSONObject place : sortedByDistance(loadPlaces(), param.getLocation())) {
                String city = place.getString("city");
                String region = param.getRegion();
                boolean inRegion = !param.isRegionFix() || region == null || city.contains(region) || region.contains(city);
                if (inRegion && (place.getString("title").contains(param.getKeyword())
                        || place.getString("address").contains(param.getKeyword()))) {
                    matches.add(place);
                }
            }
            SuggestionResultObject answer = new SuggestionResultObject();
            answer.data = new ArrayList<>();
            for (JSONObject place : page(matches, param.getPageIndex(), param.getPageSize())) {
                SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
                data.title = place.getString("title");
                data.address = place.getString("address");
                data.latLng = latLng(place);
                answer.data.add(data);
            }
            succeed(listener, answer);
        } catch (Exception e) {
            fail(listener, e);
        }
    }

    private void succeed(final HttpResponseListener listener, final Object answer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(STATUS_OK, answer);
            }
        });
    }

    private void fail(final HttpResponseListener listener, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(STATUS_FAILED, e.getMessage(), e);
            }
        });
    }

    private static synchronized List<JSONObject> loadPlaces() throws Exception {
        if (places == null) {
            InputStream in = TencentSearch.class.getResourceAsStream("places.json");
            if (in == null) {
                throw new IllegalStateException("places.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            try {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            List<JSONObject> loaded = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                loaded.add(array.getJSONObject(i));
            }
            places = loaded;
        }
        return places;
    }

    private static List<JSONObject> sortedByDistance(List<JSONObject> all, final LatLng point) {
        List<JSONObject> sorted = new ArrayList<>(all);
        if (point != null) {
            Collections.sort(sorted, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(distance(a, point), distance(b, point));
                }
            });
        }
        return sorted;
    }

    private static List<JSONObject> page(List<JSONObject> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= all.size() ? new ArrayList<JSONObject>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static LatLng latLng(JSONObject place) {
        return new LatLng(place.optDouble("lat"), place.optDouble("lng"));
    }

    private static double distance(JSONObject place, LatLng point) {
        double lat1 = Math.toRadians(place.optDouble("lat"));
        double lat2 = Math.toRadians(point.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(point.getLongitude() - place.optDouble("lng"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
