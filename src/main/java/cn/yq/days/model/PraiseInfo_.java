/*
 * Metadata for the PraiseInfo entity in ObjectBox: the table name, the entity id 9, the cursor
 * factory, the id getter and the Property fields used in queries. PraiseInfoCursor reads the
 * property ids from here and uses the shared id getter. The EntityInfo getters return these static
 * fields.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PraiseInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PraiseInfo_ implements EntityInfo<PraiseInfo> {

  public static final String __DB_NAME = "PraiseInfo";

  public static final int __ENTITY_ID = 9;

  public static final String __ENTITY_NAME = "PraiseInfo";

  public static final Class<PraiseInfo> __ENTITY_CLASS = PraiseInfo.class;

  public static final CursorFactory<PraiseInfo> __CURSOR_FACTORY = new PraiseInfoCursor.Factory();

  @Internal
  static final PraiseInfoIdGetter __ID_GETTER = new PraiseInfoIdGetter();

  /**
   * Must come before the Property fields. They pass this instance while static initialisation
   * runs, and it would still be null if it were declared after them.
   */
  @SuppressWarnings("unchecked")
  public static final PraiseInfo_ __INSTANCE = new PraiseInfo_();

  /**
   * Here the ordinals 0 to 3 map to the property ids 1 to 4, and only rid is flagged as the id.
   */
  public static final Property<PraiseInfo> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

  /**
   * This lists scId before usrId, which is the reverse of the field order in PraiseInfo. The
   * column names come from NameInDb.
   */
  public static final Property<PraiseInfo> scId = new Property<>(__INSTANCE, 1, 2, String.class, "scId", false, "pr_scId");

  public static final Property<PraiseInfo> status = new Property<>(__INSTANCE, 2, 3, int.class, "status", false, "pr_status");

  public static final Property<PraiseInfo> usrId = new Property<>(__INSTANCE, 3, 4, String.class, "usrId", false, "pr_usr_id");

  /**
   * Listed in ordinal order, so an ordinal is also an index into this array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<PraiseInfo>[] __ALL_PROPERTIES = new Property[]{
      rid,
      scId,
      status,
      usrId
  };

  /**
   * Must be the same property as the one flagged true above.
   */
  public static final Property<PraiseInfo> __ID_PROPERTY = rid;

  @Override
  public Class<PraiseInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<PraiseInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<PraiseInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<PraiseInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PraiseInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Returns rid as the key that ObjectBox uses to find an entity.
   */
  @Internal
  static final class PraiseInfoIdGetter implements IdGetter<PraiseInfo> {
    @Override
    public long getId(PraiseInfo object) {
      return object.getRid();
    }
  }
}
