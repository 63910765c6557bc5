/*
 * A pull-to-refresh grid that manages paged loading. A pull in either direction tells the
 * registered listener whether it is a refresh. The caller then stores the fetched page with
 * setmList and the total with setmDataNum, and calls onSuccess or onFail. onSuccess replaces or
 * appends the page through setDataState, compares the loaded count against the total, and allows
 * only pull-down once everything is loaded. Both result paths use the adapter, so a CommonAdapter
 * must be set through setAdapter before any result arrives.
 */
package com.fenrorio.chaoliuapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.fenrorio.chaoliuapp.base.CommonAdapter;
import com.fenrorio.chaoliuapp.utils.CommonUtils;
import com.fenrorio.chaoliuapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PulltoRefreshGridview<T> extends PullToRefreshGridView implements
        PullToRefreshBase.OnRefreshListener2<GridView> {
    private Context mContext;
    /**
     * Holds the most recently fetched page rather than the running total; setmList swaps in the
     * caller's list.
     */
    private ArrayList<T> mList = new ArrayList<T>();
    private OnPullorRefreshListener mListener;
    private CommonAdapter<T> mAdapter;
    private int mCurListSize;// 累计加载的条目
    private int mDataNum;// 数据总数
    /**
     * True for pull-down, where the page replaces the items, and false for pull-up, where it is
     * appended. The pull callbacks set it, and setDataState and onFail read it.
     */
    private boolean mIsRefresh = true;

    public PulltoRefreshGridview(Context context) {
        super(context);
        init(context);
    }

    public PulltoRefreshGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PulltoRefreshGridview(Context context, Mode mode,
                                 AnimationStyle style) {
        super(context, mode, style);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Registering itself routes both pull directions through the two callbacks below.
        this.setOnRefreshListener(this);
    }

    public void getNetData(final String url, final String className) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (mListener != null) {
            // The direction is stored before the listener runs, so the later onSuccess or onFail
            // sees it.
            mIsRefresh = true;
            mListener.onRefresh(mIsRefresh);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        if (mListener != null) {
            mIsRefresh = false;
            mListener.onRefresh(mIsRefresh);
        }
    }

    /**
     * 网络请求成功
     */
    public void onSuccess() {
        // A total of zero or less shows the page as it is (no items) and restores both pull
        // directions.
        if (mDataNum <= 0) {
            setDataState();
            setMode(Mode.BOTH);
        } else {
            // Clears any failure image that onFail left behind.
            setBackgroundDrawable(null);
            // Example with a total of 30: a refresh of 20 merges and counts 20, which leaves both
            // directions open. A pull-up of 10 then counts 30, which equals the total and resets
            // the counter.
            if (mDataNum != mCurListSize) {
                setDataState();
                // The count is taken from the adapter's list after the update.
                mCurListSize = mAdapter.getDatas().size();
            }
            if (mDataNum == mCurListSize) {
                // Once every item is loaded only pull-down is left, and the counter returns to 0
                // for the refresh, e.g. a total of 20 with 20 held.
                mCurListSize = 0;
                setMode(Mode.PULL_FROM_START);
            } else {
                setMode(Mode.BOTH);
            }
            LogUtil.e("onResultSuccess", "mDataNum:" + mDataNum);
            LogUtil.e("onResultSuccess", "mCurListSize:" + mCurListSize);
        }
    }

    /**
     * 网络请求失败
     */
    public void onFail() {
        Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
        // Only a failed refresh empties the grid and shows the failure image; a failed pull-up
        // keeps the items already loaded.
        if (mIsRefresh) {
            mList.clear();
            mAdapter.updateAdapter(mList);
            setBackgroundDrawable(getResources()
                    .getDrawable(CommonUtils.FAILED_IMG));
        }
        // Ends the pull indicator whether or not the grid was cleared.
        onRefreshComplete();
    }

    /**
     * 设置数据状态
     */
    public void setDataState() {
        // On pull-up the page is appended to the adapter's own list, under that list's lock, and
        // that list stays shown; on pull-down the page replaces it.
        if (!mIsRefresh) {
            synchronized (mAdapter.getDatas()) {
                mAdapter.getDatas().addAll(mList);
            }
        }
        mAdapter.updateAdapter(mIsRefresh ? mList : mAdapter.getDatas());
        onRefreshComplete();
    }

    /**
     * 设置下拉刷新监听
     */
    public void setOnPullorRefreshListener(OnPullorRefreshListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置适配器
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The adapter must be a CommonAdapter, or this cast throws.
        this.mAdapter = (CommonAdapter<T>) adapter;
        super.setAdapter(adapter);
    }

    /**
     * 下拉刷新监听接口
     */
    public interface OnPullorRefreshListener {
        void onRefresh(boolean isRefresh);
    }

    /**
     * 获取数据条数
     */
    public int getDataNum() {
        // Returns the same field as getmDataNum.
        return mDataNum;
    }


    public List<T> getmList() {
        return mList;
    }

    public int getmDataNum() {
        return mDataNum;
    }

    public void setmDataNum(int mDataNum) {
        this.mDataNum = mDataNum;
    }

    public void setmList(List<T> mList) {
        // The list must be an ArrayList, or this cast throws.
        this.mList = (ArrayList<T>) mList;
    }

    public boolean ismIsRefresh() {
        return mIsRefresh;
    }

    public void setmIsRefresh(boolean mIsRefresh) {
        this.mIsRefresh = mIsRefresh;
    }
}
