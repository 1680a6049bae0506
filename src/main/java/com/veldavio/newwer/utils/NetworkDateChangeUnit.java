package com.veldavio.newwer.utils;

/**
 * Reads the light network number that a light shows in its advertised name "NW-&lt;productCode&gt;&amp;&lt;networkId&gt;".
 */
public class NetworkDateChangeUnit {

    /** The network id part is the network number in hex, e.g. "000004D2" is 1234 and "00000000" (or "0") no network. */
    public static int getDeviceNetworkId(String networkId) {
        return (int) Long.parseLong(networkId, 16);
    }
}
