/*
 * greenDAO mapping of User to the USER table: "_id" is the autoincrement key, USER_ID holds
 * user_id, and COLLECTION_LIST holds the whole collection list as one Gson-encoded JSON string.
 * bindValues serializes the list on writes and readEntity parses it back as ArrayList<Collection>,
 * so the stored text must stay Gson's encoding of Collection's fields. A null id, user_id or list
 * is left unbound and so stored as NULL, and a NULL column reads back as null.
 */
package com.zaltavia.module_db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltavia.module_db.entity.Collection;
import com.zaltavia.module_db.entity.User;
import com.zaltavia.module_db.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;

/** DAO of the USER table; a user's collections are kept as one JSON column. */
public class UserDao extends AbstractDao<User, Long> {
    public static final String TABLENAME = "USER";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public static final Property CollectionList = new Property(2, String.class, "collectionList", false, "COLLECTION_LIST");
    }

    /**
     * One shared Gson instance serves every conversion in both directions.
     */
    private static final Gson GSON = new Gson();

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"USER_ID\" TEXT,\"COLLECTION_LIST\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    private static String toJson(User entity) {
        // Only a null list maps to null; an empty list becomes the JSON text [] and reads back as
        // an empty list.
        return entity.getCollectionList() == null ? null : GSON.toJson(entity.getCollectionList());
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
        // Bind positions 1 to 3 are the Properties ordinals 0 to 2 plus one.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getUser_id() != null) stmt.bindString(2, entity.getUser_id());
        String collections = toJson(entity);
        if (collections != null) stmt.bindString(3, collections);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        // Same binding as the DatabaseStatement variant; the two must stay alike so both statement
        // paths store the same row.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getUser_id() != null) stmt.bindString(2, entity.getUser_id());
        String collections = toJson(entity);
        if (collections != null) stmt.bindString(3, collections);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // Columns sit at offset, offset + 1 and offset + 2, in the order of the Properties
        // ordinals and of the CREATE TABLE columns.
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The TypeToken carries the element type, so items come back as Collection objects, not
        // untyped maps; for example, a one-element array whose object has contentId 5 gives one
        // Collection with contentId 5 and every other field at its default.
        entity.setCollectionList(cursor.isNull(offset + 2) ? null
                : GSON.<ArrayList<Collection>>fromJson(cursor.getString(offset + 2), new TypeToken<ArrayList<Collection>>() {
        }.getType()));
    }

    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // The rowid returned for the insert is the "_id" value, so the entity gains its stored
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
