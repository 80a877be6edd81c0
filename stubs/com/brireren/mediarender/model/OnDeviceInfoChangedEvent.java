// Stand-in for the DLNA renderer's device-state event (EventBus); the stand-in never posts it.
package com.brireren.mediarender.model;

public class OnDeviceInfoChangedEvent {
    public final DeviceInfo info;

    public OnDeviceInfoChangedEvent(DeviceInfo info) {
        this.info = info;
    }
}
