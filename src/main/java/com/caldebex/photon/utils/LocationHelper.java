/*
 * A single shared instance finds the newest last-known position among the enabled location
 * providers, turns it into a PoiAddressBean with the geocoder's address when there is one, and
 * hands a one-element list to every registered listener. When no position exists it calls failed
 * on each instead. Nothing asks for a fresh fix, so the result is only as recent as what the
 * system already holds. parseLocation2Address uses the same geocode step on a "longitude,latitude"
 * string. Listeners stay registered until unRegister, so callers must pair the two calls.
 */
package com.caldebex.photon.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.model.bean.PoiAddressBean;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's last known position, told to the registered listeners as a place (coordinates and,
 * when the geocoder knows it, address and city).
 */
public class LocationHelper {

    public interface OnLocationListener {
        void success(List<? extends PoiAddressBean> datas);

        void failed();
    }

    private static final LocationHelper INSTANCE = new LocationHelper();
    /**
     * Copy-on-write so a listener may unregister itself inside success or failed without breaking
     * the loop.
     */
    private final List<OnLocationListener> mListeners = new CopyOnWriteArrayList<>();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void regietserListener(OnLocationListener listener) {
        // Duplicates are ignored, so each listener is told once per call.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegister(OnLocationListener listener) {
        mListeners.remove(listener);
    }

    @SuppressLint("MissingPermission")
    public void startLocation(FragmentActivity activity) {
        Location location = null;
        // Either permission is enough; without both, location stays null and every listener gets
        // failed.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                // getProviders(true) lists only enabled providers; the fix with the greatest
                // getTime wins, e.g. one taken at 10:00 beats one taken at 9:55.
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
            }
        }
        // With no listeners registered the result is simply dropped.
        if (location == null) {
            for (OnLocationListener listener : mListeners) {
                listener.failed();
            }
            return;
        }
        // geocode runs synchronously on the calling thread and may return null; every address
        // field then becomes "", while the coordinates are always filled.
        Address address = geocode(activity, location.getLatitude(), location.getLongitude());
        PoiAddressBean bean = new PoiAddressBean(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()),
                address == null ? "" : address.getFeatureName(), address == null ? "" : address.getAddressLine(0),
                address == null ? "" : address.getAdminArea(), address == null ? "" : address.getLocality(),
                address == null ? "" : address.getSubLocality(), false);
        // Altitude is set only when the fix carries one, otherwise the bean keeps its default.
        if (location.hasAltitude()) bean.setAltitude(String.valueOf(location.getAltitude()));
        List<PoiAddressBean> datas = new ArrayList<>();
        datas.add(bean);
        for (OnLocationListener listener : mListeners) {
            listener.success(datas);
        }
    }

    /**
     * The city and district of a location JSON such as {"location":"longitude,latitude"}; "" when
     * the geocoder does not know it.
     */
    public String parseLocation2Address(Context context, String locationJson) {
        try {
            // The string is "longitude,latitude", so index 1 is latitude: "116.40,39.90" geocodes
            // latitude 39.90 and longitude 116.40.
            String[] lngLat = new JSONObject(locationJson).optString("location").split(",");
            Address address = geocode(context, Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            if (address == null) {
                return "";
            }
            String city = address.getLocality() == null ? "" : address.getLocality();
            String district = address.getSubLocality() == null ? "" : address.getSubLocality();
            // Locality and sub-locality are joined with no separator; when both are missing the
            // admin area is used, or "" if that is missing too.
            return TextUtils.isEmpty(city + district) ? (address.getAdminArea() == null ? "" : address.getAdminArea()) : city + district;
        } catch (Exception e) {
            // Bad JSON, a missing comma or a non-number all end here and yield "".
            return "";
        }
    }

    private static Address geocode(Context context, double latitude, double longitude) {
        // A device without a geocoder backend gives null, the same as an unknown place.
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // Only one result is asked for; IOException covers network or service failure,
            // IllegalArgumentException out-of-range coordinates.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
