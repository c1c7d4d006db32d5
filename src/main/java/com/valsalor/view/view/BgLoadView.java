/*
 * Shows a placeholder with three states: loading, load failure and no network, switched by
 * setLoading, setFail and setNoNet. Each setter stops any running frame animation, sets the image
 * and the visibility and text of the two labels, and shows loading_view_img only in the failure
 * and no-network states. needAnim records whether the loading animation should resume, and
 * onVisibilityChanged uses it to start or stop frameAnim as the view is shown or hidden. The
 * @ViewById fields are only set once the layout is bound, so the setters must not run before
 * initView, which itself enters the loading state.
 */
package com.valsalor.view.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.activity_loading)
public class BgLoadView extends RelativeLayout {


    @ViewById
    ImageView loading_view;

    @ViewById
    TextView loading_view_text1;

    @ViewById
    TextView loading_view_text2;

    @ViewById
    TextView loading_view_img;

    /**
     * True only after setLoading; it decides whether becoming VISIBLE restarts frameAnim.
     */
    boolean needAnim = false;
    Context context;
    /**
     * Still holds the last loading drawable after setFail or setNoNet, so a null check alone
     * cannot tell whether to restart it; needAnim does that.
     */
    AnimationDrawable frameAnim;

    /**
     * Built during field initialisation with this view, and attached to loading_view_img in
     * initView.
     */
    private View.OnClickListener mOnClickListener = new BgLoadViewClickListener(this);

    /**
     * Null until setOnReClickListener is called.
     */
    OnLoadViewClickListener mListener;

    public BgLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept so setLoading can load the animation resource.
        this.context = context;
    }


    /**
     * Enters the loading state first so the animation runs as soon as the views exist, then wires
     * the click on loading_view_img.
     */
    @AfterViews
    void initView() {
        setLoading();
        loading_view_img.setOnClickListener(mOnClickListener);
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // If the view is hidden during loading and shown again, the animation resumes; after
        // setFail or setNoNet needAnim is false, so the static image stays still.
        switch (visibility) {
            case View.VISIBLE:
                if (frameAnim != null && needAnim) {
                    frameAnim.start();
                }
                break;
            case View.INVISIBLE:
                if (frameAnim != null && frameAnim.isRunning()) {
                    frameAnim.stop();
                }
                break;
            case View.GONE:
                if (frameAnim != null && frameAnim.isRunning()) {
                    frameAnim.stop();
                }
                break;
            default:
                break;
        }
    }

    public void setFail() {

        // Stops the old animation before the image is replaced, so it does not keep running.
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        needAnim = false;
        loading_view.setImageResource(R.drawable.loading_fail);
        loading_view_text1.setVisibility(View.INVISIBLE);
        loading_view_text2.setVisibility(View.VISIBLE);
        loading_view_text2.setText("加载失败");

        loading_view_img.setVisibility(View.VISIBLE);
    }

    public void setLoading() {
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        needAnim = true;
        // Loads a new drawable on every call; the cast throws ClassCastException unless the
        // resource is an AnimationDrawable.
        frameAnim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.bg_loading_blue);
        loading_view.setImageDrawable(frameAnim);
        frameAnim.start();
        loading_view_text1.setVisibility(View.INVISIBLE);
        loading_view_text2.setVisibility(View.VISIBLE);
        loading_view_text2.setText("努力加载中");
        // An INVISIBLE view gets no clicks, so the click listener only fires in the failure and
        // no-network states.
        loading_view_img.setVisibility(View.INVISIBLE);
    }

    public void setNoNet() {
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        needAnim = false;
        loading_view.setImageResource(R.drawable.loading_nonet);
        // No-network is the only state that shows the first label.
        loading_view_text1.setVisibility(View.VISIBLE);
        loading_view_text1.setText("无网络");
        loading_view_text2.setVisibility(View.VISIBLE);
        loading_view_text2.setText("请检查您的手机是否联网");

        loading_view_img.setVisibility(View.VISIBLE);
    }


    public void setOnReClickListener(OnLoadViewClickListener listener) {
        this.mListener = listener;
    }
}
