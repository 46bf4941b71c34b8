/*
 * Message tagged with the literal 0x53, holding an int userList array. The array comes from the
 * constructor or the setter and is kept as is, not copied.
 */
package cn.zenvoza.dts1586;

public class MSG53 extends MSG{
    int[] userList;

    public MSG53(){
        this.Tag = 0x53;
    }

    public MSG53(int[] userList){
        this.userList = userList;
        this.Tag = 0x53;
    }

    public void setUserList(int[] userList) {
        this.userList = userList;
    }
}
