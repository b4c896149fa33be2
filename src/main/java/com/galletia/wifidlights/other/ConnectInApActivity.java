/*
 * Shows pairing instructions for one of two modes, chosen by the boolean "isSmart" extra, which is
 * true when the extra is absent. That flag decides both the title and an HTML description whose
 * font tags color the light the user should expect. The back icon is the only action.
 */
package com.galletia.wifidlights.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;

public class ConnectInApActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.descontentTV)
    TextView descontentTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connectinap);
        ButterKnife.bind(this);
        boolean isSmart = getIntent().getBooleanExtra("isSmart", true);
        titleTV.setText(isSmart ? "To connect in Smart mode" : "To connect in EZ mode");
        String desc = isSmart ? "Confirm the string light is now turn <font color='#5ab6ff' size='18'>BLUE.</font> if not,disconnect the device and repeat" : "The string lights should turn <font color='#5a86ff' size='18'>BLUE.</font> if not,disconnect the lights and repeat.<br>if so,quickly press the button on controller box again, and the lights will turn <font color='#ff5a5a' size='18'>RED</font>.";
        // Html.fromHtml turns the color font tags into colored spans and the br tag into a line
        // break before the text is shown.
        descontentTV.setText(Html.fromHtml(desc));

    }

    @OnClick(R.id.backIM)
    public void onViewClicked() {
        onBackPressed();
    }
}
