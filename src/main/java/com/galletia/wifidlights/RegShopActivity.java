/*
 * Shows the rewards-program choice as a toggle and hands it back to the caller when the screen's
 * back icon is pressed.
 */
package com.galletia.wifidlights;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RegShopActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.regSHopL)
    LinearLayout regSHopL;
    @BindView(R.id.choiceIM)
    ImageView choiceIM;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regshop);
        ButterKnife.bind(this);
        titleTV.setText("Register");
        // The choice starts selected, so leaving without a tap returns true.
        choiceIM.setSelected(true);
    }

    @OnClick({R.id.backIM, R.id.regSHopL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                Intent intent = new Intent();
                intent.putExtra("isShop", choiceIM.isSelected());
                // Result code 1001 is what RegOneActivity checks for; the selected state of
                // choiceIM is the whole answer.
                setResult(1001, intent);
                finish();
                break;
            case R.id.regSHopL:
                // A tap flips the choice; nothing is sent until the back icon is pressed.
                choiceIM.setSelected(!choiceIM.isSelected());
                break;
        }
    }
}
