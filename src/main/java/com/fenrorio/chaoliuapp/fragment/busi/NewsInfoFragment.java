/*
 * Shows news categories as swipeable tabs, one page per category. A GET request sends the stored
 * screen width and height, and onResultSuccess receives the reply. It parses the reply, fills the
 * parallel lists typeNameList and typeIdList, and calls initFragmentPager. The adapter then builds
 * one NewsPublicFragment per index of those lists. When initValue finds no network, it hides the
 * tabs and pager and shows an inflated placeholder whose refresh button sends the same request
 * again.
 */
package com.fenrorio.chaoliuapp.fragment.busi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.fenrorio.chaoliuapp.R;
import com.fenrorio.chaoliuapp.base.BaseFragment;
import com.fenrorio.chaoliuapp.bean.ReturnData;
import com.fenrorio.chaoliuapp.fragment.news.NewsPublicFragment;
import com.fenrorio.chaoliuapp.utils.LogUtil;
import com.fenrorio.chaoliuapp.utils.MyUtils;
import com.fenrorio.chaoliuapp.utils.NetRequestUtil;
import com.fenrorio.chaoliuapp.utils.ResultInterface;
import com.fenrorio.chaoliuapp.utils.SharedUtil;
import com.fenrorio.chaoliuapp.utils.Tool;
import com.fenrorio.chaoliuapp.view.NewPagerSlidingTabStrip;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class NewsInfoFragment extends BaseFragment implements ResultInterface {

    @ViewInject(R.id.tabs)
    private NewPagerSlidingTabStrip mPagerSlidingTabStrip;
    @ViewInject(R.id.viewpager)
    private ViewPager mViewPager;

    /**
     * Category titles. Index i here matches index i in typeIdList, because onResultSuccess fills
     * both in the same loop.
     */
    private ArrayList<String> typeNameList = new ArrayList<String>();

    private ArrayList<String> typeIdList = new ArrayList<String>();

    private NetRequestUtil netRequest;

    /**
     * Caches the inflated no-network view, because the ViewStub can be inflated only once.
     */
    private View hitView;
    private TextView btn_refresh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before delegating, so the value is already in place when the base onCreateView runs.
        mLayoutId = R.layout.layout_fragment_news;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Fills the @ViewInject fields from mVRoot, so it must run before mPagerSlidingTabStrip or
        // mViewPager is touched.
        ViewUtils.inject(this, mVRoot);

        setImmerseLayout(mVRoot.findViewById(R.id.tabs));

        // The cast holds only while the tab strip's parent is a LinearLayout; any other parent
        // throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPagerSlidingTabStrip.getLayoutParams();
        // getDimension returns pixels as a float, and the cast truncates them, for example 88.9
        // becomes 88.
        params.height = (int) getActivity().getResources().getDimension(R.dimen.y88);
        mPagerSlidingTabStrip.setLayoutParams(params);
        mPagerSlidingTabStrip.setTextSize(13);
        mPagerSlidingTabStrip.setTabPaddingLeftRight(0);
        mPagerSlidingTabStrip.setIndicatorWidth((int) getActivity().getResources().getDimension(R.dimen.x150));
        mPagerSlidingTabStrip.setTextColorResource(R.color.grey6);
        mPagerSlidingTabStrip.setIndicatorHeight((int) getActivity().getResources().getDimension(R.dimen.y6));

        netRequest = new NetRequestUtil(getActivity());
        netRequest.setResultInterface(this);
        HashMap< String, String> map = new HashMap< String, String>();
        // Falls back to 720 by 1280 when no screen size has been stored under these keys.
        map.put("width", SharedUtil.getInt(getActivity(), "screenwidth", 720)+"");
        map.put("height", SharedUtil.getInt(getActivity(), "screenheight", 1280)+"");
        // This first request is sent whether or not the network check in initValue passes.
        netRequest.requestParams(HttpRequest.HttpMethod.GET,"?g=Mobile&m=Information&a=getZxPostType", map);
    }

    @Override
    protected void initValue() {
        // Without a connected network (Wi-Fi or mobile data) the no-network view is shown.
        if (!Tool.isWifi(getActivity()))
        {
            MyUtils.toastMsg(getActivity(),"网络不可用！");
            mPagerSlidingTabStrip.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            // After inflate the stub leaves the view hierarchy, so a second findViewById lookup
            // would return null; the cached hitView avoids that.
            if (hitView == null) {
                ViewStub viewStub = (ViewStub) mVRoot.findViewById(R.id.viewstub_no_internet);
                hitView = viewStub.inflate();
            }
            hitView.setVisibility(View.VISIBLE);
            // A new listener replaces the old one each time initValue runs without a network.
            btn_refresh = (TextView) hitView.findViewById(R.id.btn_refresh);
            btn_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Tool.isWifi(getActivity()))
                    {
                        MyUtils.toastMsg(getActivity(), "网络不可用！");
                        if (hitView == null) {
                            ViewStub viewStub = (ViewStub) mVRoot.findViewById(R.id.viewstub_no_internet);
                            hitView = viewStub.inflate();
                        }
                        hitView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // hitView can still be null here only if this branch runs without the stub
                        // ever being inflated.
                        if (hitView != null)hitView.setVisibility(View.GONE);
                        mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.VISIBLE);

                        HashMap< String, String> map = new HashMap< String, String>();
                        map.put("width", SharedUtil.getInt(getActivity(), "screenwidth", 720)+"");
                        map.put("height", SharedUtil.getInt(getActivity(), "screenheight", 1280)+"");
                        // The reply arrives in onResultSuccess, which rebuilds the tabs once it
                        // gets a non-empty category list.
                        netRequest.requestParams(HttpRequest.HttpMethod.GET,"?g=Mobile&m=Information&a=getZxPostType", map);

                    }

                }

            });
        }
        else
        {
            mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void initEvent() {

    }



    public void initFragmentPager() {

        // Each call installs a fresh adapter, so a second successful reply replaces the tabs
        // instead of appending to them.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        // Keeps up to two pages on each side of the current one alive, so nearby categories are
        // not rebuilt when swiped back to.
        mViewPager.setOffscreenPageLimit(2);

        mPagerSlidingTabStrip.setViewPager(mViewPager);

        mPagerSlidingTabStrip.setShouldExpand(true);
    }


    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeNameList.get(position);
        }

        @Override
        public int getCount() {
            return typeNameList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the pager has no fragment for this position yet; the category id
            // and name travel in the arguments Bundle.
            NewsPublicFragment newsFragment = new NewsPublicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("typeId",typeIdList.get(position));
            bundle.putString("typeName",typeNameList.get(position));
            newsFragment.setArguments(bundle);
            return newsFragment;
        }
    }

    @Override
    protected void initBaseValue() {

    }

    @Override
    public void onResultSuccess(String result) {
        Gson gson = new Gson();
        try {
            LogUtil.e("eee",result);
            ReturnData returnData = gson.fromJson(result, ReturnData.class);
            // Any parse failure or null nested object throws into the catch below, which shows the
            // same generic toast.
            if (returnData != null && returnData.getRetmsg() != null) {
                // Retcode 0 means success; any other code shows the server's retmsg as a toast.
                if (returnData.getRetcode().intValue() == 0) {
                    // A null or empty category list leaves the existing tabs untouched and shows
                    // no message.
                    if (returnData.getData().getType_list() != null && returnData.getData().getType_list().size() > 0) {
                        if (typeNameList.size() > 0)
                        {
                            typeNameList.clear();
                        }
                        typeIdList.clear();
                        // For example, a list [{id "3", name A}, {id "7", name B}] gives
                        // typeNameList [A, B] and typeIdList ["3", "7"], which makes two tabs.
                        for (int i = 0; i < returnData.getData().getType_list().size(); i++){
                            typeNameList.add(returnData.getData().getType_list().get(i).getType_name());
                            typeIdList.add(returnData.getData().getType_list().get(i).getId());
                        }

                        initFragmentPager();
                    }
                } else {
                    MyUtils.toastMsg(getActivity(), returnData.getRetmsg());
                }
            } else {
                MyUtils.toastMsg(getActivity(), "返回数据异常，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtils.toastMsg(getActivity(),"返回数据异常，请稍后再试");
        }
    }

    @Override
    public void onResultFail(String result) {

    }

    @Override
    public void onResultCancelled() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drop the child fragment manager so a re-attached fragment does not reuse a stale one
        try {
            // Relies on the private field name inside the support Fragment class. If that name is
            // absent, NoSuchFieldException is rethrown unchecked and detaching fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        // The statistics call comes before super.onPause, and onResume makes the matching call, so
        // each visible period of the host activity is recorded as one session.
        StatService.onPause(getActivity());
        super.onPause();
    }

    @Override
    public void onResume() {
        StatService.onResume(getActivity());
        super.onResume();
    }
}
