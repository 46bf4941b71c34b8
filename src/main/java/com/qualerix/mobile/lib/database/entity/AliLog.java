/*
 * Holds one log entry as plain fields: a numeric id, the endpoint, project and store it targets,
 * its body as a JSON string, and a timestamp. An instance is built either in one step through the
 * six-argument constructor, or empty and then filled through the setters. No field is checked, so
 * any of them may be null.
 */
package com.qualerix.mobile.lib.database.entity;

public class AliLog {

    /**
     * id
     */
    private Long id;

    /**
     * 阿里云日志EndPoint
     */
    private String endPoint;

    /**
     * 阿里云日志Project
     */
    private String project;

    /**
     * 阿里云日志Store
     */
    private String store;

    /**
     * 阿里云日志Json
     */
    private String jsonString;

    /**
     * 时间戳
     */
    private Long timestamp;

    /**
     * Stores each argument exactly as given, with no null checks; jsonString stays as text and is
     * never parsed here.
     */
    public AliLog(Long id, String endPoint, String project, String store,String jsonString, Long timestamp) {
        this.id = id;
        this.endPoint = endPoint;
        this.project = project;
        this.store = store;
        this.jsonString = jsonString;
        this.timestamp = timestamp;
    }

    /**
     * Leaves every field null until the setters run, since all fields are boxed or String types.
     */
    public AliLog() {
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public Long getId() {
        return this.id;
    }

    public String getJsonString() {
        return this.jsonString;
    }

    public String getProject() {
        return this.project;
    }

    public String getStore() {
        return this.store;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
