/*
 * Keeps one process-wide Room database of articles and guesses and hands out its two DAOs. Callers
 * reach it through getInstance, which builds the database on first use from the application
 * context.
 */
package com.tool.newtool28.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tool.newtool28.entitys.ArticleEntity;
import com.tool.newtool28.entitys.GuessEntity;

/**
 * The app's local database of articles and guesses. Queries on the main thread are allowed: the
 * first-run load inserts there.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private final AppDatabase database;

    @Database(entities = {ArticleEntity.class, GuessEntity.class}, version = 1, exportSchema = false)
    public abstract static class AppDatabase extends RoomDatabase {
        public abstract ArticleDao articleDao();

        public abstract GuessDao guessDao();
    }

    private DatabaseManager(Context context) {
        database = Room.databaseBuilder(context, AppDatabase.class, "yangguang.db")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Synchronized, so two threads calling first at the same moment build only one database. The
     * application context is kept rather than the caller's, so an activity passed in is not held
     * after it ends.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    public ArticleDao getArticleEntityDao() {
        return database.articleDao();
    }

    public GuessDao getGuessDao() {
        return database.guessDao();
    }
}
