/*
 * Keeps recent device search terms as one comma-joined string under "device_search_history" in the
 * "device_sp" store, newest first with a trailing comma, such as "c,b,a,". putSearchText rewrites
 * that string on each search, getSearchHistoryList splits it into the shared searchHistory list,
 * and clearSearchHistory empties it.
 */
package com.lorlara.module_device.utils

import android.text.TextUtils
import com.my.mymvvm.base.utils.SpUtils
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils

class SearchHistoryUtils {

    companion object{
        val instance: SearchHistoryUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SearchHistoryUtils()
        }
    }
    var searchHistory = mutableListOf<String>()
    var searchHistoryListStr = ""
    val saveNumber = 9

    fun putSearchText(searchText: String){
        searchHistoryListStr = SpUtils.instance.getString("device_search_history","",
            spName = "device_sp").toString()
        LogUtils.i("search data:$searchHistoryListStr  $searchText   contains:${searchHistoryListStr.contains(searchText)}")
        // contains is only a cheap pre-check; for "abc,ab," and the text "ab", the prefixed string
        // ",abc,ab," drops ",ab," and gives "abc,".
        if (searchHistoryListStr.contains(searchText)){
            // 只移除完整匹配的条目，避免误删包含该文本的其他记录
            searchHistoryListStr = ",$searchHistoryListStr".replace(",$searchText,",",").substring(1)
        }
        // With nine or more entries the string is cut after the ninth comma before the new term is
        // prepended, so ten stored entries become the new term plus the first nine.
        if (getPosition(searchHistoryListStr,",",saveNumber)!=-1){
            var s = searchHistoryListStr.substring(0,getPosition(searchHistoryListStr,",", saveNumber)+1)
            searchHistoryListStr = "$searchText,$s"
        }else{
            searchHistoryListStr = "$searchText,$searchHistoryListStr"
        }

        SpUtils.instance.put("device_search_history",searchHistoryListStr,"device_sp")
    }

    fun getSearchString(): String {
        return SpUtils.instance.getString("device_search_history", "", "device_sp")
            .toString()
    }

    fun getSearchHistoryList(): MutableList<String> {
        val searchHistoryListStr = SpUtils.instance.getString("device_search_history","",
            spName = "device_sp").toString()
        // searchHistory is cleared and refilled on every call, so a list returned earlier changes
        // too; the empty string left by the trailing comma is skipped below.
        searchHistory.clear()
        if (searchHistoryListStr.isEmpty()) return searchHistory
        val searchHistoryList = if (searchHistoryListStr.contains(",")) {
            searchHistoryListStr.split(",") as MutableList<String>
        } else {
            mutableListOf(searchHistoryListStr)
        }
        for (str in searchHistoryList) {
            if (!TextUtils.isEmpty(str)){
                searchHistory.add(str)
            }
        }
        return searchHistory
    }

    fun clearSearchHistory(){
        SpUtils.instance.put("device_search_history","",
            spName = "device_sp")
    }

    // 返回 substr 在 str 中第 time 次出现的位置，未找到返回 -1
    fun getPosition(str: String, substr: String?, time: Int): Int {
        var count = time
        var index = str.indexOf(substr!!)
        // Each pass searches from just past the previous match, so time 1 returns the first
        // occurrence.
        while (--count > 0 && index != -1) {
            index = str.indexOf(substr, index + 1)
        }
        return index
    }

}
