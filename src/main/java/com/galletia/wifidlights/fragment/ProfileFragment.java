/*
 * Shows the signed-in user's email, nickname and avatar, with rows that open the profile, about
 * and FAQ screens. onCreateView binds the views, fills the email and sizes the avatar square from
 * the default icon. Each onResume refreshes the name and reloads the avatar on a background
 * thread, then posts the result back to the view. Clicks on the rows go through onViewClicked.
 */
package com.galletia.wifidlights.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.other.AboutActivtiy;
import com.galletia.wifidlights.other.FaqActivity;
import com.galletia.wifidlights.other.ProfileActivity;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.BitmapUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class ProfileFragment extends Fragment {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.headIm)
    ImageView headIm;
    @BindView(R.id.emailTV)
    TextView emailTV;
    @BindView(R.id.tapNameTV)
    TextView tapNameTV;
    @BindView(R.id.headL)
    LinearLayout headL;
    @BindView(R.id.aboutR)
    RelativeLayout aboutR;
    @BindView(R.id.faqR)
    RelativeLayout faqR;
    Unbinder unbinder;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This screen hides the back icon.
        backIM.setVisibility(View.GONE);
        emailTV.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());
        // Decodes the default icon only to measure it: the avatar view gets that bitmap's width as
        // both its width and its height.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.head_icon);
        int size = bitmap.getWidth();
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) headIm.getLayoutParams();
        param.width = size;
        param.height = size;
        headIm.setLayoutParams(param);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty nickname shows a prompt text in place of a name.
        if (TuyaHomeSdk.getUserInstance().getUser().getNickName() == null || "".equals(TuyaHomeSdk.getUserInstance().getUser().getNickName())) {
            tapNameTV.setText("Tap to set your name");
        } else {
            tapNameTV.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());
        }
        // Runs on each resume, so an avatar changed on the profile screen shows when the user
        // returns.
        setHead();
    }

    private void setHead() {
        // The local copy keeps the view reference for the background thread even after unbind sets
        // headIm to null.
        final ImageView head = headIm;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Looks up a stored bitmap keyed by the user's email and rounds it only when one
                // is found.
                Bitmap bm = BitmapUtils.getLocalBitMap(TuyaHomeSdk.getUserInstance().getUser().getEmail());
                if (bm != null) {
                    bm = BitmapUtils.getRoundBitmap(bm);
                }
                Bitmap finalBm = bm;
                // Posted to the view it was loaded for, which a tab switch may have taken away meanwhile.
                head.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalBm != null) {
                            head.setImageBitmap(finalBm);
                        } else {
                            // With no stored bitmap, the default icon is shown.
                            head.setImageResource(R.mipmap.head_icon);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; setHead works only through its own local reference, so it does
        // not read them after this point.
        unbinder.unbind();
    }

    @OnClick({  R.id.headL, R.id.aboutR, R.id.faqR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headL:
                // Adds the hosting activity to ActivityManager.activities before the profile
                // screen opens.
                ActivityManager.activities.add(getActivity());
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;
            case R.id.aboutR:
                startActivity(new Intent(getActivity(), AboutActivtiy.class));
                break;
            case R.id.faqR:
                startActivity(new Intent(getActivity(), FaqActivity.class));
                break;
            default:
        }
    }
}
