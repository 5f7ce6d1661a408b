/*
 * Maps MediaEntity objects to and from rows of the MediaEntity table through fixed SQL text. The
 * constructor builds three statement adapters, for insert, delete and update. In each adapter, c()
 * gives the SQL and e() fills its placeholders from an entity in column order. The read methods
 * build a query and pass d.t.c_2.a a Callable that walks a Cursor and turns rows into MediaEntity
 * objects. The write methods pass d.t.c_2.b a Callable that runs one adapter between calls on
 * __db. Each public method takes a continuation and returns Object, which is how a Kotlin suspend
 * function is called from Java.
 */
package app.cache.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.velmelix.igallery.ui.db.cache.model.MediaEntity;

import d.t.g_2;
import d.t.l_2;

import i.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All four fields are final and set once in the constructor, so the same adapters serve every call
 * on an instance, and the class keeps no other state.
 */
public final class MediaDaoImpl implements MediaDao {
    public final RoomDatabase __db;
    /**
     * Its binder fills 13 placeholders in the same column order as its INSERT text, so adding or
     * reordering a column means changing both together.
     */
    public final g_2<MediaEntity> __insertAdapterOfMediaEntity;
    /**
     * Its binder fills only the id, so which row is removed depends solely on getId() of the
     * passed entity, not on any other field.
     */
    public final d.t.f_2<MediaEntity> __deleteAdapterOfMediaEntity;
    /**
     * Its binder fills 14 placeholders: the 13 columns in SET order, then the id again for the
     * WHERE clause.
     */
    public final d.t.f_2<MediaEntity> __updateAdapterOfMediaEntity;

