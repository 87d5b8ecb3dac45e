/* Replacement for the map SDK's location options; the device stand-in has one fix, so only the address request changes a reply. */
package com.amap.api.location;

public final class AMapLocationClientOption {
    boolean needAddress = true;

    public void e0(c_2 mode) {
    }

    public void m0(boolean once) {
    }

    public void j0(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void Y(long timeoutMillis) {
    }

    public enum c_2 {
        Hight_Accuracy
    }
}
