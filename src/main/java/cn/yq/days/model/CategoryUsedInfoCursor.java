/*
 * Writes CategoryUsedInfo objects into the ObjectBox store. The Factory creates a cursor per
 * transaction, and getId reads rid through CategoryUsedInfo_'s getter. put sends categoryId and
 * orderNum in one native collect call and writes the returned id back. Property ids are cached
 * from CategoryUsedInfo_.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CategoryUsedInfo".
 */
public final class CategoryUsedInfoCursor extends Cursor<CategoryUsedInfo> {
    @Internal
    static final class Factory implements CursorFactory<CategoryUsedInfo> {
        @Override
        public Cursor<CategoryUsedInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CategoryUsedInfoCursor(tx, cursor, boxStore);
        }
    }

    private static final CategoryUsedInfo_.CategoryUsedInfoIdGetter ID_GETTER = CategoryUsedInfo_.__ID_GETTER;

    private final static int __ID_orderNum = CategoryUsedInfo_.orderNum.id;
    private final static int __ID_categoryId = CategoryUsedInfo_.categoryId.id;

    public CategoryUsedInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CategoryUsedInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CategoryUsedInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID, because ID is being incremented when the entity is put (id == 0).
     */
    @Override
    public long put(CategoryUsedInfo entity) {
        String categoryId = entity.getCategoryId();
        // A null categoryId is sent with property id 0, so the string slot is skipped.
        int __id1 = categoryId != null ? __ID_categoryId : 0;

        // orderNum fills the first long slot, and all remaining slots are zero, meaning unused.
        long __id = collect313311(cursor, entity.getRid(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, categoryId, 0, null, 0, null, 0, null,
                __ID_orderNum, entity.getOrderNum(),
                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Storing the id back lets a later put of the same object update its row rather than
        // insert a new one.
        entity.setRid(__id);
        return __id;
    }
}
