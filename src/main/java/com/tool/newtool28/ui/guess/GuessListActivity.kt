/*
 * Lists guessing entries for one kind in a three-column grid and opens GuessActivity for a tapped
 * entry. start puts type and kind into the Intent. initView reads them back, shows kind as the
 * title, sets up the grid and calls getData. getData queries the guess DAO on an IO thread and
 * passes the result to the adapter on the main thread. The tapped position is forwarded together
 * with the kind, so it refers to the order returned by queryByKind.
 */
package com.tool.newtool28.ui.guess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.tool.newtool28.dao.DatabaseManager
import com.tool.newtool28.databinding.ActivityGuessListBinding
import com.tool.newtool28.entitys.GuessEntity
import com.tool.newtool28.ui.adapter.GuessAdapter
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.viterbi.common.widget.view.GridSpacesItemDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import ning.zuo.yangguang.R

class GuessListActivity : BaseActivity<ActivityGuessListBinding, BasePresenter<*>>() {
    var adapter: GuessAdapter? = null
    var type = 0
    var kind: String? = null

    companion object {
        fun start(context: Context, type: Int, kind: String) {
            val intent: Intent = Intent(context, GuessListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("kind", kind)
            context.startActivity(intent)
        }
    }

    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
        // The safe call registers the listener only if initView has already created the adapter.
        adapter?.setOnItemClickLitener { view, position, entity ->
            GuessActivity.start(mContext, kind, position)
        }
    }

    fun getData() {
        Observable.create(ObservableOnSubscribe<List<GuessEntity>> { e ->
            e.onNext(
                DatabaseManager.getInstance(
                    mContext.applicationContext
                ).getGuessDao().queryByKind(kind)
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // Runs on the main thread because of the observeOn call above, so the adapter is
                // updated from the UI thread.
                adapter?.addAllAndClear(it)

            })
    }

    override fun initView() {
        // type falls back to 0 when the extra is missing. kind becomes null in that case and is
        // then used both as the title and as the query argument.
        type = intent.getIntExtra("type", 0)
        kind = intent.getStringExtra("kind")
        binding.include.titleStr = kind
        adapter = GuessAdapter(mContext, null, R.layout.item_guess2)
        binding.rv.layoutManager = GridLayoutManager(mContext, 3)
        binding.rv.addItemDecoration(
            GridSpacesItemDecoration(3, SizeUtils.dp2px(12f), false)
        )
        binding.rv.adapter = adapter
        getData()
    }

    override fun onClickCallback(view: View?) {

        when (view?.id) {
            R.id.iv_title_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_guess_list)
    }

}
