// Stand-in for the com.shulin.tools base library (not available): an entry screen that only
// decides where to go.
package com.shulin.tools.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseLauncherActivity extends Activity {

    public abstract void onLaunch();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onLaunch();
    }
}
