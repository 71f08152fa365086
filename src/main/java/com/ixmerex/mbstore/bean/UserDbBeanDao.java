/*
 * Maps UserDbBean objects to and from the USER_DB_BEAN SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes id, phone and nick into statement
 * slots 1–3, and readKey and readEntity read them back from cursor columns offset to offset+2. The
 * column order in Properties, the CREATE TABLE text, the bind indexes and the cursor offsets must
 * stay in step. All three columns may hold NULL, and an insert writes the new row id back through
 * updateKeyAfterInsert.
 */
package com.ixmerex.mbstore.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "USER_DB_BEAN".
 */
public class UserDbBeanDao extends AbstractDao<UserDbBean, Long> {

    public static final String TABLENAME = "USER_DB_BEAN";

    /**
     * Properties of entity UserDbBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property index equals its cursor column position; only Id is flagged as the primary
         * key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
    }


    public UserDbBeanDao(DaoConfig config) {
        super(config);
    }

    public UserDbBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added, so creating over an existing table does
        // nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DB_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"NICK\" TEXT);"); // 2: nick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DB_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDbBean entity) {
        // Bindings are cleared first so a reused statement keeps no value from the previous
        // entity; each null field is left unbound and is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // When no id is bound, the AUTOINCREMENT key assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDbBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's columns; a NULL becomes null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserDbBean readEntity(Cursor cursor, int offset) {
        UserDbBean entity = new UserDbBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // nick
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDbBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserDbBean entity, long rowId) {
        // The insert's rowId becomes the entity's id, so hasKey returns true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDbBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDbBean entity) {
        // Unlike getKey, this dereferences entity, so passing null throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
