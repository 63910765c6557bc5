package com.fenrorio.chaoliuapp.view.pullrefresh;

import android.app.Activity;
import android.view.View;

import com.fenrorio.chaoliuapp.base.CommonAdapter;

/**
 * Drives a MyAutoListView's pull-to-refresh and load-more: init sets the adapter with load-more
 * enabled but the footer hidden, setLoadEnable toggles load-more, and onLoad ends both animations
 * once a request finishes.
 */
public class PullUtil {
    private MyAutoListView contentLv;
    private Activity activity;

    public PullUtil(MyAutoListView pContentLv, Activity pActivity) {
        this.contentLv = pContentLv;
        this.activity = pActivity;
    }

    public <T> void init(CommonAdapter<T> pAdapter) {
        contentLv.setPullLoadEnable(true);//使能加载更多
        contentLv.setFootVisible(View.GONE);
        
        contentLv.setAdapter(pAdapter);
    }
    
    public void setLoadEnable(boolean pEnable) {
        
        // Refresh flag, pull-load, footer visibility and has-data flag are switched together so
        // they never disagree.
        contentLv.setIsFresh(pEnable);
        if (pEnable) {
            contentLv.setPullLoadEnable(true);
            contentLv.setFootVisible(View.VISIBLE);
            contentLv.setHaveData(true);
        } else {
            contentLv.setPullLoadEnable(false);
            contentLv.setFootVisible(View.GONE);
            contentLv.setHaveData(false);
        }
        
    }

    public boolean canLoadMore(int pDataSize ,final int requestCount) {
        
        // A full page hints more exist: 10 results for a request of 10 gives true, 7 gives false.
        if(pDataSize >= requestCount) {
            
            return true;
        } else {
            
            return false;
        }
    }

    public void onLoad() {
        
        // Both refresh and load-more are stopped because either may have started the request.
        contentLv.stopRefresh();
        contentLv.stopLoadMore();
        contentLv.setRefreshTime();
    }

}
