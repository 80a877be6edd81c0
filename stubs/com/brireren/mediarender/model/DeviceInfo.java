// Stand-in for the DLNA renderer's device description.
package com.brireren.mediarender.model;

public class DeviceInfo {
    public String dev_name;
    public String uuid;
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
