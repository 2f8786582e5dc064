/*
 * Room access to stored articles: one kind's articles in the order of their generated id, and a
 * bulk insert of a list.
 */
package com.tool.newtool28.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.tool.newtool28.entitys.ArticleEntity;

import java.util.List;

@Dao
public interface ArticleDao {
    @Query("SELECT * FROM ArticleEntity WHERE kind = :kind ORDER BY id")
    List<ArticleEntity> queryByKind(String kind);

    @Insert
    void insert(List<ArticleEntity> articles);
}
