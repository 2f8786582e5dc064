/*
 * Room row for one guess: an image and question shown first, an answer revealed on request, and a
 * kind that groups guesses for GuessDao.queryByKind. Room fills id on insert and orders each kind
 * by it.
 */
package com.tool.newtool28.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class GuessEntity {
    /**
     * An id of 0 on a new object tells Room to generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String question;
    private String answer;
    private String image;
    private String kind;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
