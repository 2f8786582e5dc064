/*
 * Room access to stored guesses: reading them by kind or all together in id order, and writing
 * lists back by update or insert.
 */
package com.tool.newtool28.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.tool.newtool28.entitys.GuessEntity;

import java.util.List;

@Dao
public interface GuessDao {
    /** The guesses of one kind, in queryByKind's order, which the guess screen indexes. */
    default List<GuessEntity> getListByType(String type) {
        return queryByKind(type);
    }

    /**
     * Ordering by id keeps positions stable between reads, so a position taken from one list still
     * names the same guess when the list is read again.
     */
    @Query("SELECT * FROM GuessEntity WHERE kind = :kind ORDER BY id")
    List<GuessEntity> queryByKind(String kind);

    @Query("SELECT * FROM GuessEntity ORDER BY id")
    List<GuessEntity> queryAll();

    @Update
    void update(List<GuessEntity> guesses);

    @Insert
    void insert(List<GuessEntity> guesses);
}
