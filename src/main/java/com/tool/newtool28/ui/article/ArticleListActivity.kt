/*
 * Lists articles of one kind, in a two-column grid when the extra type is 0 and in a single column
 * otherwise. initView picks the layout manager and item layout, and getData then reads matching
 * rows from the article DAO of DatabaseManager on an io thread. The rows reach the adapter on the
 * main thread. Tapping an item opens ArticleDetailActivity for that entity, and
 * ArticleListLauncher.start supplies the type and kind extras.
 */
package com.tool.newtool28.ui.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.tool.newtool28.dao.DatabaseManager
import com.tool.newtool28.databinding.ActivityArticleListBinding
import com.tool.newtool28.entitys.ArticleEntity
import com.tool.newtool28.ui.adapter.ArticleAdapter
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.viterbi.common.widget.view.GridSpacesItemDecoration
import com.viterbi.common.widget.view.SimplePaddingDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ning.zuo.yangguang.R
import java.util.ArrayList
import java.util.Collections

class ArticleListActivity : BaseActivity<ActivityArticleListBinding, BasePresenter<*>?>() {
    var type // 0 网格  1 列表
            = 0
    var adapter: ArticleAdapter? = null
    var kind: String? = null
    override fun bindEvent() {
        binding.setOnClickListener{ onClickCallback(it) }
        // The item listener is attached only if the adapter is already non-null when bindEvent
        // runs; otherwise items get no click handling.
        if (adapter != null) {
            adapter!!.setOnItemClickLitener { view, position, entity ->
                ArticleDetailActivity.start(
                    mContext,
                    entity
                )
            }
        }
    }

    override fun initView() {
        // Any value other than 0, such as 1, takes the list branch below; a missing extra defaults
        // to 0, which gives the grid.
        type = intent.getIntExtra("type", 0)
        kind = intent.getStringExtra("kind")
        binding.include.setTitleStr("养殖技巧")
        if (type == 0) {
            adapter = ArticleAdapter(mContext, null, R.layout.item_article)
            binding.rv.layoutManager = GridLayoutManager(mContext, 2)
            // The spacing is 14dp, and the decoration's column count of 2 matches the span count
            // of the GridLayoutManager above.
            binding.rv.addItemDecoration(
                GridSpacesItemDecoration(
                    2,
                    SizeUtils.dp2px(14f),
                    false
                )
            )
            binding.rv.adapter = adapter
        } else {
            adapter = ArticleAdapter(mContext, null, R.layout.item_article2)
            binding.rv.layoutManager = LinearLayoutManager(mContext)
            binding.rv.addItemDecoration(
                SimplePaddingDecoration(
                    mContext,
                    SizeUtils.dp2px(16f)
                )
            )
            binding.rv.adapter = adapter
        }
        getData()
    }

    fun getData() {
        Observable.create(ObservableOnSubscribe<List<ArticleEntity>> { emitter ->
            val articleEntityDao =
                DatabaseManager.getInstance(mContext.applicationContext)
                    .articleEntityDao
            // Rows of the requested kind are always added first, even for 全部, whose own rows then
            // get mixed in with the others.
            val list: MutableList<ArticleEntity> = ArrayList<ArticleEntity>()
            list.addAll(articleEntityDao.queryByKind(kind))
            // For the kind 全部, the rows of four fixed kinds are appended and the whole list is
            // shuffled, so the order changes on each load; for example, 0 + 5 + 5 + 5 + 5 rows
            // give 20 items in random order.
            if (TextUtils.equals("全部", kind)) {
                list.addAll(articleEntityDao.queryByKind("猪"))
                list.addAll(articleEntityDao.queryByKind("牛"))
                list.addAll(articleEntityDao.queryByKind("羊"))
                list.addAll(articleEntityDao.queryByKind("兔子"))
                Collections.shuffle(list)
            }
            // Exactly one onNext is emitted and no onComplete follows, which suits this subscriber
            // because its onComplete is empty.
            emitter.onNext(list)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<ArticleEntity>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(values: List<ArticleEntity>) {
                    // An empty result leaves the adapter showing whatever it already holds; a
                    // non-empty result is handed to addAllAndClear.
                    if (!values.isEmpty()) {
                        adapter?.addAllAndClear(values)
                    }
                }

                // A failing query ends here with no feedback, so the list stays as it was.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun onClickCallback(v: View?) {
        when (v?.getId()) {
            R.id.iv_title_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_article_list)
    }

    companion object ArticleListLauncher {
        /**
         * type selects the grid (0) or the list (any other value); kind is passed to queryByKind,
         * and 全部 yields the merged, shuffled set.
         */
        fun start(context: Context, type: Int, kind: String) {
            val intent = Intent(context, ArticleListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("kind", kind)
            context.startActivity(intent)
        }
    }
}
