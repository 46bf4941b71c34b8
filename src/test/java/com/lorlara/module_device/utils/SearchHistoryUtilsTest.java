package com.lorlara.module_device.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class SearchHistoryUtilsTest {

    /** Newest first, at most ten, a repeated search moves to the front, and only whole entries count as repeats. */
    @Test
    public void searchHistoryKeepsTheLastTenSearches() {
        SearchHistoryUtils history = SearchHistoryUtils.Companion.getInstance();
        history.clearSearchHistory();
        for (int i = 1; i <= 12; i++) {
            history.putSearchText("lamp" + i);
        }
        history.putSearchText("lamp11");
        assertEquals(Arrays.asList("lamp11", "lamp12", "lamp10", "lamp9", "lamp8", "lamp7", "lamp6", "lamp5", "lamp4", "lamp3"),
                history.getSearchHistoryList());

        // "lamp1" is part of other entries but not one itself: nothing is removed, the oldest drops out
        history.putSearchText("lamp1");
        List<String> list = history.getSearchHistoryList();
        assertEquals(10, list.size());
        assertEquals(Arrays.asList("lamp1", "lamp11", "lamp12", "lamp10"), list.subList(0, 4));
        assertEquals("lamp4", list.get(9));
    }
}
