/*
 * Stand-in for the ad SDK's AdWorker (com.xm.ark): no ad network is reached. load() calls the
 * listener's onAdLoaded and show() its onAdShowed; fail() and close(), a test's own calls, its
 * onAdFailed and onAdClosed. The state the cache pool reads through the SDK's obfuscated names is
 * kept as it is given.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

public class AdWorker {
    public final Context context;
    public final IAdListener listener;
    public final AdInfo adInfo = new AdInfo();
    /** Loads for a VAD position. */
    public boolean vadRequest;
    /** The worker's position flags. */
    public int flags;
    /** Loads into the high-eCPM pool. */
    public boolean highEcpmPool;
    /** Loads into the bottom pool. */
    public boolean bottomPool;
    /** Counts the impression order from 1 after a succeeded load. */
    public boolean succeedOrder;
    /** Holds no ad in use: a top-priority cached ad of it may be dropped. */
    public boolean idle;
    /** The loaders the worker shows or holds. */
    public final Set<AdLoader> usedLoaders = new HashSet<>();
    public String poolKey = "";
    public String primaryPoolKey = "";
    public String highEcpmPoolKey = "";
    public String bottomPoolKey = "";

    public AdWorker(Context context, IAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        listener.onAdLoaded();
    }

    public void show(Activity activity) {
        listener.onAdShowed();
    }

    public void fail(String message) {
        listener.onAdFailed(message);
    }

    public void close() {
        listener.onAdClosed();
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public boolean o0OOO0O0() {
        return vadRequest;
    }

    public boolean ooOoOooO(int flag) {
        return (flags & flag) != 0;
    }

    public boolean ooOO() {
        return highEcpmPool;
    }

    public boolean oOo000Oo() {
        return bottomPool;
    }

    public boolean o0O0oooo() {
        return succeedOrder;
    }

    public boolean oooOOo() {
        return idle;
    }

    public boolean ooO0OO00() {
        return idle;
    }

    public boolean ooO0o000() {
        return idle;
    }

    public boolean oOOoO0O() {
        return idle;
    }

    public boolean ooOO00Oo(AdLoader loader) {
        return usedLoaders.contains(loader);
    }

    public String o0oooOO() {
        return poolKey;
    }

    public String oo0O0OOo() {
        return primaryPoolKey;
    }

    public String oO0OOO0() {
        return highEcpmPoolKey;
    }

    public String o0OO0o0() {
        return bottomPoolKey;
    }
}
