// Stand-in for the com.shulin.tools base library (not available): a dialog whose view comes from
// a binding inflater and is wired by a setup that was built with the dialog itself.
package com.shulin.tools.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FastDialogFragment<B extends ViewBinding> extends DialogFragment {
    private final Function1<LayoutInflater, B> inflater;
    private Function1<B, Unit> setup;

    public FastDialogFragment(Function1<LayoutInflater, B> inflater) {
        this.inflater = inflater;
    }

    public FastDialogFragment<B> setSetup(Function1<B, Unit> setup) {
        this.setup = setup;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        B binding = inflater.invoke(layoutInflater);
        if (setup != null) {
            setup.invoke(binding);
        }
        return binding.getRoot();
    }
}
