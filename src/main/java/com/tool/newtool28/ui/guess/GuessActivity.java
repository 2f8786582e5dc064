/*
 * Shows one kind's guesses one at a time. start puts the kind and a starting position into the
 * Intent, initView reads that kind's guesses on an io thread, and showGuess draws the guess at
 * position with its answer hidden. The answer button reveals the answer, and the next button moves
 * position on by one and redraws, stopping at the last guess.
 */
package com.tool.newtool28.ui.guess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tool.newtool28.dao.DatabaseManager;
import com.tool.newtool28.databinding.ActivityGuessBinding;
import com.tool.newtool28.entitys.GuessEntity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ning.zuo.yangguang.R;

/**
 * One guess of a kind: its image and question, its answer on request, and on to the next guess of
 * that kind until the last.
 */
public class GuessActivity extends BaseActivity<ActivityGuessBinding, BasePresenter> {
    private String kind;
    /**
     * Index into guesses: it starts at the Intent's value, 0 if absent, then rises by one per next
     * press while a later guess exists.
     */
    private int position;
    /**
     * Empty until the query returns, so a next press before then does nothing, because position +
     * 1 < 0 is false.
     */
    private List<GuessEntity> guesses = new ArrayList<>();

    /**
     * position indexes the guesses of kind in the order GuessDao.queryByKind gives them.
     */
    public static void start(Context context, String kind, int position) {
        Intent intent = new Intent(context, GuessActivity.class);
        intent.putExtra("kind", kind);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        kind = getIntent().getStringExtra("kind");
        position = getIntent().getIntExtra("position", 0);
        binding.include.setTitleStr(kind);
        // The query runs on an io thread and its result comes back on the main thread, where the
        // views and Glide are used.
        Observable.fromCallable(() -> DatabaseManager.getInstance(getApplicationContext()).getGuessDao().queryByKind(kind))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    guesses = list;
                    showGuess();
                });
    }

    private void showGuess() {
        // A position past the end leaves the views as the layout set them. With 3 guesses,
        // position 5 shows nothing, and so does any position when the kind has no guesses.
        if (position >= guesses.size()) {
            return;
        }
        GuessEntity guess = guesses.get(position);
        Glide.with(this).load(guess.getImage()).into(binding.iv);
        binding.tvQuestion.setText(guess.getQuestion());
        binding.tvAnswer.setText(guess.getAnswer());
        // Hidden again for every guess shown, so an answer revealed for one guess never carries
        // over to the next.
        binding.tvAnswer.setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_answer:
                binding.tvAnswer.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_next:
                // Goes no further after the last guess of the kind.
                if (position + 1 < guesses.size()) {
                    position++;
                    showGuess();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_guess);
    }
}
