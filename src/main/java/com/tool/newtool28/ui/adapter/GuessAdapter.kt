/*
 * Binds each GuessEntity to an item view by loading its image into R.id.iv with Glide and showing
 * its question in tv_title.
 */
package com.tool.newtool28.ui.adapter

import android.content.Context
import com.bumptech.glide.Glide
import com.tool.newtool28.entitys.GuessEntity
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import ning.zuo.yangguang.R

class GuessAdapter(
    var context: Context?,
    list: MutableList<GuessEntity>?,
    layoutId: Int
) : BaseRecylerAdapter<GuessEntity>(context, list, layoutId) {

    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        // No asBitmap() is requested here, so Glide chooses the decoded type itself; context must
        // be non-null.
        Glide.with(context!!).load(mDatas[position].image).into(holder.getImageView(R.id.iv))
        holder.getTextView(R.id.tv_title).text = mDatas[position].question
    }
}
