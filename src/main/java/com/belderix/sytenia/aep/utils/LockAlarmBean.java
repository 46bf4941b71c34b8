/*
 * Mutable data holder for one alarm message record with sixteen fields: fourteen text or numeric
 * message attributes plus the read state and creation time. Nothing is validated, converted or
 * derived; each setter stores its argument and each getter returns it unchanged. Time appears in
 * two unrelated forms, the created_at and updated_at strings and the timestamp long, and no code
 * here keeps them in step.
 */
package com.belderix.sytenia.aep.utils;

public class LockAlarmBean {
    private String lock_user;
    private String push_title;
    private String open_type;
    private String lock_user_id;
    private String alarm_type;
    private String created_at;
    private String app_id;
    private String updated_at;
    private String admin_flag;
    private String remote_type;
    /**
     * Primitive, so an instance built with the no-argument constructor reports 0 here, which
     * cannot be told apart from a real id of 0.
     */
    private int push_id;
    private int push_type;
    private String push_content;
    private String device_id;

    //消息的已读，未读状态
    private int msg_status;

    //消息生成的时间
    private long timestamp;

    /**
     * Leaves every String field null and push_id, push_type, msg_status and timestamp at 0 until
     * setters are called.
     */
    public LockAlarmBean() {

    }

    /**
     * Twelve of the sixteen parameters are Strings assigned by position, so swapping two of them
     * still compiles and silently stores each value in the other field.
     */
    public LockAlarmBean(String lock_user, String push_title, String open_type, String lock_user_id, String alarm_type, String created_at, String app_id, String updated_at, String admin_flag, String remote_type, int push_id, int push_type, String push_content, String device_id, int msg_status, long timestamp) {
        this.lock_user = lock_user;
        this.push_title = push_title;
        this.open_type = open_type;
        this.lock_user_id = lock_user_id;
        this.alarm_type = alarm_type;
        this.created_at = created_at;
        this.app_id = app_id;
        this.updated_at = updated_at;
        this.admin_flag = admin_flag;
        this.remote_type = remote_type;
        this.push_id = push_id;
        this.push_type = push_type;
        this.push_content = push_content;
        this.device_id = device_id;
        this.msg_status = msg_status;
        this.timestamp = timestamp;
    }

    /**
     * timestamp is a plain long with no unit enforced here; setTimestamp does not update
     * created_at or updated_at.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Any int is accepted and returned; no set of valid read-state values is enforced in this
     * class.
     */
    public int getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(int msg_status) {
        this.msg_status = msg_status;
    }

    public String getLock_user() {
        return lock_user;
    }

    public void setLock_user(String lock_user) {
        this.lock_user = lock_user;
    }

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getLock_user_id() {
        return lock_user_id;
    }

    public void setLock_user_id(String lock_user_id) {
        this.lock_user_id = lock_user_id;
    }

    public String getAlarm_type() {
        return alarm_type;
    }

    public void setAlarm_type(String alarm_type) {
        this.alarm_type = alarm_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getAdmin_flag() {
        return admin_flag;
    }

    public void setAdmin_flag(String admin_flag) {
        this.admin_flag = admin_flag;
    }

    public String getRemote_type() {
        return remote_type;
    }

    public void setRemote_type(String remote_type) {
        this.remote_type = remote_type;
    }

    public int getPush_id() {
        return push_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
    }

    /**
     * push_type is an int while alarm_type, open_type and remote_type are Strings, so callers
     * compare them differently (== versus equals).
     */
    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}
