/*
 * Shows three horizontal lists of GuessEntity rows, each read from the database for one fixed type
 * string, along with a "more" link per list and a container that CoreManager fills. initView
 * creates the three adapters empty and sets up their RecyclerViews. getData then runs one query
 * per type on the io scheduler and hands each result to its adapter on the main thread. The
 * queries are independent, so they may finish in any order, and each one updates only its own
 * adapter. Tapping an item opens GuessActivity with that list's type and the tapped position;
 * tapping "more" opens GuessListActivity for that type. Each resume reports the TWO page key.
 */
package com.tool.newtool28.ui.mime.main.fra;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.tool.newtool28.dao.DatabaseManager;
import com.tool.newtool28.databinding.FraMainTwoBinding;
import com.tool.newtool28.entitys.GuessEntity;
import com.tool.newtool28.ui.adapter.GuessAdapter;
import com.tool.newtool28.ui.guess.GuessActivity;
import com.tool.newtool28.ui.guess.GuessListActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import ning.zuo.yangguang.R;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // adapter1 to adapter3 are assigned in initView, so this method must run after initView or
        // these calls fail on null.
        adapter1.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<GuessEntity>() {
            @Override
            public void onItemClick(View v, int position, GuessEntity data) {
                // Only the position and the type string are passed, not the tapped entity, so
                // GuessActivity finds the item again by its position within that type.
                GuessActivity.start(mContext,"畜禽养殖",position);
            }
        });
        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<GuessEntity>() {
            @Override
            public void onItemClick(View v, int position, GuessEntity data) {
                GuessActivity.start(mContext,"肉牛养殖",position);
            }
        });
        adapter3.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<GuessEntity>() {
            @Override
            public void onItemClick(View v, int position, GuessEntity data) {
                GuessActivity.start(mContext,"畜牧基础",position);
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    /**
     * Each adapter is tied to one RecyclerView and one type: adapter1 to rv01, adapter2 to rv02
     * and adapter3 to rv03. The type strings in getData, bindEvent and onClickCallback must stay
     * the same for each index.
     */
    GuessAdapter adapter1;
    GuessAdapter adapter2;
    GuessAdapter adapter3;
    public void getData() {
        Observable.create(new ObservableOnSubscribe<List<GuessEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<GuessEntity>> emitter) throws Throwable {
                        // subscribeOn(Schedulers.io()) below runs this query on an io thread,
                        // which keeps the database read off the main thread.
                        List<GuessEntity> list = DatabaseManager
                                .getInstance(mContext.getApplicationContext()).getGuessDao().getListByType("畜禽养殖");
                        emitter.onNext(list);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GuessEntity>>() {
                    @Override
                    public void accept(List<GuessEntity> guessEntityList) throws Throwable {
                        // observeOn(mainThread) delivers the list here, so the adapter changes
                        // only on the UI thread.
                        adapter1.addAllAndClear(guessEntityList);
                    }
                });
        Observable.create(new ObservableOnSubscribe<List<GuessEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<GuessEntity>> emitter) throws Throwable {
                        List<GuessEntity> list = DatabaseManager
                                .getInstance(mContext.getApplicationContext()).getGuessDao().getListByType("肉牛养殖");
                        emitter.onNext(list);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GuessEntity>>() {
                    @Override
                    public void accept(List<GuessEntity> guessEntityList) throws Throwable {
                        adapter2.addAllAndClear(guessEntityList);
                    }
                });
        Observable.create(new ObservableOnSubscribe<List<GuessEntity>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<GuessEntity>> emitter) throws Throwable {
                        List<GuessEntity> list = DatabaseManager
                                .getInstance(mContext.getApplicationContext()).getGuessDao().getListByType("畜牧基础");
                        emitter.onNext(list);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GuessEntity>>() {
                    @Override
                    public void accept(List<GuessEntity> guessEntityList) throws Throwable {
                        adapter3.addAllAndClear(guessEntityList);
                    }
                });
    }

    @Override
    public void initView() {
        // Starts with null data; rows arrive later through getData.
        adapter1=new GuessAdapter(mContext,null,R.layout.item_guess);
        binding.rv01.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        binding.rv01.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first item gets 10dp on the left and every item gets 10dp on the right. This
                // gives 10dp at both ends of the row and 10dp between neighbours; three items lay
                // out as 10, item, 10, item, 10, item, 10.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(10);
                }
                outRect.right = SizeUtils.dp2px(10);
            }
        });
        binding.rv01.setAdapter(adapter1);

        // Same setup as rv01, for the second type.
        adapter2=new GuessAdapter(mContext,null,R.layout.item_guess);
        binding.rv02.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        binding.rv02.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(10);
                }
                outRect.right = SizeUtils.dp2px(10);
            }
        });
        binding.rv02.setAdapter(adapter2);

        // Same setup again, for the third type.
        adapter3=new GuessAdapter(mContext,null,R.layout.item_guess);
        binding.rv03.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        binding.rv03.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(10);
                }
                outRect.right = SizeUtils.dp2px(10);
            }
        });
        binding.rv03.setAdapter(adapter3);
        // Hands container5 to CoreManager, which decides what goes into it.
        CoreManager.getInstance().loadIntoContainer(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_more_01:
                // The 0 and the type string go to GuessListActivity unchanged; each "more" link
                // uses the same type string as the list above it.
                GuessListActivity.Companion.start(mContext,0,"畜禽养殖");
                break;
            case R.id.tv_more_02:
                GuessListActivity.Companion.start(mContext,0,"肉牛养殖");
                break;
            case R.id.tv_more_03:
                GuessListActivity.Companion.start(mContext,0,"畜牧基础");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to CoreManager with the TWO key, as the other main fragments do with
        // their own keys.
        CoreManager.getInstance().onPageResumed(getActivity(), PageKey.TWO);
    }
}
