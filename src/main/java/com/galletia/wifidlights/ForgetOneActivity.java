/*
 * First step of password recovery. The user types an email, and when Utils.isEmail returns true
 * for it, the screen adds itself to ActivityManager.activities. It then opens ForgetTwoActivity
 * with the address in the "email" extra. Being listed lets the next screen finish this one after a
 * successful reset. onResume removes it again, so it stays listed only while the next screen is on
 * top.
 */
package com.galletia.wifidlights;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.Utils;

public class ForgetOneActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.regEmailET)
    EditText regEmailET;
    @BindView(R.id.regNextTV)
    TextView regNextTV;
    @BindView(R.id.titleTV)
    TextView titleTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetone);
        ButterKnife.bind(this);
        titleTV.setText("Request password");
        regEmailET.setOnKeyListener(onKeyListener);
        // Runs once at start, so the button begins disabled while the field is empty.
        keyHidden();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back here undoes the add made before leaving, so a screen the user returned to is
        // not finished by a later reset.
        ActivityManager.activities.remove(this);
    }

    @OnClick({R.id.backIM, R.id.regNextTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.regNextTV:
                if (Utils.isEmail(regEmailET.getText().toString())){
                    // Added before the next screen starts, so ForgetTwoActivity's success path can
                    // finish it.
                    ActivityManager.activities.add(this);
                    Intent intent= new Intent(context, ForgetTwoActivity.class);
                    intent.putExtra("email", regEmailET.getText().toString());
                    startActivity(intent);
                }else {
                    Toast.makeText(context, "Email is not validate", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void keyHidden() {
        super.keyHidden();
        // Any non-empty text enables the button, for example "a"; the email format is checked only
        // on click.
        regNextTV.setEnabled(regEmailET.getText().toString().length() >= 1);
    }
}
