/*
 * Download section that shows a tips dialog on view creation until rememberTips records that it
 * was acknowledged. The flag lives in a private preferences file, and TIPS_KEY names both the file
 * and the key. TipsDialogBinder receives the dialog and this fragment.
 */
package com.evdavik.liuliu.mvvm.view.fragment.download;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evdavik.liuliu.R;
import com.shulin.tools.base.FastDialogFragment;

import app.dialog.tips.TipsBindingInflater;
import app.dialog.tips.TipsDialogBinder;

/** 我的下载 */
public final class DownloadFragment extends Fragment {
    private static final String TIPS_KEY = "tipsNewEdition";

    public DownloadFragment() {
        super(R.layout.fragment_download);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 新版本提示，确认后不再显示
        if (!requireContext().getSharedPreferences(TIPS_KEY, Context.MODE_PRIVATE).getBoolean(TIPS_KEY, false)) {
            FastDialogFragment dialog = new FastDialogFragment(TipsBindingInflater.instance);
            dialog.setSetup(new TipsDialogBinder(dialog, this));
            // Shown through the child fragment manager, so the dialog belongs to this fragment
            // rather than to the activity.
            dialog.show(getChildFragmentManager(), "tips");
        }
    }

    public void rememberTips() {
        // apply writes to disk in the background, but the in-memory value changes at once, so the
        // next read in onViewCreated already sees true.
        requireContext().getSharedPreferences(TIPS_KEY, Context.MODE_PRIVATE).edit().putBoolean(TIPS_KEY, true).apply();
    }
}
