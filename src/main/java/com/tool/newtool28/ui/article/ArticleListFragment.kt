/*
 * Shows articles of one kind in three places: a horizontal strip, a two-column grid and an
 * auto-playing banner. newInstance stores the kind in the arguments, and initView reads it back,
 * builds both adapters and their RecyclerViews, then calls getData. getData queries the article
 * DAO on an IO thread. Back on the main thread it fills both adapters with the result, shuffles
 * that list in place and builds the banner from it. bindEvent attaches click handlers that open
 * ArticleDetailActivity, so it only has effect once initView has created the adapters.
 */
package com.tool.newtool28.ui.article

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.tool.newtool28.dao.ArticleDao
import com.tool.newtool28.dao.DatabaseManager
import com.tool.newtool28.databinding.FragmentArticleListBinding
import com.tool.newtool28.entitys.ArticleEntity
import com.tool.newtool28.ui.adapter.ArticleAdapter
import com.tool.newtool28.widget.banner.BannerView
import com.tool.newtool28.widget.banner.BannerViewFactory
import com.viterbi.common.base.BaseFragment
import com.viterbi.common.base.BasePresenter
import com.viterbi.common.widget.view.GridSpacesItemDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ning.zuo.yangguang.R
import java.util.Collections

class ArticleListFragment : BaseFragment<FragmentArticleListBinding, BasePresenter<*>>() {
    var adapter1: ArticleAdapter? = null
    var adapter2: ArticleAdapter? = null
    /**
     * Starts as an empty string, but initView overwrites it with the "kind" argument, which is
     * null if the fragment was created without newInstance.
     */
    var kind: String? = ""


    companion object {
        fun newInstance(context: Context, kind: String): ArticleListFragment {
            val fragment: ArticleListFragment = ArticleListFragment()
            val args: Bundle = Bundle()
            // The kind travels under the key "kind", the same key initView reads back with
            // getString.
            args.putString("kind", kind)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onSetLayoutId(): Int {
        return R.layout.fragment_article_list
    }

    private fun initBannerView(articles: List<ArticleEntity>) {
        binding.bannerView.setViewFactory(BannerViewFactory(articles))
        binding.bannerView.setDataList(articles)
        binding.bannerView.setItemClickListener(object : BannerView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes into the same list passed to setDataList, so each banner slot
                // maps directly onto an article.
                ArticleDetailActivity.start(mContext, articles[position])
            }
        });
        binding.bannerView.startAutoPlay()
    }


    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
        // These safe calls do nothing while the adapters are still null, so the listeners are
        // registered only if initView ran before bindEvent.
        adapter1?.setOnItemClickLitener { view, position, entity ->
            ArticleDetailActivity.start(mContext, entity)
        }
        adapter2?.setOnItemClickLitener { view, position, entity ->
            ArticleDetailActivity.start(mContext, entity)
        }
    }

    fun getData() {
        Observable.create(ObservableOnSubscribe<List<ArticleEntity>> { emitter ->
            val dao: ArticleDao =
                DatabaseManager.getInstance(mContext.applicationContext).getArticleEntityDao()

            val array = ArrayList<ArticleEntity>()
            // The requested kind is always queried first, including when it is the combined kind
            // handled just below.
            array.addAll(dao.queryByKind(kind))

            // When kind equals this literal, articles of four further kinds are appended and the
            // whole list is shuffled, so this view mixes kinds in random order.
            if (TextUtils.equals("全部", kind)) {
                array.addAll(dao.queryByKind("猪"))
                array.addAll(dao.queryByKind("牛"))
                array.addAll(dao.queryByKind("羊"))
                array.addAll(dao.queryByKind("兔子"))
                array.shuffle()
            }

            // The list is emitted once from the IO thread, and observeOn hands it to onNext on the
            // main thread.
            emitter.onNext(array)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<ArticleEntity>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(articleEntities: List<ArticleEntity>) {
                    // An empty result leaves both adapters and the banner exactly as they were.
                    if (articleEntities.isNotEmpty()) {
                        adapter1?.addAllAndClear(articleEntities)
                        ILil.Ilil.IL1Iii_2.IL1Iii(articleEntities)
                        adapter2?.addAllAndClear(articleEntities)
                        // This shuffle runs after both adapters have received the list and
                        // reorders that same list in place before it goes to the banner.
                        Collections.shuffle(articleEntities)
                        initBannerView(articleEntities)
                    }
                }

                // Query errors stop here, leaving the lists and the banner unchanged.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }


    override fun initView() {
        kind = arguments?.getString("kind")
        adapter1 = ArticleAdapter(mContext, null, R.layout.item_article2)

        binding.rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first item gets a 16dp left inset, and every item gets 12dp on its
                // right. The row therefore opens with 16dp and the items sit 12dp apart.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(16f)
                }
                outRect.right = SizeUtils.dp2px(12f)
            }
        })
        binding.rv.adapter = adapter1


        adapter2 = ArticleAdapter(mContext, null, R.layout.item_article)
        binding.rv02.layoutManager = GridLayoutManager(mContext, 2)
        binding.rv02.addItemDecoration(GridSpacesItemDecoration(2, SizeUtils.dp2px(16f), false))
        binding.rv02.adapter = adapter2

        getData()
        com.viterbi.basecore.I1I.I丨L().Ll丨1(activity, binding.container)

    }

    override fun onClickCallback(v: View) {
        when (v.id) {
            // kind!! requires a non-null kind argument, and 0 is passed as the type.
            R.id.tv_more_01 -> ArticleListActivity.start(mContext, 0, kind!!)
            else -> {}
        }
    }
}
