/*
 * Forwards splash ad callbacks to an AdEventListener without null checks. It shares a Job slot
 * through a Kotlin Ref holder with the code that built it. Exposure and reward callbacks do
 * nothing.
 */
package app.ad.loader;

import kotlinx.coroutines.Job;

import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.evdavik.liuliu.mvvm.model.bean.AdGroup;

import app.ad.callback.AdEventListener;

import kotlin.jvm.internal.Ref;

public final class SplashAdListener implements KjSplashAdListener {

    public final AdEventListener listener;
    /**
     * Shared holder; this class only reads it, cancels the job and clears it to null.
     */
    public final Ref.ObjectRef<Job> jobHolder;
    public final AdGroup adGroup;

    public SplashAdListener(AdEventListener listener, Ref.ObjectRef<Job> jobHolder, AdGroup adGroup) {
        this.listener = listener;
        this.jobHolder = jobHolder;
        this.adGroup = adGroup;
    }

    public void onADLoaded() {
        // The listener hears of the load before the job is cancelled.
        this.listener.onLoaded(this.adGroup);
        // On load and on failure alike, the held timeout job is cancelled once and the holder is
        // cleared, so a later callback finds null and skips it.
        Job job = this.jobHolder.element;
        if (job != null) {
            job.cancel(null);
        }

        this.jobHolder.element = null;
    }

    public void onAdClick() {
        this.listener.onAdClick();
    }

    public void onAdDismiss() {
        this.listener.onAdClose();
    }

    public void onADExposure() {
    }

    public void onAdReWard(int i) {
    }

    public void onAdShow() {
        this.listener.onAdShow();
    }

    public void onFailed(String error) {
        this.listener.onError(error);
        Job job = this.jobHolder.element;
        if (job != null) {
            job.cancel(null);
        }

        this.jobHolder.element = null;
    }
}
