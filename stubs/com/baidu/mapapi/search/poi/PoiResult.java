// Stand-in for the Baidu search SDK's PoiResult (no search service here, so none is ever delivered).
package com.baidu.mapapi.search.poi;

public class PoiResult {
}
