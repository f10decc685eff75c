/*
 * Holds the ad-free countdown as a process-wide singleton. setFreeAdStatus stores the given flags,
 * also writing them to Sp26, and converts the duration to milliseconds. startTimer then runs an
 * Android CountDownTimer that updates remainingTime every second and passes each tick to the
 * registered TickListeners. When the countdown ends, listeners get onFinish, and reset clears the
 * flags, the timer, the listener list and the singleton, so the next getHelper returns a fresh
 * object.
 */
package com.cynonor.goodreels.helper;

import android.os.CountDownTimer;

import com.cynonor.goodreels.utils.sp.Sp26;

import java.util.ArrayList;
import java.util.List;

public class FreeAdHelper {

    /**
     * volatile, so the double-checked creation in getHelper publishes a fully built object.
     */
    public static volatile FreeAdHelper instance;
    public CountDownTimer countDownTimer;
    public boolean adFreeModel = false;
    public boolean userAdFree = false;
    public boolean adWatched = false;
    public boolean adShowing = false;
    public boolean unlockEnabled = false;
    public boolean vipFree = false;
    public long adFreeDuration = 0;
    public boolean skipAvailable = false;
    /**
     * Milliseconds left: set to the full duration by setFreeAdStatus and startTimer, updated on
     * each tick, and zeroed when the timer finishes or is cancelled.
     */
    public long remainingTime = 0;

    public final List<TickListener> tickListeners = new ArrayList<>();


    public static FreeAdHelper getHelper() {
        if (instance == null) {
            synchronized (FreeAdHelper.class) {
                if (instance == null) {
                    instance = new FreeAdHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A listener added while the countdown runs gets the current remaining time at once, instead
     * of waiting up to a second for the next tick. Adding the same listener twice has no effect.
     */
    public void addTickListener(TickListener listener){
        if (!tickListeners.contains(listener)){
            tickListeners.add(listener);
        }
        if (countDownTimer != null && remainingTime > 0){
            listener.onTick(remainingTime);
        }
    }

    public boolean isSkipAvailable() {
        return skipAvailable;
    }

    public boolean isVipFree() {
        return vipFree;
    }

    public boolean isUnlockEnabled() {
        return unlockEnabled;
    }


    /**
     * Needs a positive duration, both flags and no ad on screen. reset does not clear adFreeModel,
     * but it drops the instance, so a later getHelper starts with the flag false.
     */
    public boolean isFreeAdAvailable() {
        return adFreeDuration > 0 && userAdFree && !adShowing && adFreeModel;
    }

    public boolean isAdWatchable(){
        return (!adWatched && userAdFree && adFreeModel);
    }

    public boolean isFullyUnlocked() {
        return isFreeAdAvailable() && unlockEnabled;
    }

    public boolean isTimerRunning(){
        return countDownTimer != null && remainingTime > 0;
    }

    public final void notifyFinish(){
        // Iterates from the end so a listener can remove itself inside its callback without
        // another listener being skipped. reset then clears the list through cancelTimer, so
        // listeners must be added again for a later countdown.
        for (int i = tickListeners.size() - 1; i >= 0; i--) {
            tickListeners.get(i).onFinish();
        }
        reset();
    }

    public final void notifyTick(long millisUntilFinished){
        for (int i = tickListeners.size() - 1; i >= 0; i--) {
            tickListeners.get(i).onTick(millisUntilFinished);
        }
    }

    public void reset() {
        cancelTimer();
        userAdFree = false;
        skipAvailable = false;
        adWatched = false;
        adShowing = false;
        unlockEnabled = false;
        adFreeDuration = 0;
        instance = null;
    }

    public void removeTickListener(TickListener listener){
        tickListeners.remove(listener);
    }

    public void setAdShowing(boolean adShowing) {
        this.adShowing = adShowing;
    }

    /**
     * The duration arrives in seconds, so 30 becomes 30000 ms for both adFreeDuration and
     * remainingTime. Only adFreeCode 1 sets userAdFree.
     */
    public void setFreeAdStatus(boolean adFree, int adFreeCode, long durationSecond){
            Sp26.setAdFreeModel(adFree);
            Sp26.setUserAdFreeStatus(adFreeCode);
            this.adFreeModel = adFree;
            this.userAdFree = adFreeCode == 1;
            this.adFreeDuration = durationSecond * 1000;
            this.remainingTime = this.adFreeDuration;
    }

    public void setSkipAvailable(boolean skipAvailable) {
        this.skipAvailable = skipAvailable;
    }

    public void setVipFree(boolean vipFree) {
        this.vipFree = vipFree;
    }

    public void setUnlockEnabled(boolean unlockEnabled) {
        this.unlockEnabled = unlockEnabled;
    }

    public void setAdWatched(boolean adWatched) {
        this.adWatched = adWatched;
    }

    public void startTimer() {
        // Does nothing while a timer exists or when the duration is 0, so a second call does not
        // restart the countdown. Listeners get the full duration at once, then one tick per 1000
        // ms.
        if (countDownTimer == null && adFreeDuration > 0){
            remainingTime = adFreeDuration;
            notifyTick(adFreeDuration);
            countDownTimer = new CountDownTimer(adFreeDuration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingTime = millisUntilFinished;
                    notifyTick(millisUntilFinished);
                }
                @Override
                public void onFinish() {
                    remainingTime = 0;
                    notifyFinish();
                }
            }.start();
        }
    }

    /**
     * Also zeroes remainingTime and removes every listener, so isTimerRunning is false right
     * after.
     */
    public final void cancelTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        remainingTime = 0;
        tickListeners.clear();
    }

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
