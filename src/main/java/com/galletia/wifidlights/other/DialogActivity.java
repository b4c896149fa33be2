/*
 * A titleless base Activity that exposes itself as a public context. The title feature is
 * requested before super.onCreate and before any content is set.
 */
package com.galletia.wifidlights.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;

public class DialogActivity extends Activity {
    public Context context=this;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        super.onCreate(savedInstanceState);

    }
}
