package com.selvolix.aipeiwan.core.widgets.video.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network between startWatch and stopWatch: a lost connection is reported, and so is
 * one coming back (isReconnect is true when it had been lost while watching).
 */
public class NetWatchdog {

    private final Context mContext;
    private NetConnectedListener mNetConnectedListener;
    private boolean isWatching;
    private boolean wasDisconnected;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (mNetConnectedListener != null) {
                    mNetConnectedListener.onReNetConnected(wasDisconnected);
                }
                wasDisconnected = false;
            } else {
                wasDisconnected = true;
                if (mNetConnectedListener != null) {
                    mNetConnectedListener.onNetUnConnected();
                }
            }
        }
    };

    public NetWatchdog(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        mNetConnectedListener = listener;
    }

    public void startWatch() {
        if (!isWatching) {
            isWatching = true;
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void stopWatch() {
        if (isWatching) {
            isWatching = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }
}
