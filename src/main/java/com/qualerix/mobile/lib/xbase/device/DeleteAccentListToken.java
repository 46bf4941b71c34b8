/*
 * Supplies the List<Accent> generic type to Gson when deleteCustomAccent serializes the remaining
 * accents.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.entity.bean.device.Accent;

import java.util.List;

final class DeleteAccentListToken extends TypeToken<List<Accent>> {
}
