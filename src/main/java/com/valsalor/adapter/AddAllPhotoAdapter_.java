/*
 * Generated subclass that injects the root context. getInstance_ builds a new adapter on every
 * call, and rebind swaps a new context into the inherited field.
 */
package com.valsalor.adapter;

import android.content.Context;

public final class AddAllPhotoAdapter_
    extends AddAllPhotoAdapter {

    private Context context_;

    private AddAllPhotoAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AddAllPhotoAdapter_ getInstance_(Context context) {
        return new AddAllPhotoAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
