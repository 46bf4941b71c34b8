/*
 * Describes TestBean to ObjectBox: its class, its names, entity id 1, and its three properties
 * with their ordinals and model ids. It also supplies the id getter and the cursor factory used by
 * TestBeanCursor. The QueryBuilder and the store builder in MyObjectBox both read this metadata
 * through __INSTANCE.
 */
package com.my.module.room.daobean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TestBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TestBean_ implements EntityInfo<TestBean> {

  public static final Class<TestBean> __ENTITY_CLASS = TestBean.class;

  public static final String __DB_NAME = "TestBean";

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "TestBean";

  public static final CursorFactory<TestBean> __CURSOR_FACTORY = new TestBeanCursor.Factory();

  /**
   * TestBeanCursor reads this getter directly, and getIdGetter also returns it.
   */
  @SuppressWarnings("unused")
  static final TestBeanIdGetter __ID_GETTER = new TestBeanIdGetter();

  /**
   * Java initialises static fields in order, and the Property fields below take __INSTANCE. Moving
   * this line below them would hand them null.
   */
  public final static TestBean_ __INSTANCE = new TestBean_();

  /**
   * Arguments are entity info, ordinal, model id, Java type, name, an id flag, and db name.
   * Ordinals 0–2 index __ALL_PROPERTIES, and ids 1, 3, 4 must match MyObjectBox.
   */
  public final static io.objectbox.Property<TestBean> id =
          new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static io.objectbox.Property<TestBean> testData =
          new io.objectbox.Property<>(__INSTANCE, 1, 3, String.class, "testData");

  public final static io.objectbox.Property<TestBean> testChangeData =
          new io.objectbox.Property<>(__INSTANCE, 2, 4, String.class, "testChangeData");

  @SuppressWarnings("unchecked")
  public final static io.objectbox.Property<TestBean>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
    id,
    testData,
    testChangeData
  };

  public final static io.objectbox.Property<TestBean> __ID_PROPERTY = id;

  @Override
  public Class<TestBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

  @Override
  public Property<TestBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TestBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<TestBean> getIdGetter() {
        return __ID_GETTER;
    }

  @Override
  public io.objectbox.internal.CursorFactory<TestBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  /** Reads the ID of a TestBean. */
  static final class TestBeanIdGetter implements io.objectbox.internal.IdGetter<TestBean> {
    /**
     * Reads the id straight from the entity, so an unsaved object reports whatever id it currently
     * holds.
     */
    @Override
    public long getId(TestBean object) {
            return object.getId();
        }
    }
}
