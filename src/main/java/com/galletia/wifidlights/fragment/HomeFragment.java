/*
 * Inflates the home layout, binds its four product tiles with ButterKnife, and opens
 * WelcomeConfigActivity when any tile is tapped.
 */
package com.galletia.wifidlights.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.config.WelcomeConfigActivity;

/**
 * Home tab: the four products; tapping one opens Add device.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.rgbCLightL)
    RelativeLayout rgbCLightL;
    @BindView(R.id.rgbIcicleL)
    RelativeLayout rgbIcicleL;
    @BindView(R.id.d40sL)
    RelativeLayout d40sL;
    @BindView(R.id.g50L)
    RelativeLayout g50L;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views; binding runs
        // again on each view creation.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners bound in onCreateView, because a fragment can
        // outlive its view, for example on the back stack.
        unbinder.unbind();
    }

    @OnClick({R.id.rgbCLightL, R.id.rgbIcicleL, R.id.d40sL, R.id.g50L})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rgbCLightL:
            case R.id.rgbIcicleL:
            case R.id.d40sL:
            case R.id.g50L:
                // Every tile starts the same screen, and the intent carries no extra telling which
                // product was tapped.
                startActivity(new Intent(getActivity(), WelcomeConfigActivity.class));
                break;
            // Only the four ids above are bound to this handler, so this branch is not reached.
            default:
        }
    }
}
