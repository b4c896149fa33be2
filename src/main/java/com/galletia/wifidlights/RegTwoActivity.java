/*
 * Runs the second registration step: it takes the email and details passed from RegOneActivity,
 * asks for a password with a show/hide toggle, and registers the account through the Tuya SDK. On
 * success it finishes every screen kept in ActivityManager.activities, empties that collection and
 * starts LoginActivity in a fresh task; on failure it only shows the SDK's message and stays open.
 */
package com.galletia.wifidlights;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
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
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class RegTwoActivity extends BaseActivity {
    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.userPasET)
    EditText userPasET;
    @BindView(R.id.regOkTV)
    TextView regOkTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.eyeIm)
    ImageView eyeIm;
    private String email;
    private String firstname;
    private String lastname;
    private boolean isShop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regtwo);
        ButterKnife.bind(this);
        email = getIntent().getStringExtra("email");
        firstname = getIntent().getStringExtra("firstname");
        lastname = getIntent().getStringExtra("lastname");
        // A missing extra falls back to true, the same default RegOneActivity uses.
        isShop = getIntent().getBooleanExtra("isShop", true);
        userPasET.setOnKeyListener(onKeyListener);
        titleTV.setText("Register");
        // Runs while the password is empty, so the register button starts disabled.
        keyHidden();
    }

    @OnClick({R.id.backIM, R.id.regOkTV, R.id.eyeIm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.regOkTV:
                register();
                break;
            case R.id.eyeIm:
                eyeIm.setSelected(!eyeIm.isSelected());
                // The toggle state lives in the icon's selected flag: selected shows the password
                // as plain text, unselected masks it.
                if (eyeIm.isSelected())
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                else
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
        }
    }

    private void register() {
        // The password is sent exactly as typed, untrimmed, while the email was already trimmed on
        // the first screen.
        TuyaHomeSdk.getUserInstance().registerAccountWithEmail(Utils.getCountryZipCode(context), email, userPasET.getText().toString(), new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                Toast.makeText(context, "Register success", Toast.LENGTH_SHORT).show();
                for (Activity activity : ActivityManager.activities)
                    activity.finish();// close the screens kept during registration
                // Emptied after the loop, not inside it, so the collection is not changed while it
                // is being iterated.
                ActivityManager.activities.clear();
                Intent intent = new Intent(context, LoginActivity.class);
                // Clearing the task removes every remaining registration screen from the back
                // stack, so back from login cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();//close register activity
            }

            @Override
            public void onError(String code, String error) {
                // The error code is ignored; the user stays here and can edit the password and
                // retry.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void keyHidden() {
        super.keyHidden();
        // One character is enough to enable the button; whether the password is acceptable is left
        // to the SDK.
        regOkTV.setEnabled(userPasET.getText().toString().length() >= 1);
    }
}
