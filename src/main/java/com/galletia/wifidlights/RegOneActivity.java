/*
 * Runs the first registration screen: it collects an email and a name, lets the user open the
 * privacy page or a rewards-program choice screen, and passes everything on to RegTwoActivity. The
 * shared ActivityManager.activities collection holds this screen only while the next step is in
 * front: it is added just before RegTwoActivity starts and removed whenever this screen resumes,
 * so a later successful registration can finish it.
 */
package com.galletia.wifidlights;

import android.content.Intent;
import android.net.Uri;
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

public class RegOneActivity extends BaseActivity {
    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.regEmailET)
    EditText regEmailET;
    @BindView(R.id.regNextTV)
    TextView regNextTV;
    @BindView(R.id.secrkteTV)
    TextView secrkteTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.firstnameET)
    EditText firstnameET;
    @BindView(R.id.lastnameET)
    EditText lastnameET;
    @BindView(R.id.joinShopTV)
    TextView joinShopTV;

    /**
     * Whether the user stays in the rewards program; it starts true and changes only through
     * RegShopActivity's result.
     */
    boolean isShop = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regone);
        ButterKnife.bind(this);
        titleTV.setText("Register");
        regEmailET.setOnKeyListener(onKeyListener);
        // Runs while the email field is still empty, so Next starts disabled.
        keyHidden();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back here means the next step was left, so this screen no longer needs closing
        // from there.
        ActivityManager.activities.remove(this);
    }

    @OnClick({R.id.backIM, R.id.secrkteTV, R.id.regNextTV, R.id.joinShopTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.regNextTV:
                // The trimmed text is both checked and sent; the name fields are sent as typed,
                // untrimmed, and may be empty.
                if (Utils.isEmail(regEmailET.getText().toString().trim())) {
                    ActivityManager.activities.add(this);
                    Intent intent = new Intent(context, RegTwoActivity.class);
                    intent.putExtra("email", regEmailET.getText().toString().trim());
                    intent.putExtra("isShop", isShop);
                    intent.putExtra("firstname", firstnameET.getText().toString());
                    intent.putExtra("lastname", lastnameET.getText().toString());
                    startActivity(intent);
                } else
                    Toast.makeText(context, "Email is not validate", Toast.LENGTH_SHORT).show();
                break;
            case R.id.secrkteTV:
                Uri uri = Uri.parse("http://www.lumora.example/privacypolicy");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.joinShopTV:
                startActivityForResult(new Intent(this, RegShopActivity.class), 1000);
                break;
        }
    }

    @Override
    public void keyHidden() {
        super.keyHidden();
        // One character, even a space, enables Next; the real email check happens on click.
        regNextTV.setEnabled(regEmailET.getText().toString().length() >= 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RegShopActivity's back icon sets 1001; leaving it with the system back key gives
        // the cancelled result, which fails this check, so isShop keeps its value.
        if(requestCode==1000&&resultCode==1001){
            isShop = data.getBooleanExtra("isShop", true);
            if(!isShop)
                Toast.makeText(context, "Already cancel join the Lumora Rewards Program", Toast.LENGTH_LONG).show();
        }
    }
}
