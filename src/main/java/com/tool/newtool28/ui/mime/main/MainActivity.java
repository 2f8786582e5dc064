/*
 * Hosts the main screen: three fragments sit in a ViewPager2 that changes page only by code, with
 * three radio buttons kept in step with it in both directions. Once the pager has been laid out it
 * starts the data-setup presenter. When that presenter reports completion, the first two fragments
 * are told to load their data.
 */
package com.tool.newtool28.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tool.newtool28.databinding.ActivityMainBinding;
import com.tool.newtool28.ui.mime.main.fra.MyMainFragment;
import com.tool.newtool28.ui.mime.main.fra.OneMainFragment;
import com.tool.newtool28.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

import ning.zuo.yangguang.R;

public class MainActivity extends BaseActivity<ActivityMainBinding, DataInitPresenter> implements DataInitView {

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private MyMainFragment myFra;

    /**
     * Must follow the same order as mFragmentList, because onPageSelected uses the page position
     * as an index into this list.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter pager2Adapter = new MainPager2Adapter(this, mFragmentList);

        // A limit of 3 covers all three pages, so each fragment is kept rather than recreated when
        // switching tabs.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(pager2Adapter);
        // Swiping is off, so pages change only through setCurrentItem calls driven by the radio
        // buttons.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton rbButton = radiobuttons.get(position);
                // The listener is removed while the button is checked so that the programmatic
                // check does not call setCurrentItem back, and then it is restored.
                rbButton.setOnCheckedChangeListener(null);
                rbButton.setChecked(true);
                rbButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        // The presenter is created before the layout listener below, which uses it.
        createPresenter(new DataInitPresenterImpl(this));
        binding.mainPage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this run only once, on the first layout pass,
                // instead of on every later layout.
                binding.mainPage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.checkInitData(mContext);
            }
        });
        com.viterbi.basecore.CoreManager.getInstance().attachMain(this);
    }

    @Override
    public void networkstateChange(boolean netState) {

    }


    @Override
    public void onClickCallback(View v) {

    }


    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored; the newly checked button picks its page: rb_one 0,
            // rb_two 1, rb_my 2. An unknown id does nothing.
            if (isChecked) {
                //切换到对应页面
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2);
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_main);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void onInitDataComplete() {
        // Only the first two fragments reload; myFra is not notified.
        oneFra.getData();
        twoFra.getData();
    }
}
