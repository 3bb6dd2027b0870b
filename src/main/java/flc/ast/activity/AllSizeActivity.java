/*
 * Builds a tabbed screen from the idPhoto.json asset: each parsed ClassifyBean gives one tab title
 * and one TabFragment that receives that bean. initView fills mTitleList and mFragments in the
 * same order, so tab i, fragment i and pager page i refer to the same bean, and TabPagerAdapter
 * reads both lists directly. Each tab shows a custom view whose text colour marks the selected
 * tab. A pending type in SettingsHolder picks the starting tab once and is then reset. Only the
 * back button is handled here; other clicks go to the base class.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ActivityAllSizeBinding;
import flc.ast.fragment.TabFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kwly.ypsp.zbge.R;

import settings.SettingsHolder;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;

public class AllSizeActivity extends BaseAc<ActivityAllSizeBinding> {

    /**
     * One fragment per parsed bean, in the same order as mTitleList; the adapter takes its size as
     * the page count.
     */
    private List<Fragment> mFragments;
    private List<String> mTitleList;

    @Override
    public int onCreate() {
        return R.layout.activity_all_size;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);

        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();

        mDataBinding.ivBack.setOnClickListener(this);

        List<ClassifyBean> classifyBeanList = new ArrayList<>();
        // If the asset cannot be opened or read, the IOException skips everything below, so the
        // screen gets no tabs or pages and the trace is only printed.
        try {
            InputStream is = mContext.getAssets().open("idPhoto.json");
            List<ClassifyBean> classifyBeans = GsonUtils.fromJson(IOUtil.readStream2Str(is), new TypeToken<List<ClassifyBean>>() {
            }.getType());
            for (ClassifyBean classifyBean : classifyBeans) {
                mTitleList.add(classifyBean.getName());
                classifyBeanList.add(classifyBean);
            }

            for (int i = 0; i < mTitleList.size(); i++) {
                // Each fragment receives its bean serialized back to a JSON string rather than the
                // object itself.
                mFragments.add(TabFragment.newInstance(GsonUtils.toJson(classifyBeanList.get(i))));
            }

            for (int i = 0; i < mTitleList.size(); i++) {
                mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(mTitleList.get(i)));
            }
            mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

            AllSizeActivity.TabPagerAdapter pagerAdapter = new AllSizeActivity.TabPagerAdapter(getSupportFragmentManager());
            // A limit equal to the page count keeps every page's fragment alive once it has been
            // created.
            mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mDataBinding.viewPager.setAdapter(pagerAdapter);
            mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
            mDataBinding.tabLayout.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_TOP);

            // Custom views are attached only after setupWithViewPager, because that call rebuilds
            // the tabs from the adapter's page titles.
            for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(getTabView(i));
                }
            }

            // a pending type of 2 opens the second tab; the request is consumed here
            int item = SettingsHolder.getInstance().type;
            // Example: type 2 opens tab 1, while 1, 3 or any other nonzero value falls back to tab
            // 0; a type of 0 leaves item at 0.
            if (item != 0) {
                SettingsHolder.getInstance().type = 0;
                item = item == 2 ? 1 : 0;
            }
            // The starting tab is coloured by hand, since the listener is not registered yet and
            // for item 0 no later selection change would colour it.
            TextView textView = mDataBinding.tabLayout.getTabAt(item).getCustomView().findViewById(R.id.tabItemTextView);
            textView.setTextColor(Color.parseColor("#7087FF"));
            mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                    TextView selectedTextView = tab.getCustomView().findViewById(R.id.tabItemTextView);
                    selectedTextView.setTextColor(Color.parseColor("#7087FF"));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView unselectedTextView = tab.getCustomView().findViewById(R.id.tabItemTextView);
                    unselectedTextView.setTextColor(Color.parseColor("#B3BCD8"));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Runs after the listener is added, so moving to tab 1 fires onTabSelected and
            // onTabUnselected and the colours follow the selection.
            mDataBinding.viewPager.setCurrentItem(item);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes mTitleList, so it must be below that list's size.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView textView = view.findViewById(R.id.tabItemTextView);
        textView.setText(mTitleList.get(position));
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Inner class that reads the activity's lists directly; both must be filled before the adapter
     * is set on the pager.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
