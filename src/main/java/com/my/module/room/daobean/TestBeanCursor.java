/*
 * ObjectBox cursor for TestBean: it reads the id through TestBean_'s id getter and writes objects
 * through one collect call. Property ids are copied from TestBean_, so both classes stay in step
 * with the model ids in MyObjectBox.
 */
package com.my.module.room.daobean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TestBean".
 */
public final class TestBeanCursor extends Cursor<TestBean> {
  private static final TestBean_.TestBeanIdGetter ID_GETTER = TestBean_.__ID_GETTER;

  private final static int __ID_testData = TestBean_.testData.id;
  private final static int __ID_testChangeData = TestBean_.testChangeData.id;

  public TestBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TestBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TestBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TestBean entity) {
        // A null string gets property id 0, and that property is left out of the write. For
        // example, testData null and testChangeData "a" gives __id1 = 0 and __id2 = 4.
        String testData = entity.getTestData();
        int __id1 = testData != null ? __ID_testData : 0;
        String testChangeData = entity.getTestChangeData();
        int __id2 = testChangeData != null ? __ID_testChangeData : 0;

        // The first/complete flags mark this one call as the whole object. The unused slots for
        // strings, numbers and floats are filled with 0 or null.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, testData,__id2,testChangeData,0,  null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        0F, 0, 0.0);

        // The stored id is written back to the entity, so a new object with id 0 carries its
        // assigned id after put.
        entity.setId(__assignedId);

    return __assignedId;
  }

  static final class Factory implements CursorFactory<TestBean> {
    @Override
    public Cursor<TestBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TestBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
