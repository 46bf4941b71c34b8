/*
 * Supplies the List<Accent> generic type to Gson when saveCustomAccents serializes the accent
 * list.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.entity.bean.device.Accent;

import java.util.List;

final class SaveAccentListToken extends TypeToken<List<Accent>> {
}
