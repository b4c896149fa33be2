/*
 * Shows a static about screen. It displays the app's installed version name and has two rows, each
 * of which opens a fixed web page through an ACTION_VIEW intent. The back icon pops the screen.
 */
package com.galletia.wifidlights.other;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;

public class AboutActivtiy extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.aboutGalletiaR)
    RelativeLayout aboutGalletiaR;
    @BindView(R.id.privacyR)
    RelativeLayout privacyR;
    @BindView(R.id.versionTV)
    TextView versionTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        titleTV.setText("About");
        // context comes from the base class. The version is read only once, when the screen is
        // created.
        versionTV.setText(getLocalVersion(context));

    }

    /**
     * Asks the package manager for this app's own package info and returns its versionName. It
     * returns an empty string if NameNotFoundException is thrown.
     */
    private String getLocalVersion(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * The back, about and privacy views share one handler keyed on view id. Each web row parses
     * its fixed address into a Uri and starts a view intent for it.
     */
    @OnClick({R.id.backIM, R.id.aboutGalletiaR, R.id.privacyR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.aboutGalletiaR:
                Uri uri = Uri.parse("http://www.vendor.example/");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.privacyR:
                uri = Uri.parse("http://www.vendor.example/privacypolicy");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }
}
