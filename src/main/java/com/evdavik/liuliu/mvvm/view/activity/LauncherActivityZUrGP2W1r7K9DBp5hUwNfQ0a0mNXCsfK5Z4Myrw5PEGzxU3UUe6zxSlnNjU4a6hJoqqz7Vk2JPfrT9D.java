/*
 * Entry screen: once the base launcher calls onLaunch, it opens the rotating splash screen through
 * the shared navigator and then closes itself.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import com.shulin.tools.base.BaseLauncherActivity;

import toolkit.utils.ActivityNavigator;

/** 启动页：进入开屏 */
public final class LauncherActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D extends BaseLauncherActivity {

    @Override
    public void onLaunch() {
        ActivityNavigator.INSTANCE.startActivity(SplashRotationV2ActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class);
        // Finishing after the start takes the launcher off the back stack, so Back from the splash
        // does not return here.
        finish();
    }
}
