/*
 * Provides TestBean lookups, upserts and deletes that match the testData string case-sensitively,
 * all passed through ObjectboxManager helpers. The constructor touches ObjectboxManager.instance
 * first so the store exists before boxFor is called. Because callbacks run synchronously, an
 * upsert's lookup and put both finish inside one call.
 */
package com.my.module.room

import com.my.module.room.daobean.TestBean
import com.my.module.room.daobean.TestBean_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

class ObjectboxUtils {

    companion object {
        private var instance: ObjectboxUtils? = null
            get() {
                if (field == null) {
                    field = ObjectboxUtils()
                }
                return field
            }

        @Synchronized
        fun get(): ObjectboxUtils {
            return this.instance!!
        }
    }

    internal lateinit var testBeanBox: Box<TestBean>

    init {
        // Must run before the next line, since creating the manager is what assigns the boxStore
        // read there.
        ObjectboxManager.instance
        testBeanBox = ObjectboxStore.boxStore.boxFor(TestBean::class.java)
    }

    fun queryTestBeanInfo(
        testData: String,
        daoCallBack: ObjectboxManager.DaoCallBack<TestBean?>?
    ) {
        ObjectboxManager.instance.queryFirstOneData(
            testBeanBox.query()
                .equal(
                    TestBean_.testData,
                    testData,
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                ), object : ObjectboxManager.DaoCallBack<TestBean?> {
                override fun callBack(data: TestBean?) {
                    daoCallBack?.callBack(data)
                }
            })
    }

    fun queryTestBeanList(
        testData: String,
        daoCallBack: ObjectboxManager.DaoCallBack<List<TestBean>>?
    ) {
        ObjectboxManager.instance.queryData(
            testBeanBox.query()
                .equal(
                    TestBean_.testData,
                    testData,
                    QueryBuilder.StringOrder.CASE_SENSITIVE
                ), object : ObjectboxManager.DaoCallBack<List<TestBean>> {
                override fun callBack(data: List<TestBean>) {
                    daoCallBack?.callBack(data)
                }
            })
    }

    fun insertUpdateTestBeanWithTestData(
        testBean: TestBean,
        daoCallBack: ObjectboxManager.DaoCallBack<TestBean>? = null
    ) {
        // A null testData throws here. If a stored bean with the same testData has id 5, this bean
        // takes id 5 and put overwrites that row. With no match, its own id decides insert or
        // update. Only the first match is used, so other duplicates stay untouched.
        queryTestBeanInfo(testBean.testData!!, object : ObjectboxManager.DaoCallBack<TestBean?> {
            override fun callBack(data: TestBean?) {
                if (data != null) {
                    testBean.id = data.id
                }
                ObjectboxManager.instance.insertUpdateData(testBeanBox, testBean, daoCallBack)
            }
        })
    }

    /**
     * Deletes every bean whose testData matches exactly, not only the first.
     */
    fun deleteTestDataBean(testData: String) {
        ObjectboxManager.instance.deleteData(
            testBeanBox.query().equal(
                TestBean_.testData,
                testData,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
        )
    }

    fun deleteAllTestDataBean() {
        // A query with no conditions matches every TestBean, so the whole box is emptied.
        ObjectboxManager.instance.deleteData(testBeanBox.query())
    }
}
