/*
 * Shows the extra actions for one device, whose id arrives in the "id" intent extra and is used
 * both for a device handle and for lookups in the SDK's cached device data. A single click handler
 * sends each row to device info, sharing, rename, firmware update or delete. Delete, share and
 * update are refused for a device whose cached bean is marked shared. Rename, delete and the
 * update prompt open other activities for a result, and onActivityResult finishes the work:
 * renaming or removing the device through the handle, or opening the update screen. A successful
 * removal also edits the shared DataMaches.homeBean device list and finishes every activity
 * tracked by ActivityManager.
 */
package com.galletia.wifidlights.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.bean.ThreadManager;
import com.galletia.wifidlights.sharing.ShareListActivity;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class DeviceMoreActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.modifyNameTV)
    TextView modifyNameTV;
    @BindView(R.id.deviceInfoTV)
    TextView deviceInfoTV;
    @BindView(R.id.updateFirmTV)
    TextView updateFirmTV;
    @BindView(R.id.deleteTV)
    TextView deleteTV;
    @BindView(R.id.deviceShareTV)
    TextView deviceShareTV;

    /**
     * Created once in onCreate from devid and reused by both the rename and the remove calls in
     * onActivityResult.
     */
    ITuyaDevice tuyaDevice;
    /**
     * Device id from the launching intent; it is passed on to the info, share, rename and update
     * screens and matched against devId when the removed device is dropped from the home list.
     */
    String devid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_more);
        ButterKnife.bind(this);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        titleTV.setText("More");
        devid=getIntent().getStringExtra("id");
        // Must run before any click, because onActivityResult calls rename and remove on this
        // handle without a null check.
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(devid);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife routes all six views to this one method, and the view id picks the action.
     */
    @OnClick({R.id.backIM, R.id.deleteTV, R.id.deviceInfoTV, R.id.deviceShareTV, R.id.modifyNameTV, R.id.updateFirmTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.deleteTV:
                deleteDevice();
                break;
            case R.id.deviceInfoTV:
                Intent intent0 = new Intent(context,DeviceInfoActivity.class);
                intent0.putExtra("id",devid);
                startActivity(intent0);
                break;
            case R.id.deviceShareTV:
                DeviceBean deviceBean1 = TuyaHomeSdk.getDataInstance().getDeviceBean(devid);
                // Only a bean that exists and is marked shared is refused; a null bean still goes
                // on to ShareListActivity.
                if (deviceBean1!=null&&deviceBean1.isShare){
                    Intent intent2 = new Intent(context, TrunOffActivity.class);
                    intent2.putExtra("content", "You have no permission to do this");
                    startActivity(intent2);
                }else {
                    Intent intent = new Intent(context, ShareListActivity.class);
                    intent.putExtra("id",devid);
                    startActivity(intent);
                }
                break;
            case R.id.modifyNameTV:
                renameDevice();
                break;
            case R.id.updateFirmTV:
                update();
                break;
            default:
                break;
        }
    }

    private void update() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devid);

        if (deviceBean!=null&&deviceBean.isShare){
            Intent intent2 = new Intent(context, TrunOffActivity.class);
            intent2.putExtra("content", "You have no permission to do this");
            startActivity(intent2);
            return;
        }

        // Tested after the shared check, so a missing bean skips the permission message and gets
        // the offline toast.
        if (deviceBean==null||!deviceBean.getIsOnline()){
            Toast.makeText(context,"Device is not online",Toast.LENGTH_SHORT).show();
            return;
        }
        TuyaHomeSdk.newOTAInstance(devid).getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
                // An empty list does nothing and shows no message.
                if (upgradeInfoBeans.size()>=1) {
                    // look for the firmware entry of type 9
                    int i=0;
                    // If no entry has type 9, the loop ends with i equal to the size and the next
                    // line yields null; for types [0, 9] it stops at i = 1.
                    for (i=0;i<upgradeInfoBeans.size();i++){
                        if (upgradeInfoBeans.get(i).getType()==9){
                            break;
                        }
                    }
                    UpgradeInfoBean upgradeInfoBean = i<upgradeInfoBeans.size() ? upgradeInfoBeans.get(i) : null;
                    if (upgradeInfoBean!=null){
                        // Status 1 asks for confirmation with request code 5003 and status 0
                        // reports the current version. Any other status shows nothing.
                        if (upgradeInfoBean.getUpgradeStatus()==1){
                            Intent intent = new Intent(context, DeleteActivity.class);
                            String message="Update to version "+ upgradeInfoBean.getVersion();
                            intent.putExtra("title", "Notification");
                            intent.putExtra("message", message);
                            startActivityForResult(intent, 5003);
                        }else if (upgradeInfoBean.getUpgradeStatus()==0){
                            Intent intent2 = new Intent(context, TrunOffActivity.class);
                            intent2.putExtra("content", "Current version is "+ upgradeInfoBean.getCurrentVersion()+"(This is the latest version)");
                            startActivity(intent2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void renameDevice() {
        Intent intent = new Intent(context, RenameActivity.class);
        intent.putExtra("id",devid);
        // Shares request code 3000 with the delete dialog, so onActivityResult tells the two apart
        // by result code alone: 3002 renames and 3001 deletes.
        startActivityForResult(intent, 3000);

    }

    private void deleteDevice() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devid);

        if (deviceBean!=null&&deviceBean.isShare){
            Intent intent2 = new Intent(context, TrunOffActivity.class);
            intent2.putExtra("content", "You have no permission to do this");
            startActivity(intent2);
            return;
        }
        Intent intent = new Intent(context, DeleteActivity.class);
        intent.putExtra("title", "Warn");
        intent.putExtra("message", "Sure to delete?");
        startActivityForResult(intent, 3000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored, so the "name" extra is only read when data is
        // present.
        if (requestCode == 3000 && resultCode == 3002) {
            if (data != null) {
                String name = data.getStringExtra("name");
                // The SDK call is started on a pooled worker thread. The error callback posts its
                // toast back with runOnUiThread, while a successful rename just finishes this
                // screen.
                ThreadManager.getInstance().getCachedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {

                        tuyaDevice.renameDevice(name, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess() {
                                finish();
                            }
                        });
                    }
                });
            }

        }
        if (requestCode == 3000 && resultCode == 3001) {


            // Removal runs the same way as rename: started on the thread pool, with errors shown
            // as a toast on the UI thread.
            ThreadManager.getInstance().getCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    tuyaDevice.removeDevice(new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            // Drops the first entry whose devId matches from the shared home list.
                            // The break right after remove means the index shift never skips an
                            // entry, and an id that is not found leaves the list unchanged.
                            for (int i = 0; i < DataMaches.homeBean.getDeviceList().size(); i++) {
                                if (DataMaches.homeBean.getDeviceList().get(i).devId.equals(devid)) {
                                    DataMaches.homeBean.getDeviceList().remove(i);
                                    break;
                                }
                            }
                            // Finishes every tracked activity and then empties the list, so those
                            // finished activities are not kept in the static list.
                            for (Activity activity : ActivityManager.activities) {
                                activity.finish();
                            }

                            ActivityManager.activities.clear();

                            finish();
                        }
                    });
                }
            });


        }
        // Result 3001 from the 5003 update prompt confirms the upgrade and opens UpdateActivity
        // for the same device.
        if (requestCode == 5003 && resultCode == 3001) {
            Intent intent = new Intent(context, UpdateActivity.class);
            intent.putExtra("id",devid);
            startActivity(intent);
        }

    }
}