    public MediaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfMediaEntity = new g_2<MediaEntity>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) stores NULL in place of an id of 0 and passes any other id through
                // unchanged: binding id 0 inserts NULL into `id`, binding id 7 inserts 7. With OR
                // ABORT, a constraint conflict such as an id already present fails this statement
                // rather than replacing the existing row.
                return "INSERT OR ABORT INTO `MediaEntity` (`id`,`idAlbum`,`name`,`isImage`,`typeMedia`,`uri`,`path`,`pathFolderOrigin`,`size`,`isHide`,`timeCreated`,`timeAddToAlbum`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d.v.a.f_2 statement, Object value) {
                // The binder receives a plain Object, so a value that is not a MediaEntity fails
                // at this cast with ClassCastException.
                MediaEntity mediaEntity = (MediaEntity) value;
                statement.e0(1, mediaEntity.getId());
                statement.e0(2, mediaEntity.getIdAlbum());
                // Nullable text fields take the D branch when null and q otherwise. name,
                // typeMedia, uri, path and pathFolderOrigin all follow this pattern, while the
                // numeric fields go straight to e0.
                if (mediaEntity.getName() == null) {
                    statement.D(3);
                } else {
                    statement.q(3, mediaEntity.getName());
                }
                statement.e0(4, mediaEntity.isImage());
                if (mediaEntity.getTypeMedia() == null) {
                    statement.D(5);
                } else {
                    statement.q(5, mediaEntity.getTypeMedia());
                }
                if (mediaEntity.getUri() == null) {
                    statement.D(6);
                } else {
                    statement.q(6, mediaEntity.getUri());
                }
                if (mediaEntity.getPath() == null) {
                    statement.D(7);
                } else {
                    statement.q(7, mediaEntity.getPath());
                }
                if (mediaEntity.getPathFolderOrigin() == null) {
                    statement.D(8);
                } else {
                    statement.q(8, mediaEntity.getPathFolderOrigin());
                }
                statement.e0(9, mediaEntity.getSize());
                // isHide is a boolean and is bound as 1 or 0, whereas isImage and isFavorite are
                // bound as their own numbers. The readers mirror this by testing getInt(...) != 0
                // for isHide only.
                statement.e0(10, (long) (mediaEntity.isHide() ? 1 : 0));
                statement.e0(11, mediaEntity.getTimeCreated());
                statement.e0(12, mediaEntity.getTimeAddToAlbum());
                statement.e0(13, mediaEntity.isFavorite());
            }
        };
        this.__deleteAdapterOfMediaEntity = new d.t.f_2<MediaEntity>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `MediaEntity` WHERE `id` = ?";
            }

            @Override
            public void e(d.v.a.f_2 statement, Object value) {
                // Only the id placeholder is filled. An entity whose id matches no row meets no
                // row in the WHERE clause, so nothing is removed.
                statement.e0(1, ((MediaEntity) value).getId());
            }
        };
        this.__updateAdapterOfMediaEntity = new d.t.f_2<MediaEntity>(__db) {
            @Override
            public String c() {
                // `id` is set again in SET, and the 14th placeholder feeds the WHERE clause. Both
                // receive getId(), so the row keeps its key. OR ABORT makes a constraint conflict
                // fail the statement instead of resolving it.
                return "UPDATE OR ABORT `MediaEntity` SET `id` = ?,`idAlbum` = ?,`name` = ?,`isImage` = ?,`typeMedia` = ?,`uri` = ?,`path` = ?,`pathFolderOrigin` = ?,`size` = ?,`isHide` = ?,`timeCreated` = ?,`timeAddToAlbum` = ?,`isFavorite` = ? WHERE `id` = ?";
            }

            @Override
            public void e(d.v.a.f_2 statement, Object value) {
                MediaEntity mediaEntity = (MediaEntity) value;
                statement.e0(1, mediaEntity.getId());
                statement.e0(2, mediaEntity.getIdAlbum());
                if (mediaEntity.getName() == null) {
                    statement.D(3);
                } else {
                    statement.q(3, mediaEntity.getName());
                }
                statement.e0(4, mediaEntity.isImage());
                if (mediaEntity.getTypeMedia() == null) {
                    statement.D(5);
                } else {
                    statement.q(5, mediaEntity.getTypeMedia());
                }
                if (mediaEntity.getUri() == null) {
                    statement.D(6);
                } else {
                    statement.q(6, mediaEntity.getUri());
                }
                if (mediaEntity.getPath() == null) {
                    statement.D(7);
                } else {
                    statement.q(7, mediaEntity.getPath());
                }
                if (mediaEntity.getPathFolderOrigin() == null) {
                    statement.D(8);
                } else {
                    statement.q(8, mediaEntity.getPathFolderOrigin());
                }
                statement.e0(9, mediaEntity.getSize());
                statement.e0(10, (long) (mediaEntity.isHide() ? 1 : 0));
                statement.e0(11, mediaEntity.getTimeCreated());
                statement.e0(12, mediaEntity.getTimeAddToAlbum());
                statement.e0(13, mediaEntity.isFavorite());
                // Slot 14 takes the same getId() value as slot 1; that is what picks the target
                // row.
                statement.e0(14, mediaEntity.getId());
            }
        };
    }

    /**
     * Returns every row whose idAlbum equals albumId. An albumId with no rows gives an empty list,
     * not null.
     */
    @Override
    public Object getAllByAlbumId(int albumId, final i.o.c_2<? super List<MediaEntity>> continuation) {
        // SELECT * yields whatever columns the table has, so the reader below finds each column by
        // name rather than by a fixed position.
        final l_2 query = l_2.g("SELECT * FROM MediaEntity WHERE idAlbum = ?", 1);
        query.e0(1, albumId);
        // The query object is captured by the Callable and used only inside call(), where the
        // finally block also ends with query.l().
        return d.t.c_2.a(this.__db, false, new CancellationSignal(), new Callable<List<MediaEntity>>() {
            @Override
            public List<MediaEntity> call() throws Exception {
                Cursor cursor = d.t.r.b.b(MediaDaoImpl.this.__db, query, false, null);
                try {
                    // Column indices are taken from the thirteen column names once, before any row
                    // is read, and then reused for every row. The same thirteen names appear in
                    // each reader in this class.
                    int indexOfId = d.p.o0.a.i(cursor, "id");
                    int indexOfIdAlbum = d.p.o0.a.i(cursor, "idAlbum");
                    int indexOfName = d.p.o0.a.i(cursor, "name");
                    int indexOfIsImage = d.p.o0.a.i(cursor, "isImage");
                    int indexOfTypeMedia = d.p.o0.a.i(cursor, "typeMedia");
                    int indexOfUri = d.p.o0.a.i(cursor, "uri");
                    int indexOfPath = d.p.o0.a.i(cursor, "path");
                    int indexOfPathFolderOrigin = d.p.o0.a.i(cursor, "pathFolderOrigin");
                    int indexOfSize = d.p.o0.a.i(cursor, "size");
                    int indexOfIsHide = d.p.o0.a.i(cursor, "isHide");
                    int indexOfTimeCreated = d.p.o0.a.i(cursor, "timeCreated");
                    int indexOfTimeAddToAlbum = d.p.o0.a.i(cursor, "timeAddToAlbum");
                    int indexOfIsFavorite = d.p.o0.a.i(cursor, "isFavorite");
                    // The list is presized to the cursor's row count. With zero matching rows the
                    // loop never runs, and an empty list is returned.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow MediaEntity's column order. A text column becomes null
                        // when its cell is NULL, numeric columns are read directly, and isHide is
                        // true for any nonzero value, so 1 and 2 both give true.
                        arrayList.add(new MediaEntity(cursor.getInt(indexOfId), cursor.getInt(indexOfIdAlbum), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.getInt(indexOfIsImage), cursor.isNull(indexOfTypeMedia) ? null : cursor.getString(indexOfTypeMedia), cursor.isNull(indexOfUri) ? null : cursor.getString(indexOfUri), cursor.isNull(indexOfPath) ? null : cursor.getString(indexOfPath), cursor.isNull(indexOfPathFolderOrigin) ? null : cursor.getString(indexOfPathFolderOrigin), cursor.getLong(indexOfSize), cursor.getInt(indexOfIsHide) != 0, cursor.getLong(indexOfTimeCreated), cursor.getLong(indexOfTimeAddToAlbum), cursor.getInt(indexOfIsFavorite)));
                    }
                    return arrayList;
                } finally {
                    // cursor.close() and query.l() sit in finally, so both run whether reading a
                    // row succeeds or throws, with the cursor closed first.
                    cursor.close();
                    query.l();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row of the table, with no filter. An empty table gives an empty list.
     */
    @Override
    public Object getAll(i.o.c_2<? super List<MediaEntity>> continuation) {
        // Every column is listed with an alias equal to the name the reader looks up below, so the
        // name lookups resolve even though the select is qualified by table.
        final l_2 query = l_2.g("SELECT `MediaEntity`.`id` AS `id`, `MediaEntity`.`idAlbum` AS `idAlbum`, `MediaEntity`.`name` AS `name`, `MediaEntity`.`isImage` AS `isImage`, `MediaEntity`.`typeMedia` AS `typeMedia`, `MediaEntity`.`uri` AS `uri`, `MediaEntity`.`path` AS `path`, `MediaEntity`.`pathFolderOrigin` AS `pathFolderOrigin`, `MediaEntity`.`size` AS `size`, `MediaEntity`.`isHide` AS `isHide`, `MediaEntity`.`timeCreated` AS `timeCreated`, `MediaEntity`.`timeAddToAlbum` AS `timeAddToAlbum`, `MediaEntity`.`isFavorite` AS `isFavorite` FROM MediaEntity", 0);
        return d.t.c_2.a(this.__db, false, new CancellationSignal(), new Callable<List<MediaEntity>>() {
            @Override
            public List<MediaEntity> call() throws Exception {
                Cursor cursor = d.t.r.b.b(MediaDaoImpl.this.__db, query, false, null);
                try {
                    int indexOfId = d.p.o0.a.i(cursor, "id");
                    int indexOfIdAlbum = d.p.o0.a.i(cursor, "idAlbum");
                    int indexOfName = d.p.o0.a.i(cursor, "name");
                    int indexOfIsImage = d.p.o0.a.i(cursor, "isImage");
                    int indexOfTypeMedia = d.p.o0.a.i(cursor, "typeMedia");
                    int indexOfUri = d.p.o0.a.i(cursor, "uri");
                    int indexOfPath = d.p.o0.a.i(cursor, "path");
                    int indexOfPathFolderOrigin = d.p.o0.a.i(cursor, "pathFolderOrigin");
                    int indexOfSize = d.p.o0.a.i(cursor, "size");
                    int indexOfIsHide = d.p.o0.a.i(cursor, "isHide");
                    int indexOfTimeCreated = d.p.o0.a.i(cursor, "timeCreated");
                    int indexOfTimeAddToAlbum = d.p.o0.a.i(cursor, "timeAddToAlbum");
                    int indexOfIsFavorite = d.p.o0.a.i(cursor, "isFavorite");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new MediaEntity(cursor.getInt(indexOfId), cursor.getInt(indexOfIdAlbum), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.getInt(indexOfIsImage), cursor.isNull(indexOfTypeMedia) ? null : cursor.getString(indexOfTypeMedia), cursor.isNull(indexOfUri) ? null : cursor.getString(indexOfUri), cursor.isNull(indexOfPath) ? null : cursor.getString(indexOfPath), cursor.isNull(indexOfPathFolderOrigin) ? null : cursor.getString(indexOfPathFolderOrigin), cursor.getLong(indexOfSize), cursor.getInt(indexOfIsHide) != 0, cursor.getLong(indexOfTimeCreated), cursor.getLong(indexOfTimeAddToAlbum), cursor.getInt(indexOfIsFavorite)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.l();
                }
            }
        }, continuation);
    }

    /**
     * Returns only favourite rows, despite the method name.
     */
    @Override
    public Object getAllMedia(i.o.c_2<? super List<MediaEntity>> continuation) {
        // The filter is isFavorite = 1 exactly. A row storing 0, or any number other than 1, is
        // left out, though getAll still returns it.
        final l_2 query = l_2.g("SELECT `MediaEntity`.`id` AS `id`, `MediaEntity`.`idAlbum` AS `idAlbum`, `MediaEntity`.`name` AS `name`, `MediaEntity`.`isImage` AS `isImage`, `MediaEntity`.`typeMedia` AS `typeMedia`, `MediaEntity`.`uri` AS `uri`, `MediaEntity`.`path` AS `path`, `MediaEntity`.`pathFolderOrigin` AS `pathFolderOrigin`, `MediaEntity`.`size` AS `size`, `MediaEntity`.`isHide` AS `isHide`, `MediaEntity`.`timeCreated` AS `timeCreated`, `MediaEntity`.`timeAddToAlbum` AS `timeAddToAlbum`, `MediaEntity`.`isFavorite` AS `isFavorite` FROM MediaEntity WHERE isFavorite = 1 ", 0);
        return d.t.c_2.a(this.__db, false, new CancellationSignal(), new Callable<List<MediaEntity>>() {
            @Override
            public List<MediaEntity> call() throws Exception {
                Cursor cursor = d.t.r.b.b(MediaDaoImpl.this.__db, query, false, null);
                try {
                    int indexOfId = d.p.o0.a.i(cursor, "id");
                    int indexOfIdAlbum = d.p.o0.a.i(cursor, "idAlbum");
                    int indexOfName = d.p.o0.a.i(cursor, "name");
                    int indexOfIsImage = d.p.o0.a.i(cursor, "isImage");
                    int indexOfTypeMedia = d.p.o0.a.i(cursor, "typeMedia");
                    int indexOfUri = d.p.o0.a.i(cursor, "uri");
                    int indexOfPath = d.p.o0.a.i(cursor, "path");
                    int indexOfPathFolderOrigin = d.p.o0.a.i(cursor, "pathFolderOrigin");
                    int indexOfSize = d.p.o0.a.i(cursor, "size");
                    int indexOfIsHide = d.p.o0.a.i(cursor, "isHide");
                    int indexOfTimeCreated = d.p.o0.a.i(cursor, "timeCreated");
                    int indexOfTimeAddToAlbum = d.p.o0.a.i(cursor, "timeAddToAlbum");
                    int indexOfIsFavorite = d.p.o0.a.i(cursor, "isFavorite");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new MediaEntity(cursor.getInt(indexOfId), cursor.getInt(indexOfIdAlbum), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.getInt(indexOfIsImage), cursor.isNull(indexOfTypeMedia) ? null : cursor.getString(indexOfTypeMedia), cursor.isNull(indexOfUri) ? null : cursor.getString(indexOfUri), cursor.isNull(indexOfPath) ? null : cursor.getString(indexOfPath), cursor.isNull(indexOfPathFolderOrigin) ? null : cursor.getString(indexOfPathFolderOrigin), cursor.getLong(indexOfSize), cursor.getInt(indexOfIsHide) != 0, cursor.getLong(indexOfTimeCreated), cursor.getLong(indexOfTimeAddToAlbum), cursor.getInt(indexOfIsFavorite)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.l();
                }
            }
        }, continuation);
    }

    /**
     * Returns the entity whose id equals id, or null when there is none.
     */
    @Override
    public Object getById(int id, final i.o.c_2<? super MediaEntity> continuation) {
        // Only the first row of this result is read below, so any later rows with the same id are
        // ignored.
        final l_2 query = l_2.g("SELECT * FROM MediaEntity WHERE id = ?", 1);
        query.e0(1, id);
        return d.t.c_2.a(this.__db, false, new CancellationSignal(), new Callable<MediaEntity>() {
            @Override
            public MediaEntity call() throws Exception {
                MediaEntity mediaEntity;
                Cursor cursor = d.t.r.b.b(MediaDaoImpl.this.__db, query, false, null);
                try {
                    int indexOfId = d.p.o0.a.i(cursor, "id");
                    int indexOfIdAlbum = d.p.o0.a.i(cursor, "idAlbum");
                    int indexOfName = d.p.o0.a.i(cursor, "name");
                    int indexOfIsImage = d.p.o0.a.i(cursor, "isImage");
                    int indexOfTypeMedia = d.p.o0.a.i(cursor, "typeMedia");
                    int indexOfUri = d.p.o0.a.i(cursor, "uri");
                    int indexOfPath = d.p.o0.a.i(cursor, "path");
                    int indexOfPathFolderOrigin = d.p.o0.a.i(cursor, "pathFolderOrigin");
                    int indexOfSize = d.p.o0.a.i(cursor, "size");
                    int indexOfIsHide = d.p.o0.a.i(cursor, "isHide");
                    int indexOfTimeCreated = d.p.o0.a.i(cursor, "timeCreated");
                    int indexOfTimeAddToAlbum = d.p.o0.a.i(cursor, "timeAddToAlbum");
                    int indexOfIsFavorite = d.p.o0.a.i(cursor, "isFavorite");
                    // moveToFirst is false when no row matched. In that case the method returns
                    // null, and callers of getById must handle a missing entity.
                    if (cursor.moveToFirst()) {
                        mediaEntity = new MediaEntity(cursor.getInt(indexOfId), cursor.getInt(indexOfIdAlbum), cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName), cursor.getInt(indexOfIsImage), cursor.isNull(indexOfTypeMedia) ? null : cursor.getString(indexOfTypeMedia), cursor.isNull(indexOfUri) ? null : cursor.getString(indexOfUri), cursor.isNull(indexOfPath) ? null : cursor.getString(indexOfPath), cursor.isNull(indexOfPathFolderOrigin) ? null : cursor.getString(indexOfPathFolderOrigin), cursor.getLong(indexOfSize), cursor.getInt(indexOfIsHide) != 0, cursor.getLong(indexOfTimeCreated), cursor.getLong(indexOfTimeAddToAlbum), cursor.getInt(indexOfIsFavorite));
                    } else {
                        mediaEntity = null;
                    }
                    return mediaEntity;
                } finally {
                    cursor.close();
                    query.l();
                }
            }
        }, continuation);
    }

    /**
     * Writes one new row through the insert adapter.
     */
    @Override
    public Object insert(final MediaEntity item, i.o.c_2<? super m_2> continuation) {
        // Unlike the reads, which use d.t.c_2.a with false, writes go through d.t.c_2.b with true.
        // The Callable returns m_2.a once the write has finished.
        return d.t.c_2.b(this.__db, true, new Callable<m_2>() {
            @Override
            public m_2 call() throws Exception {
                // Call order matters. __db.a() and __db.g() run before the try, f(item) runs
                // inside it, __db.l() is reached only if f returns normally, and __db.h() in
                // finally runs on both paths. An insert that fails, for example on a conflicting
                // id under OR ABORT, therefore skips l() and goes straight to h().
                MediaDaoImpl.this.__db.a();
                MediaDaoImpl.this.__db.g();
                try {
                    MediaDaoImpl.this.__insertAdapterOfMediaEntity.f(item);
                    MediaDaoImpl.this.__db.l();
                    return m_2.a;
                } finally {
                    // Runs after l() on success, and straight after the exception when f(item)
                    // throws.
                    MediaDaoImpl.this.__db.h();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites every column of the row whose id equals item.getId().
     */
    @Override
    public Object update(final MediaEntity item, i.o.c_2<? super m_2> continuation) {
        // Uses the same a, g, f, l, h sequence as insert, with only the adapter changed. Keeping
        // the three write methods identical apart from the adapter keeps their behaviour alike.
        return d.t.c_2.b(this.__db, true, new Callable<m_2>() {
            @Override
            public m_2 call() throws Exception {
                MediaDaoImpl.this.__db.a();
                MediaDaoImpl.this.__db.g();
                try {
                    // An entity whose id is absent from the table matches no row here, so no other
                    // row is touched.
                    MediaDaoImpl.this.__updateAdapterOfMediaEntity.f(item);
                    MediaDaoImpl.this.__db.l();
                    return m_2.a;
                } finally {
                    MediaDaoImpl.this.__db.h();
                }
            }
        }, continuation);
    }

    /**
     * Removes the row whose id equals item.getId(); the entity's other fields are ignored.
     */
    @Override
    public Object delete(final MediaEntity item, i.o.c_2<? super m_2> continuation) {
        // Uses the same sequence as insert and update, with the delete adapter in place of theirs.
        return d.t.c_2.b(this.__db, true, new Callable<m_2>() {
            @Override
            public m_2 call() throws Exception {
                MediaDaoImpl.this.__db.a();
                MediaDaoImpl.this.__db.g();
                try {
                    MediaDaoImpl.this.__deleteAdapterOfMediaEntity.f(item);
                    MediaDaoImpl.this.__db.l();
                    return m_2.a;
                } finally {
                    // Runs on both paths, as in the other two write methods.
                    MediaDaoImpl.this.__db.h();
                }
            }
        }, continuation);
    }
}
