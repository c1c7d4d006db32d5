/*
 * Adds pull-up loading to a ListView through an XListViewFooter attached on the first setAdapter.
 * While the last position is visible, upward finger moves grow the footer's bottom margin; on
 * release, a margin above PULL_LOAD_MORE_DELTA starts a load if pull loading is enabled, and the
 * margin then animates back to zero through mScroller and computeScroll. The view registers itself
 * as the ListView's scroll listener, records the total item count and forwards events to the
 * listener given to setOnScrollListener. Callers must call stopLoadMore when a load finishes, or
 * pull-state updates stay frozen.
 */
package com.valsalor.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

public class XListView extends ListView implements OnScrollListener {
    /**
     * Finger travel is divided by this before it reaches the footer, so an 18 px upward move adds
     * 10 to the bottom margin.
     */
    private final static float OFFSET_RADIO = 1.8f;
    /**
     * Raw Y of the previous touch event; -1 means there is none, and the next event seeds it so
     * that its delta is 0.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private OnScrollListener mScrollListener;
    private XListViewFooter mFooterView;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;
    /**
     * Last total from onScroll; when getLastVisiblePosition equals this minus one, the end of the
     * list is on screen.
     */
    private int mTotalItemCount;
    /**
     * Selects what computeScroll animates; it starts as SCROLLBACK_HEADER, which leaves the footer
     * untouched, and resetFooterHeight sets SCROLLBACK_FOOTER.
     */
    private int mScrollBack;
    private final static int SCROLL_DURATION = 400;
    /**
     * Footer margin that must be exceeded on release to start a load, and above which a pull sets
     * footer state 1.
     */
    private final static int PULL_LOAD_MORE_DELTA = 50;
    private final static int SCROLLBACK_FOOTER = 1;
    private final static int SCROLLBACK_HEADER = 0;
    private XListViewListener mListViewListener;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        //创建了一个Scroller对象,这里为Scroller提供的是DecelerateInterpolator
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // The ListView must report to this class so that onScroll can record the item count; the
        // overridden setOnScrollListener stores callers' listeners instead of replacing this one.
        super.setOnScrollListener(this);
        // init footer view
        mFooterView = new XListViewFooter(context);
    }

    // 主动滑动的回调接口.
    private void invokeOnScrolling() {
        if (mScrollListener instanceof OnScrollingListener) {
            OnScrollingListener l = (OnScrollingListener) mScrollListener;
            l.onScrolling(this);
        }
    }

    //复位
    private void resetFooterHeight() {
        // 获取当前底部隐藏region的高度
        int bottomMargin = mFooterView.getBottomMargin();
        // 底部高度大于零进行重置
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            // Animates Y from the current margin to 0 over 400 ms; for example, a margin of 80
            // gives start 80 and delta -80, and computeScroll applies each step.
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin,
                    SCROLL_DURATION);
            invalidate();
        }
    }

    //开始加载更多
    final void startLoadMore() {
        // Set before notifying so that drags stop changing the footer state during the load; this
        // method checks neither the enabled flag nor an already running load.
        mPullLoading = true;
        // 加载中
        mFooterView.setState(2);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    //更新底部的Footer的高度
    private void updateFooterHeight(float delta) {
        // The new margin is the current one plus delta, for example 30 + 25 = 55, which exceeds 50
        // and selects state 1 when loading is enabled and idle.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            if (height > PULL_LOAD_MORE_DELTA) {
                // 松开即可加载
                mFooterView.setState(1);
            } else {
                // 普通状态
                mFooterView.setState(0);
            }
        }
        // The margin follows the finger even when pull loading is disabled or a load is running;
        // only the state change is gated.
        mFooterView.setBottomMargin(height);

    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack != SCROLLBACK_HEADER) {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            // Requesting another frame keeps computeScroll running until the Scroller reports that
            // the animation has finished.
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds mLastY when no ACTION_DOWN was seen, so the first move computes a zero delta.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative when the finger moves up; the footer then grows by -deltaY / 1.8.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Requires the last position to be visible and either an already extended footer
                // or an upward move, so pulling down only shrinks an extended footer.
                if ((getLastVisiblePosition() == mTotalItemCount - 1)
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // the last item is showing, footer has shown or pull up.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Up, cancel and any other action end the gesture and clear mLastY.
            default:
                mLastY = -1;
                if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // Loading starts only above the threshold, but the footer springs back either
                    // way, including while the new load runs.
                    if (mEnablePullLoad
                            && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Every event still reaches ListView, so normal scrolling continues alongside the footer
        // pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // make sure XListViewFooter is the footer of the listview
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    /**
     * enable or disable pull up load more feature.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            // Disabling hides the footer and drops its click handler but leaves mPullLoading as it
            // is.
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            // Enabling clears any unfinished load flag so that pull-state updates resume.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(0);
            // both "pull up" and "click" will invoke load more.
            mFooterView.setOnClickListener(new LoadMoreClickListener(this));
        }
    }

    public void stopLoadMore() {
        // Does nothing unless a load is running.
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(0);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener; the ListView keeps this view as its actual listener, and
        // onScroll forwards to the stored one.
        mScrollListener = l;
    }

    public void setXListViewListener(XListViewListener l) {
        mListViewListener = l;
    }

}
