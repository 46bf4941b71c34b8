/*
 * Message tagged M4A with getter-only int type and value, the same shape as MSG1A.
 */
package cn.zenvoza.dts1586;

public class MSG4A extends MSG{
    int type;
    int value;

    public MSG4A(){
        this.Tag = M4A;
    }


    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
