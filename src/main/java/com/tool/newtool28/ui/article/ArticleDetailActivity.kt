/*
 * Shows one article that ArticleDetailLauncher.start passes in as the serializable extra "data".
 * initView reads that extra, and initData then builds the page at runtime by appending a bold
 * title, a rounded image and a body text to llContent. Each appended view gets its own margins
 * from the layoutParams getter. The back icon finishes the screen, and CoreManager is asked to
 * show its content in container5.
 */
package com.tool.newtool28.ui.article

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.tool.newtool28.databinding.ActivityArticleDetailBinding
import com.tool.newtool28.entitys.ArticleEntity
import com.viterbi.basecore.CoreManager
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.viterbi.common.widget.view.MediumBoldTextView
import ning.zuo.yangguang.R

class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding, BasePresenter<*>?>() {
    var id: String? = null
    var entity: ArticleEntity? = null

    override fun bindEvent() {
        binding.setOnClickListener{ onClickCallback(it) }
    }

    override fun initView() {
        // This yields null when the extra is absent; initData then adds nothing and the page stays
        // empty.
        entity = intent.getSerializableExtra("data") as ArticleEntity?
        binding.include.setTitleStr(title)
        binding.include.tvTitle.isSelected=true
        // When the entity is non-null, initData replaces the header text, which up to here came
        // from the title field; that field stays null unless it is assigned elsewhere.
        initData(entity)
        CoreManager.getInstance().showInContainer(this,binding.container5)
    }

    fun initData(entity: ArticleEntity?) {
        if (entity != null) {
            binding.include.setTitleStr(entity.title)
            val textView = MediumBoldTextView(mContext)
            textView.text = entity.title
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            textView.setTextColor(Color.parseColor("#2c2c2c"))
            // Views are appended in the order title, image, body. llContent is never cleared, so
            // calling initData a second time would append a second set.
            binding.llContent.addView(textView, layoutParams)
            binding.llContent.addView(createImageView(entity))
            binding.llContent.addView(createTextView(entity.content))
        }
    }

    /**
     * Builds a fresh LayoutParams on every read, so the three views never share one instance; for
     * example, at density 3 the 16dp top and bottom margins become 48px each.
     */
    val layoutParams: LinearLayout.LayoutParams
        get() {
            val layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            val margin = SizeUtils.dp2px(16f)
            layoutParams.setMargins(0, margin, 0, margin)
            return layoutParams
        }

    fun createImageView(article: ArticleEntity): ImageView {
        val iv = RoundedImageView(mContext)
        // Glide loads the image asynchronously, so the view is returned before the image arrives;
        // adjustViewBounds lets its height follow the bitmap's aspect ratio once the image is set.
        Glide.with(mContext).asBitmap().load(article.img).into(iv)
        iv.layoutParams = layoutParams
        iv.adjustViewBounds = true
        iv.cornerRadius = SizeUtils.dp2px(16f).toFloat()
        return iv
    }

    fun createTextView(content: String?): TextView {
        val textView = TextView(mContext)
        textView.text = content
        textView.setTextColor(Color.parseColor("#2c2c2c"))
        // Adds a fixed 10dp of space between lines and keeps the multiplier at 1, so each line is
        // the font's own height plus that amount.
        textView.setLineSpacing(SizeUtils.dp2px(10f).toFloat(), 1f)
        textView.layoutParams = layoutParams
        return textView
    }

    override fun onClickCallback(v: View?) {
        when (v?.getId()) {
            R.id.iv_title_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_article_detail)
    }

    var title: String? = null

    companion object ArticleDetailLauncher {
        /**
         * The entity travels as a Serializable extra under the key "data", which must match the
         * key that initView reads.
         */
        fun start(context: Context, entity: ArticleEntity) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("data", entity)
            context.startActivity(intent)
        }
    }
}
