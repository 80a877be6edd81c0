/*
 * Writes PraiseInfo objects into ObjectBox. put collects the non-null string fields and the status
 * and writes them in one native call, then stores the returned id back on the entity. The store
 * reaches this class through Factory.
 */
package cn.yq.days.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "PraiseInfo". Generated code.
 */
public final class PraiseInfoCursor extends Cursor<PraiseInfo> {
  private static final PraiseInfo_.PraiseInfoIdGetter ID_GETTER = PraiseInfo_.__ID_GETTER;

  private static final int __ID_scId = PraiseInfo_.scId.id;
  private static final int __ID_status = PraiseInfo_.status.id;
  private static final int __ID_usrId = PraiseInfo_.usrId.id;

  @Override
  public long getId(PraiseInfo entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(PraiseInfo entity) {
    String scId = entity.getScId();
    // A property id of 0 tells the collect call to ignore that slot, so a null scId is not stored.
    int __id2 = scId != null ? __ID_scId : 0;
    String usrId = entity.getUsrId();
    int __id4 = usrId != null ? __ID_usrId : 0;

    // The call has fixed slots for strings, bytes, longs, ints, a float and a double. Unused slots
    // get id 0. Status is always written, even when it is 0, because it is an int.
    long __assignedId = collect313311(cursor, entity.getRid(), 3, __id2, scId, __id4, usrId, 0, null, 0, null, __ID_status, entity.getStatus(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // After this, a later put on the same object updates the same record and does not insert a new
    // one.
    entity.setRid(__assignedId);
    return __assignedId;
  }

  public PraiseInfoCursor(Transaction tx,  long cursor,  BoxStore boxStore){
    super(tx, cursor, PraiseInfo_.__INSTANCE, boxStore);
  }

  @Internal
  static final class Factory implements CursorFactory<PraiseInfo> {
    @Override
    public Cursor<PraiseInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PraiseInfoCursor(tx, cursor, boxStore);
    }
  }
}
