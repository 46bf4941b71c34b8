/*
 * ObjectBox entity with a numeric id and two nullable text fields.
 */
package com.my.module.room.daobean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class TestBean {
    @Id
    var id: Long = 0
    var testData: String? = null
    var testChangeData: String? = null
}
