// Stand-in for the SDK's BaseModel: a model made with a context, destroyed by its owner.
package com.tuya.smart.android.mvp.model;

import android.content.Context;

public abstract class BaseModel {
    public BaseModel(Context context) {
    }

    public abstract void onDestroy();
}
