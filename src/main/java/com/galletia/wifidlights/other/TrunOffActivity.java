/*
 * Shows a full-screen message whose text can be replaced through the "content" intent extra;
 * tapping the ok view closes it with result code 5002 and a fade transition.
 */
package com.galletia.wifidlights.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.control.ControlActivity;

public class TrunOffActivity extends ControlActivity {
    @BindView(R.id.okTV)
    TextView okTV;
    @BindView(R.id.contentTV)
    TextView contentTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off);
        // The window fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call creates.
        ButterKnife.bind(this);
        String content = getIntent().getStringExtra("content");
        // A missing or empty extra leaves the layout's own text in place.
        if (content != null && !"".equals(content)) {
            contentTV.setText(content);
        }
    }


    @OnClick(R.id.okTV)
    public void onViewClicked() {
        // The result is set before finish, so the caller receives 5002 when this screen closes.
        setResult(5002);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
