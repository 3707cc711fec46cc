/*
 * Tracks named ads in static state and decides, when the app asks to show one, whether to show it
 * now, wait for it, or tell the app to carry on. Each name can sit in five string sets: requested
 * when loadAd starts a load, loaded or failed when AdLoadListener hears back, pending when showAd
 * is called, and shown once displayed. clearState removes a name from all five sets. init must run
 * first, because it stores the activity, the enabled flag and the callback that the listeners and
 * DelayedShowTask read.
 */
package com.pelnotra.galaxy.samsungplayer.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.pelnotra.galaxy.samsungplayer.l.AdConfig;
import com.pelnotra.galaxy.samsungplayer.l.App;

public class AdController {
    static Activity activity = null;
    static boolean adsEnabled = true;
    static AdCallback listener = null;
    /**
     * Substrings of the error text that AdLoadListener checks in onError.
     */
    static final CharSequence MSG_NOT_HAVE = "Not have";
    static final CharSequence MSG_NOT_TIME = "Not time";
    /**
     * Name of the startup ad, which the listeners and the delayed task handle apart from the
     * others.
     */
    static String runAppKey = "run_app";
    /**
     * Load errors counted by AdLoadListener; reload retries stop once it reaches 2, and a handled
     * error sets it back to 0.
     */
    static int failCount = 0;
    // Each builder works as a set of ad keys, stored as concatenated substrings.
    private static StringBuilder loadedIds = new StringBuilder();
    private static StringBuilder failedIds = new StringBuilder();
    private static StringBuilder requestedIds = new StringBuilder();
    private static StringBuilder shownIds = new StringBuilder();
    private static StringBuilder pendingIds = new StringBuilder();
    /**
     * Only one delayed task is kept, so scheduling a new one cancels the previous one.
     */
    private static Runnable delayedShowTask = null;
    /**
     * new Handler() binds to the looper of the thread that first loads this class, so that thread
     * must have a looper.
     */
    private static Handler handler = new Handler();

