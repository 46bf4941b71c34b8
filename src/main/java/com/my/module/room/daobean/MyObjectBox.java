/*
 * Builds the ObjectBox model for the single TestBean entity and returns a store builder registered
 * with TestBean_. The model records entity id 1 and property ids 1, 3 and 4, each paired with a
 * fixed uid. These must match the ids declared in TestBean_.
 */
package com.my.module.room.daobean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(TestBean_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last entity id and the last property id record the highest ids handed out. Id 2 is
    // unused, so ids run 1, 3, 4.
    modelBuilder.lastEntityId(1, 1302876046434822063L);
    modelBuilder.lastIndexId(0, 0L);
    modelBuilder.lastRelationId(0, 0L);

    buildEntityTestBean(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityTestBean(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TestBean");
    entityBuilder.id(1, 1302876046434822063L).lastPropertyId(4, 3042889740963155814L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6)
            .id(1, 2020443588781729939L)
            .flags(1);
    entityBuilder.property("testData", 9)
            .id(3, 8780743579246126697L);
    entityBuilder.property("testChangeData", 9)
            .id(4, 3042889740963155814L);
    entityBuilder.entityDone();
  }
}
