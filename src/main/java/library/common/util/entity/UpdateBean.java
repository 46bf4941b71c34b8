/*
 * Holds an index string with a raw byte payload, and turns both into text with
 * StringChangeTool.bytesToHexString.
 */
package library.common.util.entity;

import library.common.util.StringChangeTool;

public class UpdateBean {

	private byte[] updateData;

	private String index;

	public UpdateBean(String index, byte[] updateData) {
		this.index = index;
		this.updateData = updateData;
	}

	@Override
	public String toString() {
		return "index= " + index + " 数据项 : "
				+ StringChangeTool.bytesToHexString(updateData) + "\n";
	}

	public String getIndex() {
		return index;
	}

	public String getUpdateData() {
		// Joins the index and the converted payload with no separator, unlike toString.
		return index + StringChangeTool.bytesToHexString(updateData);
	}

}