    /**
     * Empties the loaded, failed, requested and pending sets and the fail count; shown names are
     * kept, so isShown still holds after reset.
     */
    public static void reset() {
        try {
            failCount = 0;
            if (loadedIds != null) {
                loadedIds.setLength(0);
            }
            if (failedIds != null) {
                failedIds.setLength(0);
            }
            if (requestedIds != null) {
                requestedIds.setLength(0);
            }
            if (pendingIds != null) {
                pendingIds.setLength(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers AdLoadListener for load results, then starts the SDK with AdRequestListener, whose
     * onFinish loads the startup ad.
     */
    public static void init(Activity parent, int appId, boolean enabled, AdCallback parentListener) {
        listener = parentListener;
        activity = parent;
        adsEnabled = enabled;
        AdConfig.setAdListener(new AdLoadListener(parentListener));
        App.start(parent, appId, new AdRequestListener(parentListener));
    }

    public static void loadAd(Activity parent, String name) {
        try {
            // A name that is already loaded or has a load in flight is not requested again, and
            // nothing is requested while ads are disabled.
            if (!isLoaded(name) && !isRequested(name) && adsEnabled) {
                markRequested(name);
                AdConfig.loadAds(name, parent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isShown(String name) {
        // Membership is a substring test, so a name contained in a stored name also matches: with
        // "interstitial_home" stored, isShown("home") is true.
        return shownIds.indexOf(name) != -1;
    }

    public static void removeShown(String name) {
        try {
            int i = shownIds.indexOf(name);
            if (i >= 0) {
                shownIds.delete(i, name.length() + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAd(Activity parent, String name) {
        // Marked pending first, so a load that finishes later shows the ad at once.
        markPending(name);
        if (isLoaded(name) && adsEnabled) {
            showLoadedAd(parent, name);
        } else if (isFailed(name) || isShown(name)) {
            clearState(name);
            if (listener != null) {
                listener.onAdDisplayed(parent, name);
            }
        } else if (isRequested(name)) {
            // Requested but not yet loaded: wait up to 2500 ms. onAdShown goes out only while
            // online and enabled; otherwise the delayed task alone ends the wait.
            scheduleDelayedShow(parent, name);
            if (!isNetworkAvailable(parent) || !adsEnabled) {
                return;
            }
            if (listener != null) {
                listener.onAdShown(parent);
            }
        } else if (listener != null) {
            clearState(name);
            listener.onAdDisplayed(parent, name);
        }
    }

    static boolean isNetworkAvailable(Context context) {
        // No active network, or a network that is not connected, both give false.
        NetworkInfo active = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return active != null && active.isConnected();
    }

    static void scheduleDelayedShow(Activity parent, String name) {
        try {
            // Cancels the earlier task first, so only the newest name's timeout fires, 2500 ms
            // after this call.
            if (!(handler == null || delayedShowTask == null)) {
                handler.removeCallbacks(delayedShowTask);
                delayedShowTask = null;
            }
            delayedShowTask = new DelayedShowTask(parent, name);
            if (handler != null) {
                handler.postDelayed(delayedShowTask, 2500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void showLoadedAd(Activity parent, String name) {
        try {
            activity = parent;
            if (!isShown(name)) {
                AdConfig.showAds(name, parent);
                // Marked only after showAds returns; if it throws, the outer catch clears the
                // whole state and lets the app go on.
                markShown(name);
            } else if (listener != null) {
                clearState(name);
                listener.onAdDisplayed(parent, name);
            }
            else {
                try {
                    AdConfig.showAds(name, parent);
                    clearState(name);
                    markShown(name);
                } catch (Exception e) {
                    e.printStackTrace();
                    clearState(name);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            clearState(name);
            // The ad could not be shown, so the screen waiting for it goes on.
            if (listener != null) {
                listener.onAdDisplayed(parent, name);
            }
        }
    }

    private static void markPending(String name) {
        try {
            if (pendingIds.indexOf(name) == -1) {
                pendingIds.append(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markLoaded(String name) {
        try {
            if (loadedIds.indexOf(name) == -1) {
                loadedIds.append(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markFailed(String name) {
        try {
            if (failedIds.indexOf(name) == -1) {
                failedIds.append(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markShown(String name) {
        try {
            if (shownIds.indexOf(name) == -1) {
                shownIds.append(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markRequested(String name) {
        if (requestedIds.indexOf(name) == -1) {
            requestedIds.append(name);
        }
    }

    static boolean isLoaded(String name) {
        return loadedIds.indexOf(name) != -1;
    }

    private static boolean isFailed(String name) {
        try {
            if (failedIds.indexOf(name) != -1) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    static boolean isRequested(String name) {
        return requestedIds.indexOf(name) != -1;
    }

    static boolean isPending(String name) {
        return pendingIds.indexOf(name) != -1;
    }

    /**
     * Deletes the first match: with loadedIds "bannerhome", removeLoaded("home") finds index 6,
     * deletes characters 6 to 10 and leaves "banner".
     */
    private static void removeLoaded(String name) {
        try {
            int i = loadedIds.indexOf(name);
            if (i >= 0) {
                loadedIds.delete(i, name.length() + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removePending(String name) {
        try {
            int i = pendingIds.indexOf(name);
            if (i >= 0) {
                pendingIds.delete(i, name.length() + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the name as if it had never been requested, so a later loadAd requests it again.
     */
    static void clearState(String name) {
        removeLoaded(name);
        removeFailed(name);
        removeRequested(name);
        removeShown(name);
        removePending(name);
    }

    private static void removeFailed(String name) {
        try {
            int i = failedIds.indexOf(name);
            if (i >= 0) {
                failedIds.delete(i, name.length() + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeRequested(String name) {
        try {
            int i = requestedIds.indexOf(name);
            if (i >= 0) {
                requestedIds.delete(i, name.length() + i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
