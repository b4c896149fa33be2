/*
 * Hosts three tab fragments in one container and keeps the shared DataMaches.homeBean up to date
 * while the screen is visible. onResume registers one device listener and one group listener for
 * every device and group in the current homeBean, and onPause removes them. Home-change, device
 * and group events either reload the home through getHomeDetail or ask the devices fragment to
 * redraw. Redraws happen only while the Devices tab is selected. The screen expects
 * DataMaches.homeBean and DataMaches.homeId to have been set before it starts, as LoginActivity
 * does before opening it.
 */
package com.galletia.wifidlights;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.fragment.DevicesFragment;
import com.galletia.wifidlights.fragment.HomeFragment;
import com.galletia.wifidlights.fragment.ProfileFragment;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.galletia.wifidlights.util.Utils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with a three-tab bar; the tab whose view is selected decides which fragment is shown
 * and whether device events cause redraws.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.homeTV)
    TextView homeTV;
    @BindView(R.id.devicesTV)
    TextView devicesTV;
    @BindView(R.id.profileTV)
    TextView profileTV;
    @BindView(R.id.id_content)
    FrameLayout idContent;
    /**
     * Fragments are created the first time their tab is chosen and then reused, so each keeps its
     * state across tab switches.
     */
    private HomeFragment homeFragment;
    private DevicesFragment devicesFragment;
    private ProfileFragment profileFragment;
    /**
     * Registered in onCreate and removed in onDestroy; home added or removed events and shared
     * device or group lists each trigger a reload of the current home, and the other events are
     * ignored.
     */
    private ITuyaHomeChangeListener tuyaHomeChangeListener = new ITuyaHomeChangeListener() {
        @Override
        public void onHomeInfoChanged(long l) {

        }

        @Override
        public void onHomeAdded(long l) {
            getHomeDetail();
        }

        @Override
        public void onHomeInvite(long l, String s) {

        }

        @Override
        public void onHomeRemoved(long l) {
            getHomeDetail();
        }

        @Override
        public void onServerConnectSuccess() {

        }

        @Override
        public void onSharedDeviceList(List<DeviceBean> list) {
            getHomeDetail();
        }

        @Override
        public void onSharedGroupList(List<GroupBean> list) {
            getHomeDetail();
        }
    };
    private IDevListener iDevListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            // Device data changes redraw only the devices fragment, and only while its tab is
            // selected; otherwise the event is dropped.
            if (!devicesTV.isSelected())
                return;
            if (devicesFragment != null) devicesFragment.refreshView();
        }

        @Override
        public void onRemoved(String devId) {
            // A removed device changes the home's device list, so the whole home is reloaded
            // instead of redrawing.
            getHomeDetail();
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            if (!devicesTV.isSelected())
                return;
            if (devicesFragment != null) devicesFragment.refreshView();
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {

        }

        @Override
        public void onDevInfoUpdate(String devId) {

        }
    };
    /** The group instances onResume registered iGroupListener on: onPause unregisters these same ones. */
    private final List<ITuyaGroup> groupInstances = new ArrayList<>();
    private IGroupListener iGroupListener = new IGroupListener() {
        @Override
        public void onGroupInfoUpdate(long groupId) {
            if (!devicesTV.isSelected())
                return;
            if (devicesFragment != null) devicesFragment.refreshView();
        }

        @Override
        public void onDpUpdate(long groupId, String dpStr) {
            if (!devicesTV.isSelected())
                return;
            if (devicesFragment != null) devicesFragment.refreshView();
        }

        @Override
        public void onGroupRemoved(long groupId) {
            getHomeDetail();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The tab buttons are sized to the selected-tab background bitmap so that image fills each
        // button exactly.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.tool_choice);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        setViewSize(homeTV, w, h);
        setViewSize(devicesTV, w, h);
        setViewSize(profileTV, w, h);
        // An intent extra "type" equal to 1 opens on the Devices tab; any other value, or none,
        // opens on Home.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            if (devicesFragment == null) {
                devicesFragment = new DevicesFragment();
            }
            changeFragment(devicesFragment);
            homeTV.setSelected(false);
            devicesTV.setSelected(true);
            profileTV.setSelected(false);
        } else {
            setDefaultFragment();
            homeTV.setSelected(true);
            devicesTV.setSelected(false);
            profileTV.setSelected(false);
        }
        // The listener stays registered for the whole life of the activity, not just while it is
        // in front.
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(tuyaHomeChangeListener);
        // Applies text colour and background to match the selection set just above.
        toolBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes this screen from the shared activity list that other screens add to before
        // opening sub-screens.
        ActivityManager.activities.remove(this);
        // Reads DataMaches.homeBean as it stands now, so devices and groups that appear after a
        // later reload get listeners only on the next onResume.
        List<DeviceBean> devices = DataMaches.homeBean.getDeviceList();
        for (DeviceBean device : devices) {
            TuyaHomeSdk.newDeviceInstance(device.devId).registerDevListener(iDevListener);
        }
        List<DeviceBean> shareDevices = DataMaches.homeBean.getSharedDeviceList();
        for (DeviceBean device : shareDevices) {
            TuyaHomeSdk.newDeviceInstance(device.devId).registerDevListener(iDevListener);
        }
        List<GroupBean> groups = DataMaches.homeBean.getGroupList();
        for (GroupBean group : groups) {
            // Group instances are kept so onPause can unregister the very objects that were
            // registered here.
            groupInstances.add(TuyaHomeSdk.newGroupInstance(group.getId()));
        }
        List<GroupBean> shareGroup = DataMaches.homeBean.getSharedGroupList();
        for (GroupBean group : shareGroup) {
            groupInstances.add(TuyaHomeSdk.newGroupInstance(group.getId()));
        }
        for (ITuyaGroup group : groupInstances) {
            group.registerGroupListener(iGroupListener);
        }
        // Reloads the home each time the screen comes back, so changes made on other screens show
        // up.
        getHomeDetail();
    }

    /**
     * Replaces DataMaches.homeBean with a fresh copy of the current home, then redraws the devices
     * fragment on the UI thread if its tab is selected.
     */
    private void getHomeDetail() {
        TuyaHomeSdk.newHomeInstance(DataMaches.homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                DataMaches.homeBean = bean;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (devicesTV.isSelected())
                            if (devicesFragment != null) devicesFragment.refreshView();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        Utils.cancelProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Device listeners are removed through new instances made from the same device ids that
        // onResume used.
        List<DeviceBean> devices = DataMaches.homeBean.getDeviceList();
        for (DeviceBean device : devices) {
            TuyaHomeSdk.newDeviceInstance(device.getDevId()).unRegisterDevListener();
        }
        List<DeviceBean> shareDevices = DataMaches.homeBean.getSharedDeviceList();
        for (DeviceBean device : shareDevices) {
            TuyaHomeSdk.newDeviceInstance(device.getDevId()).unRegisterDevListener();
        }
        for (ITuyaGroup group : groupInstances) {
            group.unRegisterGroupListener();
        }
        // Empties the list so the next onResume starts from no groups.
        groupInstances.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(tuyaHomeChangeListener);
    }

    /**
     * Always creates a new HomeFragment and caches it, so a later Home tab click reuses this
     * instance.
     */
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        homeFragment = new HomeFragment();
        transaction.replace(R.id.id_content, homeFragment);
        transaction.commit();
    }

    private void changeFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment was in the container, so only one tab's fragment is
        // attached at a time.
        transaction.replace(R.id.id_content, fragment);
        transaction.commit();
    }

    /**
     * Styles all three tabs from their selected state: the selected tab gets white text and the
     * tool_choice background, the others get the second colour and the tran_back drawable.
     */
    private void toolBar() {
        profileTV.setTextColor(Color.parseColor(profileTV.isSelected() ? "#ffffff" : "#63788B"));
        devicesTV.setTextColor(Color.parseColor(devicesTV.isSelected() ? "#ffffff" : "#63788B"));
        homeTV.setTextColor(Color.parseColor(homeTV.isSelected() ? "#ffffff" : "#63788B"));
        homeTV.setBackgroundResource(homeTV.isSelected() ? R.mipmap.tool_choice : R.drawable.tran_back);
        devicesTV.setBackgroundResource(devicesTV.isSelected() ? R.mipmap.tool_choice : R.drawable.tran_back);
        profileTV.setBackgroundResource(profileTV.isSelected() ? R.mipmap.tool_choice : R.drawable.tran_back);
    }

    private void setViewSize(TextView view, int w, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        view.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.homeTV, R.id.devicesTV, R.id.profileTV})
    public void onViewClicked(View view) {
        // Exactly one tab ends up selected, the clicked one, before the styling and fragment swap
        // run.
        homeTV.setSelected(view.getId() == R.id.homeTV);
        devicesTV.setSelected(view.getId() == R.id.devicesTV);
        profileTV.setSelected(view.getId() == R.id.profileTV);
        toolBar();
        switch (view.getId()) {
            case R.id.homeTV:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                changeFragment(homeFragment);
                break;
            case R.id.devicesTV:
                if (devicesFragment == null) {
                    devicesFragment = new DevicesFragment();
                }
                changeFragment(devicesFragment);
                break;
            case R.id.profileTV:
                if (profileFragment == null) {
                    profileFragment = new ProfileFragment();
                }
                changeFragment(profileFragment);
                break;
        }
    }

    /**
     * Time of the last Back press that showed the exit hint; it starts at 0 so the first press
     * always shows the hint.
     */
    long firstTime = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the hint; a press at 11500 ms is 1500 ms later and
        // exits, while a press at 12500 ms is 2500 ms later and shows the hint again.
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "Press more to exit", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            // Shuts the SDK down before ending the whole process; System.exit skips the normal
            // finish of this and any other open activity.
            TuyaHomeSdk.onDestroy();
            System.exit(0);
        }
    }
}
