/*
 * Offers three actions on one device group: rename it, edit its devices, or delete it. The group
 * id comes in as the "groupid" extra. onCreate turns it once into a group handle, which the rename
 * and dismiss calls share. Rename and delete both open a child screen with request code 3000, and
 * onActivityResult tells the two apart by result code. A confirmed delete dismisses the group,
 * reloads the home into the shared DataMaches.homeBean, and only after that finishes every
 * activity in ActivityManager.activities as well as this one.
 */
package com.galletia.wifidlights.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.other.DeleteActivity;
import com.galletia.wifidlights.other.RenameActivity;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;

public class GroupMoreActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.modifyGroupNameTV)
    TextView modifyGroupNameTV;
    @BindView(R.id.modifyGroupDeviceTV)
    TextView modifyGroupDeviceTV;
    @BindView(R.id.deleteGroupTV)
    TextView deleteGroupTV;
    /**
     * Set from the "groupid" extra. It is 0 when the extra is missing.
     */
    private long groupid;
    /**
     * Handle for groupid, made once in onCreate and used by both rename and dismiss.
     */
    ITuyaGroup mITuyaGroup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_more);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        groupid = intent.getLongExtra("groupid", 0);
        // Must come after groupid is read, because the handle is bound to that id.
        mITuyaGroup = TuyaHomeSdk.newGroupInstance(groupid);
    }

    /**
     * One handler for all four clickable views, switched on view id. The rename screen is started
     * for a result so the new name returns through onActivityResult. The device edit screen is
     * started without a result, so nothing comes back here from it.
     */
    @OnClick({R.id.backIM, R.id.modifyGroupNameTV, R.id.modifyGroupDeviceTV, R.id.deleteGroupTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.modifyGroupNameTV:
                Intent intent = new Intent(context, RenameActivity.class);
                intent.putExtra("groupid", groupid);
                startActivityForResult(intent, 3000);
                break;
            case R.id.modifyGroupDeviceTV:
                intent = new Intent(context, GroupModifyDeviceActivity.class);
                intent.putExtra("groupid", groupid);
                startActivity(intent);
                break;
            case R.id.deleteGroupTV:
                delete();
                break;
        }
    }

    /**
     * Success shows a toast and closes this screen. An error shows the cloud's message and the
     * screen stays open.
     */
    private void rename(String groupname) {
        mITuyaGroup.renameGroup(groupname, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(context, "Modify success", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Only asks for confirmation: it opens the dialog with a fixed title and message under request
     * code 3000. The group is dismissed later, in onActivityResult, and only if the dialog returns
     * 3001.
     */
    private void delete() {
        Intent intent = new Intent(context, DeleteActivity.class);
        intent.putExtra("title", "Warn");
        intent.putExtra("message", "Sure to delete?");
        startActivityForResult(intent, 3000);
    }

    /**
     * Reloads the current home, DataMaches.homeId, after a successful dismiss. Both branches post
     * their work through runOnUiThread, so finishing activities and showing toasts happen on the
     * UI thread whichever thread the SDK calls back on.
     */
    private void getHomeDetail() {
        TuyaHomeSdk.newHomeInstance(DataMaches.homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Stored before any activity closes, so the shared home reflects the deletion.
                DataMaches.homeBean = bean;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Finishes each tracked activity, then empties the list so the finished
                        // activities are no longer referenced. This activity is finished as well.
                        for (Activity activity : ActivityManager.activities) {
                            activity.finish();
                        }
                        ActivityManager.activities.clear();
                        finish();
                    }
                });

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    /**
     * Both child screens use request code 3000, so the result code alone picks the branch: 3002
     * renames using the "name" extra, and 3001 dismisses the group. Pressing Cancel in the confirm
     * dialog finishes it without setting a result, so resultCode is RESULT_CANCELED (0) and
     * neither branch runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3000) {
            if (resultCode == 3002) {
                rename(data.getStringExtra("name"));
            }
            if (resultCode == 3001) {
                // A dismiss error shows the cloud's message. Only success goes on to refresh the
                // home and close the screens.
                mITuyaGroup.dismissGroup(new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        getHomeDetail();
                    }
                });

            }
        }
    }
}
