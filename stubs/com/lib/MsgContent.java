// Stand-in for the XM FunSDK's result payload (native SDK not served).
package com.lib;

public class MsgContent {
    public int sender;
    public int seq;
    public String str;
    public byte[] pData;
    public int arg3;
}
