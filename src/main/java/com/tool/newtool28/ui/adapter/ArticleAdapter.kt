/*
 * Binds each ArticleEntity in the list to an item view: its img goes into R.id.iv through Glide,
 * and its title and content fill tv_title and tv_content.
 */
package com.tool.newtool28.ui.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.tool.newtool28.entitys.ArticleEntity
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import ning.zuo.yangguang.R

class ArticleAdapter(
    var context: Context?,
    list: MutableList<ArticleEntity>?,
    layoutId: Int
) : BaseRecylerAdapter<ArticleEntity>(
    context,
    list, layoutId
) {
    override fun convert(holder: MyRecylerViewHolder?, position: Int) {
        // Both context and holder are force-unwrapped, so the adapter must be built with a
        // non-null Context.
        Glide.with(context!!).asBitmap().load(mDatas[position].img).into(holder!!.getImageView(R.id.iv))
        holder.setText(R.id.tv_title, mDatas[position].title)
        holder.setText(R.id.tv_content, mDatas[position].content)
    }
}
