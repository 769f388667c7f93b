/*
 * Hosts a full-screen ad from the shared AdLoader. onCreate picks the reward or interstitial
 * loader and passes it a listener built on this activity. Back presses do nothing until allowBack
 * becomes true, and finishAd gives callers a way to close the screen.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ad.loader.AdLoader;
import app.ui.events.InterstitialAdListener;
import app.ui.events.RewardVideoAdListener;

/**
 * 外部广告页: shows an interstitial, or a reward video when the intent's "type" is "reward", and
 * leaves when the ad closes or fails.
 */
public final class ExternalAdActivity extends FragmentActivity {
    /** Back is ignored while the ad runs. */
    public boolean allowBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling equals on the literal keeps a missing extra from throwing; null or any other
        // value falls through to the interstitial.
        if ("reward".equals(getIntent().getStringExtra("type"))) {
            AdLoader.instance.loadReward(this, false, new RewardVideoAdListener(this));
        } else {
            AdLoader.instance.loadInterstitial(this, false, new InterstitialAdListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // With allowBack false the press is swallowed, so the screen stays until finish runs.
        if (allowBack) {
            super.onBackPressed();
        }
    }

    public void finishAd() {
        finish();
    }
}
