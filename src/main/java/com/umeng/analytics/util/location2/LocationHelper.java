/*
 * Reverse-geocodes device location into address text. startLocation3 needs at least one location
 * permission. It picks a provider once, unregisters any earlier listener and registers a
 * GeocodingListener on the shared background looper. Each fix is geocoded into up to 10 addresses,
 * and the callback receives one string per address. stopLocation3 and release unregister the
 * current listener. The static requestPermissions asks an Activity for whichever of the two
 * location permissions are still missing.
 */
package com.umeng.analytics.util.location2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cn.yq.days.base.AppConstants;

import com.umeng.analytics.util.notch.StringHelper;
import com.umeng.analytics.util.widget2.DebugLog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Turns location updates into address text through Geocoder and hands each result to a callback.
 * It always uses the context from AppConstants. Fixes, lookups and callbacks run on a background
 * thread.
 */
public class LocationHelper {
    private static final String TAG = "LocationHelper";
    /**
     * Holds the most recently registered listener, so startLocation3 can remove it before
     * registering a new one and stopLocation3 can remove it.
     */
    private GeocodingListener listener = null;
    private final LocationManager locationManager;
    private final Context context;
    /**
     * Cached provider name; once it holds non-empty text, initProvider2 skips the lookup on later
     * starts.
     */
    private String provider;

    public static final String FINE_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String COARSE_LOCATION_PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            FINE_LOCATION_PERMISSION,
            COARSE_LOCATION_PERMISSION
    };
    /**
     * Request code passed to EasyPermissions.requestPermissions together with the missing
     * permissions.
     */
    private static final int REQUEST_CODE = 0x41;
    /** Location updates are delivered on this thread, so the blocking Geocoder lookup stays off the main thread. */
    private static final HandlerThread geocodeThread = new HandlerThread(TAG);
    static {
        // Started when the class loads because getLooper returns null on a HandlerThread that has
        // not been started, and requestLocationUpdates needs its looper.
        geocodeThread.start();
    }
    /**
     * Static list shared by every requestPermissions call; it is cleared at the start of each call
     * so it holds only the permissions missing at that moment.
     */
    private static final List<String> pendingPermissions = new ArrayList<>();

    public LocationHelper() {
        context = AppConstants.INSTANCE.getContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void initProvider2() {
        if (StringHelper.isNotEmptyText(provider)) return;
        List<String> providers = locationManager.getProviders(true);
        Criteria c = new Criteria();
        c.setAccuracy(Criteria.ACCURACY_COARSE);//设置定位精度
        c.setAltitudeRequired(false);//是否需要高度信息
        c.setBearingRequired(false);//是否需要方向信息
        c.setSpeedRequired(false);//是否需要速度信息
        c.setPowerRequirement(Criteria.POWER_LOW);//设置电源需求
        // Only logs the enabled providers; the list plays no part in the choice that
        // getBestProvider makes.
        for (String value : providers) {
            Log.e(TAG, "initProvider(),provider=" + value);
        }
        provider = locationManager.getBestProvider(c, true);
    }

    public static void requestPermissions(Activity activity) {
        pendingPermissions.clear();
        for (String permission : LOCATION_PERMISSIONS) {
            if (!EasyPermissions.hasPermissions(AppConstants.INSTANCE.getContext(), permission))
                pendingPermissions.add(permission);
        }
        // For example, with coarse granted and fine missing, size is 1 and only fine is requested;
        // with both granted, no prompt is shown.
        int size = pendingPermissions.size();
        if (size == 0) {
            return;
        }
        EasyPermissions.requestPermissions(activity, "大哥，我需要定位权限", REQUEST_CODE, pendingPermissions.toArray(new String[size]));
    }

    public void release() {
        stopLocation3();
    }

    /**
     * 开始定位
     */
    public void startLocation3(LocationCallback c) {
        // Continues if either fine or coarse is granted; with neither, it returns silently,
        // registers nothing and never calls the callback.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Log.e(TAG, "startLocation()");
        initProvider2();
        try {

            // Removing the earlier listener first leaves only one registration per helper, so an
            // earlier callback stops receiving results.
            if (listener != null)
                locationManager.removeUpdates(listener);
            listener = new GeocodingListener(c);

            // Updates arrive at most every 60000 ms and only after at least 10 m of movement. Any
            // exception from registration is printed and swallowed.
            locationManager.requestLocationUpdates(provider, 60000, 10, listener, geocodeThread.getLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation3() {
        // The listener field stays set, so a later startLocation3 removes it again before it
        // registers a new one.
        Log.e(TAG, "stopLocation()");
        // 移除监听器
        if (listener != null)
            locationManager.removeUpdates(listener);
    }

    /**
     * Static nested class, so it holds only the callback and no reference to the helper.
     */
    private static class GeocodingListener implements LocationListener {
        private final LocationCallback callback;

        public GeocodingListener(LocationCallback c) {
            callback = c;
        }

        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged");
            // getFromLocation blocks, and it runs here on geocodeThread, which delivers location
            // updates.
            Geocoder geocoder = new Geocoder(AppConstants.INSTANCE.getContext());
            List<Address> list;
            try {
                // Asks for at most 10 addresses; a null or empty result ends this update without
                // calling the callback.
                list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                if (null == list) return;
                if (0 == list.size()) return;
                // The callback fires once per address, in the order Geocoder returns them, so one
                // fix can produce up to 10 calls.
                for (Address adr : list) {
                    Log.e(TAG, "国家" + "Code=" + adr.getCountryCode());
                    Log.e(TAG, "国家" + "Name=" + adr.getCountryName());
                    Log.e(TAG, "省=" + adr.getAdminArea());
                    Log.e(TAG, "市=" + adr.getLocality());
                    Log.e(TAG, "区=" + adr.getFeatureName());
                    Log.e(TAG, "经度=" + adr.getLongitude());
                    Log.e(TAG, "纬度=" + adr.getLatitude());
                    Log.e(TAG, "adr=" + adr.toString());
                    if (callback != null) {
                        // The three parts are joined with no separator: "Guangdong" + "Shenzhen" +
                        // "Nanshan" gives "GuangdongShenzhenNanshan". A missing part appears as
                        // the text "null".
                        callback.onLocationResolved(adr.getAdminArea() + adr.getLocality() + adr.getFeatureName());
                    }
                }
            } catch (Exception e) {
                // A geocoder failure, such as an IOException when the service is unreachable, is
                // printed and the update is dropped.
                e.printStackTrace();
            }
        }

        /**
         * Provider and status events are only logged; they neither stop nor restart updates.
         */
        @Override
        public void onProviderDisabled(String provider) {
            DebugLog.info(TAG, "onProviderDisabled()");
        }

        @Override
        public void onProviderEnabled(String provider) {
            DebugLog.info(TAG, "onProviderEnabled()");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            DebugLog.info(TAG, "onStatusChanged()," + "status=" + status);
        }
    }
}
