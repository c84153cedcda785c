/*
 * Logs an info line each time a fragment is created or destroyed, labelled with the fragment's
 * simple class name. It overrides only these two callbacks and keeps no state.
 */
package com.selvolix.aipeiwan.core.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * 所有 Fragment 的生命周期回调, 由 GlobalConfiguration 注册, 只记录日志
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        // A fragment class named HomeFragment logs "HomeFragment - onFragmentCreated". An
        // anonymous fragment class has an empty simple name, so its line starts with " - ".
        Timber.i("%s - onFragmentCreated", f.getClass().getSimpleName());
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.i("%s - onFragmentDestroyed", f.getClass().getSimpleName());
    }
}
