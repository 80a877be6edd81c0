/*
 * Writes RemindCategory objects into ObjectBox in two native calls. The first call starts the
 * record with the string fields, and the second adds the numeric fields, finishes the record and
 * returns its id. put stores that id back on the entity. Factory creates this cursor when the
 * store needs one.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "RemindCategory". Generated code.
 */
public final class RemindCategoryCursor extends Cursor<RemindCategory> {
  private static final RemindCategory_.RemindCategoryIdGetter ID_GETTER = RemindCategory_.__ID_GETTER;

  private static final int __ID_categoryId = RemindCategory_.categoryId.id;
  private static final int __ID_categoryName = RemindCategory_.categoryName.id;
  private static final int __ID_categoryIconIndex = RemindCategory_.categoryIconIndex.id;
  private static final int __ID_orderNum = RemindCategory_.orderNum.id;
  private static final int __ID_syncStatus = RemindCategory_.syncStatus.id;
  private static final int __ID_userId = RemindCategory_.userId.id;
  private static final int __ID_lastModifyTime = RemindCategory_.lastModifyTime.id;

  @Override
  public long getId(RemindCategory entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(RemindCategory entity) {
    String categoryId = entity.getCategoryId();
    // When a string is null, its slot gets property id 0 and the value is skipped.
    int __id1 = categoryId != null ? __ID_categoryId : 0;
    String categoryName = entity.getCategoryName();
    int __id2 = categoryName != null ? __ID_categoryName : 0;
    String categoryIconIndex = entity.getCategoryIconIndex();
    int __id3 = categoryIconIndex != null ? __ID_categoryIconIndex : 0;
    String userId = entity.getUserId();
    int __id7 = userId != null ? __ID_userId : 0;

    // Starts the record with key 0 and the first-put flag, and passes all four strings in one
    // call. This call must come before the completing call below.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, categoryId, __id2, categoryName, __id3, categoryIconIndex, __id7, userId);

    // Completes the record with rid and the complete flag. syncStatus is an int, so it goes in as
    // a long. The fourth long slot is left empty. The id that comes back is the one assigned to
    // the record.
    long __assignedId = collect004000(cursor, entity.getRid(), PUT_FLAG_COMPLETE, __ID_orderNum, entity.getOrderNum(), __ID_lastModifyTime, entity.getLastModifyTime(), __ID_syncStatus, entity.getSyncStatus(), 0, 0L);
    // Writing the id back means the next put updates this same record.
    entity.setRid(__assignedId);
    return __assignedId;
  }

  public RemindCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RemindCategory_.__INSTANCE, boxStore);
  }

  @Internal
  static final class Factory implements CursorFactory<RemindCategory> {
    @Override
    public Cursor<RemindCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new RemindCategoryCursor(tx, cursor, boxStore);
    }
  }
}
