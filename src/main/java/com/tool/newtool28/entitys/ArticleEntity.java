/*
 * Room row for one article, Serializable so it can be put into an Intent as it is. kind groups
 * articles for ArticleDao.queryByKind, and Room fills id on insert.
 */
package com.tool.newtool28.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ArticleEntity implements Serializable {
    /**
     * Left at 0 on new objects, so Room generates the key on insert; that key also sets the order
     * queryByKind returns.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String content;
    private String img;
    private String kind;
    private String dataId;

    public ArticleEntity() {
    }

    /** A kind still to load: the data id that it is fetched by. */
    @Ignore
    public ArticleEntity(String dataId, String kind) {
        // Title, content and img stay null until set.
        this.dataId = dataId;
        this.kind = kind;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
