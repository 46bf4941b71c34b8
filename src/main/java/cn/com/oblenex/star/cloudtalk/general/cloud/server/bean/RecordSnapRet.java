/*
 * A reply that adds listFile, a list of RecordSnapInfo paths, to resultCode.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RecordSnapRet extends BaseRet {
    private List<RecordSnapInfo> listFile;
}
