/*
 * A single shared instance tracks whether the device is offline, on Wi-Fi or on another network,
 * using the active NetworkInfo. init stores the application context and registers a connectivity
 * broadcast receiver, which re-reads the status and notifies listeners only when it differs from
 * the last one. The query methods read the live status once init has run and fall back to the
 * stored NONE before it.
 */
package com.caldebex.photon.utils.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Current network type (none, Wi-Fi, mobile) and listeners told when it changes. init() is called
 * once with the application.
 */
public class NetworkManager {

    public enum NetworkStatus {
        NONE, WIFI, MOBILE
    }

    public interface OnNetworkStatusChangedListener {
        void onNetworkStatusChanged(NetworkManager manager, NetworkStatus currentStatus);
    }

    private static final NetworkManager INSTANCE = new NetworkManager();
    /**
     * Copy-on-write so listeners can unregister during a notification.
     */
    private final List<OnNetworkStatusChangedListener> mListeners = new CopyOnWriteArrayList<>();
    private Context mContext;
    /**
     * Last status seen by the receiver; used for change detection and, before init, as the answer
     * to queries.
     */
    private NetworkStatus mStatus = NetworkStatus.NONE;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Repeated calls return here, so only one receiver is ever registered.
        if (mContext != null) {
            return;
        }
        // The application context outlives screens, so the receiver can stay registered for the
        // life of the process.
        mContext = context.getApplicationContext();
        // Read before registering, so the sticky broadcast delivered right after registering does
        // not report a state already known.
        mStatus = readStatus();
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkStatus status = readStatus();
                // Example: WIFI to MOBILE notifies with MOBILE, while a broadcast that leaves the
                // type the same, such as moving between two Wi-Fi networks, is dropped.
                if (status != mStatus) {
                    mStatus = status;
                    for (OnNetworkStatusChangedListener listener : mListeners) {
                        listener.onNetworkStatusChanged(NetworkManager.this, status);
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void registerStatusListener(OnNetworkStatusChangedListener listener) {
        // Null and duplicates are ignored.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterStatusListener(OnNetworkStatusChangedListener listener) {
        mListeners.remove(listener);
    }

    public boolean isConnected() {
        return currentStatus() != NetworkStatus.NONE;
    }

    public boolean isWifiStatus() {
        return currentStatus() == NetworkStatus.WIFI;
    }

    public boolean isMobileStatus() {
        return currentStatus() == NetworkStatus.MOBILE;
    }

    private NetworkStatus currentStatus() {
        // After init the status is read fresh on every query rather than taken from mStatus, so a
        // missed broadcast cannot leave it stale.
        if (mContext != null) {
            return readStatus();
        }
        return mStatus;
    }

    private NetworkStatus readStatus() {
        // Uses mContext, so it is only reached once init has set it.
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkStatus.NONE;
        }
        // TYPE_WIFI maps to WIFI; every other connected type, Ethernet included, maps to MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStatus.WIFI : NetworkStatus.MOBILE;
    }
}
