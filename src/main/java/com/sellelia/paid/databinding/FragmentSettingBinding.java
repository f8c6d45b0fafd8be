/*
 * Holds the inflated fragment_setting view tree: a FrameLayout root and the RecyclerView with id
 * rv_setting. Both inflate overloads build the view and hand it to bind. bind either returns a
 * binding holding the RecyclerView or throws a NullPointerException naming the missing id.
 */
package com.sellelia.paid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellelia.paid.R;

public final class FragmentSettingBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView rvSetting;

    private FragmentSettingBinding(FrameLayout rootView, RecyclerView rvSetting) {
        this.rootView = rootView;
        this.rvSetting = rvSetting;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached, because LayoutInflater returns the parent rather than the
     * new view when told to attach. Passing parent still lets the inflater build layout params for
     * the root. If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingBinding bind(View rootView) {

        int id;
        // id is assigned only when the lookup fails. The break then skips the return and leads to
        // the exception below, which names that id.
        missingId:
        {
            RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, R.id.rv_setting);
            if (rvSetting == null) {
                id = R.id.rv_setting;
                break missingId;
            }

            return new FragmentSettingBinding((FrameLayout) rootView, rvSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
