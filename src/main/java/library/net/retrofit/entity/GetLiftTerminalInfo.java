/*
 * Maps a terminal and person list from JSON with Gson, using alternate field names so the same
 * bean can read several JSON shapes. The static loader reads "testdata.json" from the app assets
 * and turns its text into PersonBean objects through GsonUtils.stringToArray with the PersonBean
 * array class. PersonBean exposes all fields publicly, with setters only for mac and name, and
 * toString prints every field.
 */
package library.net.retrofit.entity;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import library.common.util.GsonUtils;
import library.common.util.RxFileTool;

public class GetLiftTerminalInfo {

    /**
     * When reading JSON, Gson fills this list from "arrayTxt", "person" or "array", whichever
     * appears, and writes it back under "arrayTxt".
     */
    @SerializedName(value = "arrayTxt", alternate = {"person", "array"})
    public List<PersonBean> person;

    public static List<PersonBean> getLiftTerminalInfoList(Context context){
        String testData = RxFileTool.getFromAssets(context, "testdata.json");

        // The array class tells the helper which element type to build for each JSON item.
        List<PersonBean> person =GsonUtils.stringToArray(testData, PersonBean[].class);
        return person;
    }


    public static class PersonBean{

        public String id;
        public String terminalNo;
        public String terminalName;
        public String terminalTypeCode;

        public String mac;
        public String name;

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String terminalModel;
        public String terminalStatesCode;
        public String terminalStatesName;
        public String parkId;
        public String parkName;
        public String buildingId;
        public String buildingName;

        /**
         * Reads from "arrayNo", "floorId" or "deviceName", so a device name in the JSON ends up in
         * floorId.
         */
        @SerializedName(value = "arrayNo", alternate = {"floorId", "deviceName"})
        public String floorId;
        /**
         * Reads from "arrayNane", "nickName" or "floorName" into floorName, and Gson writes it
         * back under "arrayNane".
         */
        @SerializedName(value = "arrayNane", alternate = {"nickName", "floorName"})
        public String floorName;
        public String cardId;
        public String cardNo;
        public String playerId;
        public String playerUserPhone;
        public String playerRealName;
        public String playerSex;

        @Override
        public String toString() {
            return "PersonBean{" +
                    ", id='" + id + '\'' +
                    ", terminalNo='" + terminalNo + '\'' +
                    ", terminalName='" + terminalName + '\'' +
                    ", terminalTypeCode='" + terminalTypeCode + '\'' +
                    ", terminalModel='" + terminalModel + '\'' +
                    ", terminalStatesCode='" + terminalStatesCode + '\'' +
                    ", terminalStatesName='" + terminalStatesName + '\'' +
                    ", parkId='" + parkId + '\'' +
                    ", parkName='" + parkName + '\'' +
                    ", buildingId='" + buildingId + '\'' +
                    ", buildingName='" + buildingName + '\'' +
                    ", floorId='" + floorId + '\'' +
                    ", floorName='" + floorName + '\'' +
                    ", cardId='" + cardId + '\'' +
                    ", cardNo='" + cardNo + '\'' +
                    ", playerId='" + playerId + '\'' +
                    ", playerUserPhone='" + playerUserPhone + '\'' +
                    ", playerRealName='" + playerRealName + '\'' +
                    ", playerSex='" + playerSex + '\'' +
                    ", mac='" + mac + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
