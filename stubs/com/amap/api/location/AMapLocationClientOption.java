/* Replacement for the map SDK's location options; the device stand-in has one fix, so only the address request changes a reply. */
package com.amap.api.location;

public final class AMapLocationClientOption {
    boolean needAddress = true;

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean once) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setHttpTimeOut(long timeoutMillis) {
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
