/*
 * Click handler for a BgLoadView that ignores clicks while the owner has no listener; a click on
 * loading_view_img notifies the listener and then calls setLoading, and other ids do nothing.
 */
package com.valsalor.view.view;

import android.view.View;

import com.yipai.realestate.R;

class BgLoadViewClickListener implements View.OnClickListener {
    final BgLoadView mOwner;

    BgLoadViewClickListener(BgLoadView BgLoadView) {
        mOwner = BgLoadView;
    }

    @Override
    public void onClick(View view) {
        if (mOwner.mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.loading_view_img:
                mOwner.mListener.onLoadViewClick(view);
                mOwner.setLoading();
                break;
        }
    }
}
