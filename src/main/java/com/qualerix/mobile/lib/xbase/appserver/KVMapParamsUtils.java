/*
 * Builds a JSON request body from key-value pairs through a chainable builder. Each add method
 * puts the pair into a map and returns the same builder, and build serializes the map with
 * JSONHelper and logs the result.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class KVMapParamsUtils {

    public static kvMapBuilder buildKvMap() {
        return new kvMapBuilder();
    }

    public static class kvMapBuilder {

        /**
         * A HashMap, so a repeated key keeps only its last value, and the key order in the JSON
         * does not follow the order of the add calls.
         */
        Map<String, Object> paramsMap;

        public kvMapBuilder() {
            this.paramsMap = new HashMap<>();
        }

        public kvMapBuilder addBooleanParams(String key, boolean object) {
            paramsMap.put(key, object);
            return this;
        }

        public kvMapBuilder addIntParams(String key, int object) {
            paramsMap.put(key, object);
            return this;
        }

        public kvMapBuilder addObjectParams(String key, Object object) {
            paramsMap.put(key, object);
            return this;
        }

        public kvMapBuilder addStringParams(String key, String object) {
            paramsMap.put(key, object);
            return this;
        }

        /**
         * The map is not cleared, so calling build again, or adding more pairs afterwards,
         * serializes everything added so far.
         */
        public String build() {
            String result = JSONHelper.toJson(paramsMap);
            Logger.d("The rapi params: " + result);
            return result;
        }
    }
}
