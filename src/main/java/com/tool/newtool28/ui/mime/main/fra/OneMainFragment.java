/*
 * Hosts a pager of article lists, one per category title, under a tab strip whose custom tab views
 * change style on selection. initView prepares the pager and empty lists; getData fills the titles
 * and builds one ArticleListFragment per title; setData adds those fragments to the adapter and
 * binds a new TabLayoutMediator. getData needs initView to have run first, because it clears
 * mTitle and mFragmentList, which initTabs creates. Each resume reports the ONE page key.
 */
package com.tool.newtool28.ui.mime.main.fra;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tool.newtool28.databinding.FraMainOneBinding;
import com.tool.newtool28.ui.article.ArticleListFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import ning.zuo.yangguang.R;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    List<Fragment> mFragmentList;
    List<String> mTitle;
    private TabLayoutMediator mMediator;
    private ViewPager2Adapter v2Adapter;
    /**
     * registerForActivityResult must be called before the fragment is created, and a field
     * initializer meets that rule.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                result.getData();
            }
        }
    });

    private void initTabs() {
        // The null check makes the adapter, pager settings and tab listener one-time setup, so a
        // second initTabs call does not add a second listener.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // A limit of five matches the five titles in getData, so every category page stays
            // alive once loaded.
            binding.viewPager.setOffscreenPageLimit(5);
            // Swiping is off, so the page changes only through a tab tap.
            binding.viewPager.setUserInputEnabled(false);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Casts without checks, so every tab needs a custom view that contains
                    // R.id.tv; onConfigureTab in setData supplies one for each tab.
                    View v = tab.getCustomView();
                    ((TextView) v.findViewById(R.id.tv)).setTextColor(Color.WHITE);
                    v.setBackgroundResource(R.drawable.shape_bg_tab_selected);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View v = tab.getCustomView();
                    ((TextView) v.findViewById(R.id.tv)).setTextColor(0xFF343934);
                    v.setBackgroundResource(R.drawable.shape_bg_tab_normal);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);
        }
        // Each call empties the adapter and replaces both lists, so the pager starts again with no
        // pages.
        v2Adapter.clearAllFragment();
        mTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();

    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        initTabs();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    public void getData() {
        mTitle.clear();
        mFragmentList.clear();
        mTitle.add("全部");
        mTitle.add("猪");
        mTitle.add("牛");
        mTitle.add("羊");
        mTitle.add("兔子");
        // One fragment per title, in the same order, so pager position n and mTitle.get(n) name
        // the same category; for example, position 2 is the third title.
        for (String s : mTitle) {
            mFragmentList.add(ArticleListFragment.Companion.newInstance(mContext, s));
        }
        setData();
    }

    private void setData() {
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        // Detaching the old mediator first keeps two mediators from driving the same TabLayout and
        // ViewPager2.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The index stays in range because mTitle and the adapter's fragments have the
                // same count.
                String name = mTitle.get(position);

                View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null, false);
                ((TextView) v.findViewById(R.id.tv)).setText(name);
                tab.setCustomView(v);
            }
        });
        // attach builds the tabs and calls onConfigureTab once for each adapter item.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResumed(getActivity(), PageKey.ONE);
    }
}
