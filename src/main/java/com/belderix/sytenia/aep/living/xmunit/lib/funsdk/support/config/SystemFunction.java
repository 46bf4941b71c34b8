/*
 * Turns the device's nested map of function groups into a list of FunctionAttr, each holding its
 * FunctionItem entries in the map's iteration order. ConfigTypes.parse builds it from
 * LinkedHashMaps, so groups and functions keep their JSON order. The no-argument constructor gives
 * an empty list.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the device supports: for each function group (such as "AlarmFunction") each function and
 * whether it is supported.
 */
public class SystemFunction extends BaseConfig {

    public static final String CONFIG_NAME = "SystemFunction";

    /**
     * getFunctionAttrs returns this same list, so callers see and can change it.
     */
    private final List<FunctionAttr> mFunctionAttrs = new ArrayList<>();

    public SystemFunction() {
    }

    public SystemFunction(Map<String, ? extends Map<String, Boolean>> functions) {
        if (functions != null) {
            for (Map.Entry<String, ? extends Map<String, Boolean>> group : functions.entrySet()) {
                FunctionAttr attr = new FunctionAttr();
                attr.name = group.getKey();
                // A group whose value is null still becomes a FunctionAttr, with no functions.
                if (group.getValue() != null) {
                    for (Map.Entry<String, Boolean> fun : group.getValue().entrySet()) {
                        FunctionItem item = new FunctionItem();
                        item.attrName = fun.getKey();
                        // A null value counts as unsupported instead of failing on unboxing.
                        item.isSupport = Boolean.TRUE.equals(fun.getValue());
                        attr.funcs.add(item);
                    }
                }
                mFunctionAttrs.add(attr);
            }
        }
    }

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public List<FunctionAttr> getFunctionAttrs() {
        return mFunctionAttrs;
    }

    public static class FunctionAttr {
        public String name;
        public List<FunctionItem> funcs = new ArrayList<>();
    }

    public static class FunctionItem {
        public String attrName;
        public boolean isSupport;
    }
}
