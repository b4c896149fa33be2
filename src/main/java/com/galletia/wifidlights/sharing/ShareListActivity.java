/*
 * Shows the accounts a device is shared with and lets the user add or revoke shares. Each onResume
 * reloads the member list from the Tuya share API into datas and the adapter, and shows the
 * empty-state layout when the list is empty. A long press records the member id and opens
 * DeleteActivity for a result; a confirming result revokes that share and drops the entry locally.
 * The add action hands the device id to ShareEmailActivity, and coming back from there refreshes
 * the list through onResume.
 */
package com.galletia.wifidlights.sharing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.adapter.ShareAdapter;
import com.galletia.wifidlights.other.DeleteActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.emptyShareL)
    LinearLayout emptyShareL;
    @BindView(R.id.shareList)
    ListView shareList;
    @BindView(R.id.addShareTV)
    TextView addShareTV;

    /**
     * Device whose shares are listed, from the "id" extra; it is passed on to ShareEmailActivity
     * and used in both SDK calls.
     */
    String devid;

    private ShareAdapter shareAdapter;
    /**
     * Set by the last long press and read by removeShareMember once the confirm dialog returns.
     */
    private long deletePersonId;

    /**
     * Local copy of the member list; the long-press handler indexes into it by row position, so it
     * must stay in the same order as the adapter's rows.
     */
    List<SharedUserInfoBean> datas = new ArrayList<>();

    /**
     * Set when a delete is confirmed so the onResume that follows skips one reload; that onResume
     * clears it again.
     */
    private boolean isDelete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shares);
        ButterKnife.bind(this);

        devid = getIntent().getStringExtra("id");

        // The adapter starts with no data; the first onResume fills it through queryList.
        shareAdapter = new ShareAdapter(context, null);
        shareList.setAdapter(shareAdapter);
        shareList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position i is used directly as an index into datas.
                SharedUserInfoBean item = datas.get(i);
                deletePersonId = item.getMemeberId();
                Intent intent=new Intent(context,DeleteActivity.class);
                intent.putExtra("title","Warn");
                intent.putExtra("message","Sure to delete?");

                // 3002 tags this request; onActivityResult acts only on that request code paired
                // with result code 3001.
                startActivityForResult(intent,3002);

                // Returning true consumes the long press so no ordinary item click follows it.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        //如果通过删除页面跳转，直接跳过下述操作
        if (isDelete) {
            isDelete = false;
            return;
        }
        //query share list
        queryList();
    }

    private void queryList() {
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devid, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                // Cleared before copying so a repeat onResume does not duplicate rows. For
                // example, two returned members leave datas at size 2 and hide the empty layout,
                // while zero members show it.
                datas.clear();
                for (SharedUserInfoBean bean : result) {
                    datas.add(bean);
                }
                if (datas.size() >= 1) {
                    emptyShareL.setVisibility(View.GONE);
                } else {
                    emptyShareL.setVisibility(View.VISIBLE);
                }
                shareAdapter.reloadData(datas);

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On error only the empty layout is shown; datas and the adapter keep whatever the
                // last successful query loaded.
                emptyShareL.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.backIM, R.id.addShareTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.addShareTV:
                Intent intent=new Intent(context,ShareEmailActivity.class);
                intent.putExtra("id",devid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Android delivers the result before onResume on return, which is why setting isDelete
        // here suppresses the reload in that onResume.
        if (requestCode == 3002 && resultCode == 3001) {
            isDelete = true;
            removeShareMember();
        }
    }

    private void removeShareMember() {
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(devid, deletePersonId, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Removes only the first entry with the revoked member id; break ends the loop
                // right after remove shifts later indexes down. If no entry matches, the list is
                // unchanged but is still reloaded.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getMemeberId() == deletePersonId) {
                        datas.remove(i);
                        break;
                    }
                }

                shareAdapter.reloadData(datas);
                if (datas.size() >= 1) {
                    emptyShareL.setVisibility(View.GONE);
                } else {
                    emptyShareL.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure the entry stays in the list and the SDK's message is shown as a
                // toast.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
