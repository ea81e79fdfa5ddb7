// Stand-in for the Baidu location SDK's LocationClientOption: the options of a LocationClient.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;
    int timeOut;
    boolean needDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Under 1000 ms the client reports once; otherwise once per span. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
