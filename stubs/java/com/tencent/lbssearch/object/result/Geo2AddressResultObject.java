// Stand-in for Tencent's lbssearch: a reverse geocoding answer.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.Poi;

import java.util.List;

public class Geo2AddressResultObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public AddressComponent address_component;
        public List<Poi> pois;
    }
}
