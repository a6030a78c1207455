// Stand-in for Tencent's lbssearch: the parts of an address.
package com.tencent.lbssearch.object.result;

public class AddressComponent {
    public String province;
    public String city;
    public String district;
    public String street;
}
