/*
 * Shared greenDAO plumbing for tables holding nothing but an INTEGER PRIMARY KEY AUTOINCREMENT
 * "_id". Subclasses give the table name and a fresh entity, and this base turns cursor rows into
 * entities and entities into insert or update bindings. On insert the id is bound only when set,
 * so a null id lets SQLite assign one, which updateKeyAfterInsert then writes back into the
 * entity. The single column fixes both positions: the cursor offset for reads and parameter 1 for
 * writes.
 */
package com.zaltavia.module_db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zaltavia.module_db.entity.IdEntity;
import com.zaltavia.module_db.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO of a table whose only column is the key "_id". */
public abstract class IdEntityDao<T extends IdEntity> extends AbstractDao<T, Long> {

    protected IdEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    protected abstract T newEntity();

    static void createIdTable(Database db, String table, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table name is quoted but not escaped, so callers pass a constant such as a
        // TABLENAME.
        db.execSQL("CREATE TABLE " + constraint + "\"" + table + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);");
    }

    static void dropTable(Database db, String table, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        // Delegates to the three-argument readEntity, so the row-to-field mapping lives in one
        // place.
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Checking isNull first keeps a NULL key as null instead of turning it into a number.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Clearing drops any value bound by an earlier use of the statement, so a null id goes out
        // as NULL rather than a stale key.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the rowid SQLite returns is the "_id" itself, so the
        // entity now carries its stored key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        // Accepts a null entity and returns null; hasKey, by contrast, reads the id of the entity
        // it is given.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(T entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
