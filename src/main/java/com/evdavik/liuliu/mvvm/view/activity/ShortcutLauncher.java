/*
 * Handles a launch from a home-screen shortcut. It reads the "shortcut" extra, stores it as
 * AppConfig's shortcut scheme and starts the launcher activity. With no intent, or with a missing
 * or empty extra, nothing is started, and it finishes itself in every case.
 */
package com.evdavik.liuliu.mvvm.view.activity;

import android.content.Intent;

import com.shulin.tools.base.BaseLauncherActivity;

import app.config.AppConfig;
import toolkit.utils.ActivityNavigator;

public final class ShortcutLauncher extends BaseLauncherActivity {

    @Override
    public void onLaunch() {
        Intent intent = getIntent();
        String shortcut = intent != null ? intent.getStringExtra("shortcut") : null;
        if (shortcut != null && shortcut.length() != 0) {
            AppConfig.INSTANCE.setShortcutScheme(shortcut);
            ActivityNavigator.INSTANCE.startActivity(LauncherActivityZUrGP2W1r7K9DBp5hUwNfQ0a0mNXCsfK5Z4Myrw5PEGzxU3UUe6zxSlnNjU4a6hJoqqz7Vk2JPfrT9D.class);
        }
        finish();
    }

}
