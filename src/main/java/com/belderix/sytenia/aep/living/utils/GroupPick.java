/*
 * Maps an icon name string to a mipmap resource id. It covers twenty base names, each in a _gray
 * and a _green variant, and every listed name returns the mipmap of the same name.
 */
package com.belderix.sytenia.aep.living.utils;

import com.sytenia.smarthome.R;

public class GroupPick {
    public int choseimage(String name)
    {
        // all_green is the fallback for any name not listed below, including near misses such as a
        // different case or a missing suffix, so an unknown name still yields a drawable.
        int imageId= R.mipmap.all_green;
        // Matching is exact and case-sensitive. name must not be null, because a switch on a null
        // String throws NullPointerException.
        switch (name)
        {
            // Keys must equal the resource names character for character, for example
            // "stady_room_gray" selects R.mipmap.stady_room_gray.
            case "cloakroom_gray":imageId=R.mipmap.cloakroom_gray;break;
            case "video_gray":imageId=R.mipmap.video_gray;break;
            case "abinet_gray":imageId=R.mipmap.abinet_gray;break;
            case "safa_gray":imageId=R.mipmap.safa_gray;break;
            case "study_gray":imageId=R.mipmap.study_gray;break;
            case "ketchen_gray":imageId=R.mipmap.ketchen_gray;break;
            case "bedroom_gray":imageId=R.mipmap.bedroom_gray;break;
            case "stady_room_gray":imageId=R.mipmap.stady_room_gray;break;
            case "children_room_gray":imageId=R.mipmap.children_room_gray;break;
            case "activity_room_gray":imageId=R.mipmap.activity_room_gray;break;
            case "recreation_space_gray":imageId=R.mipmap.recreation_space_gray;break;
            case "bathroom_gray":imageId=R.mipmap.bathroom_gray;break;
            case "little_sleep_gray":imageId=R.mipmap.little_sleep_gray;break;
            case "little_left_home_gray":imageId=R.mipmap.little_left_home_gray;break;
            case "little_go_home_gray":imageId=R.mipmap.little_go_home_gray;break;
            case "little_get_up_gray":imageId=R.mipmap.little_get_up_gray;break;
            case "little_turn_off_gray":imageId=R.mipmap.little_turn_off_gray;break;
            case "little_custom_gray":imageId=R.mipmap.little_custom_gray;break;
            case "group_usual_gray":imageId=R.mipmap.group_usual_gray;break;
            case "device_gray":imageId=R.mipmap.device_gray;break;

            // The green variants cover the same twenty base names as the gray ones. They are
            // listed in a slightly different order, which has no effect on matching.
            case "cloakroom_green":imageId=R.mipmap.cloakroom_green;break;
            case "video_green":imageId=R.mipmap.video_green;break;
            case "study_green":imageId=R.mipmap.study_green;break;
            case "safa_green":imageId=R.mipmap.safa_green;break;
            case "abinet_green":imageId=R.mipmap.abinet_green;break;
            case "ketchen_green":imageId=R.mipmap.ketchen_green;break;
            case "bedroom_green":imageId=R.mipmap.bedroom_green;break;
            case "stady_room_green":imageId=R.mipmap.stady_room_green;break;
            case "children_room_green":imageId=R.mipmap.children_room_green;break;
            case "activity_room_green":imageId=R.mipmap.activity_room_green;break;
            case "recreation_space_green":imageId=R.mipmap.recreation_space_green;break;
            case "bathroom_green":imageId=R.mipmap.bathroom_green;break;
            case "little_sleep_green":imageId=R.mipmap.little_sleep_green;break;
            case "little_left_home_green":imageId=R.mipmap.little_left_home_green;break;
            case "little_go_home_green":imageId=R.mipmap.little_go_home_green;break;
            case "little_get_up_green":imageId=R.mipmap.little_get_up_green;break;
            case "little_turn_off_green":imageId=R.mipmap.little_turn_off_green;break;
            case "little_custom_green":imageId=R.mipmap.little_custom_green;break;
            case "group_usual_green":imageId=R.mipmap.group_usual_green;break;
            case "device_green":imageId=R.mipmap.device_green;break;
        }
        // The result is an int resource id to be loaded through the app's resources; for example,
        // choseimage("device_green") returns R.mipmap.device_green.
        return  imageId;
    }
}
