/*
 * Full-window dialog that lets the user edit a name and returns it to the caller. The text field
 * starts with a device's or group's current name when the launch intent identifies one, and empty
 * otherwise. OK hands back the edited text as result 3002 with a "name" extra; Cancel returns
 * without a result.
 */
package com.galletia.wifidlights.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public  class RenameActivity extends DialogActivity {
    @BindView(R.id.renameTitleTV)
    TextView renameTitleTV;
    @BindView(R.id.renameET)
    EditText renameET;
    @BindView(R.id.cancelTV)
    TextView cancelTV;
    @BindView(R.id.okTV)
    TextView okTV;
    /**
     * devid and groupid come from the launching intent's "id" and "groupid" extras; -1 marks a
     * missing group id.
     */
    private String devid;
    private long groupid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        devid=getIntent().getStringExtra("id");
        groupid=getIntent().getLongExtra("groupid", -1);
        // A non-empty device id wins over any group id. ProfileActivity passes neither, so its
        // rename starts from an empty field.
        if(devid==null||"".equals(devid)){
            if(groupid==-1){
                renameET.setText("");
            }else{
                renameET.setText(TuyaHomeSdk.getDataInstance().getGroupBean(groupid).getName());
            }
        }else{
            renameET.setText(TuyaHomeSdk.getDataInstance().getDeviceBean(devid).name);
        }
    }

    @OnClick({R.id.cancelTV, R.id.okTV})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cancelTV:
                finish();
                // Replaces the window transition so the closing dialog fades.
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
            case R.id.okTV:
                intent=new Intent();
                // The text is returned unchecked, so an empty field is passed on as an empty
                // string.
                intent.putExtra("name",renameET.getText().toString());
                setResult(3002, intent);
                finish();
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
        }
    }
}
