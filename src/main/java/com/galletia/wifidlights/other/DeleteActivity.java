/*
 * A confirm dialog that shows a title and message passed in by the caller. OK sets result code
 * 3001 and finishes. Cancel finishes without setting a result, so the caller receives
 * RESULT_CANCELED. Both buttons close with a fade transition.
 */
package com.galletia.wifidlights.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;

public class DeleteActivity extends DialogActivity {

    @BindView(R.id.deleteTitleTV)
    TextView deleteTitleTV;
    @BindView(R.id.deleteContentTV)
    TextView deleteContentTV;
    @BindView(R.id.cancelTV)
    TextView cancelTV;
    @BindView(R.id.okTV)
    TextView okTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);
        // Makes the window match the parent in both width and height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        deleteTitleTV.setText(getIntent().getStringExtra("title"));
        deleteContentTV.setText(getIntent().getStringExtra("message"));
    }

    @OnClick({R.id.cancelTV, R.id.okTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTV:
                finish();
                // Called right after finish so this closing uses the fade animations.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.okTV:
                // The result must be set before finish so the caller receives it. 3001 is the code
                // GroupMoreActivity takes as a confirmed deletion.
                setResult(3001);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }
}
