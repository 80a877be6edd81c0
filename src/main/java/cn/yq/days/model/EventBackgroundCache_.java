/*
 * Metadata for the EventBackgroundCache entity in ObjectBox: the table name, the entity id, the
 * cursor factory, the id getter and one Property per stored field. The database reads this through
 * the EntityInfo getters, and query code can use the static Property fields to refer to columns.
 * Every getter returns a static field, so all callers share the same objects.
 */
package cn.yq.days.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EventBackgroundCache". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class EventBackgroundCache_ implements EntityInfo<EventBackgroundCache> {

  public static final String __DB_NAME = "EventBackgroundCache";

  public static final int __ENTITY_ID = 5;

  public static final String __ENTITY_NAME = "EventBackgroundCache";

  public static final Class<EventBackgroundCache> __ENTITY_CLASS = EventBackgroundCache.class;

  /**
   * The cursor class builds EventBackgroundCacheCursor instances when the store opens a cursor on
   * this entity.
   */
  public static final CursorFactory<EventBackgroundCache> __CURSOR_FACTORY = new EventBackgroundCacheCursor.Factory();

  @Internal
  static final EventBackgroundCacheIdGetter __ID_GETTER = new EventBackgroundCacheIdGetter();

  /**
   * Must stay above the Property fields. Static fields initialise in order, so a Property declared
   * earlier would be built with a null entity.
   */
  @SuppressWarnings("unchecked")
  public static final EventBackgroundCache_ __INSTANCE = new EventBackgroundCache_();

  /**
   * The arguments are owner, ordinal, property id, Java type, field name, whether it is the id,
   * and column name. Only rid passes true, which makes it the id property.
   */
  public static final Property<EventBackgroundCache> rid = new Property<>(__INSTANCE, 0, 1, long.class, "rid", true, "rid");

  public static final Property<EventBackgroundCache> eventId = new Property<>(__INSTANCE, 1, 2, String.class, "eventId", false, "event_id");

  /**
   * The ordinal (2) and the property id (4) differ here, and syncStatus below has ordinal 3 and id
   * 3, so code must not treat one as the other.
   */
  public static final Property<EventBackgroundCache> filePath = new Property<>(__INSTANCE, 2, 4, String.class, "filePath", false, "file_path");

  public static final Property<EventBackgroundCache> syncStatus = new Property<>(__INSTANCE, 3, 3, int.class, "syncStatus", false, "sync_status");

  public static final Property<EventBackgroundCache> fileMd5 = new Property<>(__INSTANCE, 4, 5, String.class, "fileMd5", false, "file_md5");

  public static final Property<EventBackgroundCache> fileSize = new Property<>(__INSTANCE, 5, 6, long.class, "fileSize", false, "file_size");

  public static final Property<EventBackgroundCache> httpUrl = new Property<>(__INSTANCE, 6, 7, String.class, "httpUrl", false, "http_url");

  /**
   * Built without the id flag and column name that the other properties pass.
   */
  public static final Property<EventBackgroundCache> lastModifyTime = new Property<>(__INSTANCE, 7, 8, long.class, "lastModifyTime");

  /**
   * Listed in ordinal order 0 to 7, so a property's ordinal is also its index in this array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<EventBackgroundCache>[] __ALL_PROPERTIES = new Property[]{
      rid,
      eventId,
      filePath,
      syncStatus,
      fileMd5,
      fileSize,
      httpUrl,
      lastModifyTime
  };

  public static final Property<EventBackgroundCache> __ID_PROPERTY = rid;

  @Override
  public Class<EventBackgroundCache> getEntityClass() {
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
  public Property<EventBackgroundCache>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<EventBackgroundCache> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<EventBackgroundCache> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<EventBackgroundCache> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Gives ObjectBox the key of an entity by reading its rid field.
   */
  @Internal
  static final class EventBackgroundCacheIdGetter implements IdGetter<EventBackgroundCache> {
    @Override
    public long getId(EventBackgroundCache object) {
      return object.getRid();
    }
  }
}
