/*
 * Fills the local database the first time the main screen opens and reports back when it is done.
 * checkInitData either posts completion straight away, when the saved initData flag is set, or
 * starts a strictly sequential chain. The chain runs the four queued article sets, then
 * loadLivestockGuesses, loadPoultryGuesses, loadBeefGuesses and finally bindBeefGuessImages, and
 * each step starts the next from its own success callback. Every request goes through
 * requestDataById, which resolves a data id to an object id and then fetches the object. The flag
 * is written only at the end, so a chain that stops early runs again from the start on the next
 * check.
 */
package com.tool.newtool28.ui.mime.main;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tool.newtool28.dao.DatabaseManager;
import com.tool.newtool28.dao.GuessDao;
import com.tool.newtool28.entitys.ArticleEntity;
import com.tool.newtool28.entitys.GuessEntity;
import com.tool.newtool28.entitys.ImageEntity;
import com.tool.newtool28.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DataInitPresenterImpl extends BaseCommonPresenter<DataInitView> implements DataInitPresenter {

    /**
     * Held because loadArticles receives only an entity, not a context; checkInitData sets it
     * before any request is made.
     */
    Context appContext;
    /**
     * Pending article sets, each holding a data id and the kind to stamp on its rows; loadArticles
     * drains them one at a time.
     */
    Queue<ArticleEntity> articleQueue = new LinkedBlockingQueue<>();

    public DataInitPresenterImpl(DataInitView view) {
        super(view);
    }

    private void bindBeefGuessImages(Context context) {
        //牛肉猜测资料图片
        requestDataById("LHNNAYMV1014502987810484224", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // Round-trips the received object through JSON to turn it into a typed list.
                String json = mGson.toJson(o);
                List<ImageEntity> images = mGson.fromJson(json, new TypeToken<List<ImageEntity>>() {
                }.getType());
                GuessDao guessDao = DatabaseManager.getInstance(context.getApplicationContext())
                        .getGuessDao();
                // queryAll returns every stored guess, not only one kind, so the rows from all
                // three guess steps get an image here.
                List<GuessEntity> guesses = guessDao.queryAll();
                int n = 0;
                //图片不足时从头循环使用
                for (GuessEntity guess : guesses) {
                    // With 3 images and 7 guesses, n runs 0,1,2,0,1,2,0, so the first image is
                    // used three times.
                    guess.setImage(images.get(n).getUrl());
                    n++;
                    if (n >= images.size()) {
                        n = 0;
                    }
                }
                guessDao.update(guesses);
                SPUtils.getInstance().put("initData", true);
                view.hideLoading();
                view.onInitDataComplete();
            }
        });
    }

    private void loadPoultryGuesses(Context context) {
        //畜禽养殖
        requestDataById("IHXVAMIO1014174549643898880", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                String json = mGson.toJson(o);
                List<GuessEntity> guesses = mGson.fromJson(json, new TypeToken<List<GuessEntity>>() {
                }.getType());
                for (GuessEntity guess : guesses) {
                    guess.setKind("\u755c\u79bd\u517b\u6b96");
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getGuessDao().insert(guesses);
                loadBeefGuesses(context);
            }
        });
    }

    private void loadArticles(final ArticleEntity article) {
        requestDataById(article.getDataId(), new SimpleMyCallBack<Object>() {
            @Override
            public void onNext(Object o) {
                List<ArticleEntity> articles = GsonUtils.fromJson(mGson.toJson(o),
                        new TypeToken<List<ArticleEntity>>() {
                        }.getType());
                for (ArticleEntity row : articles) {
                    row.setKind(article.getKind());
                }
                DatabaseManager.getInstance(appContext.getApplicationContext()).getArticleEntityDao().insert(articles);
                // The size check guarantees that poll returns an element, so requireNonNull does
                // not fire here; an empty queue ends the article phase and moves on to the guess
                // steps.
                if (articleQueue.size() > 0) {
                    loadArticles(Objects.requireNonNull(articleQueue.poll()));
                } else {
                    loadLivestockGuesses(appContext);
                }
            }
        });
    }

    private void query(Context context) {
        // Four sets are queued and the first is taken off at once, which leaves three for
        // loadArticles to chain through.
        articleQueue.add(new ArticleEntity("MMXQITPW1013457880537640960", "\u725b"));
        articleQueue.add(new ArticleEntity("FVOTOTDW1013457881183563776", "\u7f8a"));
        articleQueue.add(new ArticleEntity("KJVDBDSH1013457881472970752", "\u732a"));
        articleQueue.add(new ArticleEntity("IDUQHHHC1013516790606868480", "\u5154\u5b50"));
        //文章
        loadArticles(articleQueue.poll());
    }

    private void loadLivestockGuesses(Context context) {
        //畜牧基础
        requestDataById("QKVUYUUW1014174548989587456", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                String json = mGson.toJson(o);
                List<GuessEntity> guesses = mGson.fromJson(json, new TypeToken<List<GuessEntity>>() {
                }.getType());
                for (GuessEntity guess : guesses) {
                    guess.setKind("\u755c\u7267\u57fa\u7840");
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getGuessDao().insert(guesses);
                loadPoultryGuesses(context);
            }
        });

    }

    private void loadBeefGuesses(Context context) {
        //牛肉养殖
        requestDataById("QHTQEZHL1014174549958471680", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                String json = mGson.toJson(o);
                List<GuessEntity> guesses = mGson.fromJson(json, new TypeToken<List<GuessEntity>>() {
                }.getType());
                for (GuessEntity guess : guesses) {
                    guess.setKind("\u8089\u725b\u517b\u6b96");
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getGuessDao().insert(guesses);
                bindBeefGuessImages(context);

            }
        });
    }

    @Override
    public void checkInitData(Context context) {
        appContext = context;
        if (!SPUtils.getInstance().getBoolean("initData")) {
            // When the flag is unset, the loading dialog and a short toast stay up until
            // bindBeefGuessImages hides the dialog and reports completion.
            view.showLoadingDialog();
            ToastUtils.showShort("\u6b63\u5728\u521d\u59cb\u5316\u6570\u636e\uff0c\u8bf7\u7a0d\u540e");
            query(context);
        } else {
            // When the data is already initialized, completion is posted to the main thread with
            // zero delay, so onInitDataComplete runs on a later main-thread turn, after this call
            // has returned.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    view.onInitDataComplete();
                }
            }, 0L, TimeUnit.MILLISECONDS);
        }
    }

    //获取对象数据
    public void fetchObject(String id, SimpleMyCallBack callback) {
        // Fetches the object by the id that requestDataById resolved, and passes the caller's
        // callback straight to newMyConsumer.
        newMyConsumer(mApiWrapper.commonRequest_get_object(id), callback);
    }

    //通过dataid 请求object的id
    public void requestDataById(String dataId, SimpleMyCallBack
            callback) {
        // The data id is appended to a fixed lookup address; the response is a VtbBaseResult whose
        // data holds the object id.
        String url = "http://resource.example/data/getOssUrlByDataId?dataId=" + dataId;
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                VtbBaseResult baseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                // Only result code 10000 continues to fetchObject. Any other code shows a toast
                // with the server message, or a fallback text when that message is empty, and the
                // caller's callback is never called, so a setup chain stops at that step.
                if (baseResult.getCode() == 10000) {
                    //data 为对象的 id
                    fetchObject(baseResult.getData().toString(), callback);
                } else {
                    String msg = baseResult.getMsg();
                    ToastUtils.showShort(StringUtils.isEmpty(msg) ?
                            "数据请求失败,请重新打开app" : msg);
                }
            }
        });
    }
}
